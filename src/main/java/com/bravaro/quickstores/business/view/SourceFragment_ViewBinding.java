package com.bravaro.quickstores.business.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import b.c.b_2;
import b.c.c_2;

import butterknife.Unbinder;

import com.bravaro.quickstores.R;
import com.bravaro.quickstores.view.NoScrollGridView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SourceFragment_ViewBinding implements Unbinder {
    public SourceFragment target;

    public View tvSearchView;

    public SourceFragment_ViewBinding(final SourceFragment target, View source) {
        this.target = target;

        // Binds each view from the inflated layout into the fragment's public fields, and routes
        // search clicks to onViewClicked.
        target.actionBar = c_2.b(source, R.id.action_bar, "field 'actionBar'", LinearLayout.class);
        // tvSearch is fetched once as a plain View, kept for unbind, and then cast for the field.
        View view = c_2.a(source, R.id.tvSearch, "field 'tvSearch' and method 'onViewClicked'");
        target.tvSearch = c_2.a(view, R.id.tvSearch, "field 'tvSearch'", TextView.class);
        tvSearchView = view;
        view.setOnClickListener(new b_2() {
            @Override
            public void a(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.rvCategory = c_2.b(source, R.id.rv_category, "field 'rvCategory'", RecyclerView.class);
        target.gvGoods = c_2.b(source, R.id.gvGoods, "field 'gvGoods'", NoScrollGridView.class);
        target.swipeToLoadLayout = c_2.b(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SmartRefreshLayout.class);
        target.scrollView = c_2.b(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    }

    /**
     * Can run only once. target is cleared first, so a second call throws IllegalStateException.
     */
    @Override
    public void unbind() {
        SourceFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.actionBar = null;
        target.tvSearch = null;
        target.rvCategory = null;
        target.gvGoods = null;
        target.swipeToLoadLayout = null;
        target.scrollView = null;

        // Detaching the listener drops the anonymous listener's reference to the fragment.
        tvSearchView.setOnClickListener(null);
        tvSearchView = null;
    }
}
