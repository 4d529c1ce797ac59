/*
 * Adds load-more paging to SwipeRefreshLayout. The first ListView child is found lazily, at layout
 * or in setLoading, and this layout becomes its scroll listener, replacing any listener the list
 * already had. onScroll calls the load listener when a user-driven scroll shows the last row, and
 * setLoading adds or removes a footer under the list. The loading flag blocks further calls until
 * the caller calls setLoading(false), and canLoad, set through closeLoad, turns the feature off or
 * on.
 */
package cm.dzfk.alidd.view;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

/**
 * 下拉刷新 + 上拉加载更多: a SwipeRefreshLayout around one ListView that calls
 * {@link OnLoadListener#onLoad()} when the user scrolls the list to its last row.
 */
public class RefreshLayout extends SwipeRefreshLayout implements AbsListView.OnScrollListener {

    /**
     * Cached after the first search and never searched again, so a ListView added later is not
     * picked up.
     */
    private ListView listView;
    private View footer;
    private OnLoadListener onLoadListener;
    private boolean loading = false;
    /** closeLoad(false) turns load-more off (end of data), closeLoad(true) turns it on again. */
    private boolean canLoad = true;
    /**
     * The last scroll state the list reported. It lets onScroll ignore calls made while idle, so a
     * list short enough to show its last row at once does not load without the user scrolling.
     */
    private int scrollState = SCROLL_STATE_IDLE;

    public RefreshLayout(Context context) {
        super(context);
    }

    public RefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private ListView getListView() {
        if (listView == null) {
            for (int i = 0; i < getChildCount(); i++) {
                if (getChildAt(i) instanceof ListView) {
                    listView = (ListView) getChildAt(i);
                    listView.setOnScrollListener(this);
                    break;
                }
            }
        }
        return listView;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Searching after each layout attaches the scroll listener once the children exist, even
        // if setLoading is never called.
        getListView();
    }

    public void setOnLoadListener(OnLoadListener listener) {
        onLoadListener = listener;
    }

    /** Shows or hides the "正在加载" footer under the list. */
    public void setLoading(boolean loading) {
        this.loading = loading;
        ListView list = getListView();
        if (list == null) {
            return;
        }
        // The footer TextView is built once and reused; its 12 dp vertical padding is converted to
        // pixels with the screen density.
        if (footer == null) {
            TextView text = new TextView(getContext());
            int pad = (int) (12 * getResources().getDisplayMetrics().density);
            text.setPadding(0, pad, 0, pad);
            text.setGravity(Gravity.CENTER);
            text.setText("正在加载...");
            footer = text;
        }
        // Removing first keeps at most one copy of the footer in the list; isSelectable false
        // keeps the footer from being clicked or selected.
        list.removeFooterView(footer);
        if (loading) {
            list.addFooterView(footer, null, false);
        }
    }

    public void closeLoad(boolean canLoad) {
        this.canLoad = canLoad;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        this.scrollState = scrollState;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // 用户滑到最后一行时加载下一页
        if (scrollState != SCROLL_STATE_IDLE && canLoad && !loading && !isRefreshing()
                && onLoadListener != null && totalItemCount > 0
                && firstVisibleItem + visibleItemCount >= totalItemCount) {
            // The flag is set before the listener is called so the scroll events that keep
            // arriving during the load cannot fire it again. Example: first 10, visible 5, total
            // 15 gives 15 >= 15 and triggers. The listener must later call setLoading(false) to
            // allow the next page.
            setLoading(true);
            onLoadListener.onLoad();
        }
    }

    public interface OnLoadListener {
        void onLoad();
    }
}
