package cm.dzfk.alidd.wxapi;

import android.app.Activity;

import cm.dzfk.alidd.activity.activity.PaymentActivity;
import cm.dzfk.alidd.nohttp.Constants;
import cm.dzfk.alidd.util.CommonUtils;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.UUID;

/**
 * Hands one order's payment to WeChat. WeChat answers in WXPayEntryActivity; when it cannot be
 * started the user is told and the pay button is enabled again, as on the Alipay path.
 */
public class WxPay {
    private IWXAPI api;

    public WxPay(Activity activity) {
        api = WXAPIFactory.createWXAPI(activity, Constants.APP_ID);
        api.registerApp(Constants.APP_ID);
    }

    /**
     * The fields come from the to_pay answer's wxpay object; order_id travels in extData.
     * The answer carries no nonce and no time stamp, so both are made here.
     */
    public void setData(String appid, String sign, String partnerid, String prepayid, String order_id, double order_money) {
        PayReq req = new PayReq();
        req.appId = appid;
        req.partnerId = partnerid;
        req.prepayId = prepayid;
        req.packageValue = "Sign=WXPay";
        req.nonceStr = UUID.randomUUID().toString().replace("-", "");
        req.timeStamp = String.valueOf(System.currentTimeMillis() / 1000);
        req.sign = sign;
        req.extData = order_id;
        if (!api.isWXAppInstalled()) {
            CommonUtils.showToast("您还没有安装微信");
            PaymentActivity.instance.setButtonClickable();
        } else if (!api.sendReq(req)) {
            CommonUtils.showToast("微信支付调起失败");
            PaymentActivity.instance.setButtonClickable();
        }
    }
}
