/*
 * Stand-in for ImageSelector's ImageLoader (com.yancy.imageselector), which no registry serves: how
 * the picker shows a picture, implemented by the app (utils.GlideLoader).
 */
package com.yancy.imageselector;

import android.content.Context;
import android.widget.ImageView;

public interface ImageLoader {

    void displayImage(Context context, String path, ImageView imageView);
}
