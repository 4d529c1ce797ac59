/*
 * Shows the user's shopping cart, lets them pick rows to check out or delete, and keeps a running
 * subtotal or selection count. onResume shows a spinner and requests the cart; httpListener parses
 * the reply, addShopCartData copies each server item into listData, and initView resets all
 * selection state and attaches a new adapter. Two modes share one set of widgets: in normal mode
 * the selecter flags drive allPrice, and in edit mode the deleteSele flags drive allNumber, with
 * isSelectProduct recording whether anything is picked in the current mode. Totals are changed by
 * increments rather than recomputed, so the adapter callbacks, row taps and the all-select box
 * must always change a flag and its running total together.
 */
package cm.dzfk.alidd.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cm.dzfk.alidd.R;
import cm.dzfk.alidd.activity.activity.PaymentActivity;
import cm.dzfk.alidd.adapter.XBQ_ShopCartAdapter;
import cm.dzfk.alidd.base.AliddApplication;
import cm.dzfk.alidd.bean.XBQ_ShopCartsDetailsBean;
import cm.dzfk.alidd.bean.XBQ_ShopCatBean;
import cm.dzfk.alidd.nohttp.ApiManager;
import cm.dzfk.alidd.nohttp.Constants;
import cm.dzfk.alidd.nohttp.HttpListener;
import cm.dzfk.alidd.util.CommonUtils;
import cm.dzfk.alidd.util.NetWorkUtils;
import cm.dzfk.alidd.util.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.yolanda.nohttp.rest.Response;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 购物车
 */

public class ShopCarActivity extends AppCompatActivity implements
    XBQ_ShopCartAdapter.OnAddCartNumberListener,
    XBQ_ShopCartAdapter.OnSubtractCartNumberListener,
    XBQ_ShopCartAdapter.OnCalculateTotalPrices,
    XBQ_ShopCartAdapter.OnCalculateTotalPricesDelete, CompoundButton.OnCheckedChangeListener {
    /**
     * These views are null until ButterKnife.bind runs in onCreate.
     */
    @Bind(R.id.xbq_title_left_button)
    LinearLayout xbqTitleLeftButton;
    @Bind(R.id.xbq_title_text)
    TextView xbqTitleText;
    @Bind(R.id.shop_car_list)
    ListView shopCarList;
    @Bind(R.id.shop_car_all_select)
    CheckBox shopCarAllSelect;
    @Bind(R.id.sum_shop_car_money)
    TextView sumShopCarMoney;
    @Bind(R.id.shop_car_sum)
    Button shopCarSum;
    @Bind(R.id.product_details_nodata)
    LinearLayout productDetailsNodata;
    @Bind(R.id.product_progressBar_image)
    ImageView productProgressBarImage;
    @Bind(R.id.load_data_ll)
    LinearLayout loadDataLl;
    @Bind(R.id.xbq_no_internet)
    LinearLayout xbqNoInternet;
    /**
     * Each screen state sets this container's visibility together with activityShopCarRl,
     * productDetailsNodata, loadDataLl and xbqNoInternet; the loading, error and offline states
     * show it, while initView, initNoDataView and the empty-list branch hide it.
     */
    @Bind(R.id.loding)
    LinearLayout loding;

    @Bind(R.id.activity_shop_car_rl)
    RelativeLayout activityShopCarRl;
    /**
     * Shows the "编辑" or "完成" label; taps are handled on title_right_text_ll.
     */
    @Bind(R.id.title_right_text)
    TextView title_right_text;
    @Bind(R.id.title_right_text_ll)
    LinearLayout title_right_text_ll;
    @Bind(R.id.shop_cart_nodata)
    TextView shop_cart_nodata;

    /**
     * A new adapter is created by every initView call around the current listData; the callbacks
     * below refresh it through notifyDataSetChanged.
     */
    private XBQ_ShopCartAdapter shopCartAdapter;
    /**
     * Replaced by a new list on every successful load; the positions passed in by the adapter and
     * the list view index into it.
     */
    public List<XBQ_ShopCartsDetailsBean> listData;
    /**
     * The latest parsed cart reply; only addShopCartData reads it.
     */
    private XBQ_ShopCatBean xbq_shopCatBean;
    /**
     * Whether the current mode has at least one pick; the checkout/delete button shows a toast
     * instead of acting while it is false.
     */
    private boolean isSelectProduct = false;
    /**
     * false means checkout mode (selecter flags, allPrice); true means delete mode (deleteSele
     * flags, allNumber).
     */
    private boolean isEdit = false;
    /**
     * The number of rows marked for deletion; getCartId relies on it to know which id comes last.
     */
    private int allNumber = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_car);
        // Binding has to follow setContentView so that the ids resolve in the inflated layout.
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to the foreground reloads the cart, and the initView that follows drops any
        // selections made before.
        loadingImage();
    }

    /**
     * Called only from addShopCartData after it has filled a non-empty listData, so the null check
     * passes on that path.
     */
    private void initView() {
        if (listData != null) {
            // The app-wide cart count is the number of rows, not the sum of their quantities.
            AliddApplication.instence.cartNumber = listData.size();
            shopCartAdapter = new XBQ_ShopCartAdapter(listData, this);
            xbqTitleText.setText("购物车");
            sumShopCarMoney.setText("小计：￥" + 0.0);
            //重新加载后没有选中的商品，也不在编辑状态，小计和选择数从零算起
            allPrice = 0;
            allNumber = 0;
            isSelectProduct = false;
            // On a reload, the listener attached by an earlier call is still registered, so
            // unchecking a checked box here runs onCheckedChanged against the new rows.
            shopCarAllSelect.setChecked(false);
            isEdit = false;
            title_right_text.setText("编辑");
            shopCarSum.setText("立即结算");
            shopCarList.setVisibility(View.VISIBLE);
            shop_cart_nodata.setVisibility(View.GONE);
            title_right_text_ll.setVisibility(View.VISIBLE);
            xbqTitleLeftButton.setVisibility(View.VISIBLE);
            loding.setVisibility(View.GONE);
            activityShopCarRl.setVisibility(View.VISIBLE);
            // The adapter is set last, after every counter and label has been reset.
            shopCarList.setAdapter(shopCartAdapter);
        }
        //全选状态监听
        shopCarAllSelect.setOnCheckedChangeListener(this);

        // The adapter reports +/- taps and check changes by row position through these four
        // callbacks, all handled by this activity.
        shopCartAdapter.setSubtractCartNumber(this);
        shopCartAdapter.setCalculateTotalPrices(this);
        shopCartAdapter.setAddCartNumber(this);
        shopCartAdapter.setCalculateTotalPricesDelete(this);

        shopCarList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CommonUtils.showToast("listView点击事件");
                // Tapping the row acts as its check box, so allPrice and allNumber follow it.
                if (isEdit ? listData.get(position).isDeleteSele() : listData.get(position).isSelecter()) {
                    onCalculateTotalPricesDelete(position);
                } else {
                    onCalculateTotalPrices(position);
                }
                // Redraw so the row's check box shows the flipped flag.
                shopCartAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 设置加载数据imageView动画
     */
    private void loadingImage() {
        // Puts the screen into the loading state and then sends the request; the retry panels and
        // each successful delete come back through here.
        activityShopCarRl.setVisibility(View.GONE);
        productDetailsNodata.setVisibility(View.GONE);
        loadDataLl.setVisibility(View.VISIBLE);
        xbqNoInternet.setVisibility(View.GONE);
        loding.setVisibility(View.VISIBLE);
        Animation operatingAnim = AnimationUtils.loadAnimation(this, R.anim.circle);
        // The linear interpolator keeps the circle animation spinning at a constant speed.
        LinearInterpolator interpolator = new LinearInterpolator();
        operatingAnim.setInterpolator(interpolator);
        productProgressBarImage.startAnimation(operatingAnim);
        // The request starts only after the spinner is visible.
        getShopCartData();

    }


    /**
     * 获取数据
     */
    private HttpListener httpListener = new HttpListener() {
        @Override
        public void onSucceed(int what, Response response) {
            Log.i("商品", response.get().toString());
            Gson gson = new Gson();
            switch (what) {
                case 0://获取购物车
                    try {
                        JSONObject jsonObject = JSONObject.parseObject(response.get().toString());
                        // fastjson checks the error code first, and Gson maps the whole body only
                        // when it is 0.
                        if (jsonObject.getIntValue("error") == 0) {
                            xbq_shopCatBean = gson.fromJson(response.get().toString(), XBQ_ShopCatBean.class);
                            addShopCartData();
                        } else {
                            // A fixed errmsg text marks an empty cart. Any other message shows the
                            // reload panel productDetailsNodata, and an absent errmsg throws
                            // inside the try and also lands in the catch.
                            if (jsonObject.getString("errmsg").equals("找不到数据")) {//空数据
                                initNoDataView();
                            } else {//错误数据
                                activityShopCarRl.setVisibility(View.GONE);
                                productDetailsNodata.setVisibility(View.VISIBLE);
                                loadDataLl.setVisibility(View.GONE);
                                xbqNoInternet.setVisibility(View.GONE);
                                loding.setVisibility(View.VISIBLE);
                            }
                        }
                    } catch (Exception e) {
                        activityShopCarRl.setVisibility(View.GONE);
                        productDetailsNodata.setVisibility(View.VISIBLE);
                        loadDataLl.setVisibility(View.GONE);
                        xbqNoInternet.setVisibility(View.GONE);
                        loding.setVisibility(View.VISIBLE);
                    }

                    break;
                case 1://删除购物车
                    try {
                        JSONObject jsonObject = JSONObject.parseObject(response.get().toString());
                        // The delete reply uses status and info rather than error and errmsg; a
                        // nonzero status or a parse failure leaves the screen unchanged.
                        if (jsonObject.getIntValue("status") == 0) {
                            CommonUtils.showToast(jsonObject.getString("info"));
                            // The reload runs its own initView later, which replaces this zero
                            // count with a zero subtotal and leaves edit mode.
                            loadingImage();
                            sumShopCarMoney.setText("选择：" + 0 + "个");
                        }
                    } catch (Exception e) {

                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // Only the search (what 0) changes the screen on failure; a failed delete falls
            // through without any feedback.
            switch (what) {
                case 0:
                    activityShopCarRl.setVisibility(View.GONE);
                    productDetailsNodata.setVisibility(View.GONE);
                    loadDataLl.setVisibility(View.GONE);
                    xbqNoInternet.setVisibility(View.VISIBLE);
                    loding.setVisibility(View.VISIBLE);
                    break;
            }
        }

    };

    /**
     * 获取数据 公用
     */
    private void getShopCartData() {
        //判断网络是否连接
        if (NetWorkUtils.NetworkAvailable(this)) {
            String url = Constants.SERVIER_URL + "Cart";
            // Keys and values are parallel lists, so entry i of listkey pairs with entry i of
            // listvalue and every add must stay paired.
            List<String> listkey = new ArrayList<>();
            List<String> listvalue = new ArrayList<>();
            listkey.add("a");
            listvalue.add("search");
            listkey.add("access_token");
            // The token is read from the logged-in user held by the application object, so
            // userinfo and its data must be non-null before this screen loads.
            listvalue.add(AliddApplication.instence.userinfo.getData().getAccess_token());
            listkey.add("user_code");
            listvalue.add(AliddApplication.instence.getCodeID());
            // Request code 0 routes the reply to the search branch of httpListener.
            new ApiManager(ShopCarActivity.this, url).getXbqURl(listkey, listvalue, httpListener, 0);
        } else {
            // Offline, no request is sent and the no-internet panel is shown; tapping it calls
            // loadingImage again.
            activityShopCarRl.setVisibility(View.GONE);
            productDetailsNodata.setVisibility(View.GONE);
            loadDataLl.setVisibility(View.GONE);
            xbqNoInternet.setVisibility(View.VISIBLE);
            loding.setVisibility(View.VISIBLE);
        }

    }

    /**
     * 删除购物车数据
     */
    private void delShopCart() {
        // Reached only from the bottom button in edit mode while isSelectProduct is true.
        if (NetWorkUtils.NetworkAvailable(this)) {
            String url = Constants.SERVIER_URL + "Cart";
            List<String> listkey = new ArrayList<>();
            List<String> listvalue = new ArrayList<>();
            listkey.add("a");
            listvalue.add("del");
            listkey.add("access_token");
            listvalue.add(AliddApplication.instence.userinfo.getData().getAccess_token());
            listkey.add("user_code");
            listvalue.add(AliddApplication.instence.getCodeID());
            listkey.add("cart_id");
            // The comma-separated ids of the rows marked for deletion.
            listvalue.add(getCartId());
            listkey.add("act");
            listvalue.add("del");
            // Request code 1 routes the reply to the delete branch of httpListener.
            new ApiManager(ShopCarActivity.this, url).getXBQPost(listkey, listvalue, httpListener, 1);
        } else {
            // Offline, only a toast is shown and the marked rows stay marked.
            CommonUtils.showToast("网络异常，请检查网络是否链接");
        }
    }

    /**
     * 获取选中的购物车Id，逗号分隔
     */
    private String getCartId() {
        // Joins the cart ids of rows with deleteSele set, using allNumber as the count of such
        // rows to leave the comma off the last one. For example, with three marked rows and
        // allNumber 3, select runs 1, 2, 3, commas follow the first two, and the result is
        // "a,b,c". This relies on allNumber matching the number of marked rows.
        StringBuilder cartIds = new StringBuilder();
        int select = 0;
        for (int j = 0; j < listData.size(); j++) {
            if (listData.get(j).isDeleteSele()) {
                select++;
                if (select < allNumber) {
                    cartIds.append(listData.get(j).getCart_id() + ",");
                } else {
                    cartIds.append(listData.get(j).getCart_id() + "");
                }

            }
        }
        CommonUtils.tag("购物车数据：" + cartIds);
        return cartIds.toString();
    }

    /**
     * 初始化空数据页面
     */
    private void initNoDataView() {
        // listData is null when the very first load reports an empty cart, hence the check;
        // otherwise rows from the earlier load are cleared.
        if (listData != null) listData.clear();
        title_right_text_ll.setVisibility(View.VISIBLE);
        xbqTitleLeftButton.setVisibility(View.VISIBLE);
        shopCarList.setVisibility(View.GONE);
        activityShopCarRl.setVisibility(View.VISIBLE);
        productDetailsNodata.setVisibility(View.GONE);
        loadDataLl.setVisibility(View.GONE);
        xbqNoInternet.setVisibility(View.GONE);
        loding.setVisibility(View.GONE);
        shop_cart_nodata.setVisibility(View.VISIBLE);
    }

    /**
     * 添加购物车数据
     */
    private void addShopCartData() {
        // A fresh list on each load discards the rows and flags from earlier loads.
        listData = new ArrayList<>();
        // An empty list shows the empty-cart text without creating an adapter and hides the list,
        // whose old adapter still holds the previous rows; the cart count becomes 0.
        if (xbq_shopCatBean.getData().getList().size() < 1) {//没有数据的时候
            AliddApplication.instence.cartNumber = 0;
            shopCarList.setVisibility(View.GONE);
            activityShopCarRl.setVisibility(View.VISIBLE);
            productDetailsNodata.setVisibility(View.GONE);
            loadDataLl.setVisibility(View.GONE);
            xbqNoInternet.setVisibility(View.GONE);
            loding.setVisibility(View.GONE);
            shop_cart_nodata.setVisibility(View.VISIBLE);
        } else {//数据添加
            for (int i = 0; i < xbq_shopCatBean.getData().getList().size(); i++) {
                XBQ_ShopCartsDetailsBean shopCartsDetailsBean = new XBQ_ShopCartsDetailsBean();
                // order_number becomes product_number, the quantity that the +/- buttons change,
                // and product_num becomes the upper limit checked by onAddCartnum.
                shopCartsDetailsBean.setProduct_number(xbq_shopCatBean.getData().getList().get(i).getOrder_number());
                shopCartsDetailsBean.setCart_id(xbq_shopCatBean.getData().getList().get(i).getCart_id());
                shopCartsDetailsBean.setOrder_price(xbq_shopCatBean.getData().getList().get(i).getOrder_price());
                shopCartsDetailsBean.setProduct_remark(xbq_shopCatBean.getData().getList().get(i).getOrder_remark());
                shopCartsDetailsBean.setProduct_thumb(xbq_shopCatBean.getData().getList().get(i).getProduct_thumb());
                shopCartsDetailsBean.setProduct_variable(xbq_shopCatBean.getData().getList().get(i).getProduct_variable());
                shopCartsDetailsBean.setSeller_location(xbq_shopCatBean.getData().getList().get(i).getSeller_location());
                shopCartsDetailsBean.setVariable_id(xbq_shopCatBean.getData().getList().get(i).getProduct_variable_id());
                shopCartsDetailsBean.setProduct_num(xbq_shopCatBean.getData().getList().get(i).getProduct_num());
                listData.add(shopCartsDetailsBean);
            }
            // initView runs only when there is at least one row.
            initView();
        }

    }

    @OnClick({R.id.xbq_no_internet, R.id.shop_car_sum, R.id.xbq_title_left_button, R.id.title_right_text_ll, R.id.product_details_nodata})
    public void onClick(View view) {
        // Every case is picked by view id, since the binder routes all clickable views here.
        switch (view.getId()) {
            case R.id.title_right_text_ll://编辑或者完成
                // Leaving edit mode clears every deleteSele flag and its count and shows a zero subtotal.
                if (isEdit) {//完成
                    isEdit = false;
                    // allPrice needs no reset here, because entering edit mode already zeroed it
                    // along with every selecter flag, and edit-mode taps change only deleteSele.
                    allNumber = 0;
                    isSelectProduct = false;
                    title_right_text.setText("编辑");
                    shopCarSum.setText("立即结算");
                    sumShopCarMoney.setText(TextUtils.setTextSize(this, "小计：￥" + 0.0, 3, 4, 12, false));
                    for (XBQ_ShopCartsDetailsBean xbq_shopCart : listData) {
                        xbq_shopCart.setEdit(false);
                        xbq_shopCart.setDeleteSele(false);
                    }
                    shopCartAdapter.notifyDataSetChanged();
                } else {//编辑
                    // Entering edit mode clears every row's selecter flag, and with it the subtotal.
                    isEdit = true;
                    allPrice = 0;
                    isSelectProduct = false;
                    title_right_text.setText("完成");
                    sumShopCarMoney.setText("选择：" + 0 + "个");
                    shopCarSum.setText("删除");
                    for (XBQ_ShopCartsDetailsBean xbq_shopCart : listData) {
                        xbq_shopCart.setEdit(true);
                        xbq_shopCart.setSelecter(false);
                    }
                    shopCartAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.shop_car_all_select_ll:
                if (shopCarAllSelect.isChecked()) {
                    shopCarAllSelect.setChecked(false);
                } else {
                    shopCarAllSelect.setChecked(true);
                }

                break;
            case R.id.shop_car_sum:
                // In edit mode the button deletes the marked rows; otherwise it opens payment with
                // the selected rows passed as a JSON string under "cart_data". Both need
                // isSelectProduct to be true.
                if (isEdit) {
                    //判断是否有选择的商品
                    if (isSelectProduct) {
                        delShopCart();
                    } else {
                        CommonUtils.showToast("选择商品为空!");
                    }
                } else {
                    //判断是否有选择的商品
                    if (isSelectProduct) {
                        Intent intent = new Intent(ShopCarActivity.this, PaymentActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("cart_data", setJsonData());
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else {
                        CommonUtils.showToast("选择商品为空!");
                    }
                }

                break;
            // The reload panel and the no-internet panel both retry the full load.
            case R.id.product_details_nodata://刷新请求数据
                loadingImage();
                break;
            case R.id.xbq_no_internet:
                loadingImage();
                break;
            case R.id.xbq_title_left_button:
                finish();
                break;
        }
    }

    /**
     * 结算需要的传递数据
     */
    public String setJsonData() {
        // Builds a JSON array by hand. It first counts the selected rows so that the last object
        // gets no trailing comma: two selected rows give "[{...},{...}]" and none give "[]".
        // order_remark is always sent as an empty string.
        StringBuilder json = new StringBuilder();
        json.append("[");
        int num = 0;
        for (int i = 0; i < listData.size(); i++) {
            if (listData.get(i).isSelecter()) num++;
        }
        int number = 0;
        for (int i = 0; i < listData.size(); i++) {
            if (listData.get(i).isSelecter()) {
                number++;
                if (number < num) {
                    json.append("{\"cart_id\":\"" + listData.get(i).getCart_id() + "\",\"variable_id\":\"" + listData.get(i).getVariable_id() + "\",\"product_number\":\"" + listData.get(i).getProduct_number() + "\",\"order_remark\":\"\"},");
                } else {
                    json.append("{\"cart_id\":\"" + listData.get(i).getCart_id() + "\",\"variable_id\":\"" + listData.get(i).getVariable_id() + "\",\"product_number\":\"" + listData.get(i).getProduct_number() + "\",\"order_remark\":\"\"}");
                }
            }
        }
        json.append("]");
        CommonUtils.tag("json" + json);
        return json.toString();
    }

    /**
     * Running subtotal of price × quantity over the selected rows in checkout mode. Because it is
     * built by adding and subtracting, it can carry tiny floating-point residue, which is why
     * subtractPrice compares the rounded value.
     */
    private double allPrice;

    /**
     * Called only after a row's deleteSele flag goes from false to true, which keeps allNumber
     * equal to the count of marked rows.
     */
    private void addDeleteSelect() {
        allNumber++;
        sumShopCarMoney.setText("选择：" + allNumber + "个");
        //判断是否有选择的商品
        if (allNumber != 0) isSelectProduct = true;
    }

    /**
     * Called only after a flag goes from true to false, so reaching 0 means nothing is marked.
     */
    private void subtractDeleteSelect() {
        allNumber--;
        sumShopCarMoney.setText("选择：" + allNumber + "个");
        //判断是否有选择的商品
        if (allNumber == 0) isSelectProduct = false;
    }

    private void addPrice(double price, int number) {
        // For example, price 12.5 and quantity 3 add 37.5. The label shows the value rounded to
        // two places, while allPrice keeps the unrounded sum.
        allPrice += number * price;
        CommonUtils.tag("总价：" + big_decimal(allPrice));
        sumShopCarMoney.setText(TextUtils.setTextSize(this, "小计：￥" + big_decimal(allPrice), 3, 4, 12, false));
        //判断是否有选择的商品
        if (allPrice != 0) isSelectProduct = true;
    }

    private void subtractPrice(double price, int number) {
        // Selecting rows priced 0.1 and 0.2 and then unselecting both leaves a tiny nonzero
        // residue rather than 0; rounding it to 0.0 is what clears isSelectProduct.
        allPrice -= number * price;
        CommonUtils.tag("总价：" + big_decimal(allPrice));
        sumShopCarMoney.setText(TextUtils.setTextSize(this, "小计：￥" + big_decimal(allPrice), 3, 4, 12, false));
        //判断是否有选择的商品（按两位小数比较，去掉浮点误差）
        if (big_decimal(allPrice) == 0) isSelectProduct = false;
    }

    //保留两位小数，四舍五入
    private double big_decimal(double d) {
        // new BigDecimal(double) keeps the exact binary value, so HALF_UP rounds that value: 2.675
        // is stored slightly below itself and becomes 2.67.
        BigDecimal bg = new BigDecimal(d);
        return bg.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * 添加商品数量
     */
    @Override
    public void onAddCartnum(int position) {
        // Quantity, price and limit are kept as strings and parsed on every tap, so a non-numeric
        // value throws NumberFormatException.
        int initialNum = Integer.parseInt(listData.get(position).getProduct_number());
        double price = Double.parseDouble(listData.get(position).getOrder_price());
        int number = initialNum;
        int maxNumber = Integer.parseInt(listData.get(position).getProduct_num());
        // Raises the quantity by one while it is below product_num. For example, quantity 3, limit
        // 5 and price 10 become 4, and allPrice grows by 10 if the row is selected.
        if (number < maxNumber) {
            listData.get(position).setProduct_number(number + 1 + "");
            shopCartAdapter.notifyDataSetChanged();
            if (listData.get(position).isSelecter()) {
                // number equals initialNum, so this difference is always 1.
                int dispersionNum = (number + 1) - initialNum;
                addPrice(price, dispersionNum);
            }
        } else {
            CommonUtils.showToast("数量已达上限，不能再加了！");
        }
    }

    /**
     * 减去商品数量
     */
    @Override
    public void onSubtractCartnum(int position) {
        // Lowers the quantity only while it is above 2, so 2 is the smallest count the minus
        // button reaches: 3 becomes 2, and a further tap only shows the toast.
        int initialNum = Integer.parseInt(listData.get(position).getProduct_number());
        double price = Double.parseDouble(listData.get(position).getOrder_price());
        int number = initialNum;
        if (number > 2) {
            listData.get(position).setProduct_number(number - 1 + "");
            shopCartAdapter.notifyDataSetChanged();
            if (listData.get(position).isSelecter()) {
                // Always 1, the same single step that was taken off the quantity.
                int dispersionNum = initialNum - (number - 1);
                subtractPrice(price, dispersionNum);
            }
        } else {
            CommonUtils.showToast("不能再少了");
        }
    }

    /**
     * 计算总价
     */
    @Override
    public void onCalculateTotalPrices(int position) {
        // Marks the row in the current mode. The guard makes a repeat call for an already-marked
        // row do nothing, so each row counts once in the totals.
        if (isEdit) {
            if (!listData.get(position).isDeleteSele()) {
                listData.get(position).setDeleteSele(true);
                addDeleteSelect();
            }
        } else {
            double price = Double.parseDouble(listData.get(position).getOrder_price());
            int number = Integer.parseInt(listData.get(position).getProduct_number());
            if (!listData.get(position).isSelecter()) {
                listData.get(position).setSelecter(true);
                // A quantity of 0 is raised to 2, both in the row and in the amount added.
                if (number == 0) {
                    listData.get(position).setProduct_number(2 + "");
                    number = 2;
                }
                addPrice(price, number);
            }
        }
    }

    /**
     * 计算总价 减去
     */
    @Override
    public void onCalculateTotalPricesDelete(int position) {
        // Undoes onCalculateTotalPrices. It subtracts the row's current quantity, which matches
        // what was added, because +/- taps move allPrice by the same step while the row is
        // selected.
        if (isEdit) {
            if (listData.get(position).isDeleteSele()) {
                listData.get(position).setDeleteSele(false);
                subtractDeleteSelect();
            }
        } else {
            double price = Double.parseDouble(listData.get(position).getOrder_price());
            int number = Integer.parseInt(listData.get(position).getProduct_number());
            if (listData.get(position).isSelecter()) {
                listData.get(position).setSelecter(false);
                subtractPrice(price, number);
            }
        }
    }

    /**
     * 全选状态
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {//是否全选
            // This is set before the loops run, so it stays true even when listData has no rows.
            isSelectProduct = true;
            if (isEdit) {
                // Only unmarked rows go through the helpers, so rows already marked are not
                // counted twice: with 2 of 5 rows marked, three more addDeleteSelect calls bring
                // allNumber to 5.
                for (XBQ_ShopCartsDetailsBean xbq_shopCart : listData) {
                    if (!xbq_shopCart.isDeleteSele()) {
                        xbq_shopCart.setDeleteSele(true);
                        addDeleteSelect();
                    }
                }
            } else {
                for (XBQ_ShopCartsDetailsBean xbq_shopCart : listData) {
                    if (!xbq_shopCart.isSelecter()) {
                        double price = Double.parseDouble(xbq_shopCart.getOrder_price());
                        int number = Integer.parseInt(xbq_shopCart.getProduct_number());
                        xbq_shopCart.setSelecter(true);
                        if (number == 0) {
                            xbq_shopCart.setProduct_number(2 + "");
                            number = 2;
                        }
                        addPrice(price, number);
                    }
                }
            }

        } else {
            // Unchecking clears every flag of the current mode and zeroes its total at once
            // instead of subtracting row by row.
            if (isEdit) {
                for (XBQ_ShopCartsDetailsBean xbq_shopCart : listData) {
                    xbq_shopCart.setDeleteSele(false);
                }
                allNumber = 0;
                sumShopCarMoney.setText("选择：" + allNumber + "个");
            } else {
                for (XBQ_ShopCartsDetailsBean xbq_shopCart : listData) {
                    xbq_shopCart.setSelecter(false);
                }
                allPrice = 0;
                // This shows the raw allPrice, 0.0, without the setTextSize formatting used by
                // addPrice.
                sumShopCarMoney.setText("小计：￥" + allPrice);
            }
            isSelectProduct = false;
        }
        // Redraw so every row's check box matches its new flag.
        shopCartAdapter.notifyDataSetChanged();
    }
}
