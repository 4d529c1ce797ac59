/*
 * Fills a grid with hot-product cells from a list of XY_new_goods_model2 items, using the
 * xy_hot_product_gridview_item layout. Each cell shows a thumbnail, a red-marked price and a
 * seller location. It also shows a brand name with its title strip and a product title, each only
 * when present. getView inflates and caches seven child views in a HrandHolder once per cell. On
 * every call it rebinds them all and resets each optional view's visibility, so a recycled cell
 * carries nothing over from its previous item.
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

public class XY_new_hot_adapter extends BaseAdapter {

    private Context context;

    private List<XY_new_goods_model.XY_new_goods_model2> list ;

    public XY_new_hot_adapter(Context context, List<XY_new_goods_model.XY_new_goods_model2> list){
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
           view = View.inflate(context, R.layout.xy_hot_product_gridview_item,null);
            holder.rlBack = (RelativeLayout) view.findViewById(R.id.rl_back);
            holder.img = (ImageView) view.findViewById(R.id.img);
            holder.tv_price = (TextView) view.findViewById(R.id.tv_price);
            holder.tv_adress = (TextView) view.findViewById(R.id.tv_adress);
            holder.rlTitleBack = (RelativeLayout) view.findViewById(R.id.rl_titleback);
            holder.tvName = (TextView) view.findViewById(R.id.tv_name);
            holder.tvContent =(TextView) view.findViewById(R.id.tv_content);
            view.setTag(holder);
        }else {
            holder = (HrandHolder) view.getTag();
        }

        Glide.with(context).load(list.get(i).getProduct_thumb()).placeholder(R.drawable.wite).error(R.drawable.wite).into(holder.img);
        ColorStateList redColors = ColorStateList.valueOf(0xffff0000);
        // The span from 0 to 1 colors only the leading "¥" of, e.g., "¥25", at the size dip2px
        // gives for 10.
        SpannableStringBuilder spanBuilder = new SpannableStringBuilder( "¥" + list.get(i).getProduct_pricemin());
        TextAppearanceSpan redSpan = new TextAppearanceSpan(null, Typeface.NORMAL,Dp2PxUtils.dip2px(context,10), redColors, null);
        spanBuilder.setSpan(redSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        holder.tv_price.setText(spanBuilder);
        holder.tv_adress.setText(list.get(i).getSeller_location());
        // Both strips get background alpha 100 of 255, making them partly see-through; this is
        // reapplied on every bind.
        holder.rlBack.getBackground().setAlpha(100);
        holder.rlTitleBack.getBackground().setAlpha(100);
        // A null brand hides both the title strip and the name view, while any non-null brand
        // shows both and sets the name.
        if(list.get(i).getProduct_brand() == null){
            holder.rlTitleBack.setVisibility(View.GONE);
            holder.tvName.setVisibility(View.GONE);
        }else {
            holder.rlTitleBack.setVisibility(View.VISIBLE);
            holder.tvName.setVisibility(View.VISIBLE);
            holder.tvName.setText(list.get(i).getProduct_brand());
        }
        // The content view is hidden only for a null title; an empty string still leaves it
        // visible with no text.
        if (list.get(i).getProduct_title() == null){
            holder.tvContent.setVisibility(View.GONE);
        }else {
            holder.tvContent.setVisibility(View.VISIBLE);
            holder.tvContent.setText(list.get(i).getProduct_title());
        }
        return view;
    }

    /**
     * Holds the seven child views looked up once, when the cell is inflated.
     */
    class HrandHolder{
        ImageView img = null;
        TextView tv_price = null;
        TextView tv_adress = null;
        RelativeLayout rlBack = null;
        RelativeLayout rlTitleBack = null;
        TextView tvName = null;
        TextView tvContent = null;
    }

}
