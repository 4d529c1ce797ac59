/*
 * Keeps a context from init and one shared Toast that showToast creates once and afterwards only
 * re-texts, so a new message replaces the old one; init must run before the first showToast.
 */
package cm.dzfk.alidd.util;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

public class CommonUtils {
    private static Toast toast;
    private static Context mContext;

    public static void init(Context context) {
        mContext = context;
    }

    public static void showToast(String content) {
        if (toast == null) {
            toast = Toast.makeText(mContext, content, Toast.LENGTH_SHORT);
        } else {
            toast.setText(content);
        }
        toast.show();
    }
    public static void tag(String content) {
        Log.i("TAG",content);
    }
}
