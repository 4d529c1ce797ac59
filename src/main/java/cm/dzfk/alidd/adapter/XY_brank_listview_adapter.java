/*
 * Builds the brand list. Each row shows a brand logo, its main style and product count, a button
 * that opens all of that brand's products, and a nested XY_brank_item_gridview_adapter grid with
 * at most four of its products. getView binds the row and then calls onclick, which attaches
 * listeners tied to the row's position. Both listeners read the list field at click time. When a
 * brand has no products, its grid is hidden and a no-data image is shown instead.
 */
package cm.dzfk.alidd.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import cm.dzfk.alidd.R;
import cm.dzfk.alidd.XY_brank_Product_listActivity;
import cm.dzfk.alidd.activity.ProductDetails;
import cm.dzfk.alidd.model.XY_brank_item_gridviewmodel;
import cm.dzfk.alidd.model.XY_brank_listmodel;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * 品牌馆 展示
 */

public class XY_brank_listview_adapter extends BaseAdapter {


    private Context context;
    private List<XY_brank_listmodel.XY_brank_listmodel_2> list;
    private XY_brank_item_gridview_adapter gridadapter;
    private boolean scrollState = false;
    private List<XY_brank_item_gridviewmodel> gridlist = new ArrayList<>();
    private XY_brank_item_gridviewmodel gridmodel;

    public void setScrollState(boolean scrollState) {
        this.scrollState = scrollState;
    }

    public XY_brank_listview_adapter(Context context, List<XY_brank_listmodel.XY_brank_listmodel_2> list) {
        this.context = context;
        // The caller's list is kept without copying, so getCount follows later changes to it. The
        // list view only redraws once it is notified of those changes.
        this.list = list;
        for (int i = 0; i < 3; i++) {
            gridmodel = new XY_brank_item_gridviewmodel();
            gridlist.add(gridmodel);
        }
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertview, ViewGroup viewGroup) {
        // Any exception while binding is caught and logged, and the possibly half-bound row is
        // still returned, so bad data in one brand does not stop the list.
        try {
            final HrandHolder holder;
            if (convertview == null) {
                holder = new HrandHolder();
                convertview = View.inflate(context, R.layout.xy_brank_fragment_item, null);

                holder.img = (ImageView) convertview.findViewById(R.id.img_title);
                holder.img_nodata = (ImageView) convertview.findViewById(R.id.img_nodata);
                holder.tv_title = (TextView) convertview.findViewById(R.id.tv_title);
                holder.tv_number = (TextView) convertview.findViewById(R.id.tv_number);
                holder.btn_all = (ImageButton) convertview.findViewById(R.id.btn_all);

                holder.gridView = (GridView) convertview.findViewById(R.id.listitem_gridview);

                convertview.setTag(holder);
            } else {
                holder = (HrandHolder) convertview.getTag();
            }

            // A new grid adapter is built each time; a brand without a product list gets an empty
            // one, so the rest of this row is still bound.
            gridadapter = new XY_brank_item_gridview_adapter(context, list.get(position).getProduct_list() != null ? list.get(position).getProduct_list() : new ArrayList<XY_brank_listmodel.XY_brank_listmodel_3>());
            holder.gridView.setAdapter(gridadapter);

            // Visibility is set in both branches because rows are recycled. Otherwise a brand
            // without products could show the previous brand's grid, and a brand with products
            // could keep the no-data image.
            if (list.get(position).getProduct_list() != null && list.get(position).getProduct_list().size() > 0) {
                holder.gridView.setVisibility(View.VISIBLE);
                holder.img_nodata.setVisibility(View.GONE);
            } else {
                holder.gridView.setVisibility(View.GONE);
                holder.img_nodata.setVisibility(View.VISIBLE);
            }

            // If the logo fails to load, the row falls back to the wite_banner drawable.
            Glide.with(context).load(list.get(position).getBrand_logo()).error(R.drawable.wite_banner).into(holder.img);
            holder.tv_title.setText("主营风格：" + list.get(position).getProduct_style());
            // Example: a product count of 25 gives "共有25款产品".
            holder.tv_number.setText("共有" + list.get(position).getProduct_count() + "款产品");

            // Listeners are set on every bind, so a recycled row acts on the brand now at this
            // position.
            onclick(holder, position);
        } catch (Exception e) {
            Log.i("eeeeeee", e.getMessage());
        }

        return convertview;
    }

    /**
     * btn_all opens the brand product list with the brand id, the brand name and a data extra of
     * "2". The category adapter opens the same screen with "1" and a keyword instead. Grid taps
     * open product details for the tapped product.
     */
    private void onclick(HrandHolder holder, final int position) {
        holder.btn_all.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, XY_brank_Product_listActivity.class);
                intent.putExtra("id", list.get(position).getBrand_id());
                intent.putExtra("name", list.get(position).getBrand_name());
                intent.putExtra("data", "2");
                context.startActivity(intent);
            }
        });
        holder.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int gridPosition, long id) {
                //建立Intent
                Intent intent = new Intent(context, ProductDetails.class);
                Bundle bundle = new Bundle();
                // The child adapter keeps at most four items and copies them in order, so
                // gridPosition still matches this full list.
                bundle.putString("product_id", list.get(position).getProduct_list().get(gridPosition).getProduct_id());
                //把数据存进Intent中
                intent.putExtras(bundle);
                //跳转Activity
                context.startActivity(intent);
            }
        });
    }

    /**
     * Caches the row's view lookups. One instance is stored in the tag of each inflated row and
     * reused whenever that row is recycled.
     */
    class HrandHolder {
        ImageView img_nodata = null;
        ImageView img = null;
        TextView tv_title = null;
        TextView tv_number = null;
        ImageButton btn_all = null;
        GridView gridView = null;
    }
}
