package cm.dzfk.alidd.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

/**
 * The bitmap field is returned straight away, while Glide fills it in later through its callback.
 */
public class LoadManyImgTask extends AsyncTask<String, Void, Bitmap> {
    Bitmap bitmap;
    ImageView mImgView;
    Context mContext;

    public LoadManyImgTask(ImageView img,Context mContext) {
        this.mImgView = img;
        this.mContext=mContext;

    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected Bitmap doInBackground(String... params) {
        // This registers a target and returns before onResourceReady fires, so bitmap can still be
        // null on return.
        Glide.with(mContext).load(params[0]).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                bitmap = resource;
            }
        });
        return bitmap;
    }

    @Override
    protected void onPostExecute(Bitmap result) {
        super.onPostExecute(result);
        // A null result leaves the ImageView empty.
        mImgView.setImageBitmap(result);
    }
}
