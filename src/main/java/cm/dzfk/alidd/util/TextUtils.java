/*
 * Wraps text in a SpannableStringBuilder whose characters from start up to end get a size of size
 * dp, converted to pixels by Dp2PxUtils, and are coloured red when istextcolor is set.
 */
package cm.dzfk.alidd.util;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.TextAppearanceSpan;

import cm.dzfk.alidd.utils.Dp2PxUtils;

public class TextUtils {
    public static SpannableStringBuilder setTextSize(Context context,String text,int start,int end,int size ,boolean istextcolor) {
        ColorStateList redColors = ColorStateList.valueOf(Color.RED); // 通过ColorStateList类创建一个颜色集
        SpannableStringBuilder spanBuilder = new SpannableStringBuilder(text);
        if (istextcolor){
            // For example "共100元" with start 1 and end 4 enlarges "100"; text typed at the range's
            // end takes the span, and bounds outside the text make setSpan throw.
            spanBuilder.setSpan(new TextAppearanceSpan(null, 0, Dp2PxUtils.dip2px(context,size) , redColors, null), start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        }else {
            spanBuilder.setSpan(new TextAppearanceSpan(null, 0, Dp2PxUtils.dip2px(context,size) , null, null), start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        return spanBuilder;
    }
}
