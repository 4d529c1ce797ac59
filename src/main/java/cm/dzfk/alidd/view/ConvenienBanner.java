/*
 * Subclasses the ConvenientBanner library view without adding behaviour; each of the three
 * constructors passes its arguments straight to the matching superclass constructor, so layouts
 * can use it under this package's name.
 */
package cm.dzfk.alidd.view;

import android.content.Context;
import android.util.AttributeSet;

import com.bigkoo.convenientbanner.ConvenientBanner;

/**
 * 类名：ConvenienBanner
 * 简述：自定义一个viewpager组件
 */
public class ConvenienBanner extends ConvenientBanner {
    public ConvenienBanner(Context context) {
        super(context);
    }

    public ConvenienBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ConvenienBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
