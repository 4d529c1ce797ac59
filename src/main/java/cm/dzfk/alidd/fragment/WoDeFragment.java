/*
 * Runs the "mine" tab: every view listed in ENTRIES gets this fragment as its click listener, and
 * onClick routes the click. Sign-in and DSQ open for anyone. Every other entry first checks the
 * application's login flag and sends a logged-out user to the login screen with a toast. Order
 * entries open the order list with a pager_flag tab index. Logout posts the access token to the
 * server and clears the shared session fields on the application only when the server answers.
 */
package cm.dzfk.alidd.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cm.dzfk.alidd.AfterManagerActivity;
import cm.dzfk.alidd.DSQActivity;
import cm.dzfk.alidd.EditUserInfoActivity;
import cm.dzfk.alidd.LiuLanActivity;
import cm.dzfk.alidd.LoginActivity;
import cm.dzfk.alidd.MyCollectActivity;
import cm.dzfk.alidd.OrderListActivity;
import cm.dzfk.alidd.R;
import cm.dzfk.alidd.ServCenterActivity;
import cm.dzfk.alidd.SignActivity;
import cm.dzfk.alidd.base.AliddApplication;
import cm.dzfk.alidd.base.BaseFragment;
import cm.dzfk.alidd.nohttp.ApiManager;
import cm.dzfk.alidd.nohttp.Constants;
import cm.dzfk.alidd.nohttp.HttpListener;
import cm.dzfk.alidd.util.CommonUtils;

import com.yolanda.nohttp.rest.Response;

/**
 * 此页 我的 Tab：订单、收藏、浏览记录、售后、资料、服务中心、签到、灯饰圈和退出登录的入口
 */
public class WoDeFragment extends BaseFragment {

    /**
     * Each id must exist in pager_wode; if findViewById returned null, onCreateView would throw.
     */
    private static final int[] ENTRIES = {R.id.wode_order_all, R.id.wode_order_no_pay, R.id.wode_order_no_touser,
            R.id.wode_order_no_get, R.id.wode_order_complete, R.id.wode_collect, R.id.wode_history,
            R.id.wode_after_sale, R.id.wode_edit_info, R.id.wode_serv_center, R.id.wode_sign, R.id.wode_dsq,
            R.id.wode_logout};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.pager_wode, container, false);
        for (int id : ENTRIES) {
            view.findViewById(id).setOnClickListener(this);
        }
        return view;
    }

    @Override
    public void onClick(View v) {
        // Entries that need no login are handled here and return, so they never reach the login
        // check.
        switch (v.getId()) {
            case R.id.wode_sign:
                intent(SignActivity.class);
                return;
            case R.id.wode_dsq:
                intent(DSQActivity.class);
                return;
        }
        // 以下入口需要登录
        if (!AliddApplication.instence.isLogin) {
            intent(LoginActivity.class);
            showToast("请先登录系统");
            return;
        }
        // Reached only while isLogin is true.
        switch (v.getId()) {
            case R.id.wode_order_all:
                order(0);
                break;
            case R.id.wode_order_no_pay:
                order(1);
                break;
            case R.id.wode_order_no_touser:
                order(2);
                break;
            case R.id.wode_order_no_get:
                order(3);
                break;
            case R.id.wode_order_complete:
                order(4);
                break;
            case R.id.wode_collect:
                intent(MyCollectActivity.class);
                break;
            case R.id.wode_history:
                intent(LiuLanActivity.class);
                break;
            case R.id.wode_after_sale:
                intent(AfterManagerActivity.class);
                break;
            case R.id.wode_edit_info:
                intent(EditUserInfoActivity.class);
                break;
            case R.id.wode_serv_center: // 服务协议的地址带用户的 access_token
                intent(ServCenterActivity.class);
                break;
            case R.id.wode_logout:
                logout();
                break;
        }
    }

    /**
     * 订单列表，pager_flag 0 全部 1 待付款 2 待发货 3 待收货 4 已完成
     */
    private void order(int flag) {
        Bundle bundle = new Bundle();
        bundle.putInt("pager_flag", flag);
        intent(OrderListActivity.class, bundle);
    }

    /**
     * 退出登录：服务器有应答后清除本地会话
     */
    private void logout() {
        // The URL is the server base, then the login controller, then the logout action.
        String url = Constants.SERVIER_URL + Constants.HttpClaAction.LOGIN + Constants.HttpAction.LOGIN_OUT;
        // userinfo must be non-null here; this runs only while isLogin is true, and onSucceed
        // clears isLogin and userinfo together.
        new ApiManager(getActivity(), url).getPostStringLogout(AliddApplication.instence.userinfo.getData().getAccess_token(), new HttpListener<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                // Any answer counts as success; the body is not read before the session is
                // dropped.
                AliddApplication.instence.isLogin = false;
                AliddApplication.instence.userinfo = null;
                // The cart count and kefu_load_flag return to 0 so a later login starts without
                // the old account's values.
                AliddApplication.instence.cartNumber = 0;
                AliddApplication.instence.kefu_load_flag = 0;
                CommonUtils.showToast("已退出登录");
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                // On failure the session fields are left as they are, so the user stays logged in.
                CommonUtils.showToast("访问失败");
            }
        });
    }
}
