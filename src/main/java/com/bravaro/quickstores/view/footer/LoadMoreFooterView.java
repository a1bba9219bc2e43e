/*
 * Text footer for SwipeToLoadLayout that shows a label for each load-more stage. It shows a pull
 * hint when prepared, a loading label while loading and a done label on completion, and goes blank
 * after reset.
 */
package com.bravaro.quickstores.view.footer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.aspsine.swipetoloadlayout.SwipeLoadMoreTrigger;

/**
 * SwipeToLoadLayout 的上拉加载底部
 */
public class LoadMoreFooterView extends AppCompatTextView implements SwipeLoadMoreTrigger {

    /**
     * Only the attribute constructor exists, so the view can be built only with attributes, as
     * layout inflation supplies them.
     */
    public LoadMoreFooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    @Override
    public void onLoadMore() {
        setText("正在加载...");
    }

    @Override
    public void onPrepare() {
        setText("上拉加载更多");
    }

    /**
     * Drag distance is ignored here, so the text changes only on stage callbacks.
     */
    @Override
    public void onMove(int y, boolean isComplete, boolean automatic) {
    }

    @Override
    public void onRelease() {
    }

    @Override
    public void onComplete() {
        setText("加载完成");
    }

    @Override
    public void onReset() {
        setText("");
    }
}
