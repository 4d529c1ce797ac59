/*
 * Backs the product grid nested in each category row. The constructor drops products whose
 * thumbnail is empty, and getView binds each remaining product to its thumbnail, seller location
 * and price. The filtering removes items from the list passed in, so the caller's list and this
 * adapter share the same filtered contents.
 */
package cm.dzfk.alidd.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cm.dzfk.alidd.R;
import cm.dzfk.alidd.model.XY_Good_in_stock_viewpager_model;
import cm.dzfk.alidd.utils.Dp2PxUtils;

import com.bumptech.glide.Glide;

import java.util.List;

public class XY_Good_in_stock_fragmenttype_gridview_adapter extends BaseAdapter {


    private Context context;
    private List<XY_Good_in_stock_viewpager_model.XY_Good_in_stock_viewpager_model3> list;
    int i = 0;

    public XY_Good_in_stock_fragmenttype_gridview_adapter(Context context, List<XY_Good_in_stock_viewpager_model.XY_Good_in_stock_viewpager_model3> mlist) {
        this.context = context;
        // 去掉没有缩略图的商品
        for (int i = 0; i < mlist.size(); i++) {
            if (mlist.get(i).getProduct_thumb().equals("")) {
                mlist.remove(i);
                i--;
            }
        }
        this.list = mlist;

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
        // Counts every bind this adapter instance performs, across all positions; the count is
        // used only in the log line.
        i++;
        Log.i("dssadsdsdasad", "初始化次数" + i);
        GridTypeHolder holder;
        if (convertview == null) {
            holder = new GridTypeHolder();
            convertview = View.inflate(context, R.layout.xy_goods_in_stock_viewpager_fragment1_gridviewitem, null);

            holder.img = (ImageView) convertview.findViewById(R.id.img);
            holder.tv_price = (TextView) convertview.findViewById(R.id.tv_price);
            holder.tv_name = (TextView) convertview.findViewById(R.id.tv_name);
            holder.rl_itemview = (RelativeLayout) convertview.findViewById(R.id.rl_itemview);

            holder.address_back = (LinearLayout) convertview.findViewById(R.id.address_back);

            convertview.setTag(holder);
        } else {
            holder = (GridTypeHolder) convertview.getTag();
        }
        // Drawable alpha runs from 0 to 255, so 100 leaves the background about 39 percent opaque.
        // It is applied on every bind, whether or not the view is recycled.
        holder.address_back.getBackground().setAlpha(100);
        // INVISIBLE hides the cell's content but keeps its space in the grid. The other branch
        // sets VISIBLE again, because a recycled cell may have been hidden.
        if (list.get(position).getProduct_thumb().equals("")) {
            holder.rl_itemview.setVisibility(View.INVISIBLE);
        } else {

            holder.rl_itemview.setVisibility(View.VISIBLE);
            Glide.with(context).load(list.get(position).getProduct_thumb()).placeholder(R.drawable.wite)
                    .error(R.drawable.no_data)
                    .into(holder.img);
        }
        holder.tv_name.setText(list.get(position).getSeller_location());

        //价格前的“¥”用红色小号字体显示
        ColorStateList redColors = ColorStateList.valueOf(0xFFFF0000);
        SpannableStringBuilder spanBuilder = new SpannableStringBuilder("¥" + list.get(position).getProduct_pricemin());
        TextAppearanceSpan span = new TextAppearanceSpan(null, Typeface.NORMAL, Dp2PxUtils.dip2px(context, 12), redColors, null);
        // The span covers index 0 to 1, so only the "¥" is styled. For a price of 35.00 the text
        // is "¥35.00", and "35.00" keeps the TextView's own style. The 12 dp size is converted to
        // pixels first.
        spanBuilder.setSpan(span, 0, 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        holder.tv_price.setText(spanBuilder);

        return convertview;
    }

    class GridTypeHolder {
        ImageView img = null;
        TextView tv_price = null;
        TextView tv_name = null;

        RelativeLayout rl_itemview = null;
        LinearLayout address_back = null;
    }
}
