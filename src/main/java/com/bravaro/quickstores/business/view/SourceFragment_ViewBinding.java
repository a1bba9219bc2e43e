/*
 * Fills the fragment's annotated view fields from the inflated layout and routes search-box taps
 * to onViewClicked; unbind undoes both. Every lookup is required, so the layout must contain each
 * listed id. unbind may run only once, because a second call finds target null and throws.
 */
package com.bravaro.quickstores.business.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.bravaro.quickstores.R;
import com.bravaro.quickstores.view.NoScrollGridView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SourceFragment_ViewBinding implements Unbinder {
    public SourceFragment target;

    /**
     * Kept here so unbind can remove the click listener after the target's fields have been
     * nulled.
     */
    public View tvSearchView;

    public SourceFragment_ViewBinding(final SourceFragment target, View source) {
        this.target = target;

        target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", LinearLayout.class);
        View view = Utils.findRequiredView(source, R.id.tvSearch, "field 'tvSearch' and method 'onViewClicked'");
        target.tvSearch = Utils.castView(view, R.id.tvSearch, "field 'tvSearch'", TextView.class);
        tvSearchView = view;
        // DebouncingOnClickListener ignores a repeat click that arrives before the previous one
        // has been handled, so a double tap does not open the search screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.rvCategory = Utils.findRequiredViewAsType(source, R.id.rv_category, "field 'rvCategory'", RecyclerView.class);
        target.gvGoods = Utils.findRequiredViewAsType(source, R.id.gvGoods, "field 'gvGoods'", NoScrollGridView.class);
        target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SmartRefreshLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    }

    @Override
    public void unbind() {
        SourceFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first, so a repeated unbind hits the exception above.
        this.target = null;

        target.actionBar = null;
        target.tvSearch = null;
        target.rvCategory = null;
        target.gvGoods = null;
        target.swipeToLoadLayout = null;
        target.scrollView = null;

        tvSearchView.setOnClickListener(null);
        tvSearchView = null;
    }
}
