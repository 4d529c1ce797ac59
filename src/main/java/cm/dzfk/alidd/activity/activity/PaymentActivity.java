/*
 * Runs a checkout screen. It sends the cart lines from the starting intent to the server for a
 * settlement preview and fills the page from the reply. On the pay button it submits an order,
 * then asks for WeChat Pay or Alipay parameters. All requests share httpListener, keyed by a what
 * code: 0 settlement, 1 submit, 2 payment request, 3 payment check. Each reply sets state the next
 * step reads (paymentBean, then order_id, with payWay and isWeixin from judgePayWay), so the steps
 * must run in that order.
 */
package cm.dzfk.alidd.activity.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cm.dzfk.alidd.Alipay.AliPay;
import cm.dzfk.alidd.OrderListActivity;
import cm.dzfk.alidd.R;
import cm.dzfk.alidd.SaleActivity;
import cm.dzfk.alidd.adapter.XBQ_PaymentListAdapter;
import cm.dzfk.alidd.base.AliddApplication;
import cm.dzfk.alidd.bean.XBQ_PaymentBean;
import cm.dzfk.alidd.nohttp.ApiManager;
import cm.dzfk.alidd.nohttp.Constants;
import cm.dzfk.alidd.nohttp.HttpListener;
import cm.dzfk.alidd.util.CommonUtils;
import cm.dzfk.alidd.util.NetWorkUtils;
import cm.dzfk.alidd.utils.Cityinfo;
import cm.dzfk.alidd.utils.CustomProgressDialog;
import cm.dzfk.alidd.utils.FileUtil;
import cm.dzfk.alidd.view.CityPicker;
import cm.dzfk.alidd.wxapi.WXPayEntryActivity;
import cm.dzfk.alidd.wxapi.WxPay;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Views are injected by ButterKnife in onCreate. Visibility of the content, loading, no-data and
 * no-internet panels is switched by hand in several methods.
 */
public class PaymentActivity extends AppCompatActivity {

    @Bind(R.id.title_left_back)
    TextView titleLeftBack;
    @Bind(R.id.payment_add_address_next)
    RelativeLayout paymentAddAddressNext;
    @Bind(R.id.payment_youhuiquan_next)
    TextView paymentYouhuiquanNext;
    @Bind(R.id.payment_balance_number)
    TextView paymentBalanceNumber;
    @Bind(R.id.weixin_select_check)
    RadioButton weixinSelectCheck;
    @Bind(R.id.zhifubao_select_check)
    RadioButton zhifubaoSelectCheck;
    @Bind(R.id.payment_remark)
    EditText paymentRemark;
    @Bind(R.id.payment_total_prices_text_infor)
    TextView paymentTotalPricesTextInfor;
    @Bind(R.id.payment_favorable_number_text_infor)
    TextView paymentFavorableNumberTextInfor;
    @Bind(R.id.payment_balance_number_text_infor)
    TextView paymentBalanceNumberTextInfor;
    @Bind(R.id.payment_pay_number_text_infor)
    TextView paymentPayNumberTextInfor;
    @Bind(R.id.payment_goto_pay)
    Button paymentGotoPay;
    @Bind(R.id.payment_bottom_pay_number)
    TextView paymentBottomPayNumber;
    @Bind(R.id.product_details_nodata)
    LinearLayout productDetailsNodata;
    @Bind(R.id.product_progressBar_image)
    ImageView productProgressBarImage;
    @Bind(R.id.load_data_ll)
    LinearLayout loadDataLl;
    @Bind(R.id.xbq_no_internet)
    LinearLayout xbqNoInternet;
    @Bind(R.id.loding)
    LinearLayout loding;
    @Bind(R.id.payment_list_view)
    ListView paymentListView;
    @Bind(R.id.activity_payment)
    RelativeLayout activityPayment;
    @Bind(R.id.payment_user_name_phone)
    TextView paymentUserNamePhone;
    @Bind(R.id.payment_user_address)
    TextView paymentUserAddress;
    @Bind(R.id.payment_user_wuliu)
    TextView paymentUserWuliu;
    /**
     * Sum of the lines' order money. getAllPrice sets it to zero and adds the list again, so a
     * second call gives the same total.
     */
    private double allPrice = 0;
    /**
     * Amount still to pay. Only getPayNumberMoney writes it, and initView reads it right after
     * calling that method.
     */
    private double payNumberMoney = 0;
    /**
     * judgePayWay rewrites payWay and isWeixin on each submit. These defaults stay in effect if
     * neither radio button is checked at that moment.
     */
    private String payWay = "wxpay";
    private boolean isWeixin = true;
    /**
     * Parsed settlement reply. It is null until the what 0 reply succeeds; initView, onClick,
     * submitOrder, judgePayWay and setJsonData all read it.
     */
    private XBQ_PaymentBean paymentBean;
    private XBQ_PaymentListAdapter paymentListAdapter;
    /**
     * Cart lines as text from the starting intent, sent unchanged with the settlement request.
     */
    private String cart_data;
    /**
     * Order number from the submit reply; toPay and isPay both send it.
     */
    private String order_id;
    /**
     * Opened by submitOrder. It is closed by the payment reply, by an error reply or by onFailed.
     */
    private CustomProgressDialog dialog;
    //用来存储所有省份名称 id
    private List<Cityinfo> province_list = new ArrayList<>();
    //用来存储对应省份城市名称 地区编号和名称
    private HashMap<String, List<Cityinfo>> city_map = new HashMap<>();
    //市区
    private HashMap<String, List<Cityinfo>> couny_map = new HashMap<>();
    /**
     * Names found by getAddressInfor for the default address ids. They keep their last value when
     * no entry matches.
     */
    private String province;
    private String city;
    private String couny;

    //支付宝
    private String orderInfo;   //从服务器拿到的字符串
    //支付宝实例对象
    private AliPay aliPay;

    //微信支付对象
    private WxPay wxPay;
    /**
     * Set in onCreate. The Alipay branch of the reply handler passes it to AliPay.
     */
    public static PaymentActivity instance;

    /**
     * The order of steps matters. Views must be bound before loadingImage touches them, and
     * cart_data must be read before goBuyConfirm checks it; loadingImage calls goBuyConfirm.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment);
        ButterKnife.bind(this);
        instance = this;
        getCartData();
        loadingImage();

    }

    /**
     * The starting intent must carry extras. A missing cart_data key leaves the field null, which
     * goBuyConfirm treats as empty data, closing the screen.
     */
    public void getCartData() {
        Intent intent = getIntent();
        cart_data = intent.getExtras().getString("cart_data");
    }

    /**
     * Runs after the settlement reply is parsed. It shows the content, allows paying again, and
     * fills the address, coupon, balance and price texts. getAllPrice must come before
     * getPayNumberMoney, which subtracts from allPrice. The adapter is set before
     * setListViewHeight, because that method returns early when there is no adapter.
     */
    private void initView() {
        activityPayment.setVisibility(View.VISIBLE);
        loding.setVisibility(View.GONE);
        paymentGotoPay.setClickable(true);
        // With no default address the three address texts keep their layout values, and
        // submitOrder refuses to submit.
        if (paymentBean.getData().getDefault_address() != null) {
            getAddressInfor();
            paymentUserNamePhone.setText("联系人：" + paymentBean.getData().getDefault_address().getConsignee_name() +
                    " | " + paymentBean.getData().getDefault_address().getConsignee_mobile());
            paymentUserAddress.setText("地址：" + province + city + couny + paymentBean.getData().getDefault_address().getConsignee_address());
            paymentUserWuliu.setText("物流：" + paymentBean.getData().getDefault_address().getConsignee_wuliu());
        }
        // The coupon hint changes only when at least one coupon exists. onClick uses the same
        // check before opening SaleActivity.
        if (paymentBean.getData().getCoupon_data() != null && paymentBean.getData().getCoupon_data().size() > 0) {
            paymentYouhuiquanNext.setText("您有" + paymentBean.getData().getCoupon_data().size() + "张优惠券");
        }
        paymentBalanceNumber.setText("余额：" + paymentBean.getData().getOrder_balance()+"，如账户有余额将优先使用");
        getAllPrice();
        paymentFavorableNumberTextInfor.setText("优惠：-" + paymentBean.getData().getOrder_discount());
        paymentBalanceNumberTextInfor.setText("使用余额：-" + paymentBean.getData().getOrder_balance());
        paymentPayNumberTextInfor.setText("应付：" + getPayNumberMoney());
        paymentBottomPayNumber.setText("￥" + payNumberMoney);
        paymentListAdapter = new XBQ_PaymentListAdapter(paymentBean.getData().getList(), PaymentActivity.this);
        paymentListView.setAdapter(paymentListAdapter);
        setListViewHeight(paymentListView);
        setRadioSelect();
    }

    /**
     * Turns the default address's province, city and county ids into names, using the bundled
     * area.json. area0 is the province list, area1 maps a province id to its cities, and area2
     * maps a city id to its counties. The loops do not stop at a match, so with duplicate ids the
     * last match wins.
     */
    private void getAddressInfor() {
        try {
            CityPicker.JSONParser jsonParser = new CityPicker.JSONParser();
            String address_str = FileUtil.readAssets(PaymentActivity.this, "area.json");
            province_list = jsonParser.getJSONParserResult(address_str, "area0");
            city_map = jsonParser.getJSONParserResultArray(address_str, "area1");
            couny_map = jsonParser.getJSONParserResultArray(address_str, "area2");
            // An unknown province or city id gives a null list here, and looping over it throws.
            // The catch then leaves the remaining names at their earlier values.
            List<Cityinfo> cityList = city_map.get(paymentBean.getData().getDefault_address().getConsignee_province());
            List<Cityinfo> counyList = couny_map.get(paymentBean.getData().getDefault_address().getConsignee_city());
            for (int i = 0; i < province_list.size(); i++) {
                if (province_list.get(i).getId().equals(paymentBean.getData().getDefault_address().getConsignee_province())) {
                    province = province_list.get(i).getCity_name();
                }
            }
            for (int i = 0; i < cityList.size(); i++) {
                if (cityList.get(i).getId().equals(paymentBean.getData().getDefault_address().getConsignee_city())) {
                    city = cityList.get(i).getCity_name();
                }
            }
            for (int i = 0; i < counyList.size(); i++) {
                if (counyList.get(i).getId().equals(paymentBean.getData().getDefault_address().getConsignee_county())) {
                    couny = counyList.get(i).getCity_name();
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Keeps at most one payment box checked: checking either one unchecks the other. The unchecked
     * box calls its own listener with isChecked false, which does nothing, so the two listeners
     * cannot loop.
     */
    private void setRadioSelect() {
        zhifubaoSelectCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    weixinSelectCheck.setChecked(false);
                }
            }

        });
        weixinSelectCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    zhifubaoSelectCheck.setChecked(false);
                }
            }
        });
    }

    /**
     * All eight bound click ids arrive here. A tap on the no-data or no-internet view reruns
     * loadingImage, which requests the settlement again and, on success, rebuilds the page through
     * initView.
     */
    @OnClick({R.id.title_left_back, R.id.payment_add_address_next, R.id.payment_youhuiquan_next, R.id.payment_goto_pay,
            R.id.product_details_nodata, R.id.xbq_no_internet, R.id.payment_weixin_pay_ll, R.id.payment_zhifubao_pay_ll})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_left_back:
                finish();
                break;
            case R.id.payment_add_address_next:     //点击收货地址编辑
                Intent intent = new Intent(PaymentActivity.this, AddressActivity.class);
                startActivity(intent);
                break;
            case R.id.payment_youhuiquan_next:      //点击优惠券
                // Opens the coupon page only when the settlement listed coupons. submitOrder still
                // sends coupon_id "0" in every case.
                if (paymentBean.getData().getCoupon_data() != null && paymentBean.getData().getCoupon_data().size() > 0) {
                    startActivity(new Intent(PaymentActivity.this, SaleActivity.class));
                }
                break;
            case R.id.payment_goto_pay:         //去支付
                submitOrder();
                break;

            case R.id.product_details_nodata:
                loadingImage();
                break;
            case R.id.xbq_no_internet:
                loadingImage();
                break;
            case R.id.payment_weixin_pay_ll:        //点击微信区域
                // A payment row checks its box only when it is not already checked, so a second
                // tap leaves the choice unchanged.
                if (!(weixinSelectCheck.isChecked())) {
                    zhifubaoSelectCheck.setChecked(false);
                    weixinSelectCheck.setChecked(true);
                }
                break;
            case R.id.payment_zhifubao_pay_ll:      //点击支付宝区域
                if (!(zhifubaoSelectCheck.isChecked())) {
                    weixinSelectCheck.setChecked(false);
                    zhifubaoSelectCheck.setChecked(true);
                }
                break;
        }
    }

    //计算应付金额
    public double getPayNumberMoney() {
        // Example: allPrice 20.0, order_discount "5" and order_balance "3" give 12.0. Both strings
        // are parsed with Double.parseDouble, so a non-numeric value throws NumberFormatException.
        payNumberMoney = allPrice - Double.parseDouble(paymentBean.getData().getOrder_discount()) - Double.parseDouble(paymentBean.getData().getOrder_balance());
        return payNumberMoney;
    }

    //计算总价
    public void getAllPrice() {
        // Example: order money "12.5" and "7.5" give 20.0. There is no rounding, so double
        // artefacts may show in the text. Starts from zero, as a retry runs initView again.
        allPrice = 0;
        for (int i = 0; i < paymentBean.getData().getList().size(); i++) {
            allPrice += Double.parseDouble(paymentBean.getData().getList().get(i).getOrder_money());
        }
        paymentTotalPricesTextInfor.setText("总价：" + allPrice);
    }

    //加载动画
    private void loadingImage() {
        // Shows the loading panel, hides the content and error views, and spins the progress image
        // with a linear interpolator so the speed stays even. It then starts the settlement
        // request, whose reply or offline check switches the views again.
        activityPayment.setVisibility(View.GONE);
        productDetailsNodata.setVisibility(View.GONE);
        loadDataLl.setVisibility(View.VISIBLE);
        xbqNoInternet.setVisibility(View.GONE);
        loding.setVisibility(View.VISIBLE);
        Animation operatingAnim = AnimationUtils.loadAnimation(this, R.anim.circle);
        LinearInterpolator lin = new LinearInterpolator();
        operatingAnim.setInterpolator(lin);
        productProgressBarImage.startAnimation(operatingAnim);
        goBuyConfirm();
    }


    //联网请求数据 购买确认
    private void goBuyConfirm() {
        // When offline, the no-internet view is shown instead, and tapping it calls loadingImage
        // again.
        if (NetWorkUtils.NetworkAvailable(this)) {
            if (cart_data != null && !cart_data.isEmpty()) {
                // Settlement request on the Cart endpoint with action to_settlement. Keys and
                // values are parallel lists, so every add to one needs a matching add to the
                // other. what 0 routes the reply to initView.
                String url = Constants.SERVIER_URL + "Cart";
                List<String> listkey = new ArrayList<>();
                List<String> listvalue = new ArrayList<>();
                listkey.add("a");
                listvalue.add("to_settlement");
                listkey.add("access_token");
                // Needs a logged-in user, since userinfo must already be loaded in the application
                // object.
                listvalue.add(AliddApplication.instence.userinfo.getData().getAccess_token());
                listkey.add("user_code");
                listvalue.add(AliddApplication.instence.getCodeID());
                listkey.add("cart_data");
                listvalue.add(cart_data);
                new ApiManager(PaymentActivity.this, url).getXBQPost(listkey, listvalue, httpListener, 0);
            } else {
                CommonUtils.showToast("数据为空");
                finish();
            }


        } else {
            activityPayment.setVisibility(View.GONE);
            productDetailsNodata.setVisibility(View.GONE);
            loadDataLl.setVisibility(View.GONE);
            xbqNoInternet.setVisibility(View.VISIBLE);
            loding.setVisibility(View.VISIBLE);
        }
    }

    //联网请求数据 去支付
    private void submitOrder() {
        if (NetWorkUtils.NetworkAvailable(this)) {
            // Shown before the checks. The payment reply (code 2) or a failure dismisses it.
            dialog = CustomProgressDialog.showProgressDialog(PaymentActivity.this, "正在加载...", false);
            // Submitting needs a default address and at least one order line. Otherwise the dialog
            // just opened is closed again and a toast reports the problem.
            if (paymentBean.getData().getDefault_address() != null && paymentBean.getData().getList() != null && paymentBean.getData().getList().size() > 0) {
                // Stays disabled until a reply handler or onFailed enables it again, so a second
                // tap cannot send a second order meanwhile.
                paymentGotoPay.setClickable(false);
                String url = Constants.SERVIER_URL + "Cart";
                List<String> listkey = new ArrayList<>();
                List<String> listvalue = new ArrayList<>();
                listkey.add("a");
                listvalue.add("submit_order");
                listkey.add("access_token");
                listvalue.add(AliddApplication.instence.userinfo.getData().getAccess_token());
                listkey.add("user_code");
                listvalue.add(AliddApplication.instence.getCodeID());
                listkey.add("consignee_id");
                listvalue.add(paymentBean.getData().getDefault_address().getConsignee_id());             //收货地址
                listkey.add("order_payment");
                // Must run before payWay is added, because it sets payWay and isWeixin from the
                // checked box. isWeixin later picks the branch in the what 2 reply.
                judgePayWay();
                listvalue.add(payWay);          //支付方式

                listkey.add("coupon_id");
                listvalue.add("0");             //优惠券置0

                listkey.add("order_remark");
                listvalue.add(paymentRemark.getText().toString()); //订单备注

                listkey.add("cart_data");
                // The order lines are rebuilt from the settlement reply, not taken from the
                // cart_data text.
                listvalue.add(setJsonData());
                new ApiManager(PaymentActivity.this, url).getXBQPost(listkey, listvalue, httpListener, 1);
            } else {
                dialog.dismiss();
                // Only a missing address gets its own message; an empty line list shows the
                // empty-data text.
                CommonUtils.showToast(paymentBean.getData().getDefault_address() == null ? "请添加收货地址" : "数据为空");
                paymentGotoPay.setClickable(true);
            }
        } else {
            activityPayment.setVisibility(View.GONE);
            productDetailsNodata.setVisibility(View.GONE);
            loadDataLl.setVisibility(View.GONE);
            xbqNoInternet.setVisibility(View.VISIBLE);
            loding.setVisibility(View.VISIBLE);
        }
    }

    //判断支付方式
    private void judgePayWay() {
        // The balance string is compared with "0" exactly. "0" gives plain "alipay" or "wxpay".
        // Any other text, such as "0.00" or "12.5", adds ", balance", for example "wxpay,
        // balance".
        if (zhifubaoSelectCheck.isChecked()) {
            isWeixin = false;
            if (paymentBean.getData().getOrder_balance().equals("0")) {         //余额为0

                payWay = "alipay";
            } else {
                payWay = "alipay, balance";
            }
        } else if (weixinSelectCheck.isChecked()) {
            isWeixin = true;
            if (paymentBean.getData().getOrder_balance().equals("0")) {         //余额为0
                payWay = "wxpay";
            } else {
                payWay = "wxpay, balance";
            }
        }
    }

    //联网请求数据
    private void toPay() {
        // Asks the Pay endpoint for payment parameters for order_id, with the payWay chosen at
        // submit. The progress dialog from submitOrder stays open until this what 2 reply arrives.
        if (NetWorkUtils.NetworkAvailable(this)) {
            paymentGotoPay.setClickable(false);
            String url = Constants.SERVIER_URL + "Pay";
            List<String> listkey = new ArrayList<>();
            List<String> listvalue = new ArrayList<>();
            listkey.add("a");
            listvalue.add("to_pay");
            listkey.add("access_token");
            listvalue.add(AliddApplication.instence.userinfo.getData().getAccess_token());
            listkey.add("user_code");
            listvalue.add(AliddApplication.instence.getCodeID());
            listkey.add("order_payment");
            //支付方式
            listvalue.add(payWay);
            listkey.add("order_id");
            listvalue.add(order_id);
            new ApiManager(PaymentActivity.this, url).getXbqURl(listkey, listvalue, httpListener, 2);
        } else {
            activityPayment.setVisibility(View.GONE);
            productDetailsNodata.setVisibility(View.GONE);
            loadDataLl.setVisibility(View.GONE);
            xbqNoInternet.setVisibility(View.VISIBLE);
            loding.setVisibility(View.VISIBLE);
        }
    }


    //判断是否支付成功
    public void isPay() {
        // Asks the Pay endpoint whether order_id has been paid; the what 3 reply opens
        // WXPayEntryActivity on success. order_id must already be set by a submit reply.
        if (NetWorkUtils.NetworkAvailable(this)) {
            paymentGotoPay.setClickable(false);
            String url = Constants.SERVIER_URL + "Pay";
            List<String> listkey = new ArrayList<>();
            List<String> listvalue = new ArrayList<>();
            listkey.add("a");
            listvalue.add("is_pay");
            listkey.add("access_token");
            listvalue.add(AliddApplication.instence.userinfo.getData().getAccess_token());
            listkey.add("user_code");
            listvalue.add(AliddApplication.instence.getCodeID());
            listkey.add("order_id");
            listvalue.add(order_id);
            new ApiManager(PaymentActivity.this, url).getXbqURl(listkey, listvalue, httpListener, 3);
        } else {
            activityPayment.setVisibility(View.GONE);
            productDetailsNodata.setVisibility(View.GONE);
            loadDataLl.setVisibility(View.GONE);
            xbqNoInternet.setVisibility(View.VISIBLE);
            loding.setVisibility(View.VISIBLE);
        }
    }


    /**
     * ButterKnife.unbind runs the binder's unbind, which nulls every bound view field.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    //获取需要的手工改变按钮属性的方法
    public void setButtonClickable() {
        // Lets code outside this class allow another tap on the pay button.
        paymentGotoPay.setClickable(true);
    }

    //组合用户提交数据
    private String setJsonData() {
        //组合好用户输入数据
        StringBuilder sb = new StringBuilder("[");
        // Builds the cart_data JSON array by hand, one object per order line, with a comma after
        // every object except the last. Example for two lines:
        // [{"cart_id":"1","variable_id":"7","product_number":"2","order_remark":""},{…}].
        // order_remark is always empty here, because the user's note is sent in its own
        // order_remark field.
        for (int i = 0; i < paymentBean.getData().getList().size(); i++) {
            if (i == (paymentBean.getData().getList().size() - 1)) {
                sb.append("{\"cart_id\":\"").append(paymentBean.getData().getList().get(i).getCart_id()).append("\",")
                        .append("\"variable_id\":\"").append(paymentBean.getData().getList().get(i).getProduct_variable_id()).append("\",")
                        .append("\"product_number\":\"").append(paymentBean.getData().getList().get(i).getOrder_number()).append("\",")
                        .append("\"order_remark\":\"").append("\"}");
            } else {
                sb.append("{\"cart_id\":\"").append(paymentBean.getData().getList().get(i).getCart_id()).append("\",")
                        .append("\"variable_id\":\"").append(paymentBean.getData().getList().get(i).getProduct_variable_id()).append("\",")
                        .append("\"product_number\":\"").append(paymentBean.getData().getList().get(i).getOrder_number()).append("\",")
                        .append("\"order_remark\":\"").append("\"},");
            }
        }
        sb.append("]");
        CommonUtils.tag("json" + sb);
        return sb.toString();
    }

    /**
     * 根据listvieew每个item的高度 动态改变listview的高度
     * 性能可能会比较低
     */
    private void setListViewHeight(ListView listView) {
        // 获取ListView对应的Adapter
        ListAdapter listAdapter = listView.getAdapter();
        // Makes the ListView as tall as all its rows plus the dividers between them, so every row
        // is laid out at once. Each row is built fresh by getView with no recycled view and
        // measured with measure(0, 0), that is, unspecified width and height. Example: three rows
        // of 120 px and a 2 px divider give 360 + 2 × 2 = 364 px.
        if (listAdapter == null) {
            return;
        }
        int totalHeight = 0;
        for (int i = 0, len = listAdapter.getCount(); i < len; i++) {
            // listAdapter.getCount()返回数据项的数目
            View listItem = listAdapter.getView(i, null, listView);
            // 计算子项View 的宽高
            listItem.measure(0, 0);
            // 统计所有子项的总高度
            totalHeight += listItem.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        // listView.getDividerHeight()获取子项间分隔符占用的高度
        // params.height最后得到整个ListView完整显示需要的高度
        listView.setLayoutParams(params);
    }

    //联网请求接口
    private HttpListener httpListener = new HttpListener() {
        // One listener serves every request in this class, and what tells the replies apart. Each
        // case first parses the body with fastjson to read the error field, where 0 means success.
        @Override
        public void onSucceed(int what, Response response) {
            Log.i("商品", response.get().toString());
            // Gson fills XBQ_PaymentBean from the whole body in case 0; the other cases read
            // single fields with fastjson.
            Gson gson = new Gson();
            switch (what) {
                case 0:
                    try {
                        JSONObject sourcesJson = JSONObject.parseObject(response.get().toString());
                        // Any other error code closes the screen with the server's errmsg. A body
                        // that fails to parse, or an exception thrown inside initView, also closes
                        // it.
                        if (sourcesJson.getIntValue("error") == 0) {
                            paymentBean = gson.fromJson(response.get().toString(), XBQ_PaymentBean.class);
                            initView();
                        } else {
                            CommonUtils.showToast(sourcesJson.getString("errmsg"));
                            finish();
                        }
                    } catch (Exception e) {
                        CommonUtils.showToast("网络异常");
                        finish();
                    }
                    break;
                case 1:     //提交订单返回数据
                    try {
                        JSONObject sourcesJson = JSONObject.parseObject(response.get().toString());
                        // On success the order exists and toPay starts at once, with the dialog
                        // still open. An error code closes the dialog and allows paying again.
                        if (sourcesJson.getIntValue("error") == 0) {
                            JSONObject dataObj = sourcesJson.getJSONObject("data");
                            order_id = dataObj.getString("order_id");
                            //数据拿到了 点击去支付
                            toPay();
                        } else {
                            dialog.dismiss();
                            paymentGotoPay.setClickable(true);
                        }
                    } catch (Exception e) {
                        dialog.dismiss();
                        paymentGotoPay.setClickable(true);
                        CommonUtils.showToast("网络不给力");
                    }
                    break;

                case 2:     //请求支付返回数据
                    try {
                        JSONObject sourcesJson = JSONObject.parseObject(response.get().toString());
                        if (sourcesJson.getIntValue("error") == 0) {
                            JSONObject dataObj = sourcesJson.getJSONObject("data");
                            // The dialog opened by submitOrder is closed here, before control
                            // passes to the payment libraries.
                            if (dialog != null) {
                                if (dialog.isShowing()) {
                                    dialog.dismiss();
                                }
                            }
                            // isWeixin, set by judgePayWay at submit, picks the route. WeChat
                            // needs the wxpay object plus order_data for the order id and money.
                            // Alipay takes the order string in parameter and starts payV2, with
                            // instance as its activity.
                            if (isWeixin) {
                                JSONObject jsonwx = dataObj.getJSONObject("wxpay");
                                JSONObject orderData = dataObj.getJSONObject("order_data");
                                if (jsonwx != null) {
                                    wxPay = new WxPay(PaymentActivity.this);
                                    wxPay.setData(jsonwx.getString("appid"), jsonwx.getString("sign"),
                                            jsonwx.getString("partnerid"), jsonwx.getString("阿里灯灯"),
                                            orderData.getString("order_id"), orderData.getDouble("order_money"));
                                }
                            } else {
                                orderInfo = dataObj.getString("parameter");
                                aliPay = new AliPay(orderInfo, PaymentActivity.instance);
                                aliPay.payV2();//开始支付
                            }
                        } else {
                            dialog.dismiss();
                            paymentGotoPay.setClickable(true);
                            CommonUtils.showToast("网络不给力");
                        }
                    } catch (Exception e) {
                        dialog.dismiss();
                        paymentGotoPay.setClickable(true);
                        CommonUtils.showToast("网络不给力");
                    }
                    break;

                case 3:     //请求支付是否成功
                    try {
                        JSONObject sourcesJson = JSONObject.parseObject(response.get().toString());
                        // Success opens WXPayEntryActivity, while a failed check only shows a
                        // toast. A body that cannot be read opens the order list with pager_flag
                        // 0, inside a bundle stored under values.
                        if (sourcesJson.getIntValue("error") == 0) {
                            Intent intent = new Intent(PaymentActivity.this, WXPayEntryActivity.class);
                            startActivity(intent);
                        } else {
                            CommonUtils.showToast("支付失败");
                        }
                    } catch (Exception e) {
                        CommonUtils.showToast("网络不给力");
                        Intent intent = new Intent(PaymentActivity.this, OrderListActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putInt("pager_flag", 0);
                        startActivity(intent.putExtra("values", bundle));
                    }
                    break;
            }

        }

        // Every failed request, whatever its what code, closes the dialog if one exists and allows
        // paying again. It also shows the no-internet view, where a tap reloads the settlement.
        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            CommonUtils.showToast("访问失败");
            if (dialog != null) dialog.dismiss();
            paymentGotoPay.setClickable(true);
            activityPayment.setVisibility(View.GONE);
            productDetailsNodata.setVisibility(View.GONE);
            loadDataLl.setVisibility(View.GONE);
            xbqNoInternet.setVisibility(View.VISIBLE);
            loding.setVisibility(View.VISIBLE);

        }
    };
}
