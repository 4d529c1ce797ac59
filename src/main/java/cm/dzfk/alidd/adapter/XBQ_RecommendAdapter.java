/*
 * Presents recommended products in an Android list view, one row per entry, with a thumbnail, the
 * seller location, the product_hits value and the minimum price. Rows are recycled through a
 * ViewHolder kept in each row's tag, and every call rebinds all four views, so a recycled row
 * shows only the current entry. The thumbnail uses product_thumb as given, with no host prefix.
 * The price text is passed through TextUtils.setTextSize before it is set.
 */
package cm.dzfk.alidd.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cm.dzfk.alidd.R;
import cm.dzfk.alidd.bean.XBQ_RecommendBean;
import cm.dzfk.alidd.util.TextUtils;

import com.bumptech.glide.Glide;

import java.util.List;

public class XBQ_RecommendAdapter extends BaseAdapter {

    private List<XBQ_RecommendBean.DataBean.ListBean> listData;
    private Context context;
    private LayoutInflater mLayoutInflater;

    public XBQ_RecommendAdapter(List<XBQ_RecommendBean.DataBean.ListBean> listData, Context context) {
        this.listData = listData;
        this.context = context;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list means zero rows, so the list view never asks this adapter for an item.
        return listData == null ? 0 : listData.size();
    }

    @Override
    public Object getItem(int position) {
        return listData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A holder is built only when a row is inflated. Recycled rows hand back their holder from
        // the tag.
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.xbq_recommend_item, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Fetches the entry once and reuses it for every field below, rather than indexing the
        // list again per view.
        XBQ_RecommendBean.DataBean.ListBean listBean = listData.get(position);

        // Glide shows loading_image until the image arrives and no_data if the load fails. Both
        // calls target the recycled ImageView.
        Glide.with(context).load(listBean.getProduct_thumb())
                .placeholder(R.drawable.loading_image)
                .error(R.drawable.no_data)
                .into(viewHolder.recommendImage);

        viewHolder.recommendFahuoAddress.setText(listBean.getSeller_location());
        viewHolder.recommendBrowseNumber.setText(listBean.getProduct_hits());

        //TextView重点,设置textSize
        viewHolder.recommendProductPrice.setText(TextUtils.setTextSize(context, "¥" + listBean.getProduct_pricemin(),
                0, 1, 10, true));

        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.recommend_image)
        ImageView recommendImage;
        @Bind(R.id.recommend_fahuo_address)
        TextView recommendFahuoAddress;
        @Bind(R.id.recommend_browse_number)
        TextView recommendBrowseNumber;
        @Bind(R.id.recommend_product_price)
        TextView recommendProductPrice;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
