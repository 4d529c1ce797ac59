/*
 * Builds one category page of the in-stock pager from the category passed in its arguments under
 * "key" and a state string under "state". The sub-categories fill an entry grid and, below it, one
 * section each, added straight into a LinearLayout. The last grid cell opens the category
 * selection screen; the others open the product list searched by that sub-category's name. A
 * static field tracks the section container of whichever page is visible, so sectionTop can report
 * where a section sits without holding the fragment.
 */
package cm.dzfk.alidd.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;

import cm.dzfk.alidd.Classifacation_and_selection_Activity;
import cm.dzfk.alidd.R;
import cm.dzfk.alidd.XY_brank_Product_listActivity;
import cm.dzfk.alidd.adapter.XY_Good_in_stock_fragmenthend_gridview_adapter;
import cm.dzfk.alidd.adapter.XY_Good_in_stock_fragmenttype_adapter;
import cm.dzfk.alidd.model.XY_Good_in_stock_viewpager_model;

import java.util.ArrayList;

/**
 * 现货页面的一个分类页：
 * 顶部是子分类入口（末尾“更多”进入分类筛选），下面每个子分类一栏商品
 */
public class VpsimpleFragment extends Fragment {

    /**
     * 当前显示的分类页的商品栏容器，供 sectionTop 计算位置
     */
    private static LinearLayout current;

    private LinearLayout layout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_vpsimple, container, false);
        final XY_Good_in_stock_viewpager_model.XY_Good_in_stock_viewpager_model1 model =
                (XY_Good_in_stock_viewpager_model.XY_Good_in_stock_viewpager_model1) getArguments().getSerializable("key");
        final String state = getArguments().getString("state");
        GridView gridview = (GridView) view.findViewById(R.id.gridview);
        layout = (LinearLayout) view.findViewById(R.id.layout);
        // With no sub-categories the page has neither entries nor sections, and sectionTop then
        // returns 0 for every position on it.
        if (model.getSub_data() != null) {
            // 入口表格会在列表末尾追加“更多”，所以给它一份副本
            final XY_Good_in_stock_fragmenthend_gridview_adapter hendadapter =
                    new XY_Good_in_stock_fragmenthend_gridview_adapter(getActivity(), new ArrayList<>(model.getSub_data()));
            gridview.setAdapter(hendadapter);
            gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Relies on the appended entry being the last cell; every earlier position
                    // maps to a sub-category in list order.
                    if (position == hendadapter.getCount() - 1) {
                        startActivity(new Intent(getActivity(), Classifacation_and_selection_Activity.class).putExtra("state", state));
                    } else {
                        // The sub-category's name goes out under both "keyword" and "name".
                        String name = ((XY_Good_in_stock_viewpager_model.XY_Good_in_stock_viewpager_model2) hendadapter.getItem(position)).getCategory_name();
                        startActivity(new Intent(getActivity(), XY_brank_Product_listActivity.class)
                                .putExtra("keyword", name).putExtra("name", name).putExtra("data", "1"));
                    }
                }
            });
            // 页面放在外层滚动视图里，所以各栏直接加进容器，不用会滚动的列表
            XY_Good_in_stock_fragmenttype_adapter typeadapter = new XY_Good_in_stock_fragmenttype_adapter(getActivity(), model.getSub_data());
            for (int i = 0; i < typeadapter.getCount(); i++) {
                // Passing null as convertView makes the adapter build a fresh view for each
                // section, since these views are kept rather than recycled.
                layout.addView(typeadapter.getView(i, null, layout));
            }
        }
        // The visibility hint can arrive before the view exists, while layout is still null, so
        // the page visible at creation registers itself here.
        if (getUserVisibleHint()) {
            current = layout;
        }
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The null check skips calls made before onCreateView; that page registers itself in
        // onCreateView instead.
        if (isVisibleToUser && layout != null) {
            current = layout;
        }
    }

    /**
     * 当前分类页中第 position 栏相对页面顶部的高度，没有该栏时为 0
     */
    public static int sectionTop(int position) {
        // Returns 0 when no page has registered or the position is past the last section, e.g.
        // position 3 with 3 sections.
        if (current == null || position >= current.getChildCount()) {
            return 0;
        }
        // Adds the container's top within its parent to the section's top within the container,
        // e.g. 400 + 250 = 650. Both come from the last layout pass, so before layout both are 0.
        return current.getTop() + current.getChildAt(position).getTop();
    }
}
