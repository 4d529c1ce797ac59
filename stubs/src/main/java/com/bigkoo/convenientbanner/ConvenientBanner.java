/*
 * Stand-in for ConvenientBanner (com.bigkoo.convenientbanner), which no registry serves: a paging
 * banner on a ViewPager, one page per data item made by the caller's Holder, a row of indicator
 * dots (drawable ids: [0] other pages, [1] the current page), auto turning and page clicks.
 */
package com.bigkoo.convenientbanner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class ConvenientBanner<T> extends RelativeLayout {

    public enum PageIndicatorAlign {
        CENTER_HORIZONTAL
    }

    private final ViewPager viewPager;
    private final LinearLayout indicator;
    private List<T> datas = new ArrayList<>();
    private CBViewHolderCreator holderCreator;
    private int[] indicatorIds;
    private boolean manualPageable = true;
    private long turningTime;
    private ViewPager.OnPageChangeListener onPageChangeListener;
    private OnItemClickListener onItemClickListener;

    private final Runnable turning = new Runnable() {
        @Override
        public void run() {
            // After the last page this stub jumps back to page 0 with setCurrentItem (of 3 pages,
            // 2 gives (2 + 1) % 3 = 0), whereas the library's looping pager keeps scrolling
            // forward; with 0 or 1 items it only schedules the next run.
            if (datas.size() > 1) viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % datas.size());
            postDelayed(this, turningTime);
        }
    };

    public ConvenientBanner(Context context) {
        this(context, null);
    }

    public ConvenientBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ConvenientBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager = new ViewPager(context) {
            @Override
            public boolean onTouchEvent(MotionEvent ev) {
                // Here a touch only blocks paging when manualPageable is false and never pauses
                // auto turning, unlike the library, which stops turning on press and starts it
                // again on release.
                return manualPageable && super.onTouchEvent(ev);
            }

            @Override
            public boolean onInterceptTouchEvent(MotionEvent ev) {
                return manualPageable && super.onInterceptTouchEvent(ev);
            }
        };
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(context);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_BOTTOM);
        lp.bottomMargin = dp(10);
        addView(indicator, lp);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (onPageChangeListener != null) onPageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                showIndicator(position);
                if (onPageChangeListener != null) onPageChangeListener.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (onPageChangeListener != null) onPageChangeListener.onPageScrollStateChanged(state);
            }
        });
    }

    public ConvenientBanner setPages(CBViewHolderCreator holderCreator, List<T> datas) {
        this.holderCreator = holderCreator;
        this.datas = datas;
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return ConvenientBanner.this.datas.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                Holder holder = (Holder) ConvenientBanner.this.holderCreator.createHolder();
                View view = holder.createView(getContext());
                holder.UpdateUI(getContext(), position, ConvenientBanner.this.datas.get(position));
                view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClickListener != null) onItemClickListener.onItemClick(position);
                    }
                });
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        buildIndicator();
        return this;
    }

    public ConvenientBanner setPointViewVisible(boolean visible) {
        indicator.setVisibility(visible ? VISIBLE : GONE);
        return this;
    }

    public ConvenientBanner setPageIndicator(int[] ids) {
        indicatorIds = ids;
        buildIndicator();
        return this;
    }

    public ConvenientBanner setPageIndicatorAlign(PageIndicatorAlign align) {
        // The align argument is not read, so the dots are always centred; the library's enum also
        // offers left and right alignment.
        LayoutParams lp = (LayoutParams) indicator.getLayoutParams();
        lp.addRule(CENTER_HORIZONTAL);
        indicator.setLayoutParams(lp);
        return this;
    }

    public void setManualPageable(boolean manualPageable) {
        this.manualPageable = manualPageable;
    }

    /** Turns to the next page every turningTime ms until stopTurning. */
    public ConvenientBanner startTurning(long turningTime) {
        removeCallbacks(turning);
        this.turningTime = turningTime;
        postDelayed(turning, turningTime);
        return this;
    }

    public void stopTurning() {
        removeCallbacks(turning);
    }

    public ConvenientBanner setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        onPageChangeListener = listener;
        return this;
    }

    public ConvenientBanner setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
        return this;
    }

    private void buildIndicator() {
        indicator.removeAllViews();
        if (indicatorIds == null) return;
        for (int i = 0; i < datas.size(); i++) {
            ImageView dot = new ImageView(getContext());
            dot.setPadding(dp(5), 0, dp(5), 0);
            indicator.addView(dot);
        }
        showIndicator(viewPager.getCurrentItem());
    }

    private void showIndicator(int current) {
        if (indicatorIds == null) return;
        for (int i = 0; i < indicator.getChildCount(); i++) {
            ((ImageView) indicator.getChildAt(i)).setImageResource(indicatorIds[i == current ? 1 : 0]);
        }
    }

    private int dp(int dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }
}
