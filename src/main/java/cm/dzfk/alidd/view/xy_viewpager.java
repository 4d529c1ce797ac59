/*
 * Extends ViewPager so that it sizes itself to the height of its tallest child. It also tells the
 * parent whether it may intercept touches, based on how far the pointer has moved from the last
 * down point. onTouchEvent records that down point on ACTION_DOWN, so the movement checks need
 * that event first. A single-touch listener can be registered and is fired through onSingleTouch.
 */
package cm.dzfk.alidd.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class xy_viewpager extends ViewPager {

    private int startX;
    private int startY;
    private int endY;
    private int endX;
    float curX = 0;
    float downX = 0;
    public xy_viewpager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public xy_viewpager(Context context) {
        super(context);
    }

    // Sizes the pager to the height of its tallest child.
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = 0;
        for (int i = 0; i < this.getChildCount(); i++) {
            View child = this.getChildAt(i);
            // Measuring with an UNSPECIFIED height lets each child report its natural height
            // rather than a height capped by the pager's own spec.
            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int h = child.getMeasuredHeight();
            if (h > height)
                height = h;
        }
        // EXACTLY fixes the pager at the tallest child's height, which is 0 when there are no
        // children.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    }



    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            // Take dx = endX - startX and dy = endY - startY. The four diagonal tests all fail
            // only when dx and dy are both 0, so the parent is kept from intercepting only at the
            // exact down point. For example, start (100,100) and end (105,130) give 5 - (-30) = 35
            // > 0 at the third test, which allows interception.
            case MotionEvent.ACTION_HOVER_MOVE:
                endX = (int) ev.getX();
                endY = (int) ev.getY();
                if ((endX - startX) > 20) {//手向右滑动
                    getParent().requestDisallowInterceptTouchEvent(false);
                } else if ((startX - endX) > 20) {//手向左滑动
                    getParent().requestDisallowInterceptTouchEvent(false);
                } else if ((endX - startX) - (startY - endY) > 0) {//右上斜
                    getParent().requestDisallowInterceptTouchEvent(false);
                } else if ((endX - startX) - (endY - startY) > 0) {//右下斜
                    getParent().requestDisallowInterceptTouchEvent(false);
                } else if ((startX - endX) - (startY - endY) > 0) {//左上斜
                    getParent().requestDisallowInterceptTouchEvent(false);
                } else if ((startX - endX) - (endY - startY) > 0) {//左下斜
                    getParent().requestDisallowInterceptTouchEvent(false);
                } else {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_DOWN:
                // Reference point for the movement checks above.
                startX = (int) ev.getX();
                startY = (int) ev.getY();
                break;
            case MotionEvent.ACTION_CANCEL:
                break;
            case MotionEvent.ACTION_UP:
                break;
        }
        // Every action, including those handled above, still reaches ViewPager's own paging logic.
        return super.onTouchEvent(ev);
    }

    OnSingleTouchListener onSingleTouchListener ;
    /**
     * Does nothing when no listener has been set.
     */
    public void onSingleTouch() {
        if (onSingleTouchListener != null) {
            onSingleTouchListener.onSingleTouch();
        }
    }

    public void setOnSingleTouchListner(OnSingleTouchListener onSingleTouchListener) {
        this.onSingleTouchListener = onSingleTouchListener;
    }

    public interface OnSingleTouchListener{
        void onSingleTouch();
    }
}
