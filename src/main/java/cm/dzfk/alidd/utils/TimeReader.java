package cm.dzfk.alidd.utils;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.Button;

/**
 * Countdown of the "get code" button, started once the server has sent the SMS code. While it
 * runs the button shows the seconds left and mFlag is 1; the screens refuse a new code request
 * then. TAG is set once a code has been sent, so a submit without one can be refused.
 */
public class TimeReader extends CountDownTimer {

    /**
     * The countdown of the screen built last.
     */
    public static TimeReader instence;
    public int mFlag = 0;
    public String TAG;
    private Button button;
    private CharSequence text;

    public TimeReader(long millisInFuture, long countDownInterval, Button button, Context context) {
        super(millisInFuture, countDownInterval);
        this.button = button;
        this.text = button.getText();
        instence = this;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        mFlag = 1;
        TAG = "code";
        button.setText((millisUntilFinished + 999) / 1000 + "秒后重新获取");
    }

    @Override
    public void onFinish() {
        mFlag = 0;
        button.setText(text);
    }
}
