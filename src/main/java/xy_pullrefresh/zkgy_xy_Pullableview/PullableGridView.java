/*
 * Reports whether a GridView sits at its top or bottom edge, using its item count and the pixel
 * bounds of its edge rows.
 */
package xy_pullrefresh.zkgy_xy_Pullableview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * GridView for a PullToRefreshLayout.
 */
public class PullableGridView extends GridView implements Pullable {

    public PullableGridView(Context context) {
        super(context);
    }

    public PullableGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean canPullDown() {
        // An empty grid may always be pulled down; otherwise item 0 must be visible and its top
        // must not be scrolled above zero.
        return getCount() == 0 || (getFirstVisiblePosition() == 0 && getChildAt(0).getTop() >= 0);
    }

    @Override
    public boolean canPullUp() {
        // An empty grid is never pulled up; the last item must be visible and its bottom must lie
        // within getHeight().
        return getCount() > 0 && getLastVisiblePosition() == getCount() - 1
                && getChildAt(getChildCount() - 1).getBottom() <= getHeight();
    }
}
