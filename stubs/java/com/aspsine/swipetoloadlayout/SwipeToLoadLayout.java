// Stand-in for aspsine's SwipeToLoadLayout (com.aspsine.swipetoloadlayout, no registry serves it):
// children in order header / target / footer (one child = target only, two = header and target).
// The header sits above the target and shows while pulled down or refreshing; pulling down past the
// header height (at least 64dp) starts a refresh, pulling up at the end of the target (load more enabled)
// past the footer height starts a load more. No animations.
package com.aspsine.swipetoloadlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

public class SwipeToLoadLayout extends ViewGroup {

    public View headerView;
    public View targetView;
    public View footerView;
    public OnRefreshListener onRefreshListener;
    public OnLoadMoreListener onLoadMoreListener;
    public boolean loadMoreEnabled = true;
    public boolean refreshing;
    public boolean loadingMore;
    /** 目标视图的下移距离：大于 0 为下拉（头部露出），小于 0 为上拉（底部露出） */
    public int offset;
    /** 拖动方向：1 下拉，-1 上拉，0 未拖动 */
    public int dragDirection;
    public float downY;
    public int touchSlop;

    public SwipeToLoadLayout(Context context) {
        this(context, null);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Children are taken by position here, unlike the library, which looks them up by the ids
        // swipe_refresh_header, swipe_target and swipe_load_more_footer.
        int count = getChildCount();
        if (count == 1) {
            targetView = getChildAt(0);
        } else {
            headerView = getChildAt(0);
            targetView = getChildAt(1);
            if (count > 2) {
                footerView = getChildAt(2);
            }
        }
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        onRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        onLoadMoreListener = listener;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        loadMoreEnabled = enabled;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    /**
     * true：露出头部并回调刷新监听；false：刷新结束，收起头部
     */
    public void setRefreshing(boolean refreshing) {
        if (this.refreshing == refreshing) {
            return;
        }
        this.refreshing = refreshing;
        if (refreshing) {
            moveTo(refreshHeight());
            if (headerView instanceof SwipeRefreshTrigger) {
                ((SwipeRefreshTrigger) headerView).onRefresh();
            }
            // The listener runs at once inside setRefreshing here; the library calls it only after
            // the header has scrolled into the refresh position.
            if (onRefreshListener != null) {
                onRefreshListener.onRefresh();
            }
        } else {
            if (headerView instanceof SwipeRefreshTrigger) {
                ((SwipeRefreshTrigger) headerView).onComplete();
            }
            moveTo(0);
            if (headerView instanceof SwipeRefreshTrigger) {
                ((SwipeRefreshTrigger) headerView).onReset();
            }
        }
    }

    /**
     * true：露出底部并回调加载更多监听；false：加载结束，收起底部
     */
    public void setLoadingMore(boolean loadingMore) {
        if (this.loadingMore == loadingMore) {
            return;
        }
        this.loadingMore = loadingMore;
        if (loadingMore) {
            moveTo(-loadMoreHeight());
            if (footerView instanceof SwipeLoadMoreTrigger) {
                ((SwipeLoadMoreTrigger) footerView).onLoadMore();
            }
            if (onLoadMoreListener != null) {
                onLoadMoreListener.onLoadMore();
            }
        } else {
            if (footerView instanceof SwipeLoadMoreTrigger) {
                ((SwipeLoadMoreTrigger) footerView).onComplete();
            }
            moveTo(0);
            if (footerView instanceof SwipeLoadMoreTrigger) {
                ((SwipeLoadMoreTrigger) footerView).onReset();
            }
        }
    }

    public int refreshHeight() {
        return Math.max(headerView == null ? 0 : headerView.getMeasuredHeight(), minTriggerHeight());
    }

    public int loadMoreHeight() {
        return Math.max(footerView == null ? 0 : footerView.getMeasuredHeight(), minTriggerHeight());
    }

    public int minTriggerHeight() {
        return (int) (64 * getResources().getDisplayMetrics().density);
    }

    public void moveTo(int offset) {
        this.offset = offset;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        int paddingH = getPaddingLeft() + getPaddingRight();
        int paddingV = getPaddingTop() + getPaddingBottom();
        int width = resolveSize(targetView.getMeasuredWidth() + paddingH, widthMeasureSpec);
        int height = resolveSize(targetView.getMeasuredHeight() + paddingV, heightMeasureSpec);
        setMeasuredDimension(width, height);
        targetView.measure(MeasureSpec.makeMeasureSpec(width - paddingH, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height - paddingV, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop() + offset;
        int bottom = top + targetView.getMeasuredHeight();
        targetView.layout(left, top, left + targetView.getMeasuredWidth(), bottom);
        if (headerView != null) {
            headerView.layout(left, top - headerView.getMeasuredHeight(), left + headerView.getMeasuredWidth(), top);
        }
        if (footerView != null) {
            footerView.layout(left, bottom, left + footerView.getMeasuredWidth(), bottom + footerView.getMeasuredHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            dragDirection = 0;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && dragDirection == 0) {
            dragDirection = startDrag(ev.getY() - downY);
        }
        return dragDirection != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragDirection = 0;
                break;
            case MotionEvent.ACTION_MOVE: {
                float dy = ev.getY() - downY;
                if (dragDirection == 0) {
                    dragDirection = startDrag(dy);
                }
                if (dragDirection > 0) {
                    moveTo(Math.max(0, (int) (dy / 2)));
                    if (headerView instanceof SwipeRefreshTrigger) {
                        ((SwipeRefreshTrigger) headerView).onMove(offset, false, false);
                    }
                } else if (dragDirection < 0) {
                    moveTo(Math.min(0, (int) (dy / 2)));
                    if (footerView instanceof SwipeLoadMoreTrigger) {
                        ((SwipeLoadMoreTrigger) footerView).onMove(offset, false, false);
                    }
                }
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragDirection > 0) {
                    if (offset >= refreshHeight()) {
                        if (headerView instanceof SwipeRefreshTrigger) {
                            ((SwipeRefreshTrigger) headerView).onRelease();
                        }
                        setRefreshing(true);
                    } else {
                        moveTo(0);
                        if (headerView instanceof SwipeRefreshTrigger) {
                            ((SwipeRefreshTrigger) headerView).onReset();
                        }
                    }
                } else if (dragDirection < 0) {
                    if (-offset >= loadMoreHeight()) {
                        if (footerView instanceof SwipeLoadMoreTrigger) {
                            ((SwipeLoadMoreTrigger) footerView).onRelease();
                        }
                        setLoadingMore(true);
                    } else {
                        moveTo(0);
                        if (footerView instanceof SwipeLoadMoreTrigger) {
                            ((SwipeLoadMoreTrigger) footerView).onReset();
                        }
                    }
                }
                dragDirection = 0;
                break;
        }
        return true;
    }

    /**
     * 手指移动 dy 后是否开始拖动：目标已到顶部可下拉刷新，已到底部且允许加载更多可上拉
     */
    public int startDrag(float dy) {
        if (refreshing || loadingMore) {
            return 0;
        }
        if (dy > touchSlop && !targetView.canScrollVertically(-1)) {
            if (headerView instanceof SwipeRefreshTrigger) {
                ((SwipeRefreshTrigger) headerView).onPrepare();
            }
            return 1;
        }
        if (dy < -touchSlop && loadMoreEnabled && !targetView.canScrollVertically(1)) {
            if (footerView instanceof SwipeLoadMoreTrigger) {
                ((SwipeLoadMoreTrigger) footerView).onPrepare();
            }
            return -1;
        }
        return 0;
    }
}
