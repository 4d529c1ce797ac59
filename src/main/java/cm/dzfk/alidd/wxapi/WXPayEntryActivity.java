/*
 * Result screen for WeChat payments, built in code with a back button and one result line.
 * onCreate and onNewIntent both pass the intent to the WeChat API, which calls onResp when the
 * intent carries a pay answer; any other intent shows success. A successful answer is not shown
 * here: the page calls PaymentActivity.instance.isPay and closes. A failed or cancelled answer
 * shows the failure text and makes the pay button pressable again.
 */
package cm.dzfk.alidd.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cm.dzfk.alidd.activity.activity.PaymentActivity;
import cm.dzfk.alidd.nohttp.Constants;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 支付结果页面. WeChat opens it with its pay answer: a successful answer is checked with the
 * server through PaymentActivity.isPay, which opens this page again once Pay/is_pay says the
 * order is paid (an intent without WeChat's answer). A failed or cancelled answer shows "not paid"
 * and enables the pay button again.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;
    private TextView resultText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.WHITE);
        Button back = new Button(this);
        back.setText("返回");
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        layout.addView(back, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        resultText = new TextView(this);
        resultText.setGravity(Gravity.CENTER);
        resultText.setTextSize(20);
        layout.addView(resultText, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setContentView(layout);
        // The API must exist before handle runs, so this line stays ahead of the handle call
        // below.
        api = WXAPIFactory.createWXAPI(this, Constants.APP_ID);
        handle(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this intent instead of the one that first
        // started the activity.
        setIntent(intent);
        handle(intent);
    }

    private void handle(Intent intent) {
        // handleIntent passes WeChat data to onReq or onResp on this object and returns false for
        // any intent it cannot read.
        if (!api.handleIntent(intent, this)) {
            // Not WeChat's answer: PaymentActivity opens this page after Pay/is_pay said paid.
            showResult(true);
        }
    }

    private void showResult(boolean paid) {
        if (paid) {
            resultText.setText("支付成功");
            resultText.setTextColor(Color.rgb(0x2e, 0x7d, 0x32));
        } else {
            resultText.setText("支付未完成");
            resultText.setTextColor(Color.RED);
        }
    }

    /**
     * Requests coming from WeChat are ignored; only pay responses matter on this screen.
     */
    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only pay answers are handled. errCode 0 is WeChat's success code, and any other code,
        // such as a cancel or an error, takes the failure branch.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (resp.errCode == 0) {
                // The page closes right after asking for the check; the success text appears only
                // when this activity is opened again without WeChat data.
                PaymentActivity.instance.isPay();
                finish();
            } else {
                showResult(false);
                // The pay button is enabled again so the user can retry after a failed or
                // cancelled answer.
                PaymentActivity.instance.setButtonClickable();
            }
        }
    }
}
