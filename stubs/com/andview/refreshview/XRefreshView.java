/*
 * Small replacement for the com.andview.refreshview pull-to-refresh library, which no package
 * registry serves: hands on to androidx SwipeRefreshLayout and loads more at the end of the list.
 */
package com.andview.refreshview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;

public class XRefreshView extends SwipeRefreshLayout {
    private SimpleXRefreshListener listener;
    private RecyclerView recyclerView;
    private boolean pullLoadEnable;
    private boolean loading;
    private boolean loadComplete;
    private boolean hideFooterWhenComplete = true;

    public XRefreshView(Context context) {
        this(context, null);
    }

    public XRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (listener != null) {
                    loadComplete = false;
                    listener.onRefresh(true);
                }
            }
        });
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof RecyclerView) {
                recyclerView = (RecyclerView) getChildAt(i);
                recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(RecyclerView view, int dx, int dy) {
                        loadMoreAtEnd();
                    }
                });
            }
        }
    }

    /** Calls onLoadMore once when the last item shows, until stopLoadMore or setLoadComplete. */
    private void loadMoreAtEnd() {
        BaseRecyclerAdapter<?> adapter = adapter();
        if (listener == null || adapter == null || !pullLoadEnable || loading || loadComplete
                || isRefreshing() || adapter.getAdapterItemCount() == 0
                || recyclerView.canScrollVertically(1)) {
            return;
        }
        loading = true;
        footer(XRefreshViewFooter.STATE_LOADING);
        listener.onLoadMore(false);
    }

    private BaseRecyclerAdapter<?> adapter() {
        if (recyclerView != null && recyclerView.getAdapter() instanceof BaseRecyclerAdapter) {
            return (BaseRecyclerAdapter<?>) recyclerView.getAdapter();
        }
        return null;
    }

    private void footer(int state) {
        BaseRecyclerAdapter<?> adapter = adapter();
        if (adapter != null && adapter.getCustomLoadMoreView() instanceof XRefreshViewFooter) {
            ((XRefreshViewFooter) adapter.getCustomLoadMoreView()).setState(state);
        }
    }

    public void setXRefreshViewListener(SimpleXRefreshListener listener) {
        this.listener = listener;
    }

    public void setPullLoadEnable(boolean enable) {
        pullLoadEnable = enable;
    }

    /**
     * The time is ignored in this stub. In the library it is how long the header stays shown after
     * a refresh ends.
     */
    public void setPinnedTime(int millis) {
    }

    public void setMoveForHorizontal(boolean move) {
    }

    public void setHideFooterWhenComplete(boolean hide) {
        hideFooterWhenComplete = hide;
    }

    public void stopRefresh() {
        setRefreshing(false);
    }

    public void stopLoadMore() {
        loading = false;
        footer(XRefreshViewFooter.STATE_HIDDEN);
    }

    public void setLoadComplete(boolean complete) {
        loading = false;
        loadComplete = complete;
        footer(complete && !hideFooterWhenComplete ? XRefreshViewFooter.STATE_COMPLETE : XRefreshViewFooter.STATE_HIDDEN);
    }

    public static class SimpleXRefreshListener {
        public void onRefresh(boolean isPullDown) {
        }

        public void onLoadMore(boolean isSilence) {
        }
    }
}
