/*
 * Binds PaymentActivity's views for ButterKnife. bind looks up each view by resource id in the
 * source, stores it in the activity's matching field, and gives the clickable ones a listener.
 * unbind clears those fields again. Every listener forwards to the single target.onClick, which
 * tells the views apart by id, so a new clickable view needs a case there too. bind must run after
 * the layout is set, because every lookup here is required.
 */
package cm.dzfk.alidd.activity.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cm.dzfk.alidd.R;

/**
 * ButterKnife.bind finds this binder from the activity's class name. The type parameter lets a
 * subclass of PaymentActivity use the same binding.
 */
public class PaymentActivity$$ViewBinder<T extends PaymentActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * source is the object passed to ButterKnife.bind, and finder searches it. The single view
     * local is reused for every lookup, so each listener is attached right after its own lookup
     * and before the next lookup overwrites the local.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an exception that names the field and method when the id is
        // missing from the layout. A removed or renamed id therefore shows up as soon as the
        // screen opens, not later as a null field.
        view = finder.findRequiredView(source, R.id.title_left_back, "field 'titleLeftBack' and method 'onClick'");
        // castView casts the view to the field's declared type; a layout whose view has another
        // type fails here, naming the field.
        target.titleLeftBack = finder.castView(view, R.id.title_left_back, "field 'titleLeftBack'");
        // ButterKnife's debouncing listener drops a click that arrives before the previous
        // debounced click has been handled. It then passes the view to onClick, which switches on
        // the view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.payment_add_address_next, "field 'paymentAddAddressNext' and method 'onClick'");
        target.paymentAddAddressNext = finder.castView(view, R.id.payment_add_address_next, "field 'paymentAddAddressNext'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.payment_youhuiquan_next, "field 'paymentYouhuiquanNext' and method 'onClick'");
        target.paymentYouhuiquanNext = finder.castView(view, R.id.payment_youhuiquan_next, "field 'paymentYouhuiquanNext'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // From here on, several views are only stored and get no listener; their ids are also
        // absent from the id list of onClick.
        view = finder.findRequiredView(source, R.id.payment_balance_number, "field 'paymentBalanceNumber'");
        target.paymentBalanceNumber = finder.castView(view, R.id.payment_balance_number, "field 'paymentBalanceNumber'");
        view = finder.findRequiredView(source, R.id.weixin_select_check, "field 'weixinSelectCheck'");
        target.weixinSelectCheck = finder.castView(view, R.id.weixin_select_check, "field 'weixinSelectCheck'");
        view = finder.findRequiredView(source, R.id.zhifubao_select_check, "field 'zhifubaoSelectCheck'");
        target.zhifubaoSelectCheck = finder.castView(view, R.id.zhifubao_select_check, "field 'zhifubaoSelectCheck'");
        view = finder.findRequiredView(source, R.id.payment_remark, "field 'paymentRemark'");
        target.paymentRemark = finder.castView(view, R.id.payment_remark, "field 'paymentRemark'");
        view = finder.findRequiredView(source, R.id.payment_total_prices_text_infor, "field 'paymentTotalPricesTextInfor'");
        target.paymentTotalPricesTextInfor = finder.castView(view, R.id.payment_total_prices_text_infor, "field 'paymentTotalPricesTextInfor'");
        view = finder.findRequiredView(source, R.id.payment_favorable_number_text_infor, "field 'paymentFavorableNumberTextInfor'");
        target.paymentFavorableNumberTextInfor = finder.castView(view, R.id.payment_favorable_number_text_infor, "field 'paymentFavorableNumberTextInfor'");
        view = finder.findRequiredView(source, R.id.payment_balance_number_text_infor, "field 'paymentBalanceNumberTextInfor'");
        target.paymentBalanceNumberTextInfor = finder.castView(view, R.id.payment_balance_number_text_infor, "field 'paymentBalanceNumberTextInfor'");
        view = finder.findRequiredView(source, R.id.payment_pay_number_text_infor, "field 'paymentPayNumberTextInfor'");
        target.paymentPayNumberTextInfor = finder.castView(view, R.id.payment_pay_number_text_infor, "field 'paymentPayNumberTextInfor'");
        view = finder.findRequiredView(source, R.id.payment_goto_pay, "field 'paymentGotoPay' and method 'onClick'");
        target.paymentGotoPay = finder.castView(view, R.id.payment_goto_pay, "field 'paymentGotoPay'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.payment_bottom_pay_number, "field 'paymentBottomPayNumber'");
        target.paymentBottomPayNumber = finder.castView(view, R.id.payment_bottom_pay_number, "field 'paymentBottomPayNumber'");
        view = finder.findRequiredView(source, R.id.product_details_nodata, "field 'productDetailsNodata' and method 'onClick'");
        target.productDetailsNodata = finder.castView(view, R.id.product_details_nodata, "field 'productDetailsNodata'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.product_progressBar_image, "field 'productProgressBarImage'");
        target.productProgressBarImage = finder.castView(view, R.id.product_progressBar_image, "field 'productProgressBarImage'");
        view = finder.findRequiredView(source, R.id.load_data_ll, "field 'loadDataLl'");
        target.loadDataLl = finder.castView(view, R.id.load_data_ll, "field 'loadDataLl'");
        view = finder.findRequiredView(source, R.id.xbq_no_internet, "field 'xbqNoInternet' and method 'onClick'");
        target.xbqNoInternet = finder.castView(view, R.id.xbq_no_internet, "field 'xbqNoInternet'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.loding, "field 'loding'");
        target.loding = finder.castView(view, R.id.loding, "field 'loding'");
        view = finder.findRequiredView(source, R.id.payment_list_view, "field 'paymentListView'");
        target.paymentListView = finder.castView(view, R.id.payment_list_view, "field 'paymentListView'");
        view = finder.findRequiredView(source, R.id.activity_payment, "field 'activityPayment'");
        target.activityPayment = finder.castView(view, R.id.activity_payment, "field 'activityPayment'");
        view = finder.findRequiredView(source, R.id.payment_user_name_phone, "field 'paymentUserNamePhone'");
        target.paymentUserNamePhone = finder.castView(view, R.id.payment_user_name_phone, "field 'paymentUserNamePhone'");
        view = finder.findRequiredView(source, R.id.payment_user_address, "field 'paymentUserAddress'");
        target.paymentUserAddress = finder.castView(view, R.id.payment_user_address, "field 'paymentUserAddress'");
        view = finder.findRequiredView(source, R.id.payment_user_wuliu, "field 'paymentUserWuliu'");
        target.paymentUserWuliu = finder.castView(view, R.id.payment_user_wuliu, "field 'paymentUserWuliu'");
        // This row gets a click listener but is stored in no field. The activity only sees it
        // through the id that onClick receives.
        view = finder.findRequiredView(source, R.id.payment_weixin_pay_ll, "field 'paymentWeixinPayLl' and method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Like the row above, this one is known to the activity only by id, through onClick.
        view = finder.findRequiredView(source, R.id.payment_zhifubao_pay_ll, "field 'paymentZhifubaoPayLl' and method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }
    /**
     * Sets all 23 fields filled in bind back to null, so the activity holds no views of the old
     * layout after its onDestroy calls ButterKnife.unbind. The two payment rows have no field, so
     * they are not touched here.
     */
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
