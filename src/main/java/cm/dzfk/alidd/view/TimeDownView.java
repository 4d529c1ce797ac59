package cm.dzfk.alidd.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The sale-item countdown (特卖倒计时); it counts like {@link TimeTextView}.
 */
public class TimeDownView extends TimeTextView {

    public TimeDownView(Context context) {
        super(context);
    }

    public TimeDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
