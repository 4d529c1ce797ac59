/*
 * Lays out a RadioGroup's children in rows that wrap, instead of RadioGroup's single line.
 * onMeasure and onLayout walk the children with the same rule: they skip GONE views, count margins
 * and start a new row when the next child would overflow. The two loops must stay in step, or the
 * measured size will not match where the children are placed. Each row is as tall as its tallest
 * child.
 */
package cm.dzfk.alidd.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioGroup;

/**
 * RadioGroup whose buttons are laid out left to right and wrap to a new line when the row is full.
 */
public class RadioGroupEx extends RadioGroup {

    public RadioGroupEx(Context context) {
        super(context);
    }

    public RadioGroupEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The available row width is the width spec's size less the horizontal padding.
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int x = 0, y = 0, lineHeight = 0, width = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            // The cast assumes RadioGroup's LayoutParams, which carry the margins added below.
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // A new row starts only when the current row already holds something (x > 0), so a
            // child wider than maxWidth still gets its own row. Example: maxWidth 300 and children
            // 120 wide: x goes 120, 240, then 240 + 120 > 300 wraps the third child.
            if (x > 0 && x + w > maxWidth) { // 换行
                x = 0;
                y += lineHeight;
                lineHeight = 0;
            }
            x += w;
            // width keeps the widest row, so children that need less than the available width make
            // the group report only what they use, before resolveSize applies the spec.
            width = Math.max(width, x);
            lineHeight = Math.max(lineHeight, h);
        }
        // Height is the rows already closed (y) plus the last, still open row, with the padding
        // added here and to the width before resolveSize clamps both to the parent's specs.
        int height = y + lineHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The row width here comes from the final bounds, not from the measure spec; the two
        // normally agree, which keeps the row breaks the same as in onMeasure.
        int maxWidth = r - l - getPaddingLeft() - getPaddingRight();
        int x = 0, y = 0, lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            if (x > 0 && x + w > maxWidth) {
                x = 0;
                y += lineHeight;
                lineHeight = 0;
            }
            // Each child is placed inside its left and top margins, and x then advances by the
            // full width including margins, so the right margin separates neighbours.
            int left = getPaddingLeft() + x + lp.leftMargin;
            int top = getPaddingTop() + y + lp.topMargin;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            x += w;
            lineHeight = Math.max(lineHeight, h);
        }
    }
}
