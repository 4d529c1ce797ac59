/*
 * Shows the detail pictures of the product screen in a vertical list. The view is a RecyclerView
 * built in code, and its adapter takes the list held by the product screen's static instance when
 * the view is created.
 */
package cm.dzfk.alidd.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cm.dzfk.alidd.activity.ProductDetails;
import cm.dzfk.alidd.adapter.XBQ_ShopDetailsAdapter;

/**
 * -----------------商品详情图片------------------
 * 显示 ProductDetails 整理好的外观、细节、包装图片
 */

public class ShopDetailsFragment extends Fragment {

    private RecyclerView recyclerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        recyclerView = new RecyclerView(getActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Both the static screen and its list may be null; then the list gets no adapter and stays
        // empty, and nothing in this class sets one later.
        if (ProductDetails.instence != null && ProductDetails.instence.xbqDetailsRecommendBeen != null) {
            recyclerView.setAdapter(new XBQ_ShopDetailsAdapter(ProductDetails.instence.xbqDetailsRecommendBeen, getActivity()));
        }
        return recyclerView;
    }

    /**
     * 回到顶部
     */
    public void toTop() {
        // Works only after onCreateView; before that recyclerView is null and this throws
        // NullPointerException.
        recyclerView.scrollToPosition(0);
    }
}
