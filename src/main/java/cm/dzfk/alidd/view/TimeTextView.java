package cm.dzfk.alidd.view;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Countdown text: setTimes gives the time left in milliseconds, run() starts ticking once a
 * second, showing 剩余 d天 hh:mm:ss until it reaches 已结束.
 */
public class TimeTextView extends TextView implements Runnable {

    private long endTime;
    private boolean run = false;

    public TimeTextView(Context context) {
        super(context);
    }

    public TimeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** @param times time left, in milliseconds */
    public void setTimes(long times) {
        endTime = SystemClock.elapsedRealtime() + times;
    }

    public boolean isRun() {
        return run;
    }

    @Override
    public void run() {
        removeCallbacks(this);
        long left = (endTime - SystemClock.elapsedRealtime()) / 1000;
        if (left <= 0) {
            run = false;
            setText("已结束");
            return;
        }
        run = true;
        long day = left / 86400, hour = left % 86400 / 3600, minute = left % 3600 / 60, second = left % 60;
        setText(String.format("剩余 %d天 %02d:%02d:%02d", day, hour, minute, second));
        postDelayed(this, 1000);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(this);
        run = false;
    }
}
