/*
 * Tab adapter for a paged indicator. The list of brand category models gives the tab count and
 * each tab's label. Tab views are inflated through the activity's inflater and recycled when one
 * is handed back. Each page is a new brand fragment that learns its position from its arguments.
 */
package cm.dzfk.alidd.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cm.dzfk.alidd.R;
import cm.dzfk.alidd.fragment.XY_brank_fragment;
import cm.dzfk.alidd.model.XY_brank_tab_model;

import java.util.List;

import xy_pagerindicator.view.indicator.IndicatorViewPager;

/**
 * 品牌页面
 * 适配器：每个品牌分类一个标签和一页 XY_brank_fragment
 */
public class XY_brank_fragment_pageadapter1 extends IndicatorViewPager.IndicatorFragmentPagerAdapter {
    private List<XY_brank_tab_model.model> list;
    private Activity activity;

    public XY_brank_fragment_pageadapter1(FragmentManager fragmentManager, Context context, List<XY_brank_tab_model.model> list, Activity activity) {
        super(fragmentManager);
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
            convertView = activity.getLayoutInflater().inflate(R.layout.tab_top_stock, container, false);
        }
        // The cast requires the root view of tab_top_stock to be a TextView; any other root would
        // throw ClassCastException here.
        TextView textView = (TextView) convertView;
        textView.setText(list.get(position).getCategory_name());
        return textView;
    }

    /**
     * 每页一个新的 fragment，页码以字符串放在 INTENT_INT_POSITION 之下
     */
    @Override
    public Fragment getFragmentForPage(int position) {
        // No fragment is cached here, so each call builds a new one.
        XY_brank_fragment fragment = new XY_brank_fragment();
        Bundle bundle = new Bundle();
        // The fragment must read this back with getString; getInt on this key would return 0
        // rather than the page number.
        bundle.putString(XY_brank_fragment.INTENT_INT_POSITION, "" + position);
        fragment.setArguments(bundle);
        return fragment;
    }
}
