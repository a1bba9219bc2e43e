/*
 * Image view that the user can drag with a finger, while a touch that stays within the touch slop
 * still counts as a click. onTouchEvent tracks the last raw pointer position and a dragging flag
 * across each gesture. setOnClickListener routes the framework's click to an OnImageClickListener.
 */
package com.bravaro.quickstores.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 可拖动的悬浮按钮：拖动时移动位置，轻点时回调 OnImageClickListener
 */
public class DragFloatActionButton extends AppCompatImageView {
    public OnImageClickListener imageClickListener;
    /**
     * Screen coordinates from getRawX/getRawY, because the view's own coordinates shift as it
     * moves.
     */
    public float lastX;
    public float lastY;
    public boolean dragging;

    public DragFloatActionButton(Context context) {
        super(context);
    }

    public DragFloatActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DragFloatActionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnClickListener(OnImageClickListener listener) {
        imageClickListener = listener;
        // This is an overload, not an override. A later call to the plain View.setOnClickListener
        // would replace this wrapper.
        super.setOnClickListener(v -> imageClickListener.onImageClick(v));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getRawX();
                lastY = event.getRawY();
                // Each gesture starts out as a possible click.
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - lastX;
                float dy = event.getRawY() - lastY;
                // Until the slop is passed, lastX and lastY stay at the down point, so small moves
                // add up. With a slop of 8, for example, dx 5 plus dy 4 gives 9 and starts the
                // drag. After that, every move follows the finger.
                if (dragging || Math.abs(dx) + Math.abs(dy) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    dragging = true;
                    setX(getX() + dx);
                    setY(getY() + dy);
                    lastX = event.getRawX();
                    lastY = event.getRawY();
                }
                break;
            case MotionEvent.ACTION_UP:
                // Consuming the up event of a drag stops super from firing a click, and
                // setPressed(false) clears the pressed look left by the down event.
                if (dragging) {
                    setPressed(false);
                    return true;
                }
                break;
        }
        return super.onTouchEvent(event);
    }

    public interface OnImageClickListener {
        void onImageClick(View target);
    }
}
