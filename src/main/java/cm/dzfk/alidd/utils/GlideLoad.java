/*
 * Starts Glide image loads into an ImageView, the constructors doing the work as a side effect.
 * The first constructor center-crops a URL image with a preview and disk caching; the second
 * constructor and LoadResource decode a URL or a drawable resource to a bitmap and show it cropped
 * to a circle.
 */
package cm.dzfk.alidd.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.widget.ImageView;

import cm.dzfk.alidd.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

public class GlideLoad {
    public GlideLoad(Context context, String url, ImageView target) {
        // thumbnail(0.2f) shows a copy at a fifth of the target size until the full image arrives,
        // and DiskCacheStrategy.ALL caches both the source and the resized result.
        Glide.with(context).load(url).thumbnail(0.2f).placeholder(R.drawable.lz_loading).error(R.drawable.lz_loading).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop().into(target);

    }

    public GlideLoad(final Context context, String url, ImageView target, String tag) {
        // asBitmap makes setResource receive a Bitmap that can be wrapped in a
        // RoundedBitmapDrawable.
        Glide.with(context).load(url).asBitmap().centerCrop().placeholder(R.drawable.image).error(R.drawable.image).into(new BitmapImageViewTarget(target) {
            @Override
            protected void setResource(Bitmap resource) {
                RoundedBitmapDrawable circularBitmapDrawable =
                        RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                circularBitmapDrawable.setCircular(true);
                // view is the ImageView held by BitmapImageViewTarget.
                view.setImageDrawable(circularBitmapDrawable);
            }
        });
    }

    public static void LoadResource(final Context context, int url, ImageView target, String tag) {
        Glide.with(context).load(url).asBitmap().centerCrop().placeholder(R.drawable.image).error(R.drawable.image).into(new BitmapImageViewTarget(target) {
            @Override
            protected void setResource(Bitmap resource) {
                RoundedBitmapDrawable circularBitmapDrawable =
                        RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                circularBitmapDrawable.setCircular(true);
                view.setImageDrawable(circularBitmapDrawable);
            }
        });
    }
}
