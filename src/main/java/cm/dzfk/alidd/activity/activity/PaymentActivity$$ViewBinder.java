package cm.dzfk.alidd.activity.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cm.dzfk.alidd.R;

/**
 * Binds the annotated views of PaymentActivity and routes their clicks to onClick. Each lookup is
 * required, so a layout missing one of these ids fails at bind time.
 */
public class PaymentActivity$$ViewBinder<T extends PaymentActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.title_left_back, "field 'titleLeftBack' and method 'onClick'");
        target.titleLeftBack = (TextView) finder.castView(view, R.id.title_left_back, "field 'titleLeftBack'");
        // DebouncingOnClickListener drops a second click that arrives before the first has been
        // handled, across all bound views.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.payment_add_address_next, "field 'paymentAddAddressNext' and method 'onClick'");
        target.paymentAddAddressNext = (RelativeLayout) finder.castView(view, R.id.payment_add_address_next, "field 'paymentAddAddressNext'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.payment_youhuiquan_next, "field 'paymentYouhuiquanNext' and method 'onClick'");
        target.paymentYouhuiquanNext = (TextView) finder.castView(view, R.id.payment_youhuiquan_next, "field 'paymentYouhuiquanNext'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views without a click handler are only found and cast.
        view = (View) finder.findRequiredView(source, R.id.payment_balance_number, "field 'paymentBalanceNumber'");
        target.paymentBalanceNumber = (TextView) finder.castView(view, R.id.payment_balance_number, "field 'paymentBalanceNumber'");
        view = (View) finder.findRequiredView(source, R.id.weixin_select_check, "field 'weixinSelectCheck'");
        target.weixinSelectCheck = (RadioButton) finder.castView(view, R.id.weixin_select_check, "field 'weixinSelectCheck'");
        view = (View) finder.findRequiredView(source, R.id.zhifubao_select_check, "field 'zhifubaoSelectCheck'");
        target.zhifubaoSelectCheck = (RadioButton) finder.castView(view, R.id.zhifubao_select_check, "field 'zhifubaoSelectCheck'");
        view = (View) finder.findRequiredView(source, R.id.payment_remark, "field 'paymentRemark'");
        target.paymentRemark = (EditText) finder.castView(view, R.id.payment_remark, "field 'paymentRemark'");
        view = (View) finder.findRequiredView(source, R.id.payment_total_prices_text_infor, "field 'paymentTotalPricesTextInfor'");
        target.paymentTotalPricesTextInfor = (TextView) finder.castView(view, R.id.payment_total_prices_text_infor, "field 'paymentTotalPricesTextInfor'");
        view = (View) finder.findRequiredView(source, R.id.payment_favorable_number_text_infor, "field 'paymentFavorableNumberTextInfor'");
        target.paymentFavorableNumberTextInfor = (TextView) finder.castView(view, R.id.payment_favorable_number_text_infor, "field 'paymentFavorableNumberTextInfor'");
        view = (View) finder.findRequiredView(source, R.id.payment_balance_number_text_infor, "field 'paymentBalanceNumberTextInfor'");
        target.paymentBalanceNumberTextInfor = (TextView) finder.castView(view, R.id.payment_balance_number_text_infor, "field 'paymentBalanceNumberTextInfor'");
        view = (View) finder.findRequiredView(source, R.id.payment_pay_number_text_infor, "field 'paymentPayNumberTextInfor'");
        target.paymentPayNumberTextInfor = (TextView) finder.castView(view, R.id.payment_pay_number_text_infor, "field 'paymentPayNumberTextInfor'");
        view = (View) finder.findRequiredView(source, R.id.payment_goto_pay, "field 'paymentGotoPay' and method 'onClick'");
        target.paymentGotoPay = (Button) finder.castView(view, R.id.payment_goto_pay, "field 'paymentGotoPay'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.payment_bottom_pay_number, "field 'paymentBottomPayNumber'");
        target.paymentBottomPayNumber = (TextView) finder.castView(view, R.id.payment_bottom_pay_number, "field 'paymentBottomPayNumber'");
        view = (View) finder.findRequiredView(source, R.id.product_details_nodata, "field 'productDetailsNodata' and method 'onClick'");
        target.productDetailsNodata = (LinearLayout) finder.castView(view, R.id.product_details_nodata, "field 'productDetailsNodata'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.product_progressBar_image, "field 'productProgressBarImage'");
        target.productProgressBarImage = (ImageView) finder.castView(view, R.id.product_progressBar_image, "field 'productProgressBarImage'");
        view = (View) finder.findRequiredView(source, R.id.load_data_ll, "field 'loadDataLl'");
        target.loadDataLl = (LinearLayout) finder.castView(view, R.id.load_data_ll, "field 'loadDataLl'");
        view = (View) finder.findRequiredView(source, R.id.xbq_no_internet, "field 'xbqNoInternet' and method 'onClick'");
        target.xbqNoInternet = (LinearLayout) finder.castView(view, R.id.xbq_no_internet, "field 'xbqNoInternet'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.loding, "field 'loding'");
        target.loding = (LinearLayout) finder.castView(view, R.id.loding, "field 'loding'");
        view = (View) finder.findRequiredView(source, R.id.payment_list_view, "field 'paymentListView'");
        target.paymentListView = (ListView) finder.castView(view, R.id.payment_list_view, "field 'paymentListView'");
        view = (View) finder.findRequiredView(source, R.id.activity_payment, "field 'activityPayment'");
        target.activityPayment = (RelativeLayout) finder.castView(view, R.id.activity_payment, "field 'activityPayment'");
        view = (View) finder.findRequiredView(source, R.id.payment_user_name_phone, "field 'paymentUserNamePhone'");
        target.paymentUserNamePhone = (TextView) finder.castView(view, R.id.payment_user_name_phone, "field 'paymentUserNamePhone'");
        view = (View) finder.findRequiredView(source, R.id.payment_user_address, "field 'paymentUserAddress'");
        target.paymentUserAddress = (TextView) finder.castView(view, R.id.payment_user_address, "field 'paymentUserAddress'");
        view = (View) finder.findRequiredView(source, R.id.payment_user_wuliu, "field 'paymentUserWuliu'");
        target.paymentUserWuliu = (TextView) finder.castView(view, R.id.payment_user_wuliu, "field 'paymentUserWuliu'");
        // These two pay areas get click handlers so a tap anywhere on the row selects that method.
        view = (View) finder.findRequiredView(source, R.id.payment_weixin_pay_ll, "field 'paymentWeixinPayLl' and method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.payment_zhifubao_pay_ll, "field 'paymentZhifubaoPayLl' and method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }
    @Override
    public void unbind(T target) {
        target.titleLeftBack = null;
        target.paymentAddAddressNext = null;
        target.paymentYouhuiquanNext = null;
        target.paymentBalanceNumber = null;
        target.weixinSelectCheck = null;
        target.zhifubaoSelectCheck = null;
        target.paymentRemark = null;
        target.paymentTotalPricesTextInfor = null;
        target.paymentFavorableNumberTextInfor = null;
        target.paymentBalanceNumberTextInfor = null;
        target.paymentPayNumberTextInfor = null;
        target.paymentGotoPay = null;
        target.paymentBottomPayNumber = null;
        target.productDetailsNodata = null;
        target.productProgressBarImage = null;
        target.loadDataLl = null;
        target.xbqNoInternet = null;
        target.loding = null;
        target.paymentListView = null;
        target.activityPayment = null;
        target.paymentUserNamePhone = null;
        target.paymentUserAddress = null;
        target.paymentUserWuliu = null;
    }
}
