package xy_pagerindicator.view.indicator;

import android.view.View;

/**
 * A row of tabs that follows a ViewPager (see {@link IndicatorViewPager}).
 */
public interface Indicator {

    /** Builds one tab per page from the adapter's getViewForTab. */
    void setAdapter(IndicatorViewPager.IndicatorFragmentPagerAdapter adapter);

    /** Marks a tab as selected without calling the OnItemSelectedListener. */
    void setCurrentItem(int item);

    /** The pager is between position and position + 1; moves the bar along. */
    void onPageScrolled(int position, float positionOffset);

    /** Called when a tab is tapped. */
    void setOnItemSelectListener(OnItemSelectedListener listener);

    /** Styles each tab when the selection changes. */
    void setOnTransitionListener(OnTransitionListener listener);

    interface OnItemSelectedListener {
        void onItemSelected(View selectItemView, int select, int preSelect);
    }

    interface OnTransitionListener {
        /** @param selectPercent 1 for the selected tab, 0 for the others */
        void onTransition(View view, int position, float selectPercent);
    }
}
