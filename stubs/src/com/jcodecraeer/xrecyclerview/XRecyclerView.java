// Stand-in for XRecyclerView (not served): a RecyclerView with a pull-to-refresh header at adapter position 0 and a load-more call at the last row.
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import java.util.List;

public class XRecyclerView extends RecyclerView {
    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    private static final int HEADER_TYPE = Integer.MIN_VALUE;

    private final FrameLayout header;
    private final int triggerHeight;
    private boolean pullRefreshEnabled = true;
    private boolean loadingMoreEnabled = true;
    private boolean refreshing;
    private boolean loadingMore;
    private float lastY = -1;
    private LoadingListener listener;
    private Adapter inner;
    private final AdapterDataObserver forward = new AdapterDataObserver() {
        @Override public void onChanged() { getAdapter().notifyDataSetChanged(); }
        @Override public void onItemRangeChanged(int start, int count) { getAdapter().notifyItemRangeChanged(start + 1, count); }
        @Override public void onItemRangeChanged(int start, int count, Object payload) { getAdapter().notifyItemRangeChanged(start + 1, count, payload); }
        @Override public void onItemRangeInserted(int start, int count) { getAdapter().notifyItemRangeInserted(start + 1, count); }
        @Override public void onItemRangeRemoved(int start, int count) { getAdapter().notifyItemRangeRemoved(start + 1, count); }
        @Override public void onItemRangeMoved(int from, int to, int count) { getAdapter().notifyItemMoved(from + 1, to + 1); }
    };

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        triggerHeight = (int) (56 * density);
        header = new FrameLayout(context);
        header.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        int size = (int) (32 * density);
        // The header here is only a spinner. XRecyclerView's header also shows an arrow, a status
        // text and the last refresh time.
        header.addView(new ProgressBar(context), new FrameLayout.LayoutParams(size, size, Gravity.CENTER));
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
    }

    public boolean isPullRefreshEnabled() {
        return pullRefreshEnabled;
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        loadingMoreEnabled = enabled;
    }

    public boolean isLoadingMoreEnabled() {
        return loadingMoreEnabled;
    }

    public void setLoadingListener(LoadingListener listener) {
        this.listener = listener;
    }

    public void refreshComplete() {
        refreshing = false;
        setHeaderHeight(0);
    }

    public void loadMoreComplete() {
        loadingMore = false;
    }

    /** Shows [adapter]'s rows after the refresh header, so its row n sits at position n + 1 here. */
    @Override
    public void setAdapter(Adapter adapter) {
        if (inner != null) inner.unregisterAdapterDataObserver(forward);
        inner = adapter;
        if (adapter == null) {
            super.setAdapter(null);
            return;
        }
        adapter.registerAdapterDataObserver(forward);
        // getAdapter() is not overridden, so it answers this wrapper with its extra header row.
        // XRecyclerView's getAdapter answers the adapter that was set.
        super.setAdapter(new HeaderAdapter());
    }

    private void setHeaderHeight(int height) {
        ViewGroup.LayoutParams params = header.getLayoutParams();
        params.height = Math.max(0, height);
        header.setLayoutParams(params);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        int action = e.getActionMasked();
        int height = header.getLayoutParams().height;
        if (action == MotionEvent.ACTION_MOVE && pullRefreshEnabled && listener != null && !refreshing) {
            float y = e.getRawY();
            float dy = lastY < 0 ? 0 : (y - lastY) / 2;
            lastY = y;
            boolean atTop = header.getParent() == this && header.getTop() >= 0; // the header row is laid out at the top
            if (atTop && (dy > 0 || height > 0)) {
                setHeaderHeight(height + (int) dy);
                return true;
            }
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            lastY = -1;
            if (!refreshing && height > 0) {
                if (height >= triggerHeight && listener != null) {
                    refreshing = true;
                    setHeaderHeight(triggerHeight);
                    listener.onRefresh();
                } else {
                    setHeaderHeight(0);
                }
            }
        }
        return super.onTouchEvent(e);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != SCROLL_STATE_IDLE || !loadingMoreEnabled || loadingMore || refreshing || listener == null) return;
        if (!(getLayoutManager() instanceof LinearLayoutManager) || inner == null || inner.getItemCount() == 0) return;
        int last = ((LinearLayoutManager) getLayoutManager()).findLastVisibleItemPosition();
        if (last >= getAdapter().getItemCount() - 1) {
            loadingMore = true;
            listener.onLoadMore();
        }
    }

    @SuppressWarnings("unchecked")
    private class HeaderAdapter extends Adapter<ViewHolder> {
        @Override
        public int getItemCount() {
            // Only the refresh header row is added. XRecyclerView also puts a loading footer row
            // after the items, which this stub never shows, so loadMoreComplete only clears the
            // flag.
            return inner.getItemCount() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            return position == 0 ? HEADER_TYPE : inner.getItemViewType(position - 1);
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType != HEADER_TYPE) return inner.onCreateViewHolder(parent, viewType);
            return new ViewHolder(header) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            if (position > 0) inner.onBindViewHolder(holder, position - 1);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
            if (position > 0) inner.onBindViewHolder(holder, position - 1, payloads);
        }
    }
}
