/*
 * Fills a grid with new-goods cells from a list of XY_new_goods_model2 items. Each cell shows a
 * thumbnail, a price and a seller location, plus a brand label in tv_title whose rl_back strip
 * appears only when the item has a brand. It reuses the brand product grid's item layout and looks
 * up rl_back and tv_title as two extra views in its HrandHolder. getView inflates and caches these
 * views once per cell and rebinds all of them on every call, so recycled cells take the current
 * item's values.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import cm.dzfk.alidd.R;
import cm.dzfk.alidd.model.XY_new_goods_model;
import cm.dzfk.alidd.utils.Dp2PxUtils;

import com.bumptech.glide.Glide;

import java.util.List;

public class XY_new_goods_adapter extends BaseAdapter {

    private Context context;

    private List<XY_new_goods_model.XY_new_goods_model2> list ;

    public XY_new_goods_adapter(Context context, List<XY_new_goods_model.XY_new_goods_model2> list){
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
        if (view == null){
            holder = new HrandHolder();
           view = View.inflate(context, R.layout.xy_brank_product_gridview_item,null);
            holder.img = (ImageView) view.findViewById(R.id.img);
            holder.tv_price = (TextView) view.findViewById(R.id.tv_price);
            holder.tv_adress = (TextView) view.findViewById(R.id.tv_adress);
            holder.rlBack = (RelativeLayout) view.findViewById(R.id.rl_back);
            holder.tvTitle = (TextView) view.findViewById(R.id.tv_title);
            view.setTag(holder);
        }else {
            holder = (HrandHolder) view.getTag();
        }

        Glide.with(context).load(list.get(i).getProduct_thumb()).placeholder(R.drawable.wite).error(R.drawable.wite).into(holder.img);
        ColorStateList redColors = ColorStateList.valueOf(0xffff0000);
        // As with "¥25", only index 0 to 1, the currency sign, gets the opaque red span sized by
        // dip2px for 10.
        SpannableStringBuilder spanBuilder = new SpannableStringBuilder( "¥" + list.get(i).getProduct_pricemin());
        TextAppearanceSpan redSpan = new TextAppearanceSpan(null, Typeface.NORMAL,Dp2PxUtils.dip2px(context,10), redColors, null);
        spanBuilder.setSpan(redSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        holder.tv_price.setText(spanBuilder);
        holder.tv_adress.setText(list.get(i).getSeller_location());
        // Alpha 100 out of 255 leaves the strip's background partly transparent; it is reapplied
        // on every bind.
        holder.rlBack.getBackground().setAlpha(100);
        // Both branches set visibility, so a recycled cell that showed a brand is hidden again for
        // an item whose brand is null.
        if (list.get(i).getProduct_brand() !=null){
            holder.rlBack.setVisibility(View.VISIBLE);
            holder.tvTitle.setText(list.get(i).getProduct_brand());
        }else {
            holder.rlBack.setVisibility(View.GONE);
        }
        return view;
    }

    class HrandHolder{
        ImageView img = null;
        TextView tv_price = null;
        TextView tv_adress = null;
        RelativeLayout rlBack = null;
        TextView tvTitle = null;
    }

}
