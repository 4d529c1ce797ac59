/*
 * Shows the user's shipping addresses fetched from the server and lets the user delete one or open
 * the edit screen to add or change one. loadingImage resets the screen to the loading panel, sends
 * the list request and spins the progress image; the shared httpListener parses the reply into
 * addressBean, and initView fills the list or shows the no-data panel. Four panels (list, no data,
 * no network, loading) are switched by visibility, and onRestart reloads so changes made on the
 * edit screen appear. Deletes come from adapter callbacks, keep the row index in selectPosition
 * and drop that row locally once the server replies with error 0.
 */
package cm.dzfk.alidd.activity.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cm.dzfk.alidd.R;
import cm.dzfk.alidd.adapter.XBQ_AddressAdapter;
import cm.dzfk.alidd.base.AliddApplication;
import cm.dzfk.alidd.bean.XBQ_AddressBean;
import cm.dzfk.alidd.nohttp.ApiManager;
import cm.dzfk.alidd.nohttp.Constants;
import cm.dzfk.alidd.nohttp.HttpListener;
import cm.dzfk.alidd.util.CommonUtils;
import cm.dzfk.alidd.util.NetWorkUtils;
import cm.dzfk.alidd.utils.CustomProgressDialog;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的地址界面
 */

public class    AddressActivity extends AppCompatActivity implements XBQ_AddressAdapter.OnItemAmendClickLitener, XBQ_AddressAdapter.OnItemDeleteClickLitener {

    /**
     * Shown while a delete request runs; both listener paths for what 1 dismiss it.
     */
    private CustomProgressDialog dialog;
    @Bind(R.id.product_details_nodata)
    LinearLayout productDetailsNodata;//没有数据布局
    @Bind(R.id.product_progressBar_image)
    ImageView productProgressBarImage;//加载的圈圈
    @Bind(R.id.show_tishi)
    TextView showTishi;//显示数据的标题
    @Bind(R.id.address_list)
    ListView addressList;//显示的ListView 列表

    @Bind(R.id.activity_address)
    LinearLayout activityAddress;//有数据的布局
    @Bind(R.id.xbq_no_internet)
    LinearLayout xbqNoInternet;//没有网络布局
    @Bind(R.id.loding)
    LinearLayout loding;//加载的布局
    private Intent intent;
    /**
     * Row index of the delete last sent, read when that delete's reply reports success.
     */
    private int selectPosition;
    /**
     * Last list reply parsed with error 0; null until one arrives, and its list is both what the
     * adapter shows and what delete and edit index into.
     */
    private XBQ_AddressBean addressBean;

    private XBQ_AddressAdapter addressAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address);
        ButterKnife.bind(this);
        // The first load runs here; later loads come from the retry panel and onRestart.
        loadingImage();

    }

    /**
     * 这个函数主要是访问网络
     * 加载动画
     */
    private void loadingImage() {
        // Every panel but the loading one is hidden first, so each reload starts from the same
        // screen state.
        activityAddress.setVisibility(View.GONE);
        productDetailsNodata.setVisibility(View.GONE);
        xbqNoInternet.setVisibility(View.GONE);
        loding.setVisibility(View.VISIBLE);
        getAddressList();
        // The linear interpolator keeps the spinner turning at an even speed instead of easing in
        // and out.
        Animation operatingAnim = AnimationUtils.loadAnimation(this, R.anim.circle);
        LinearInterpolator lin = new LinearInterpolator();
        operatingAnim.setInterpolator(lin);
        productProgressBarImage.startAnimation(operatingAnim);
    }

    @OnClick({R.id.address_title_left_back, R.id.addr_title_right_text_ll,R.id.xbq_no_internet})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.address_title_left_back:
                finish();
                break;
            case R.id.xbq_no_internet:
                loadingImage();
                break;
            case R.id.addr_title_right_text_ll:
                // No consignee_id extra is passed, which the edit screen treats as adding a new
                // address.
                startActivity(new Intent(this, AmendAddressActivity.class));
                break;
        }
    }

    //新增或修改后回到列表时重新加载
    @Override
    protected void onRestart() {
        super.onRestart();
        loadingImage();
    }

    private void initView() {
        // A null or empty list counts as no data; for example a reply with zero entries takes the
        // else branch and shows the no-data panel.
        if (addressBean.getData().getList() != null && addressBean.getData().getList().size() > 0) {
            activityAddress.setVisibility(View.VISIBLE);
            productDetailsNodata.setVisibility(View.GONE);
            xbqNoInternet.setVisibility(View.GONE);
            loding.setVisibility(View.GONE);
            activityAddress.setVisibility(View.VISIBLE);
            // The count comes from the list size, so three entries give a line reading
            // 您已经创建3个收货地址.
            showTishi.setText("您已经创建" + addressBean.getData().getList().size() + "个收货地址，最多可以创建20个");
            // The adapter wraps the same list object that a successful delete later shrinks, so
            // notifyDataSetChanged there shows the removal without a new request.
            addressAdapter = new XBQ_AddressAdapter(addressBean.getData().getList(), this);
            addressList.setAdapter(addressAdapter);
            addressAdapter.setOnItemAmendClickLitener(this);
            addressAdapter.setOnItemDeleteClickLitener(this);
            // A row tap only shows a toast with its position.
            addressList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    CommonUtils.showToast("你点击了" + position);
                }
            });

        } else {
            activityAddress.setVisibility(View.GONE);
            loding.setVisibility(View.GONE);
            productDetailsNodata.setVisibility(View.VISIBLE);
            showTishi.setText("你还没有添加地址！");
        }
    }

    /**
     * 获取我的收货地址列表
     */
    private void getAddressList() {
        if (NetWorkUtils.NetworkAvailable(this)) {
            // Parameters go as two lists matched by position: action search, the logged-in user's
            // token and the user code.
            String url = Constants.SERVIER_URL + "Consignee";
            List<String> listkey = new ArrayList<>();
            List<String> listvalue = new ArrayList<>();
            listkey.add("a");
            listvalue.add("search");
            listkey.add("access_token");
            listvalue.add(AliddApplication.instence.userinfo.getData().getAccess_token());
            listkey.add("user_code");
            listvalue.add(AliddApplication.instence.getCodeID());
            // What code 0 sends the reply to the list branch of httpListener.
            new ApiManager(this, url).getXbqURl(listkey, listvalue, httpListener, 0);

        } else {
            // When offline, the loading panel is left as it was and the retry panel is shown.
            activityAddress.setVisibility(View.GONE);
            xbqNoInternet.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 删除地址
     */
    private void delAddress(int index) {
        if (NetWorkUtils.NetworkAvailable(this)) {
            // The dialog opens before the request so the user sees the delete is running.
            dialog = CustomProgressDialog.showProgressDialog(this, "正在删除", true);
            // Kept so the reply handler knows which row to drop.
            selectPosition = index;
            String url = Constants.SERVIER_URL + "Consignee";
            List<String> listkey = new ArrayList<>();
            List<String> listvalue = new ArrayList<>();
            listkey.add("a");
            listvalue.add("del");
            listkey.add("access_token");
            listvalue.add(AliddApplication.instence.userinfo.getData().getAccess_token());
            listkey.add("user_code");
            listvalue.add(AliddApplication.instence.getCodeID());
            listkey.add("consignee_id");
            // The id is read from the current list at index, so index must be a row the adapter
            // shows.
            listvalue.add(addressBean.getData().getList().get(index).getConsignee_id());
            listkey.add("act");
            listvalue.add("del");
            // What code 1 sends the reply to the delete branch of httpListener.
            new ApiManager(this, url).getXBQPost(listkey, listvalue, httpListener, 1);

        } else {
            // When offline, the list stays and a message says why nothing was deleted.
            CommonUtils.showToast("网络异常，请检查网络是否链接");
        }
    }

    /**
     * Sends each reply to a branch by its what code: 0 is the list search and 1 is a delete. A
     * list reply whose error field is not 0 shows the no-data panel, one that cannot be read the
     * retry panel; a delete reply whose error field is not 0 changes nothing on screen.
     */
    private HttpListener httpListener = new HttpListener() {
        @Override
        public void onSucceed(int what, Response response) {
            Log.i("商品", response.get().toString());
            Gson gson = new Gson();
            switch (what) {
                case 0:
                    try {
                        // fastjson reads only the error field first; Gson then maps the same text
                        // into the bean only when error is 0.
                        JSONObject jsonObject = JSONObject.parseObject(response.get().toString());
                        if (jsonObject.getIntValue("error") == 0) {
                            addressBean = gson.fromJson(response.get().toString(), XBQ_AddressBean.class);
                            initView();
                        } else {
                            loding.setVisibility(View.GONE);
                            productDetailsNodata.setVisibility(View.VISIBLE);
                        }
                    } catch (Exception e) {
                        // A reply that cannot be read shows the retry panel.
                        loding.setVisibility(View.GONE);
                        xbqNoInternet.setVisibility(View.VISIBLE);
                    }
                    break;
                case 1:
                    // The dialog closes before the reply is checked, so it goes away whether or
                    // not the delete succeeded.
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    try {
                        JSONObject jsonObject = JSONObject.parseObject(response.get().toString());
                        if (jsonObject.getIntValue("error") == 0) {
                            // The row is removed locally instead of reloading; deleting row 1 of
                            // three leaves two rows and the adapter redraws.
                            addressBean.getData().getList().remove(selectPosition);
                            addressAdapter.notifyDataSetChanged();
                        }
                    } catch (Exception e) {
                    }
                    break;
            }

        }

        // A failed load shows the retry panel; a failed delete closes its dialog and says so.
        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            if (what == 0) {
                loding.setVisibility(View.GONE);
                xbqNoInternet.setVisibility(View.VISIBLE);
            } else {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                CommonUtils.showToast("网络异常，请检查网络是否链接");
            }
        }
    };

    @Override
    public void OnItemAmendClick(int position) {
        // The chosen entry's consignee_id tells the edit screen to update that address instead of
        // adding one.
        intent = new Intent(this, AmendAddressActivity.class);
        intent.putExtra("consignee_id", addressBean.getData().getList().get(position).getConsignee_id());
        startActivity(intent);
    }

    @Override
    public void OnItemDeleteClick(int position) {
        // The delete goes straight to the server without a confirmation step.
        delAddress(position);
    }
}
