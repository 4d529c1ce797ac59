/*
 * Backs a grid of category shortcuts. The constructor builds a private list of at most seven
 * categories and then appends one "更多" entry. getView binds each entry to an icon and a name
 * through a recycled holder. The appended entry is always last, and getView relies on that to
 * choose between a remote category icon and the drawable id stored in the entry's img field.
 * Example: twelve categories give eight cells (seven categories plus "更多"), and three categories
 * give four.
 */
package cm.dzfk.alidd.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cm.dzfk.alidd.R;
import cm.dzfk.alidd.model.XY_Good_in_stock_viewpager_model;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class XY_Good_in_stock_fragmenthend_gridview_adapter extends BaseAdapter {

    private Context context;
    private List<XY_Good_in_stock_viewpager_model.XY_Good_in_stock_viewpager_model2> xlist;
    private XY_Good_in_stock_viewpager_model.XY_Good_in_stock_viewpager_model2 model;

    public XY_Good_in_stock_fragmenthend_gridview_adapter(Context context, List<XY_Good_in_stock_viewpager_model.XY_Good_in_stock_viewpager_model2> mlist) {
        this.context = context;
        // With more than seven entries only the first seven are copied; with seven or fewer a copy
        // of the caller's list is used, so appending the "更多" entry below leaves the caller's
        // list as it was.
        if (mlist.size() > 7) {
            this.xlist = new ArrayList<>();

            for (int i = 0; i < mlist.size(); i++) {
                if (i < 7) {
                    this.xlist.add(mlist.get(i));
                }
            }
        } else {
            this.xlist = new ArrayList<>(mlist);
        }

        // 末尾追加“更多”入口
        XY_Good_in_stock_viewpager_model outerModel = new XY_Good_in_stock_viewpager_model();
        // XY_Good_in_stock_viewpager_model2 is an inner class, so creating it needs a throwaway
        // outer instance; only the inner entry is kept.
        model = outerModel.new XY_Good_in_stock_viewpager_model2();
        model.setCategory_name("更多");
        model.setImg(R.drawable.gengduo);
        this.xlist.add(model);


    }

    @Override
    public int getCount() {
        // This is always at least one, because the "更多" entry is appended even when the caller's
        // list is empty.
        return xlist.size();
    }

    @Override
    public Object getItem(int position) {
        return xlist.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertview, ViewGroup parent) {
        HendHolder holder;
        // Inflating and looking up the two views happens only when no recycled view is passed in.
        // A recycled view carries its holder in its tag, so the lookups are not repeated for it.
        if (convertview == null) {
            holder = new HendHolder();
            convertview = View.inflate(context, R.layout.xy_goods_in_stock_fragment1_hendlayout_item, null);

            holder.img = (ImageView) convertview.findViewById(R.id.img);
            holder.tv_name = (TextView) convertview.findViewById(R.id.tv_name);
            convertview.setTag(holder);
        } else {
            holder = (HendHolder) convertview.getTag();
        }
        // Category entries load their icon URL, and the last (appended "更多") entry loads the
        // drawable id set on it.
        if (position < xlist.size() - 1) {
            Glide.with(context).load(xlist.get(position).getCategory_icon()).placeholder(R.drawable.wite).error(R.drawable.no_data).into(holder.img);
        } else {
            Glide.with(context).load(xlist.get(position).getImg()).placeholder(R.drawable.wite).error(R.drawable.no_data).into(holder.img);
        }
        holder.tv_name.setText(xlist.get(position).getCategory_name());
        return convertview;
    }

    class HendHolder {
        ImageView img = null;
        TextView tv_name = null;
    }
}
