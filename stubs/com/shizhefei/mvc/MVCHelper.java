// Stand-in for the paging list helper MVCHelper.
// It asks a data source (IAsyncDataSource) for pages and hands them to a data adapter (IDataAdapter): a refresh loads the
// first page, reaching the last row of the list loads the next one while the source has more, a
// swipe layout (when there is one) shows its spinner during a refresh and starts one when pulled,
// and a failed load toasts the source's message and shows a retry text in place of the content
// that refreshes when tapped.
package com.shizhefei.mvc;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.shizhefei.utils.NetworkUtils;

public class MVCHelper<DATA> {

    private final View contentView;
    private final SwipeRefreshLayout swipeLayout;
    private final AbsListView listView;
    private IAsyncDataSource<DATA> dataSource;
    private IDataAdapter<DATA> dataAdapter;
    /** The load in progress, null when idle; only its sender may deliver. */
    private Sender loading;
    private RequestHandle requestHandle;
    private TextView retryView;
    private boolean destroyed;

    protected MVCHelper(View contentView, SwipeRefreshLayout swipeLayout) {
        this.contentView = contentView;
        this.swipeLayout = swipeLayout;
        this.listView = swipeLayout != null ? findList(swipeLayout)
                : (contentView instanceof AbsListView ? (AbsListView) contentView : null);
        if (swipeLayout != null) {
            swipeLayout.setOnRefreshListener(new PullListener());
        }
        if (listView != null) {
            listView.setOnScrollListener(new EndOfListListener());
        }
    }

    private static AbsListView findList(View view) {
        if (view instanceof AbsListView) {
            return (AbsListView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                AbsListView found = findList(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Sets the data source. */
    public void setDataSource(IAsyncDataSource<DATA> dataSource) {
        this.dataSource = dataSource;
    }

    /** Sets the adapter; a list adapter is also put on the list view. */
    public void setAdapter(IDataAdapter<DATA> dataAdapter) {
        this.dataAdapter = dataAdapter;
        if (listView != null && dataAdapter instanceof ListAdapter) {
            listView.setAdapter((ListAdapter) dataAdapter);
        }
    }

    /** Refresh: loads the first page, replacing what the adapter holds. */
    public void refresh() {
        load(true);
    }

    /** Load more: asks the source for its next page, appended to the adapter, unless a load runs. */
    public void loadMore() {
        if (loading == null) {
            load(false);
        }
    }

    /** Destroy: cancels the running request; nothing is delivered to the adapter afterwards. */
    public void destory() {
        destroyed = true;
        if (loading != null && requestHandle != null) {
            requestHandle.cancle();
        }
        loading = null;
        requestHandle = null;
        if (swipeLayout != null) {
            swipeLayout.setRefreshing(false);
        }
    }

    private void load(boolean refresh) {
        if (destroyed || dataSource == null || dataAdapter == null) {
            if (swipeLayout != null) {
                swipeLayout.setRefreshing(false);
            }
            return;
        }
        hideRetry();
        Sender sender = new Sender(refresh);
        loading = sender;
        requestHandle = null;
        if (refresh && swipeLayout != null) {
            swipeLayout.setRefreshing(true);
        }
        RequestHandle handle = refresh ? dataSource.refresh(sender) : dataSource.loadMore(sender);
        // The source may already have answered (e.g. offline) before returning its handle.
        if (loading == sender) {
            if (handle == null) {
                finish(sender);
            } else {
                requestHandle = handle;
            }
        }
    }

    private boolean finish(Sender sender) {
        if (destroyed || sender != loading) {
            return false;
        }
        loading = null;
        requestHandle = null;
        if (swipeLayout != null) {
            swipeLayout.setRefreshing(false);
        }
        return true;
    }

    private boolean canLoadMore() {
        return !destroyed && loading == null && dataSource != null && dataAdapter != null
                && !dataAdapter.isEmpty() && dataSource.hasMore();
    }

    private void showRetry() {
        if (!(contentView.getParent() instanceof ViewGroup)) {
            return;
        }
        ViewGroup parent = (ViewGroup) contentView.getParent();
        if (retryView == null) {
            retryView = new TextView(contentView.getContext());
            retryView.setGravity(Gravity.CENTER);
            retryView.setTextSize(15);
            retryView.setTextColor(0xFF666666);
            retryView.setOnClickListener(new RetryClickListener());
        }
        retryView.setText(NetworkUtils.hasNetwork(contentView.getContext())
                ? "加载失败，点击重试" : "网络不可用，点击重试");
        if (retryView.getParent() == null) {
            parent.addView(retryView, parent.indexOfChild(contentView) + 1, contentView.getLayoutParams());
        }
        contentView.setVisibility(View.GONE);
        retryView.setVisibility(View.VISIBLE);
    }

    private void hideRetry() {
        if (retryView != null && retryView.getVisibility() == View.VISIBLE) {
            retryView.setVisibility(View.GONE);
            contentView.setVisibility(View.VISIBLE);
        }
    }

    private final class Sender implements ResponseSender<DATA> {
        final boolean refresh;

        Sender(boolean refresh) {
            this.refresh = refresh;
        }

        @Override
        public void sendError(Exception e) {
            if (finish(this)) {
                showRetry();
                // What went wrong, as the data source words it (the server's msgbox, or offline).
                Toast.makeText(contentView.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void sendData(DATA data) {
            if (finish(this)) {
                dataAdapter.notifyDataChanged(data, refresh);
                // The library asks this after each load to pick its empty state; adapters that
                // keep their own empty text (BlankAdapter) hear of it here.
                dataAdapter.isEmpty();
            }
        }
    }

    private final class PullListener implements SwipeRefreshLayout.OnRefreshListener {
        @Override
        public void onRefresh() {
            load(true);
        }
    }

    private final class RetryClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            load(true);
        }
    }

    /**
     * No load-more footer is added here; MVCHelper puts one below the list for its loading and
     * no-more states.
     */
    private final class EndOfListListener implements AbsListView.OnScrollListener, Runnable {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            // The last row is showing: ask for the next page after this layout pass.
            if (totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount && canLoadMore()) {
                view.post(this);
            }
        }

        @Override
        public void run() {
            if (canLoadMore()) {
                load(false);
            }
        }
    }
}
