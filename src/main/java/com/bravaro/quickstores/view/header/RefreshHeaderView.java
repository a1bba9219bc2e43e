/*
 * Text header for SwipeToLoadLayout that labels each pull-to-refresh stage. While the user pulls,
 * it switches between a pull hint and a release hint.
 */
package com.bravaro.quickstores.view.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.aspsine.swipetoloadlayout.SwipeRefreshTrigger;

/**
 * SwipeToLoadLayout 的下拉刷新头部
 */
public class RefreshHeaderView extends AppCompatTextView implements SwipeRefreshTrigger {

    public RefreshHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    @Override
    public void onRefresh() {
        setText("正在刷新...");
    }

    @Override
    public void onPrepare() {
        setText("下拉刷新");
    }

    @Override
    public void onMove(int y, boolean isComplete, boolean automatic) {
        // Once the refresh is complete, moves leave the done label in place. Otherwise, pulling
        // past the header's own height shows the release hint: with a height of 100, y 120 shows
        // it and y 80 shows the pull hint.
        if (!isComplete) {
            setText(y > getHeight() ? "释放刷新" : "下拉刷新");
        }
    }

    @Override
    public void onRelease() {
    }

    @Override
    public void onComplete() {
        setText("刷新完成");
    }

    @Override
    public void onReset() {
        setText("");
    }
}
