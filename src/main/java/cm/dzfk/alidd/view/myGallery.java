package cm.dzfk.alidd.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Gallery;

/**
 * 画廊: the horizontal strip of scene and product pictures picked by a tap.
 */
public class myGallery extends Gallery {

    public myGallery(Context context) {
        super(context);
    }

    public myGallery(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
