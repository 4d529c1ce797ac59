/*
 * Backs the small product grid inside each brand row. The constructor keeps only the first
 * products of the brand's list. getView binds each one to its thumbnail, a price with a styled "¥"
 * prefix, and the seller location.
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
import android.widget.TextView;

import cm.dzfk.alidd.R;
import cm.dzfk.alidd.model.XY_brank_listmodel;
import cm.dzfk.alidd.utils.Dp2PxUtils;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * 品牌馆 分类展示
 */
public class XY_brank_item_gridview_adapter extends BaseAdapter {

    private Context context;
    private List<XY_brank_listmodel.XY_brank_listmodel_3> list;
    private boolean scrollState = false;

    public void setScrollState(boolean scrollState) {
        this.scrollState = scrollState;
    }

    public XY_brank_item_gridview_adapter(Context context, List<XY_brank_listmodel.XY_brank_listmodel_3> list) {
        this.context = context;
        // Keeps at most four products: four or fewer pass through as they are, and longer lists
        // are cut to indexes 0 to 3. A null list would throw here; the brand list adapter
        // hands an empty list for a brand without products.
        if (list.size() <= 3) {
            // Lists of three or fewer are kept as the same object. A list of exactly four goes
            // through the copy loop and ends up with the same four items in a new list.
            this.list = list;
        } else {
            this.list = new ArrayList<>();
            // The loop walks the whole list but adds only indexes 0 to 3, so ten products give
            // four cells in their original order.
            for (int i = 0; i < list.size(); i++) {
                if (i <= 3) {
                    this.list.add(list.get(i));
                }
            }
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
    public View getView(final int i, View convertview, ViewGroup viewGroup) {

        // Any exception while binding is logged, and the view is returned as it stands. One bad
        // product then leaves a partly bound cell rather than stopping the grid.
        try {
            final HrandHolder holder;
            if (convertview == null) {
                holder = new HrandHolder();
                convertview = View.inflate(context, R.layout.xy_brank_fragment_geidview_item, null);

                holder.img = (ImageView) convertview.findViewById(R.id.img);
                holder.tv_price = (TextView) convertview.findViewById(R.id.tv_price);
                holder.tv_adress = (TextView) convertview.findViewById(R.id.tv_adress);

                convertview.setTag(holder);
            } else {
                holder = (HrandHolder) convertview.getTag();
            }
            Glide.with(context).load(list.get(i).getProduct_thumb()).placeholder(R.drawable.wite).error(R.drawable.no_data).into(holder.img);

            //价格前的“¥”用红色小号字体显示
            ColorStateList redColors = ColorStateList.valueOf(0xFFFF0000);
            SpannableStringBuilder spanBuilder = new SpannableStringBuilder("¥" + list.get(i).getProduct_pricemin());
            // The styling matches the category product grid, but with a 10 dp "¥". The span covers
            // index 0 only, so the digits keep the TextView's style.
            TextAppearanceSpan span = new TextAppearanceSpan(null, Typeface.NORMAL, Dp2PxUtils.dip2px(context, 10), redColors, null);
            spanBuilder.setSpan(span, 0, 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            holder.tv_price.setText(spanBuilder);


            holder.tv_adress.setText(list.get(i).getSeller_location());
        } catch (Exception e) {
            Log.i("eeeeeee", e.getMessage());
        }

        return convertview;
    }

    class HrandHolder {
        ImageView img = null;
        TextView tv_price = null;
        TextView tv_adress = null;
    }
}
