package cm.dzfk.alidd.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import xy_pullrefresh.zkgy_xy_Pullableview.Pullable;

/**
 * ScrollView that reports its vertical scroll position; inside a PullToRefreshLayout it can be
 * pulled down when at the top (it has no load-more).
 */
public class MyScrollView extends ScrollView implements Pullable {

    private OnScrollListener onScrollListener;

    public MyScrollView(Context context) {
        super(context);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollListener != null) {
            onScrollListener.onScroll(t);
        }
    }

    @Override
    public boolean canPullDown() {
        return getScrollY() == 0;
    }

    @Override
    public boolean canPullUp() {
        return false;
    }

    public interface OnScrollListener {
        void onScroll(int scrollY);
    }
}
