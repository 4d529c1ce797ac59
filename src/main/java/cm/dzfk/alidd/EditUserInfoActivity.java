/*
 * Lets a signed-in user view and change a shop name, a contact name and a contact phone. initViews
 * requests the current profile with request code 1 and shows a spinning loader; onSucceed puts the
 * returned values into the fields' hints. Submitting with all three fields filled posts them with
 * request code 0, and a successful reply closes the screen. Both callbacks hide the loader, and
 * onSucceed uses the request code to tell the two replies apart.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cm.dzfk.alidd.base.AliddApplication;
import cm.dzfk.alidd.base.BaseActivity;
import cm.dzfk.alidd.bean.DataBean;
import cm.dzfk.alidd.bean.ErrMsgBean;
import cm.dzfk.alidd.bean.UserMsg;
import cm.dzfk.alidd.nohttp.ApiManager;
import cm.dzfk.alidd.nohttp.Constants;
import cm.dzfk.alidd.nohttp.HttpListener;

import com.google.gson.Gson;
import com.yolanda.nohttp.rest.Response;

/**
 * Implements HttpListener so the activity itself can be passed as the callback for both requests.
 */
public class EditUserInfoActivity extends BaseActivity implements HttpListener<String>{

    /**
     * Looked up by hand in initViews instead of being bound, and used only to recolour the title
     * bar.
     */
    private RelativeLayout rlTitle;
    String url;
    /**
     * save_url is set in initViews and read in onClick when submit is pressed.
     */
    String save_url;

    @Override
    public void setConteentView(Bundle savedInstanceState) {
        super.setConteentView(savedInstanceState);
        setContentView(R.layout.activity_edit_user_info);
    }

    @Override
    public void initViews() {
        super.initViews();
        titleText.setText("用户资料");
        rlTitle = (RelativeLayout) findViewById(R.id.rl_title);
        rlTitle.setBackgroundColor(getResources().getColor(R.color.shop_car_button_color));

        save_url = Constants.SERVIER_URL + "Account&a=save_user_info";
        url = Constants.SERVIER_URL + "Account&a=user_info";
        // The access token is read through the application-wide user info, so a signed-in user
        // must be stored there before this screen opens.
        new ApiManager(this,url).getPostStringGetUser(AliddApplication.instence.userinfo.getData().getAccess_token(),this,1);

        // The loader starts after the request is sent and keeps spinning until onSucceed or
        // onFailed hides it.
        Animation operatingAnim = AnimationUtils.loadAnimation(this, R.anim.circle);
        LinearInterpolator lin = new LinearInterpolator();
        operatingAnim.setInterpolator(lin);
        loadingImg.startAnimation(operatingAnim);
        loadingLl.setVisibility(View.VISIBLE);
    }

    @Override
    @OnClick({R.id.title_back, R.id.submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.submit:
                // A field counts as empty only when its text is exactly "". A field holding only
                // spaces passes the check and is sent as it is.
                if(!dianpuName.getText().toString().equals("")){
                    String dianpu_name = dianpuName.getText().toString();
                    if(!contactName.getText().toString().equals("")){
                        String contact_name = contactName.getText().toString();
                        if(!contactPhone.getText().toString().equals("")) {
                            String contact_phone = contactPhone.getText().toString();
                            // Request code 0 marks this as the save request when the reply reaches
                            // onSucceed.
                            new ApiManager(this, save_url).getPostStringEditUser(AliddApplication.instence.userinfo.getData().getAccess_token(), dianpu_name, contact_name, contact_phone, this, 0);
                            Animation operatingAnim = AnimationUtils.loadAnimation(this, R.anim.circle);
                            LinearInterpolator lin = new LinearInterpolator();
                            operatingAnim.setInterpolator(lin);
                            loadingImg.startAnimation(operatingAnim);
                            loadingLl.setVisibility(View.VISIBLE);
                        }else {
                            showToast("请输入联系人电话");
                        }
                    }else {
                        showToast("请输入联系人姓名");
                    }
                }else {
                    // The shop name is empty here. If the other two fields are also empty, nothing
                    // was typed, so the screen closes. Otherwise the user is asked for the shop
                    // name. For example, shop name "", contact "A" and phone "" shows the
                    // shop-name prompt.
                    if(contactName.getText().toString().equals("")){
                        if(contactPhone.getText().toString().equals("")) {
                            showToast("未做任何更改");
                            finish();
                        }else{
                            showToast("请输入店铺名");
                        }
                    }else{
                        showToast("请输入店铺名");
                    }
                }
                break;
        }
    }

    @Override
    public void onSucceed(int what, Response<String> response) {
        // response.get() is read once for logging and again below for each check and parse.
        Log.d("json",response.get().toString());
        loadingLl.setVisibility(View.GONE);
        loadingImg.clearAnimation();
        // Any reply whose body contains the text errmsg is treated as an error, whichever request
        // it answers, and only the certification prompt is shown.
        if(!response.get().toString().contains("errmsg")) {
            switch (what) {
                case 0:
                    DataBean bean = new Gson().fromJson(response.get().toString(),DataBean.class);
                    showToast("修改成功");
                    finish();
                    break;
                case 1:
                    UserMsg um = new Gson().fromJson(response.get().toString(), UserMsg.class);
                    // The current values go into hints, not text, so the fields stay empty. A
                    // field the user leaves untouched still counts as empty on submit.
                    dianpuName.setHint("店铺名：" + um.getData().getStore_name());
                    contactName.setHint("联系人：" + um.getData().getContact_name());
                    contactPhone.setHint("联系人电话：" + um.getData().getContact_tel());
                    break;
            }
        }else{
            ErrMsgBean bean = new Gson().fromJson(response.get().toString(),ErrMsgBean.class);
            showToast("检测到您未进行认证，请先进行认证！");
        }
    }

    @Override
    public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
        loadingLl.setVisibility(View.GONE);
        loadingImg.clearAnimation();
    }

    /**
     * These fields are package-private so the binder in this package can assign them.
     */
    @Bind(R.id.title_back)
    ImageView titleBack;
    @Bind(R.id.title_text)
    TextView titleText;
    @Bind(R.id.title_clear)
    TextView titleClear;
    @Bind(R.id.dianpu_name)
    EditText dianpuName;
    @Bind(R.id.contact_name)
    EditText contactName;
    @Bind(R.id.contact_phone)
    EditText contactPhone;
    @Bind(R.id.submit)
    Button submit;
    @Bind(R.id.activity_edit_user_info)
    RelativeLayout activityEditUserInfo;
    @Bind(R.id.loading_img)
    ImageView loadingImg;
    @Bind(R.id.loading_ll)
    LinearLayout loadingLl;

}
