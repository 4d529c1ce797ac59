/*
 * Lists the signed-in user's saved delivery addresses, lets them delete one or open
 * AmendAddressActivity for one. loadingImage is the entry point for both the first load and a
 * retry: it shows only the loader panel and sends the list request. httpListener serves both
 * requests and tells them apart by the what code: 0 parses the list into addressBean and renders
 * it through initView, 1 removes the deleted row. addressBean, addressAdapter, selectPosition and
 * dialog are shared between the request methods and the listener. Without a network, a list
 * request shows the retry panel and a delete request shows a toast.
 */
package cm.dzfk.alidd.activity;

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

public class AddressActivity extends AppCompatActivity
        implements XBQ_AddressAdapter.OnItemAmendClickLitener
                , XBQ_AddressAdapter.OnItemDeleteClickLitener{
    @Bind(R.id.product_details_nodata)
    LinearLayout productDetailsNodata;
    @Bind(R.id.product_progressBar_image)
    ImageView productProgressBarImage;
    @Bind(R.id.show_tishi)
    TextView showTishi;
    @Bind(R.id.address_list)
    ListView addressList;
    @Bind(R.id.activity_address)
    LinearLayout activityAddress;
    @Bind(R.id.xbq_no_internet)
    LinearLayout xbqNoInternet;
    @Bind(R.id.loding)
    LinearLayout loding;
    private XBQ_AddressAdapter addressAdapter;
    private XBQ_AddressBean addressBean;
    private CustomProgressDialog dialog;
    /**
     * Written by delAddress and read only in the delete success branch, because the response
     * carries no row index of its own.
     */
    private int selectPosition;//要删除数据的位置
    private Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address);
        ButterKnife.bind(this);
        loadingImage();
    }
    /**
     * Hides the content, empty and retry panels so that only the loader shows while the list
     * request is running.
     */
    private void loadingImage() {
        activityAddress.setVisibility(View.GONE);
        productDetailsNodata.setVisibility(View.GONE);
        xbqNoInternet.setVisibility(View.GONE);
        loding.setVisibility(View.VISIBLE);
        getAddressList();
        Animation operatingAnim = AnimationUtils.loadAnimation(this, R.anim.circle);
        LinearInterpolator lin = new LinearInterpolator();
        // A linear interpolator keeps the loader animation at a constant rate.
        operatingAnim.setInterpolator(lin);
        productProgressBarImage.startAnimation(operatingAnim);
    }
    @OnClick({R.id.xbq_no_internet, R.id.address_title_left_back, R.id.addr_title_right_text_ll})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.address_title_left_back:
                finish();
                break;
            // The retry panel is clickable only while it is visible, and it runs the whole load
            // again.
            case R.id.xbq_no_internet://重新加载地址列表

                loadingImage();
                break;
        }
    }
    /**
     * Requires addressBean to hold parsed data; a null or empty list takes the empty-panel branch.
     */
    private void initView(){
        if(addressBean.getData().getList()!=null&&addressBean.getData().getList().size()>0) {
            activityAddress.setVisibility(View.VISIBLE);
            productDetailsNodata.setVisibility(View.GONE);
            xbqNoInternet.setVisibility(View.GONE);
            loding.setVisibility(View.GONE);
            activityAddress.setVisibility(View.VISIBLE);
            // For a list of 3 entries the text reads "您已经创建3个收货地址，最多可以创建20个"; the limit of 20
            // appears only in this text.
            showTishi.setText("您已经创建"+addressBean.getData().getList().size()+"个收货地址，最多可以创建20个");
            addressAdapter=new XBQ_AddressAdapter(addressBean.getData().getList(),this);
            addressList.setAdapter(addressAdapter);
            // Row buttons call back into OnItemAmendClick and OnItemDeleteClick with the row
            // position.
            addressAdapter.setOnItemAmendClickLitener(this);
            addressAdapter.setOnItemDeleteClickLitener(this);
            addressList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                    // Tapping a whole row only shows its position in a toast.
                    CommonUtils.showToast("你点击了"+position);
                }
            });
        }else {
            activityAddress.setVisibility(View.GONE);
            loding.setVisibility(View.GONE);
            productDetailsNodata.setVisibility(View.VISIBLE);
            showTishi.setText("你还没有添加地址！");
        }
    }
    @Override
    public void OnItemAmendClick(int position) {
        intent=new Intent(this,AmendAddressActivity.class);
        intent.putExtra("consignee_id", addressBean.getData().getList().get(position).getConsignee_id());
        startActivity(intent);
    }

    @Override
    public void OnItemDeleteClick(int position) {
        delAddress(position);
    }
    /**
     * Sends a=search together with the user's access_token and user_code, tagged what=0. It needs
     * AliddApplication.instence.userinfo to be filled in.
     */
    private void getAddressList() {
        if (NetWorkUtils.NetworkAvailable(this)) {
            String url = Constants.SERVIER_URL + "Consignee";
            List<String> listkey = new ArrayList<String>();
            List<String> listvalue = new ArrayList<String>();
            listkey.add("a");
            listvalue.add("search");
            listkey.add("access_token");
            listvalue.add(AliddApplication.instence.userinfo.getData().getAccess_token());
            listkey.add("user_code");
            listvalue.add(AliddApplication.instence.getCodeID());
            ApiManager apiManager = new ApiManager(this, url);
            apiManager.getXbqURl(listkey, listvalue, httpListener, 0);
        } else {
            activityAddress.setVisibility(View.GONE);
            xbqNoInternet.setVisibility(View.VISIBLE);
        }
    }
    /**
     * position must be a valid index into addressBean's list, and it is used both for the
     * consignee_id and later for the local removal.
     */
    private void delAddress(int position){
        if (NetWorkUtils.NetworkAvailable(this)) {
            dialog = CustomProgressDialog.showProgressDialog(this, "正在删除", true);
            this.selectPosition=position;
            String url = Constants.SERVIER_URL + "Consignee";
            List<String> listkey = new ArrayList<String>();
            List<String> listvalue = new ArrayList<String>();
            listkey.add("a");
            // The request carries both a=del and act=del along with the row's consignee_id, and it
            // is posted with what=1.
            listvalue.add("del");
            listkey.add("access_token");
            listvalue.add(AliddApplication.instence.userinfo.getData().getAccess_token());
            listkey.add("user_code");
            listvalue.add(AliddApplication.instence.getCodeID());
            listkey.add("consignee_id");
            listvalue.add(addressBean.getData().getList().get(position).getConsignee_id());
            listkey.add("act");
            listvalue.add("del");
            ApiManager apiManager = new ApiManager(this, url);
            apiManager.getXBQPost(listkey, listvalue, httpListener, 1);
        } else {
            CommonUtils.showToast("网络异常，请检查网络是否链接");
        }
    }
    /**
     * One listener serves both requests: what 0 is the list load and what 1 is the delete.
     */
    private HttpListener httpListener = new HttpListener() {
        @Override
        public void onSucceed(int what, Response response) {
            Log.i("商品", response.get().toString());
            Gson gson = new Gson();
            switch (what){
                case 0:
                    try {
                        JSONObject jsonObject = JSONObject.parseObject(response.get().toString());
                        // fastjson's getIntValue returns 0 when the key is absent, so a body with
                        // no error field counts as success.
                        int error = jsonObject.getIntValue("error");
                        if(error==0){
                            addressBean=gson.fromJson(response.get().toString(),XBQ_AddressBean.class);
                            initView();
                        }else {
                            // A nonzero error from the server shows the no-data panel instead of
                            // the list.
                            loding.setVisibility(View.GONE);
                            productDetailsNodata.setVisibility(View.VISIBLE);
                        }
                    } catch (Exception e) {
                        loding.setVisibility(View.GONE);
                        xbqNoInternet.setVisibility(View.VISIBLE);
                    }
                    break;
                case 1:
                    // The delete dialog is dismissed first, whatever the outcome.
                    if (dialog != null && dialog.isShowing())   dialog.dismiss();
                    try {
                        JSONObject jsonObject = JSONObject.parseObject(response.get().toString());
                        int error = jsonObject.getIntValue("error");
                        if(error==0){
                            // The row is removed locally only when error is 0; a nonzero error or
                            // a parse exception leaves the list as it is, with no message.
                            addressBean.getData().getList().remove(selectPosition);
                            addressAdapter.notifyDataSetChanged();
                        }
                    } catch (Exception e) {
                    }
                    break;
            }
        }
        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // A failed list load shows the retry panel; a failed delete closes the dialog and
            // shows a toast.
            if (what == 0) {//列表加载失败，显示重试
                loding.setVisibility(View.GONE);
                xbqNoInternet.setVisibility(View.VISIBLE);
            } else {
                if (dialog != null && dialog.isShowing())   dialog.dismiss();
                CommonUtils.showToast("网络异常，请检查网络是否链接");
            }
        }
    };

}
