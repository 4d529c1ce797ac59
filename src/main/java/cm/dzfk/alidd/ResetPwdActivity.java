/*
 * Password reset screen with the same flow as registration: request a verification code for a
 * phone number, then submit the code with a new password entered twice. onClick checks the inputs
 * and posts through ApiManager with this activity as the HttpListener. onSucceed dispatches on
 * what, starting the TimeReader countdown after a code request or closing the screen once the
 * password is saved. The click checks read the static TimeReader.instence, whose mFlag gates code
 * requests and whose TAG gates submission.
 */
package cm.dzfk.alidd;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.OnClick;

import cm.dzfk.alidd.base.BaseActivity;
import cm.dzfk.alidd.bean.CodeBean;
import cm.dzfk.alidd.bean.ErrJsonBean;
import cm.dzfk.alidd.nohttp.ApiManager;
import cm.dzfk.alidd.nohttp.Constants;
import cm.dzfk.alidd.nohttp.HttpListener;
import cm.dzfk.alidd.utils.TimeReader;

import com.google.gson.Gson;
import com.yolanda.nohttp.rest.Response;

public class ResetPwdActivity extends BaseActivity implements HttpListener<String> {

    @Bind(R.id.title_back)
    ImageView titleBack;
    @Bind(R.id.activity_reset_pwd)
    RelativeLayout activityResetPwd;


    @Bind(R.id.phone)
    EditText phone;
    @Bind(R.id.yanzhengma)
    EditText yanzhengma;
    @Bind(R.id.huoqu)
    Button huoqu;
    @Bind(R.id.new_pwd)
    EditText newPwd;

    @Bind(R.id.submit)
    Button submit;
    CodeBean cb;
    /**
     * Countdown tied to the code button; it is created in initViews and started from onSucceed.
     */
    TimeReader tr;
    private RelativeLayout rlTitle;
    @Bind(R.id.pwd_again)
    EditText pwdAgain;

    @Override
    public void setConteentView(Bundle savedInstanceState) {
        super.setConteentView(savedInstanceState);
        setContentView(R.layout.activity_reset_pwd);

    }

    @Override
    public void initViews() {
        super.initViews();

        // The title bar here has id title, not rl_title as on the registration screen, and it is
        // tinted to match the buttons.
        rlTitle = (RelativeLayout) findViewById(R.id.title);
        rlTitle.setBackgroundColor(getResources().getColor(R.color.shop_car_button_color));

        if (submit != null) {
            submit.setBackgroundColor(getResources().getColor(R.color.shop_car_button_color));
        }

        if (huoqu != null) {
            huoqu.setBackgroundColor(getResources().getColor(R.color.shop_car_button_color));
        }

        // Created last, after the buttons are tinted: 60 * 1000 = 60000 ms counted in 100 ms
        // ticks, which is 600 ticks, on huoqu.
        tr = new TimeReader(60 * 1000, 100, huoqu, ResetPwdActivity.this);


    }

    @OnClick({R.id.huoqu, R.id.submit,R.id.title_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.huoqu:
                // Only an exactly empty phone is rejected; whitespace passes.
                if (!phone.getText().toString().equals("")) {

                    if (TimeReader.instence.mFlag == 0) {

                        String url = Constants.SERVIER_URL + "Account&a=check_mobile";
                        ApiManager api = new ApiManager(this, url);
                        // This uses the same check_mobile endpoint as registration, with
                        // "findpassword" in place of "reg".
                        api.getPostStringCode(phone.getText().toString(), "findpassword", this);
                    } else {
                        showToast(getResources().getString(R.string.please_try_later));
                    }

                } else {
                    showToast(getResources().getString(R.string.phone_null));
                }

                break;
            case R.id.submit:
                // The checks run in order and stop at the first failure: a missing TAG gives
                // please_get_code, then phone, code, new password and repeat are checked for
                // emptiness before the two passwords are compared.
                if (TimeReader.instence.TAG != null) {
                    if (!phone.getText().toString().equals("")) {
                        if (!yanzhengma.getText().toString().equals("")) {
                            if (!newPwd.getText().toString().equals("")) {
                                if (!pwdAgain.getText().toString().equals("")) {
                                    // This is an exact comparison; for example "pass1" against
                                    // "Pass1" fails with dont_same.
                                    if (newPwd.getText().toString().equals(pwdAgain.getText().toString())) {
                                        String url = Constants.SERVIER_URL + "Account&a=save_password";
                                        ApiManager api = new ApiManager(this,url);
                                        // The register helper is reused with the save_password
                                        // URL, sending the new password twice along with the phone
                                        // and the code.
                                        api.getPostStringRegister(phone.getText().toString(),newPwd.getText().toString(),pwdAgain.getText().toString(),yanzhengma.getText().toString(),this);
                                    } else {
                                        showToast(getResources().getString(R.string.dont_same));
                                    }
                                } else {
                                    showToast(getResources().getString(R.string.pwd_again_null));
                                }
                            } else {
                                showToast(getResources().getString(R.string.pwd_null));
                            }
                        } else {
                            showToast(getResources().getString(R.string.code_null));
                        }

                    } else {
                        showToast(getResources().getString(R.string.phone_null));
                    }
                } else {
                    showToast(getResources().getString(R.string.please_get_code));
                }


                break;
            case R.id.title_back:
                finish();
                break;
        }
    }

    @Override
    public void onSucceed(int what, Response<String> response) {
        // Any reply whose text contains "errmsg" is shown as an error through ErrJsonBean and
        // never reaches the switch.
        if (!response.get().toString().contains("errmsg")) {

            switch (what) {
                case 0://获取验证码
                    cb = new Gson().fromJson(response.get().toString(), CodeBean.class);
                    showToast(cb.getMsg());
                    // The countdown starts only on a server-accepted code request, so the button
                    // stays usable after a rejected one.
                    tr.start();

                    break;
                case 1://提交新密码
                    Log.d("usermesg", response.get().toString());
                    cb = new Gson().fromJson(response.get().toString(), CodeBean.class);
                    showToast(cb.getMsg());
                    // The screen closes once the new password is accepted.
                    finish();
                    break;

            }
        } else {
            ErrJsonBean ejb = new Gson().fromJson(response.get().toString(), ErrJsonBean.class);
            showToast(ejb.getErrmsg());
        }
    }

    /**
     * Transport failures are dropped without feedback: the user gets no toast and the countdown
     * never starts.
     */
    @Override
    public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {

    }
}
