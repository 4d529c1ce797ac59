package cm.dzfk.alidd.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;

/**
 * The bitmap is fetched on the worker thread and waited for, then shown on the main thread.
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
        // get() waits for the load, so bitmap stays null only when it fails.
        try {
            bitmap = Glide.with(mContext).load(params[0]).asBitmap().into(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get();
        } catch (Exception e) {
        }
        return bitmap;
    }

    @Override
    protected void onPostExecute(Bitmap result) {
        super.onPostExecute(result);
        // A null result leaves the ImageView empty.
        mImgView.setImageBitmap(result);
    }
}
