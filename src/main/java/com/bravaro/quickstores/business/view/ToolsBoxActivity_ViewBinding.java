/*
 * Fills the activity's annotated view fields from the inflated layout and sends back-icon taps to
 * onViewClicked, which finishes the activity; unbind undoes both. Each of the seven lookups is
 * required, so a layout missing any of those ids fails in the constructor, with the field name in
 * the message. The binding holds its target until unbind, which clears the fields and the listener
 * and refuses a second call.
 */
package com.bravaro.quickstores.business.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bravaro.quickstores.R;
import com.bravaro.quickstores.view.footer.LoadMoreFooterView;
import com.bravaro.quickstores.view.header.RefreshHeaderView;

public class ToolsBoxActivity_ViewBinding implements Unbinder {
    public ToolsBoxActivity target;

    /**
     * Held so unbind can still detach the click listener after the target's fields are cleared.
     */
    public View ivLeftView;

    public ToolsBoxActivity_ViewBinding(final ToolsBoxActivity target, View source) {
        this.target = target;

        // Looked up as a plain View first because it is both stored and given a listener; castView
        // then checks that it is an ImageView.
        View view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
        target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
        ivLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The bound method takes no View, so the clicked view p0 is not passed on.
                target.onViewClicked();
            }
        });

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        target.swipeRefreshHeader = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_header, "field 'swipeRefreshHeader'", RefreshHeaderView.class);
        target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
        target.swipeLoadMoreFooter = Utils.findRequiredViewAsType(source, R.id.swipe_load_more_footer, "field 'swipeLoadMoreFooter'", LoadMoreFooterView.class);
        target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    }

    @Override
    public void unbind() {
        ToolsBoxActivity target = this.target;
        // A null target means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivLeft = null;
        target.tvTitle = null;
        target.ivRight = null;
        target.swipeRefreshHeader = null;
        target.swipeTarget = null;
        target.swipeLoadMoreFooter = null;
        target.swipeToLoadLayout = null;

        ivLeftView.setOnClickListener(null);
        ivLeftView = null;
    }
}
