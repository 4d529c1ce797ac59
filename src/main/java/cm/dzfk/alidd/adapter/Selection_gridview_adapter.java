/*
 * Grid adapter that shows one text cell per sub-category model. It reuses recycled cells and fills
 * only the category name into each.
 */
package cm.dzfk.alidd.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cm.dzfk.alidd.R;
import cm.dzfk.alidd.model.selection_model;

import java.util.List;

/**
 * 分类筛选页右边表格的适配器：显示所选分类下的子分类名称
 */
public class Selection_gridview_adapter extends BaseAdapter {
    private Context context;
    private List<selection_model.selection_model2> list;

    public Selection_gridview_adapter(Context context, List<selection_model.selection_model2> list) {
        this.context = context;
        this.list = list;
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
        // The id is only the position, so ids change whenever items are added or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertview, ViewGroup viewGroup) {
        // Only a null convertview inflates a new listview_item; a recycled cell is reused and its
        // title is overwritten below, so no stale text remains.
        if (convertview == null) {
            convertview = View.inflate(context, R.layout.listview_item, null);
        }
        TextView tv_title = (TextView) convertview.findViewById(R.id.title);
        tv_title.setText(list.get(position).getCategory_name());
        return convertview;
    }
}
