/*
 * Pager adapter that serves fragments from a list the caller supplies; the page count is the list
 * size and position n returns the nth fragment.
 */
package cm.dzfk.alidd.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 首页和订单列表的分页适配器：每页一个 fragment，顺序即页码
 */
public class MyAdapter extends FragmentPagerAdapter {

    private List<Fragment> list;

    public MyAdapter(FragmentManager fm, List<Fragment> list) {
        super(fm);
        this.list = list;
    }

    @Override
    public Fragment getItem(int position) {
        // A position outside 0 to size minus one throws from List.get.
        return list.get(position);
    }

    @Override
    public int getCount() {
        return list.size();
    }
}
