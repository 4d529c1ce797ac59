/*
 * Shows the user's coupons in a list and lets the user redeem a new one by code. initViews sends
 * the list request and shows a spinning loader in place of the list. onSucceed and onFailed
 * receive both that response and the add-coupon response, told apart by the what code: 0 fills the
 * list through SaleAdapter and 1 shows the server's message. Any body containing errmsg is read as
 * an error and shown as a toast.
 */
package cm.dzfk.alidd;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cm.dzfk.alidd.adapter.SaleAdapter;
import cm.dzfk.alidd.base.AliddApplication;
import cm.dzfk.alidd.base.BaseActivity;
import cm.dzfk.alidd.bean.DataBean;
import cm.dzfk.alidd.bean.ErrJsonBean;
import cm.dzfk.alidd.bean.SaleBean;
import cm.dzfk.alidd.nohttp.ApiManager;
import cm.dzfk.alidd.nohttp.Constants;
import cm.dzfk.alidd.nohttp.HttpListener;

import com.google.gson.Gson;
import com.yolanda.nohttp.rest.Response;

public class SaleActivity extends BaseActivity implements HttpListener<String> {
    @Bind(R.id.title_back)
    ImageView titleBack;
    @Bind(R.id.title_text)
    TextView titleText;
    @Bind(R.id.title_clear)
    TextView titleClear;
    @Bind(R.id.list)
    ListView list;
    @Bind(R.id.activity_sale)
    LinearLayout activitySale;
    @Bind(R.id.enter_id)
    EditText enterId;
    @Bind(R.id.bt_add)
    Button btAdd;
    @Bind(R.id.loading_img)
    ImageView loadingImg;
    @Bind(R.id.load_text)
    TextView loadText;
    @Bind(R.id.loading_ll)
    LinearLayout loadingLl;
    /**
     * Made in initViews for the list request, and the one cancelled in onDestroy; the add request
     * in onClick uses its own local ApiManager.
     */
    ApiManager api;
    SaleAdapter sa;
    SaleBean sb;
    private RelativeLayout rlTitle;

    @Override
    public void setConteentView(Bundle savedInstanceState) {
        super.setConteentView(savedInstanceState);
        setContentView(R.layout.activity_sale);
    }

    @Override
    public void initViews() {
        super.initViews();
        titleText.setText(R.string.youhuiquan);
        String url = Constants.SERVIER_URL + "Coupon&a=get_my_coupon";
        api = new ApiManager(this, url);
        api.getPostStringYouhui(this);
        rlTitle = (RelativeLayout) findViewById(R.id.rl_title);
        rlTitle.setBackgroundColor(getResources().getColor(R.color.shop_car_button_color));
        //启动
        Animation operatingAnim = AnimationUtils.loadAnimation(this, R.anim.circle);
        LinearInterpolator lin = new LinearInterpolator();
        operatingAnim.setInterpolator(lin);
        // The loader spins until a response comes in. A success clears the animation and swaps the
        // loader for the list; a failed list load clears it and shows the failure text.
        loadingImg.startAnimation(operatingAnim);
        loadingLl.setVisibility(View.VISIBLE);
        list.setVisibility(View.GONE);
    }

    @Override
    @OnClick({R.id.title_back, R.id.bt_add})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.title_back:
                finish();
                break;
            case R.id.bt_add:
                String url = Constants.SERVIER_URL + "Coupon&a=add_coupon";
                ApiManager api = new ApiManager(this, url);
                // Only an exactly empty field is refused; a code of spaces is sent as typed,
                // together with the access token from the application's userinfo.
                if (!enterId.getText().toString().equals("")){
                    api.getPostStringgetYouhui(enterId.getText().toString(), AliddApplication.instence.userinfo.getData().getAccess_token(), this);
                }else {
                    showToast(getResources().getString(R.string.please_enter_code));
                }
                break;
        }
    }

    @Override
    public void onSucceed(int what, Response<String> response) {
        Log.d("json",response.get().toString());
        // The error test is a plain substring check on the whole body, so a reply such as
        // {"errmsg":"..."} takes the else branch even when other fields are present.
        if (!response.get().toString().contains("errmsg")) {
            loadingLl.setVisibility(View.GONE);
            list.setVisibility(View.VISIBLE);
            loadingImg.clearAnimation();
            switch (what) {
                case 0:
                    // Each list response builds a new SaleBean and adapter and replaces the
                    // previous adapter on the ListView.
                    sb = new Gson().fromJson(response.get().toString(), SaleBean.class);
                    sa = new SaleAdapter(this, sb);
                    list.setAdapter(sa);
                    break;
                case 1:
                    // The add reply is parsed as DataBean and only its data.msg is shown; the
                    // coupon list is not requested again here.
                    DataBean db = new Gson().fromJson(response.get().toString(), DataBean.class);
                    showToast(db.getData().getMsg());
                    break;
            }
        }else{
            ErrJsonBean ejb = new Gson().fromJson(response.get().toString(), ErrJsonBean.class);
            showToast(ejb.getErrmsg());
        }
    }

    @Override
    public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
        // The list's spinner turns into a failure text; a failed add says so in a toast.
        if (what == 0) {
            loadingImg.clearAnimation();
            loadText.setText("加载失败");
        } else {
            showToast(getResources().getString(R.string.error_please_check_network));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        api.cancelRequest();
    }
}
