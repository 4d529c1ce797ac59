/*
 * Row holder that looks up the icon, name text and clickable area of an inflated row once, so an
 * adapter can reuse them on every bind.
 */
package cm.dzfk.alidd.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cm.dzfk.alidd.R;

/**
 * 品牌商品页分类条（xy_brank_product_item）的一项：图标、名称和整项的点击区域
 */
public class Holder extends RecyclerView.ViewHolder {
    ImageView img;
    TextView tv_name;
    View rl_item;

    public Holder(View itemView) {
        super(itemView);
        img = (ImageView) itemView.findViewById(R.id.img);
        tv_name = (TextView) itemView.findViewById(R.id.tv_name);
        rl_item = itemView.findViewById(R.id.rl_item);
    }
}
