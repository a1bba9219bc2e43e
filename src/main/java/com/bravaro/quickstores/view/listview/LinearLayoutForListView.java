/*
 * Shows every item of a BaseListAdapter as a child of a vertical LinearLayout rather than in a
 * recycling list. setAdapter builds one child per item and records each one by position in views.
 * An AdapterDataObserver is registered while the view is attached; when the adapter reports a
 * change, it rebinds or rebuilds those children. Detaching unregisters the observer, and attaching
 * again registers a new one.
 */
package com.bravaro.quickstores.view.listview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.widget.LinearLayout;

import app.core.ui.page.home.ItemClickCallback;
import app.core.ui.widget.list.BaseListAdapter;
import app.core.ui.widget.list.ItemViewClickListener;

public class LinearLayoutForListView extends LinearLayout
{
    /**
     * Child views keyed by item position; the observer reuses a row from here instead of inflating
     * a new one.
     */
    public SparseArray<View> views;
    
    public BaseListAdapter adapter;
    public AdapterDataObserver dataObserver;
    
    /**
     * The observer's click handler calls this through ItemClickCallback, so a listener must also
     * implement that interface to receive clicks from rows the observer creates.
     */
    public ItemClickListener itemClickListener;
    
    /**
     * 定义click接口
     */
    public interface ItemClickListener<T>
    {
    }
    
    /**
     * 监听器添加方法
     */
    public void setOnItemClickListener (ItemClickListener listener)
    {
        this.itemClickListener = listener;
    }
    
    public LinearLayoutForListView (Context context)
    {
        super(context);
    }
    
    public LinearLayoutForListView (Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }
    
    @Override
    public void onAttachedToWindow ()
    {
        super.onAttachedToWindow();
        // The null check on dataObserver keeps a second attach from registering a duplicate
        // observer.
        if (adapter != null && dataObserver == null)
        {
            dataObserver = new AdapterDataObserver();
            adapter.dataSetObservable.registerObserver(dataObserver);
        }
    }
    
    @Override
    public void onDetachedFromWindow ()
    {
        super.onDetachedFromWindow();
        if (adapter != null && dataObserver != null)
        {
            adapter.dataSetObservable.unregisterObserver(dataObserver);
            // 重新挂载时会再次注册
            dataObserver = null;
        }
    }
    
    /**
     * Rebuilds all children. An observer already registered moves to the new adapter. Otherwise
     * the observer is only registered in onAttachedToWindow, so an adapter set on an already
     * attached view is not observed until the view attaches again.
     */
    public void setAdapter (BaseListAdapter adapter)
    {
        if (this.adapter != null && dataObserver != null)
        {
            this.adapter.dataSetObservable.unregisterObserver(dataObserver);
            if (adapter != null)
            {
                adapter.dataSetObservable.registerObserver(dataObserver);
            }
            else
            {
                dataObserver = null;
            }
        }
        this.adapter = adapter;
        
        if (adapter != null)
        {
            setOrientation(LinearLayout.VERTICAL);
            
            int size = 0;
            if (this.adapter.items != null)
            {
                size = this.adapter.items.size();
            }
            removeAllViews(); //清空view
            // All children are rebuilt here, and getView gets null for each position, so the
            // adapter inflates a new view for each one.
            views = new SparseArray<>(size);
            for (int i = 0; i < size; i++)
            {
                View v = this.adapter.getView(i, null);
                Object o = this.adapter.getItem(i);
                views.put(i, v);
                // Rows built here report clicks through ItemViewClickListener with this layout,
                // the item and its position.
                v.setOnClickListener(new ItemViewClickListener(this, o, i));
                addView(v);
            }
        }
    }
    
    public class AdapterDataObserver extends DataSetObserver
    {
        @Override
        public void onChanged ()
        {
            if (adapter == null)
            {
                return;
            }
            
            int count = 0;
            if (adapter.items != null)
            {
                count = adapter.items.size();
            }
            
            // When the list has shrunk, all rows are dropped and recreated below, because rows are
            // matched to items only by index. For 5 rows and 3 items, rows 0 to 2 are built fresh.
            if (views.size() > count)
            {//删除数据
                views.clear();
                removeAllViews();
            }
            
            for (int i = 0; i < count; i++)
            {
                // Existing rows are rebound in place by passing them to getView, and its return
                // value is ignored. For 3 rows and 5 items, rows 0 to 2 are rebound, and rows 3
                // and 4 are created and appended.
                final View view = views.get(i, null);
                if (view == null)
                {//创建view并设置数据
                    View newView = adapter.getView(i, null);
                    addView(newView);
                    final Object item = adapter.getItem(i);
                    final int position = i;
                    newView.setOnClickListener(new OnClickListener()
                    {
                        @Override
                        public void onClick (View v)
                        {
                            if (itemClickListener != null)
                            {
                                ((ItemClickCallback) itemClickListener).onItemClick(v, item, position);
                            }
                        }
                    });
                    views.put(i, newView);
                }
                else
                {//更新views的数据
                    adapter.getView(i, view);
                }
            }
            // 重新布局
            requestLayout();
        }
    }
}
