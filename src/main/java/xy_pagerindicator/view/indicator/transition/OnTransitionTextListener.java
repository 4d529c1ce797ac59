/*
 * Styles TextView tabs for an indicator. onTransition blends the unselected and selected colours
 * with an ArgbEvaluator and the two text sizes linearly by selectPercent, leaving other views
 * alone. Colours and sizes stay 0 until setColor and setSize are called, and both return this for
 * chaining.
 */
package xy_pagerindicator.view.indicator.transition;

import android.animation.ArgbEvaluator;
import android.view.View;
import android.widget.TextView;

import xy_pagerindicator.view.indicator.Indicator;

/**
 * Gives a tab's text (the tab view is the TextView) one colour and size when selected and
 * another when not.
 */
public class OnTransitionTextListener implements Indicator.OnTransitionListener {

    private int selectColor, unSelectColor;
    private float selectSize, unSelectSize;
    private final ArgbEvaluator evaluator = new ArgbEvaluator();

    public OnTransitionTextListener setColor(int selectColor, int unSelectColor) {
        this.selectColor = selectColor;
        this.unSelectColor = unSelectColor;
        return this;
    }

    /** Sizes in sp. */
    public OnTransitionTextListener setSize(float selectSize, float unSelectSize) {
        this.selectSize = selectSize;
        this.unSelectSize = unSelectSize;
        return this;
    }

    @Override
    public void onTransition(View view, int position, float selectPercent) {
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // evaluate returns a boxed ARGB int, hence the cast; percent 0 gives unSelectColor and
            // 1 gives selectColor.
            text.setTextColor((Integer) evaluator.evaluate(selectPercent, unSelectColor, selectColor));
            // A linear size blend: 16 selected and 14 unselected at percent 0.5 gives 15;
            // setTextSize(float) reads the value as sp.
            text.setTextSize(unSelectSize + (selectSize - unSelectSize) * selectPercent);
        }
    }
}
