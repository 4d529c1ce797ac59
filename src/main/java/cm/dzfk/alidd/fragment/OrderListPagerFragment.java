/*
 * Hosts the five order-status tabs in a pager and keeps the activity's tab buttons in step with
 * the page shown. Other classes reach it through the static instence, which is set when its view
 * is created. It also carries the order actions used from the lists: closing an order, tracking it
 * in a web page and adding its goods back to the cart. The close and cart requests share onSucceed
 * and are told apart by the what code sent with them: 0 for close, 1 for cart.
 */
package cm.dzfk.alidd.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cm.dzfk.alidd.OrderListActivity;
import cm.dzfk.alidd.R;
import cm.dzfk.alidd.WebActivity;
import cm.dzfk.alidd.activity.ShopCarActivity;
import cm.dzfk.alidd.adapter.MyAdapter;
import cm.dzfk.alidd.adapter.OrderListAdapter;
import cm.dzfk.alidd.base.AliddApplication;
import cm.dzfk.alidd.base.BaseFragment;
import cm.dzfk.alidd.nohttp.ApiManager;
import cm.dzfk.alidd.nohttp.Constants;
import cm.dzfk.alidd.nohttp.HttpListener;
import cm.dzfk.alidd.view.MyViewPager;

import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class OrderListPagerFragment extends BaseFragment implements ViewPager.OnPageChangeListener,HttpListener<String> {
    /**
     * 订单列表
     */
    public static OrderListPagerFragment instence;
    public MyViewPager viewpager;
    private List<Fragment> list;
    /**
     * Index of the page to open first, 0 to 4, in the order getPagerView builds the tabs.
     */
    public int mFlag = 0;

    /**
     * 系统重建页面（如旋转屏幕）时用；OrderListActivity 随后按自己的 pager_flag 换上新的一页
     */
    public OrderListPagerFragment() {
    }

    @SuppressLint("ValidFragment")
    public OrderListPagerFragment(int flag) {
        mFlag = flag;
        Log.d("xxxxxxxxx=",mFlag + "");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.order_list_pager, null);
        // Set here, when the view is made, so the static reference points at the instance whose
        // pager exists.
        instence = this;
        initViews(view);
        return view;
    }

    public void initViews(View v) {
        viewpager = (MyViewPager) v.findViewById(R.id.order_list_pager);

        viewpager.setAdapter(new MyAdapter(getFragmentManager(), getPagerView()));
        // With five pages, a limit of four keeps every page within reach of whichever page is
        // current.
        viewpager.setOffscreenPageLimit(4);
        viewpager.setCurrentItem(mFlag);
        viewpager.setScanScroll(true);
        // The listener is attached after setCurrentItem, so the first jump to mFlag does not call
        // onPageSelected.
        viewpager.setOnPageChangeListener(this);
    }

    /**
     * The order of this list fixes the indices used by mFlag, setpager and onPageSelected. Each
     * call builds a new list of new fragments.
     */
    public List<Fragment> getPagerView() {
        list = new ArrayList<Fragment>();
        list.add(new AllOrderFargment());
        list.add(new NoPayFargment());
        list.add(new NoToUserFargment());
        list.add(new NoGetFargment());
        list.add(new CompleteFargment());
        return list;
    }

    public void setpager(int x) {
        viewpager.setCurrentItem(x);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Ticks the activity's tab for the page shown. Any position outside 0 to 4 is ignored.
        switch (position) {
            case 0:
                OrderListActivity.instence.tabAll.setChecked(true);
                break;
            case 1:
                OrderListActivity.instence.tabNoPay.setChecked(true);
                break;
            case 2:
                OrderListActivity.instence.tabNoTouser.setChecked(true);
                break;
            case 3:
                OrderListActivity.instence.tabNoGet.setChecked(true);
                break;
            case 4:
                OrderListActivity.instence.tabOrderComplete.setChecked(true);
                break;
        }
    }

    public void CloseOrder(String order_id) {
        String url = Constants.SERVIER_URL + "Order&a=close_order";
        ApiManager api = new ApiManager(getActivity(), url);
        // Sent with what 0, so its reply is handled by case 0 of onSucceed.
        api.getPostStringCloseOrder(AliddApplication.instence.userinfo.getData().getAccess_token(), order_id, this,0);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onSucceed(int what, Response<String> response) {
        Log.d("json", response.get().toString());
        // A reply that contains "errmsg" is treated as a failure and shows nothing.
        if (!response.get().toString().contains("errmsg")) {

            switch (what) {
                case 0:
                    // After a close, the all and unpaid tabs reload through their static
                    // instances; all five tabs are kept, so both exist whatever page was opened.
                    AllOrderFargment.instence.onRefresh();
                    NoPayFargment.instence.onRefresh();
                    OrderListAdapter.instence.notifyDataSetChanged();
                    showToast("已取消订单");
                    break;
                case 1:
                    // Reply to order_buhuo: after a toast, the cart screen opens.
                    showToast("添加成功");
                    intent(ShopCarActivity.class);
                    break;

            }

        }
    }

    @Override
    public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {

    }


    /**
     * 订单跟踪
     */
    public void order_genzhong(String order_id) {
        Bundle bundle = new Bundle();
        ApiManager api = new ApiManager(getActivity());
        // The tracking page gets the order id, the access token, the device's androidId and a
        // data_from marker in its query string, and opens in WebActivity under the given title.
        bundle.putString("url", Constants.ORDER_STATUS + order_id + "&access_token=" + AliddApplication.instence.userinfo.getData().getAccess_token() + "&user_code=" + api.androidId + "&data_from=" + "android");
        bundle.putString("title", "状态跟踪");
        intent(WebActivity.class, bundle);
    }


    /**
     * 订单补货
     */
    public void order_buhuo(String cart_data) {
        String url = Constants.SERVIER_URL + "Cart&a=submit_cart";
        ApiManager api = new ApiManager(getActivity(), url);

        // Sent with what 1, so its reply reaches case 1 of onSucceed.
        api.getPostStringAddToCart(AliddApplication.instence.userinfo.getData().getAccess_token(), cart_data ,this,1);
    }

}
