// Stand-in for SmartRefreshLayout 1.x (not served by any registry): a layout around one scrolling
// view. Dragging down while that view is at its top refreshes; dragging up while it is at its
// end loads more, unless load-more is off or there is no more data. No header or footer is drawn.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableLoadMore = true;
    private boolean noMoreData;
    private boolean refreshing;
    private boolean loading;
    private float downY;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
    }

    public void setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
    }

    /** Ends a refresh; the list starts over, so there may be more data again. */
    public void finishRefresh() {
        refreshing = false;
        noMoreData = false;
    }

    public void finishLoadMore() {
        loading = false;
    }

    /** Refreshes as a pull down would; false while a refresh is running. */
    public boolean autoRefresh() {
        if (refreshing) {
            return false;
        }
        refreshing = true;
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
        return true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            onPull(event.getY() - downY);
        }
        return super.dispatchTouchEvent(event);
    }

    private void onPull(float dy) {
        int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        if (dy > slop && !getChildAt(0).canScrollVertically(-1)) {
            autoRefresh();
        } else if (dy < -slop && !getChildAt(0).canScrollVertically(1) && enableLoadMore && !noMoreData
                && !loading && !refreshing && loadMoreListener != null) {
            loading = true;
            loadMoreListener.onLoadMore(this);
        }
    }
}
