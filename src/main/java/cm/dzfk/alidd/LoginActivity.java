/*
 * Logs a user in by phone number and password. submit checks that both fields are non-empty, posts
 * them through ApiManager and shows a spinning overlay until onSucceed or onFailed hides it. A
 * reply without "errmsg" becomes the application-wide user info, sets the logged-in flag, saves
 * the phone number in shared preferences and closes the screen. Any other reply shows the server's
 * error text. The saved phone number is read back on start to prefill the form.
 */
package cm.dzfk.alidd;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cm.dzfk.alidd.base.AliddApplication;
import cm.dzfk.alidd.base.BaseActivity;
import cm.dzfk.alidd.bean.ErrJsonBean;
import cm.dzfk.alidd.bean.LZUserInfoBean;
import cm.dzfk.alidd.nohttp.ApiManager;
import cm.dzfk.alidd.nohttp.Constants;
import cm.dzfk.alidd.nohttp.HttpListener;

import com.google.gson.Gson;
import com.yolanda.nohttp.rest.Response;

public class LoginActivity extends BaseActivity implements HttpListener<String> {
    @Bind(R.id.title_back)
    ImageView titleBack;
    @Bind(R.id.phone)
    EditText phone;
    @Bind(R.id.pwd)
    EditText pwd;
    @Bind(R.id.submit)
    TextView submit;
    @Bind(R.id.register_user)
    TextView registerUser;
    @Bind(R.id.forget)
    TextView forget;
    @Bind(R.id.activity_login)
    RelativeLayout activityLogin;
    @Bind(R.id.loading_img)
    ImageView loadingImg;
    @Bind(R.id.loading_ll)
    LinearLayout loadingLl;
    private RelativeLayout rlTitle;

    @Override
    public void setConteentView(Bundle savedInstanceState) {
        super.setConteentView(savedInstanceState);
        setContentView(R.layout.activity_login);

    }

    SharedPreferences sp;

    @Override
    public void initViews() {
        super.initViews();
        rlTitle = (RelativeLayout) findViewById(R.id.rl_title);
        rlTitle.setBackgroundColor(getResources().getColor(R.color.shop_car_button_color));
        // sp must be set before read() here and before write() after login, since both use it.
        sp = getSharedPreferences(Constants.SHARE_PREFERENCE_USERTOKEN, MODE_PRIVATE);
        read();
        // read() falls back to empty strings, so username is never null here and both fields are
        // always set, possibly to empty text.
        if (username != null) {
            phone.setText(username);
            pwd.setText(password);
        }
        if (submit != null) {
            submit.setBackgroundColor(getResources().getColor(R.color.shop_car_button_color));
        }
    }

    @Override
    @OnClick({R.id.title_back, R.id.submit, R.id.register_user, R.id.forget, R.id.loading_ll})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.submit:
                // The phone check comes first, so with both fields empty only the phone message is
                // shown.
                if (!phone.getText().toString().isEmpty()) {
                    if (!pwd.getText().toString().isEmpty()) {
                        String url = Constants.SERVIER_URL + "Login&a=user";
                        // The overlay starts after the request is sent, and both callbacks hide
                        // it, so it stays up for the whole round trip.
                        ApiManager api = new ApiManager(this, url);
                        api.getPostStringLogin(phone.getText().toString(), pwd.getText().toString(), this);
                        Animation operatingAnim = AnimationUtils.loadAnimation(this, R.anim.circle);
                        LinearInterpolator lin = new LinearInterpolator();
                        operatingAnim.setInterpolator(lin);
                        loadingImg.startAnimation(operatingAnim);
                        loadingLl.setVisibility(View.VISIBLE);
                    } else {
                        showToast(getResources().getString(R.string.pwd_null));
                    }
                } else {
                    showToast(getResources().getString(R.string.phone_null));
                }

                break;
            //注册用户
            case R.id.register_user:
                intent(RegisterActivity.class);
                break;
            //忘记密码
            case R.id.forget:
                intent(ResetPwdActivity.class);
                break;
        }
    }


    @Override
    public void onSucceed(int what, Response<String> response) {
        loadingLl.setVisibility(View.GONE);
        loadingImg.clearAnimation();
        // Any body containing "errmsg" is treated as a login error and parsed as ErrJsonBean
        // instead.
        if (!response.get().toString().contains("errmsg")) {
            // The session is stored on the application object, where other screens such as the
            // history list read the access token.
            AliddApplication.instence.userinfo = new Gson().fromJson(response.get().toString(), LZUserInfoBean.class);
            AliddApplication.instence.isLogin = true;
            showToast(getResources().getString(R.string.loging));
            write(AliddApplication.instence.userinfo.getData().getAccess_token());
            finish();
        } else {
            ErrJsonBean err = new Gson().fromJson(response.get().toString(), ErrJsonBean.class);
            showToast(err.getErrmsg());
        }
    }

    @Override
    public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
        // A transport failure only hides the overlay; no message is shown and the screen stays
        // open.
        loadingLl.setVisibility(View.GONE);
        loadingImg.clearAnimation();
    }

    String username;
    String password;

    /**
     * Stores the phone number currently in the field and deletes any stored "pwd" entry, so later
     * read() calls yield an empty password.
     */
    public void write(String token) {
        SharedPreferences.Editor ed = sp.edit();
        ed.putString("username", phone.getText().toString());
        ed.remove("pwd"); //密码不存在本机，以前存下的也清掉
        ed.commit();
    }

    /**
     * Loads the saved values into username and password, using empty strings when a key is
     * missing.
     */
    public void read() {
        username = sp.getString("username", "");
        password = sp.getString("pwd", "");
    }
}
