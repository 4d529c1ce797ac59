/*
 * Builds the rows of a category list, where each row shows the category's background image, a
 * nested grid of its products and a "more" link. The constructor decides which categories appear.
 * getView gives each row's grid a fresh XY_Good_in_stock_fragmenttype_gridview_adapter over that
 * category's product list and starts an asynchronous background load. It then calls onclick to
 * attach listeners tied to the row's position. Both listeners read the list field at click time,
 * so they act on whatever category sits at that position then.
 */
package cm.dzfk.alidd.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;

import cm.dzfk.alidd.R;
import cm.dzfk.alidd.XY_brank_Product_listActivity;
import cm.dzfk.alidd.activity.ProductDetails;
import cm.dzfk.alidd.model.XY_Good_in_stock_viewpager_model;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import java.util.ArrayList;
import java.util.List;

public class XY_Good_in_stock_fragmenttype_adapter extends BaseAdapter {

    private Context context;
    private List<XY_Good_in_stock_viewpager_model.XY_Good_in_stock_viewpager_model2> list;
    private List<XY_Good_in_stock_viewpager_model.XY_Good_in_stock_viewpager_model3> gridlist;
    private XY_Good_in_stock_fragmenttype_gridview_adapter gridAdapter;
    int i = 0;

    private Drawable drawable;

    public XY_Good_in_stock_fragmenttype_adapter(Context context, List<XY_Good_in_stock_viewpager_model.XY_Good_in_stock_viewpager_model2> mlist) {
        this.context = context;
        this.gridlist = new ArrayList<>();
        // The filter only runs for more than eight categories. In that case the first seven
        // indexes are checked and only those with at least one product are kept, so fewer than
        // seven rows can result. Example: ten categories where index 2 has no products give six
        // rows, while exactly eight categories give eight rows.
        if (mlist.size() > 8) {
            this.list = new ArrayList<>();
            for (int i = 0; i < mlist.size(); i++) {
                if (i < 7) {
                    if (mlist.get(i).getProduct_data() != null && mlist.get(i).getProduct_data().size() > 0)
                        this.list.add(mlist.get(i));
                }
            }
        } else {
            // Here the caller's list object is used directly, including categories without
            // products, so later changes to it change what getCount reports.
            this.list = mlist;
        }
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
    public View getView(final int position, View convertview, ViewGroup parent) {
        final TypeHolder holder;
        if (convertview == null) {
            holder = new TypeHolder();
            convertview = View.inflate(context, R.layout.xy_goods_in_stock_viewpager_fragment1_item, null);

            holder.gridview = (GridView) convertview.findViewById(R.id.gridview);
            holder.rl_more = (LinearLayout) convertview.findViewById(R.id.rl_more);
            holder.rl_item = (LinearLayout) convertview.findViewById(R.id.rl_item);


            convertview.setTag(holder);
        } else {
            holder = (TypeHolder) convertview.getTag();
        }
        // When product data is null the grid is emptied, so a recycled row shows no other
        // category's products.
        if (list.get(position).getProduct_data() != null) {
            // A new grid adapter is built on every bind, including rebinds of the same row. The
            // gridAdapter field only holds the most recent one.
            gridAdapter = new XY_Good_in_stock_fragmenttype_gridview_adapter(context, list.get(position).getProduct_data());
            holder.gridview.setAdapter(gridAdapter);
        } else {
            holder.gridview.setAdapter(null);
        }
        // The background loads asynchronously into the holder of this view. If the view is
        // recycled before the load finishes, the holder's position has moved on and the bitmap is
        // dropped. The drawable field is shared by every row and only holds the most recent one.
        holder.position = position;
        Glide.with(context).load(list.get(position).getCategory_mob_bg()).asBitmap().into(new SimpleTarget<Bitmap>() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                if (holder.position != position) {
                    return;
                }
                //创建Drawable对象
                drawable = new BitmapDrawable(resource);
                //为控件设置 背景图片
                holder.rl_item.setBackground(drawable);
            }
        });
        // Listeners are set again on every bind and replace those from the row this view showed
        // before. A recycled view therefore opens the category now at this position.
        onclick(holder, position);
        return convertview;
    }

    /**
     * The shared click listener only reacts to rl_more. It opens the product list screen with the
     * category name as both keyword and title, and with the data extra set to "1". The brand list
     * adapter opens the same screen with "2" and a brand id instead of a keyword.
     */
    private void onclick(TypeHolder holder, final int position) {
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.rl_more:

                        Intent intent = new Intent(context, XY_brank_Product_listActivity.class);
                        intent.putExtra("keyword", list.get(position).getCategory_name());
                        intent.putExtra("name", list.get(position).getCategory_name());
                        intent.putExtra("data", "1");
                        context.startActivity(intent);
                        break;
                }
            }
        };
        holder.rl_more.setOnClickListener(onClickListener);

        // A grid tap opens the product details screen and passes only the tapped product's id.
        holder.gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int gridPosition, long id) {
                //建立Intent
                Intent intent = new Intent(context, ProductDetails.class);
                Bundle bundle = new Bundle();
                // Indexes the list the grid adapter filtered. That adapter removes items from this
                // same list object, so gridPosition lines up with what is shown.
                bundle.putString("product_id", list.get(position).getProduct_data().get(gridPosition).getProduct_id());
                //把数据存进Intent中
                intent.putExtras(bundle);
                //跳转Activity
                context.startActivity(intent);
            }
        });
    }


    class TypeHolder {
        GridView gridview = null;
        LinearLayout rl_item = null;
        LinearLayout rl_more = null;
        /**
         * Holds the row index this holder was last bound to. The background callback compares it
         * with the position its load was started for.
         */
        int position;
    }
}
