/*
 * Gallery adapter that builds square image views and loads each item's scene_thumb address into
 * them with Glide. It reuses any view it is handed back.
 */
package cm.dzfk.alidd.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import cm.dzfk.alidd.R;
import cm.dzfk.alidd.model.Light_distribution_model;
import cm.dzfk.alidd.utils.DisplayUtil;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * 配灯页面底部画廊的适配器：场景或商品的缩略图（两种模式都放在 scene_thumb 里）
 */
public class gallery_adapter extends BaseAdapter {
    private Context context;
    private List<Light_distribution_model.Light_distribution_model2> list;

    public gallery_adapter(Context context, List<Light_distribution_model.Light_distribution_model2> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertview, ViewGroup parent) {
        // Recycled views come from this method, which only returns ImageViews, so the cast holds.
        ImageView img = (ImageView) convertview;
        if (img == null) {
            img = new ImageView(context);
            // New views get a square size from DisplayUtil.dipToPix for 80, and center crop fills
            // that square without distortion.
            int size = DisplayUtil.dipToPix(context, 80);
            img.setLayoutParams(new Gallery.LayoutParams(size, size));
            img.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        // Glide shows wite while loading and no_data if the load fails; loading into a reused view
        // replaces the request it held before.
        Glide.with(context).load(list.get(position).getScene_thumb()).placeholder(R.drawable.wite).error(R.drawable.no_data).into(img);
        return img;
    }
}
