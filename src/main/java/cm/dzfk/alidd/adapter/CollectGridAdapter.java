/*
 * Shows the products of one favourites group as grid cells, read from the product_list of a
 * CollectListBean. Each cell shows a thumbnail, the product id, the seller location and a price
 * whose currency sign is styled. Tapping a cell opens ProductDetails for that product. Cells are
 * recycled through a ViewHolder kept in the view tag.
 */
package cm.dzfk.alidd.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cm.dzfk.alidd.R;
import cm.dzfk.alidd.activity.ProductDetails;
import cm.dzfk.alidd.bean.CollectGoodsPro;
import cm.dzfk.alidd.bean.CollectListBean;
import cm.dzfk.alidd.utils.Dp2PxUtils;
import cm.dzfk.alidd.utils.GlideLoad;

public class CollectGridAdapter extends BaseAdapter{
    Context mContext;
    CollectListBean mliulanlist;

    public CollectGridAdapter(Context mContext, CollectListBean mliulanlist) {
        this.mContext = mContext;
        this.mliulanlist = mliulanlist;
    }

    @Override
    public int getCount() {
        // The count follows product_list at each call; a null list throws here.
        return mliulanlist.getProduct_list().size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means a new cell: inflate it, cache its child views in a holder and
        // store the holder as the tag; otherwise the cached holder is reused.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(
                    R.layout.item_liulanjilu_grid_item, null);
            holder.goods_img = (ImageView) convertView
                    .findViewById(R.id.goods_img);
            holder.goods_id = (TextView) convertView
                    .findViewById(R.id.goods_id);
            holder.goods_address = (TextView) convertView
                    .findViewById(R.id.goods_address);
            holder.goods_price = (TextView) convertView
                    .findViewById(R.id.goods_price);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final CollectGoodsPro gp = mliulanlist.getProduct_list().get(position);
        // Image, texts and listener are all set again on every bind, because a recycled cell still
        // holds the previous product's values.
        new GlideLoad(mContext,gp.getProduct_thumb(),holder.goods_img);

        holder.goods_id.setText("编号："+gp.getProduct_id());
        holder.goods_address.setText(gp.getSeller_location());

        final ColorStateList redColors = ColorStateList.valueOf(0xffff0000);              //设置字体颜色

        // The span covers only index 0, the currency sign: a pricemax of 99.00 gives ¥99.00, and
        // only ¥ gets the red 14dp style while the digits keep the layout's look.
        final SpannableStringBuilder spanBuilder = new SpannableStringBuilder("¥" + gp.getProduct_pricemax()); //要改变样式的文字内容
        spanBuilder.setSpan(new TextAppearanceSpan(null, Typeface.NORMAL, Dp2PxUtils.dip2px(mContext,14), redColors, null), 0, 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE); //Typeface.NORMAL为设置类型，Dp2PxUtils.dip2px(mContext,14)为设置字体大小

        holder.goods_price.setText(spanBuilder);

        // The listener is replaced on each bind and captures gp for this position, so a reused
        // cell opens the product it now shows, passed to ProductDetails under the key product_id.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ProductDetails.class);
                Bundle bundle = new Bundle();
                bundle.putString("product_id",gp.getProduct_id());
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });
        return convertView;
    }

    static class ViewHolder {
        ImageView goods_img = null;
        TextView goods_id = null;
        TextView goods_address = null;
        TextView goods_price = null;

    }
}
