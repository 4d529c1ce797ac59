/*
 * A horizontally scrolling Indicator. The adapter's tab views sit in one LinearLayout inside the
 * scroll view; a tap marks its tab and reports it, and a ColorBar is drawn under the tab at the
 * pager's current position. setCurrentItem fixes the bar on one tab and scrolls that tab to the
 * centre, while onPageScrolled slides the bar between two neighbouring tabs as the pager is
 * dragged. The bar appears only after setScrollBar, and tab styling goes through the optional
 * transition listener.
 */
package xy_pagerindicator.view.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import xy_pagerindicator.view.indicator.slidebar.ColorBar;

/**
 * A horizontally scrolling strip of tabs with a bar under the selected one.
 */
public class ScrollIndicatorView extends HorizontalScrollView implements Indicator {

    private final LinearLayout tabs;
    private OnItemSelectedListener onItemSelectedListener;
    private OnTransitionListener onTransitionListener;
    private ColorBar scrollBar;
    private int currentItem;
    private int scrollPosition;
    private float scrollOffset;

    public ScrollIndicatorView(Context context) {
        this(context, null);
    }

    public ScrollIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        // Fill viewport stretches the tab row to at least the width of this view when the tabs
        // together are narrower.
        setFillViewport(true);
        tabs = new LinearLayout(context);
        addView(tabs, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    public void setAdapter(IndicatorViewPager.IndicatorFragmentPagerAdapter adapter) {
        // Old tabs are dropped, so a second adapter does not add duplicates. The tabs follow
        // getCount only at this moment, and none is marked selected until setCurrentItem runs.
        tabs.removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            // convertView is passed as null, so each call must create a new view.
            View tab = adapter.getViewForTab(i, null, tabs);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // preSelect is read before setCurrentItem overwrites currentItem.
                    int preSelect = currentItem;
                    setCurrentItem(position);
                    if (onItemSelectedListener != null) {
                        onItemSelectedListener.onItemSelected(v, position, preSelect);
                    }
                }
            });
            tabs.addView(tab);
        }
    }

    @Override
    public void setCurrentItem(int item) {
        currentItem = item;
        scrollPosition = item;
        scrollOffset = 0;
        updateTabs();
        // The bounds check covers an item set before the tabs exist or beyond the last tab; the
        // selection is still stored and the bar simply isn't drawn.
        if (item < tabs.getChildCount()) {
            final View tab = tabs.getChildAt(item);
            // Posted so the tab's left and width come from a finished layout. The scroll x is the
            // tab's left minus half the spare width: a 100 px tab at 500 in a 400 px view gives
            // 500 - 150 = 350. smoothScrollTo keeps the value within the scrollable range.
            post(new Runnable() {
                @Override
                public void run() {
                    // 选中的标签滚到中间
                    smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
                }
            });
        }
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset) {
        // Only the bar moves during a drag; the selected tab changes later, through setCurrentItem
        // from the page-selected callback.
        scrollPosition = position;
        scrollOffset = positionOffset;
        invalidate();
    }

    @Override
    public void setOnItemSelectListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    @Override
    public void setOnTransitionListener(OnTransitionListener listener) {
        onTransitionListener = listener;
        // Applied at once so tabs built before the listener was set are styled too.
        updateTabs();
    }

    public void setScrollBar(ColorBar scrollBar) {
        this.scrollBar = scrollBar;
        invalidate();
    }

    private void updateTabs() {
        for (int i = 0; i < tabs.getChildCount(); i++) {
            View tab = tabs.getChildAt(i);
            tab.setSelected(i == currentItem);
            if (onTransitionListener != null) {
                // The percent here is only ever 0 or 1, so tabs switch style at once instead of
                // blending during a drag.
                onTransitionListener.onTransition(tab, i, i == currentItem ? 1 : 0);
            }
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Nothing is drawn without a bar, or while the position is past the last tab, for example
        // before any tabs are added.
        if (scrollBar == null || scrollPosition >= tabs.getChildCount()) {
            return;
        }
        View tab = tabs.getChildAt(scrollPosition);
        float left = tab.getLeft(), right = tab.getRight();
        // Between two tabs, both edges of the bar move toward the next tab: at offset 0.5 between
        // a tab spanning 0–100 and one spanning 100–300, the bar spans 50–200.
        if (scrollOffset > 0 && scrollPosition + 1 < tabs.getChildCount()) {
            View next = tabs.getChildAt(scrollPosition + 1);
            left += (next.getLeft() - left) * scrollOffset;
            right += (next.getRight() - right) * scrollOffset;
        }
        // Tab positions are relative to the row, so the row's left is added; the bar rests on the
        // bottom edge of this view.
        scrollBar.draw(canvas, tabs.getLeft() + left, tabs.getLeft() + right, getHeight());
    }
}
