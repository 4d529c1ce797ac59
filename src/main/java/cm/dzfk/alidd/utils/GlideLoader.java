package cm.dzfk.alidd.utils;

import android.content.Context;
import android.widget.ImageView;

import cm.dzfk.alidd.R;

import com.bumptech.glide.Glide;
import com.yancy.imageselector.ImageLoader;

/**
 * The image picker's loader: shows a local image path centre-cropped with Glide.
 */
public class GlideLoader implements ImageLoader {

    @Override
    public void displayImage(Context context, String path, ImageView imageView) {
        Glide.with(context).load(path).placeholder(R.drawable.lz_loading).centerCrop().into(imageView);
    }
}
