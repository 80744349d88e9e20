/*
 * Refresh and load-more state live in flags: interception decides when a downward drag belongs to
 * the layout, onTouchEvent sizes the header from the holder with the drag, and beginRefreshing and
 * the scroll listener call the delegate. The delegate ends each phase by calling endRefreshing or
 * endLoadingMore, while forbidLoadMore and releaseLoadMore switch loading more off and on. Without
 * a holder no header is shown and drags are never taken over, but loading more still works.
 */
package com.pelletia.cn.bga;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * Vertical container around one list (its first child). Pulling the list down from its top past
 * the header height and releasing, or beginRefreshing, starts a refresh; a RecyclerView scrolled
 * to its end asks the delegate to load more.
 */
public class BGARefreshLayout extends LinearLayout {

    private BGARefreshLayoutDelegate delegate;
    private BGANormalRefreshViewHolder holder;
    private View content;
    /**
     * 60 dp in pixels; at density 3 that is 180 px, which is also the pull needed to refresh.
     */
    private int headerHeight;
    private int touchSlop;
    private float downY;
    private boolean refreshing;
    private boolean loadingMore;
    private boolean loadMoreForbidden;

    public BGARefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        headerHeight = (int) (60 * getResources().getDisplayMetrics().density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Read when inflation ends, before setRefreshViewHolder puts the header at index 0, so
        // content stays the list.
        content = getChildAt(0);
        if (content instanceof RecyclerView) {
            ((RecyclerView) content).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    // onScrolled fires often; the guards in beginLoadingMore keep one load running
                    // at a time, and a list with no adapter or no items never asks.
                    if (recyclerView.getAdapter() != null && recyclerView.getAdapter().getItemCount() > 0
                            && !recyclerView.canScrollVertically(1)) {
                        beginLoadingMore();
                    }
                }
            });
        }
    }

    public void setDelegate(BGARefreshLayoutDelegate delegate) {
        this.delegate = delegate;
    }

    public void setRefreshViewHolder(BGANormalRefreshViewHolder holder) {
        this.holder = holder;
        holder.headerView.setVisibility(GONE);
        // Starts gone with zero height; adding the same holder again fails, because its view
        // already has a parent.
        addView(holder.headerView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
    }

    private void showHeader(int height, String text) {
        holder.headerView.setVisibility(height > 0 ? VISIBLE : GONE);
        holder.headerView.getLayoutParams().height = height;
        holder.headerView.setText(text);
        holder.headerView.requestLayout();
    }

    public void beginRefreshing() {
        // A second call while refreshing neither resets the header nor calls the delegate again.
        if (refreshing) {
            return;
        }
        refreshing = true;
        if (holder != null) {
            showHeader(headerHeight, "正在刷新");
        }
        if (delegate != null) {
            delegate.onBGARefreshLayoutBeginRefreshing(this);
        }
    }

    public void endRefreshing() {
        refreshing = false;
        if (holder != null) {
            showHeader(0, "");
        }
    }

    private void beginLoadingMore() {
        if (refreshing || loadingMore || loadMoreForbidden || delegate == null || (holder != null && !holder.loadingMoreEnabled)) {
            return;
        }
        // Stays false if the delegate returns false or calls forbidLoadMore inside its callback,
        // so a later scroll may ask again; otherwise endLoadingMore must be called before the next
        // load.
        loadingMore = delegate.onBGARefreshLayoutBeginLoadingMore(this) && !loadMoreForbidden;
    }

    public void endLoadingMore() {
        loadingMore = false;
    }

    public void forbidLoadMore() {
        loadMoreForbidden = true;
    }

    public void releaseLoadMore() {
        loadMoreForbidden = false;
    }

    private boolean contentAtTop() {
        return content == null || !content.canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            // Takes over only a drag that has moved more than touchSlop downward while the list is
            // at its top; every other event stays with the child.
            return holder != null && !refreshing && ev.getY() - downY > touchSlop && contentAtTop();
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (holder == null || refreshing) {
            return false;
        }
        // The cast applies before dividing, so the header moves at half the finger's speed.
        // Example with a 180 px header: 300 px down gives 150 and "下拉刷新", 400 px gives 200 and
        // "释放刷新", and lifting then refreshes.
        int pull = contentAtTop() ? (int) (ev.getY() - downY) / 2 : 0;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // Dragging back above the start point gives a negative pull, which is clamped to
                // zero and hides the header.
                showHeader(Math.max(pull, 0), pull >= headerHeight ? "释放刷新" : "下拉刷新");
                break;
            case MotionEvent.ACTION_UP:
                if (pull >= headerHeight) {
                    beginRefreshing();
                } else {
                    showHeader(0, "");
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                showHeader(0, "");
                break;
        }
        return true;
    }

    public interface BGARefreshLayoutDelegate {
        void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout);

        boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout);
    }
}
