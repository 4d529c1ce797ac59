/*
 * Converts dp to pixels by the display density and truncates, e.g. 3 dp at density 1.5 gives 4.5,
 * returned as 4.
 */
package cm.dzfk.alidd.utils;

import android.content.Context;
import android.util.TypedValue;

public class DisplayUtil {

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public static int dipToPix(Context context, int dpValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue,
                context.getResources().getDisplayMetrics());
    }

}
