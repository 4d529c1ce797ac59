/*
 * Registration screen: the user enters a phone number, asks for a verification code, then submits
 * the code with a password typed twice. onClick validates the inputs and posts through ApiManager
 * with this activity as the HttpListener. onSucceed handles the reply by what, starting the
 * TimeReader countdown after a code request and closing the screen after registration. The static
 * TimeReader.instence is shared state read by the click checks: its mFlag must be 0 to request a
 * code, and its TAG must be non-null to submit.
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

public class RegisterActivity extends BaseActivity implements HttpListener<String>{
    @Bind(R.id.title_back)
    ImageView titleBack;
    @Bind(R.id.activity_register)
    RelativeLayout activityRegister;
    @Bind(R.id.phone)
    EditText phone;
    @Bind(R.id.yanzhengma)
    EditText yanzhengma;
    @Bind(R.id.huoqu)
    Button huoqu;
    @Bind(R.id.pwd)
    EditText pwd;
    @Bind(R.id.pwd_again)
    EditText pwdAgain;
    @Bind(R.id.submit)
    Button submit;
    private RelativeLayout rlTitle;
    /**
     * Holds the last parsed success reply; each onSucceed overwrites it.
     */
    CodeBean cb;
    TimeReader tr;

    @Override

    public void setConteentView(Bundle savedInstanceState) {
        super.setConteentView(savedInstanceState);
        setContentView(R.layout.activity_register);
    }

    @Override
    public void initViews() {
        super.initViews();

        // The title bar is looked up directly instead of bound, then tinted with the same color as
        // the two buttons below.
        rlTitle = (RelativeLayout) findViewById(R.id.rl_title);
        rlTitle.setBackgroundColor(getResources().getColor(R.color.shop_car_button_color));

        // Countdown of 60 * 1000 = 60000 ms ticking every 100 ms, tied to the code button. Built
        // after binding so huoqu is already set. The clicks below read TimeReader.instence, which
        // the TimeReader constructor sets to this countdown.
        tr = new TimeReader(60 * 1000, 100, huoqu, RegisterActivity.this);

        // The null checks keep initViews from throwing if a button was not bound.
        if (huoqu != null) {
            huoqu.setBackgroundColor(getResources().getColor(R.color.shop_car_button_color));
        }
        if (submit != null) {
            submit.setBackgroundColor(getResources().getColor(R.color.shop_car_button_color));
        }

    }

    /**
     * One handler serves all three clickable views, which the binder also routes here; the switch
     * picks the action by view id.
     */
    @OnClick({R.id.huoqu, R.id.submit,R.id.title_back})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.huoqu://获取

                // Only an exactly empty field is rejected; a phone made of spaces passes and is
                // sent as typed.
                if (!phone.getText().toString().equals("")) {

                    // A code is requested only while TimeReader.instence.mFlag is 0; any other
                    // value shows the try-later toast and sends nothing.
                    if (TimeReader.instence.mFlag == 0) {

                        String url = Constants.SERVIER_URL + "Account&a=check_mobile";
                        ApiManager api =  new ApiManager(this, url);
                        // The second argument is "reg" here, whereas the reset screen sends
                        // "findpassword"; the reply arrives in onSucceed.
                        api.getPostStringCode(phone.getText().toString(), "reg", this);
                    } else {
                        showToast(getResources().getString(R.string.please_try_later));
                    }

                } else {
                    showToast(getResources().getString(R.string.phone_null));
                }

                break;
            case R.id.submit://提交注册
                // Submission is blocked until TimeReader.instence.TAG is non-null. The checks then
                // run in order and stop at the first empty field: with phone and code filled but
                // pwd empty, pwd_null is shown and pwdAgain is never checked.
                if (TimeReader.instence.TAG != null) {
                    if (!phone.getText().toString().equals("")) {
                        if (!yanzhengma.getText().toString().equals("")) {
                            if (!pwd.getText().toString().equals("")) {
                                if (!pwdAgain.getText().toString().equals("")) {
                                    // This is an exact string comparison, so "abc1" and "abc1 "
                                    // differ and show dont_same.
                                    if (pwd.getText().toString().equals(pwdAgain.getText().toString())) {
                                        String url = Constants.SERVIER_URL + "Account&a=create_user";
                                        ApiManager api = new ApiManager(this,url);
                                        // Both password fields are sent, with the code last; the
                                        // reply comes back to onSucceed.
                                        api.getPostStringRegister(phone.getText().toString(),pwd.getText().toString(),pwdAgain.getText().toString(),yanzhengma.getText().toString(),this);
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
        // A reply counts as an error whenever its raw text contains "errmsg" anywhere, and this is
        // decided before what is looked at; otherwise the reply is parsed as CodeBean.
        if (!response.get().toString().contains("errmsg")) {

        // Per the case labels, what 0 is the code request and 1 the registration; any other value
        // is ignored.
        switch (what) {
            case 0://获取验证码
                cb = new Gson().fromJson(response.get().toString(),CodeBean.class);

                showToast(cb.getMsg());
                // The countdown starts only after the server accepted the code request, so a
                // rejected request leaves the button free to retry.
                tr.start();

                break;
            case 1://提交注册
                Log.d("usermesg",response.get().toString());
                cb = new Gson().fromJson(response.get().toString(),CodeBean.class);
                showToast(cb.getMsg());
                // Any non-error registration reply closes the screen after its message is shown.
                finish();
                break;

        }
        }else{
            ErrJsonBean ejb = new Gson().fromJson(response.get().toString(), ErrJsonBean.class);
            showToast(ejb.getErrmsg());
        }
    }

    /**
     * Network failures are left unhandled: no toast is shown and the countdown is not started.
     */
    @Override
    public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {

    }
}
