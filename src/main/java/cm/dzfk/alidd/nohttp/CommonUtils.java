/*
 * Keeps one application Context and one Toast in static fields so that messages reuse a single
 * toast. init must run before the first showToast.
 */
package cm.dzfk.alidd.nohttp;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

public class CommonUtils {

    private static Context mContext;
    private static Toast toast;


    /**
     * 初始化
     */
    public static void init(Context context) {
        mContext = context;
    }


    /**
     * toast show
     */
    public static void showToast(String text) {
        // The first call creates the toast; later calls only swap its text, replacing any message
        // still showing.
        if (toast == null)
            toast = Toast.makeText(mContext, text, Toast.LENGTH_SHORT);
        else
            toast.setText(text);
        toast.show();
    }


    /**
     * Log
     */
    public static void tag(String text) {
        Log.i("TAG", text);
    }
}
