/*
 * Starts a payment through the Alipay SDK's PayTask on a worker thread and reports the outcome
 * back on the thread that created this object. payV2 checks the order string, then runs the
 * blocking SDK call on a new thread. The result map is posted to mHandler tagged with
 * SDK_PAY_FLAG. handleMessage wraps the map in PayResult and calls back into
 * PaymentActivity.instance on success or failure, so that activity's static instance must be set
 * before a payment finishes.
 */
package cm.dzfk.alidd.Alipay;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import cm.dzfk.alidd.activity.activity.PaymentActivity;
import cm.dzfk.alidd.util.CommonUtils;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

public class AliPay {
    private Activity activity;
    private String orderInfo;
    /**
     * Tags the result message so handleMessage can tell it apart; any other what value is ignored.
     */
    private static final int SDK_PAY_FLAG = 1;
    public AliPay(String orderInfo, Activity activity) {
        this.orderInfo = orderInfo;
        this.activity = activity;
    }
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        CommonUtils.showToast("支付成功");
                        PaymentActivity.instance.isPay();
                    } else {
                        // 判断resultStatus 为非“9000”则代表可能支付失败
                        PaymentActivity.instance.setButtonClickable();
                        CommonUtils.showToast( "支付失败");
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    public void payV2() {
        // A null or empty order string never reaches the SDK; the user only sees a warning dialog
        // whose button just closes it.
        if (orderInfo == null || orderInfo.length() == 0) {
            new AlertDialog.Builder(activity).setTitle("警告").setMessage("订单信息错误").setPositiveButton("确定",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface arg0, int arg1) {
                        }
                    }).show();
        } else {
            Runnable payRunnable = new Runnable() {

                @Override
                public void run() {
                    PayTask alipay = new PayTask(activity);
                    // This call blocks until the payment flow returns, which is why it runs on its
                    // own thread.
                    Map<String, String> result = alipay.payV2(orderInfo, true);
                    Log.i("msp", result.toString());
                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    // Hands the result map to the Handler's thread, where the toast and activity
                    // calls can run.
                    mHandler.sendMessage(msg);
                }
            };
            // 必须异步调用
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        }

    }
}
