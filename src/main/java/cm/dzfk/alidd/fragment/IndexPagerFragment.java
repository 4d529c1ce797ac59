/*
 * Hosts a MyViewPager whose five pages are child fragments served by MyAdapter through the child
 * fragment manager. Other code switches pages through the static instance and setpager.
 */
package cm.dzfk.alidd.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cm.dzfk.alidd.R;
import cm.dzfk.alidd.adapter.MyAdapter;
import cm.dzfk.alidd.base.BaseFragment;
import cm.dzfk.alidd.view.MyViewPager;

import java.util.ArrayList;
import java.util.List;

public class IndexPagerFragment extends BaseFragment {

    private View view;
    private MyViewPager viewpager;
    private List<Fragment> list;
    /**
     * Set in onCreateView to the fragment whose view was built last, so setpager can be reached
     * through the class.
     */
    static public IndexPagerFragment instence;

    public IndexPagerFragment() {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.index_pager, null);
        instence = this;
        initViews(view);
        return view;
    }

    public void initViews(View v) {
        viewpager = (MyViewPager) v.findViewById(R.id.view_pager);
        viewpager.setAdapter(new MyAdapter(getChildFragmentManager(), getPagerView()));
        // Opens on page 0 with no scroll animation; setScanScroll(false) is applied to the pager
        // afterwards.
        viewpager.setCurrentItem(0,false);
        viewpager.setScanScroll(false);
    }

    /**
     * List order fixes the page indices used by setpager: 0 is XianHuoFragment, 2 is
     * PinPaiFragment and 4 is WoDeFragment.
     */
    public List<Fragment> getPagerView() {
        list = new ArrayList<>();
        list.add(new XianHuoFragment());
        list.add(new TeMaiFragment());
        list.add(new PinPaiFragment());
        list.add(new KeFuFragment());
        list.add(new WoDeFragment());
        return list;
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
    }

    /**
     * Jumps to page x without smooth scrolling; x must lie within 0 to 4 for the five pages built
     * here.
     */
    public void setpager(int x) {
        viewpager.setCurrentItem(x,false);
    }
}
