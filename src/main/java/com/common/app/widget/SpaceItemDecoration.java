/*
 * Item decoration that asks a subclass for a Spacing for each adapter position and applies its
 * four sides as that item's offsets.
 */
package com.common.app.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 按位置给 RecyclerView 条目留间距，子类在 getSpacing 中给出每个位置的间距
 */
public abstract class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    public abstract Spacing getSpacing(int position);

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // getChildAdapterPosition can return -1 (RecyclerView.NO_POSITION) for a view being
        // removed. getSpacing must therefore handle -1 and must not return null.
        Spacing spacing = getSpacing(parent.getChildAdapterPosition(view));
        outRect.set(spacing.left, spacing.top, spacing.right, spacing.bottom);
    }

    /**
     * Fields default to 0, so a new Spacing adds no gap.
     */
    public static class Spacing {
        public int left;
        public int top;
        public int right;
        public int bottom;
    }

    public static class SimpleSpacing extends Spacing {
    }
}
