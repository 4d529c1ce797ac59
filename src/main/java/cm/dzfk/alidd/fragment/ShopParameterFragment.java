/*
 * Lists the product's parameters in a ListView, reading parameter data from the static
 * ProductDetails.instence when the view is created. Unlike ShopHomeFragment, it loads the data
 * once in onCreateView rather than on every resume. Later changes to the activity's bean show only
 * after the view is recreated.
 */
package cm.dzfk.alidd.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cm.dzfk.alidd.R;
import cm.dzfk.alidd.activity.ProductDetails;
import cm.dzfk.alidd.adapter.ProductParameterAdapter;

/**
 * -----------------商品参数------------------
 */

public class ShopParameterFragment extends Fragment  {
    @Bind(R.id.product_parameter_list)
    ListView productParameterList;//商品参数

    private ProductParameterAdapter productParameterAdapter;//商品参数列表适配器


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shop_parameter, container, false);
        ButterKnife.bind(this, view);
        // Must follow ButterKnife.bind, because initData sets the adapter on the bound list.
        initData();
        return view;
    }
    private void initData() {
        // When the parameter data is null, no adapter is set and the list stays empty.
        if (ProductDetails.instence.productDetailsBean.getData().getParameter_data() != null) {
            productParameterAdapter = new ProductParameterAdapter(ProductDetails.instence.productDetailsBean.getData().getParameter_data(), getActivity());
            productParameterList.setAdapter(productParameterAdapter);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

}
