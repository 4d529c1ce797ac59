/*
 * Fills a grid with product cells, each showing a thumbnail, a price and a seller location taken
 * from a list of XY_brank_product_gridview_2 items. getView inflates a cell only when no recycled
 * view is passed in, and keeps its child views in a HrandHolder set as the view tag. On every call
 * it then rebinds each field from the item at that position.
 */
package cm.dzfk.alidd.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cm.dzfk.alidd.R;
import cm.dzfk.alidd.model.XY_brank_product_gridview_model;
import cm.dzfk.alidd.utils.Dp2PxUtils;

import com.bumptech.glide.Glide;

import java.util.List;

public class XY_brank_product_gridview_adapter extends BaseAdapter {

    private Context context;

    private List<XY_brank_product_gridview_model.XY_brank_product_gridview_2> list ;

    public XY_brank_product_gridview_adapter(Context context, List<XY_brank_product_gridview_model.XY_brank_product_gridview_2> list){
        this.context = context;
        this.list = list;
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
    public View getView(int i, View view, ViewGroup viewGroup) {
        HrandHolder holder = null;
        // With no recycled view, the layout is inflated and its children are looked up once; a
        // recycled view returns its holder from the tag instead.
        if (view == null){
            holder = new HrandHolder();
           view = View.inflate(context, R.layout.xy_brank_product_gridview_item,null);
            holder.img = (ImageView) view.findViewById(R.id.img);
            holder.tv_price = (TextView) view.findViewById(R.id.tv_price);
            holder.tv_adress = (TextView) view.findViewById(R.id.tv_adress);
            view.setTag(holder);
        }else {
            holder = (HrandHolder) view.getTag();
        }

        Glide.with(context).load(list.get(i).getProduct_thumb()).placeholder(R.drawable.wite).error(R.drawable.wite).into(holder.img);
        ColorStateList redColors = ColorStateList.valueOf(0xffff0000);
        // The text is "¥" plus product_pricemin, e.g. "¥25". The span from 0 to 1 styles only the
        // currency sign, in opaque red at the pixel size Dp2PxUtils.dip2px returns for 10.
        SpannableStringBuilder spanBuilder = new SpannableStringBuilder( "¥" + list.get(i).getProduct_pricemin());
        TextAppearanceSpan redSpan = new TextAppearanceSpan(null, Typeface.NORMAL,Dp2PxUtils.dip2px(context,10), redColors, null);
        spanBuilder.setSpan(redSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        holder.tv_price.setText(spanBuilder);
        holder.tv_adress.setText(list.get(i).getSeller_location());
        return view;
    }

    /**
     * Holds the child views of one cell, filled on inflation and reused while the cell is
     * recycled.
     */
    class HrandHolder{
        ImageView img = null;
        TextView tv_price = null;
        TextView tv_adress = null;
    }

}
