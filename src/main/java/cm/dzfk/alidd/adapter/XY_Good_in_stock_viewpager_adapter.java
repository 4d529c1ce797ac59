/*
 * Feeds a tab indicator and view pager with one tab and one page per entry in list. getViewForTab
 * fills the tab label with the category name, and getFragmentForPage creates a new
 * VpsimpleFragment that receives the same category entry.
 */
package cm.dzfk.alidd.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cm.dzfk.alidd.R;
import cm.dzfk.alidd.fragment.VpsimpleFragment;
import cm.dzfk.alidd.model.XY_Good_in_stock_viewpager_model;
import cm.dzfk.alidd.utils.DisplayUtil;

import java.util.List;

import xy_pagerindicator.view.indicator.IndicatorViewPager;

/**
 * 现货页面
 * 适配器
 * 切换
 */
public class XY_Good_in_stock_viewpager_adapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {
    private LayoutInflater inflater;
    private Context context;
    private List<XY_Good_in_stock_viewpager_model.XY_Good_in_stock_viewpager_model1> list;
    private Activity activity;

    public XY_Good_in_stock_viewpager_adapter(FragmentManager fragmentManager, Context context, List<XY_Good_in_stock_viewpager_model.XY_Good_in_stock_viewpager_model1> list, Activity activity) {
        super(fragmentManager);
        this.context = context;
        this.list = list;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public View getViewForTab(int position, View convertView, ViewGroup container) {
        if (convertView == null) {
            // The inflated root of tab_top_stock is cast to a TextView below, so that layout's
            // root must be a TextView.
            convertView = activity.getLayoutInflater().inflate(R.layout.tab_top_stock, container, false);
        }
        TextView textView = (TextView) convertView;
        textView.setText(list.get(position).getCategory_name());
        int width = DisplayUtil.dipToPix(context, 30);
        // The width mixes units: 30 dp converted to pixels plus 24 raw pixels. For example, on a
        // density of 2 that is 60 + 24 = 84 px.
        textView.setWidth(width + 24);
        return textView;
    }

    /**
     * 准备 fragment
     * 添加数据
     */
    @Override
    public Fragment getFragmentForPage(int position) {
        VpsimpleFragment fragment = new VpsimpleFragment();
        // The category entry goes in as a Serializable under "key", and the position as a string
        // under "state". The fragment must read them back with those keys.
        Bundle bundle = new Bundle();
        //item 发送数据 VpsimpleFragment
        bundle.putSerializable("key", list.get(position));
        bundle.putString("state", "" + position);
        fragment.setArguments(bundle);
        return fragment;
    }
}
