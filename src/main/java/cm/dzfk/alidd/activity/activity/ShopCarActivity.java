/*
 * Shows the signed-in user's shopping cart. The user can select items for checkout or mark them
 * for deletion, and a running subtotal or count is kept. Each onResume shows a spinner and sends a
 * search request. The shared httpListener parses the reply, addShopCartData copies each entry into
 * listData, and initView builds the adapter and resets the selection state. The adapter reports
 * quantity changes and item taps through the four listener interfaces, and these update allPrice,
 * allNumber and isSelectProduct together with the bottom label. isEdit picks the bottom button's
 * action: in checkout mode it passes the selected items as a JSON string to PaymentActivity, and
 * in edit mode it posts a delete request and reloads the cart when the delete succeeds.
 */
package cm.dzfk.alidd.activity.activity;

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
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

public class ShopCarActivity extends AppCompatActivity implements XBQ_ShopCartAdapter.OnAddCartNumberListener,
        XBQ_ShopCartAdapter.OnSubtractCartNumberListener, XBQ_ShopCartAdapter.OnCalculateTotalPrices ,
        XBQ_ShopCartAdapter.OnCalculateTotalPricesDelete,CompoundButton.OnCheckedChangeListener{

    /**
     * The view fields below are filled by ButterKnife.bind in onCreate through the generated
     * binder. They become null again after unbinding.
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
    @Bind(R.id.loding)
    LinearLayout loding;
    @Bind(R.id.activity_shop_car_rl)
    RelativeLayout activityShopCarRl;
    @Bind(R.id.title_right_text)
    TextView title_right_text;
    @Bind(R.id.title_right_text_ll)
    LinearLayout title_right_text_ll;
    @Bind(R.id.shop_cart_nodata)
    TextView shop_cart_nodata;

    /**
     * A new adapter is created in initView for each non-empty load. The callbacks below call its
     * notifyDataSetChanged after changing item flags or quantities.
     */
    private XBQ_ShopCartAdapter shopCartAdapter;
    /**
     * This list is replaced by addShopCartData on every successful search. The positions that the
     * adapter and the list view report are indexes into it.
     */
    public List<XBQ_ShopCartsDetailsBean> listData;//查询得到的数据
    private XBQ_ShopCatBean xbq_shopCatBean;   //请求的Bean类
    /**
     * The bottom button acts only while this is true, in both modes.
     */
    private boolean isSelectProduct=false;  //是否有商品被选中
    /**
     * When true, taps mark items for deletion (isDeleteSele) and the bottom label shows a count.
     * When false, taps select items for checkout (isSelecter) and the label shows a price.
     */
    private boolean isEdit = false;
    /**
     * This must stay equal to the number of items whose isDeleteSele is true, because getCartId
     * uses it to place the separators.
     */
    private int allNumber = 0; //编辑状态下选中删除的商品数量
    /**
     * This is the sum of price × quantity over the items selected for checkout. Entering edit mode
     * resets it to 0.
     */
    private double allPrice;  //所有商品的总价

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_car);
        // bind must follow setContentView, because the views are looked up in the inflated layout.
        // Loading the data is left to onResume.
        ButterKnife.bind(this);

    }

    @Override
    protected void onResume() {
        super.onResume();

        // The cart is reloaded on every resume, so coming back from payment refreshes the list and
        // clears every selection.
        loadingImage();

    }

    /*通过前面发送的请求，得到数据之后，进行初始化
    * */
    private void initView() {
        if(listData != null){

            // The cart size is stored on the application object so that other screens can read it.
            AliddApplication.instence.cartNumber = listData.size();

            // The adapter gets this activity as a listener target, and the setters below register
            // the activity for each callback.
            shopCartAdapter = new XBQ_ShopCartAdapter(listData, this);

            xbqTitleText.setText("购物车");
            // The subtotal, the counts and edit mode restart because the rebuilt list has
            // nothing selected or marked.
            sumShopCarMoney.setText("小计："+ "￥"+ "0.0");
            allPrice = 0;
            allNumber = 0;
            isSelectProduct = false;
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

            // The adapter is attached only after the counters are reset, so the first rows are
            // drawn with nothing selected.
            shopCarList.setAdapter(shopCartAdapter);


        }

        // The all-select box and the adapter both report into the same counters, so they are wired
        // after the state reset above.
        shopCarAllSelect.setOnCheckedChangeListener(this);
        shopCartAdapter.setSubtractCartNumber(this);
        shopCartAdapter.setCalculateTotalPrices(this);
        shopCartAdapter.setAddCartNumber(this);
        shopCartAdapter.setCalculateTotalPricesDelete(this);



        //list item点击事件
        shopCarList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CommonUtils.showToast("listView点击事件");
                // Acts as the item's check box, so allPrice and allNumber follow the tap.
                if(isEdit ? listData.get(position).isDeleteSele() : listData.get(position).isSelecter()) {
                    // For example, in checkout mode a selected item priced 5.0 with quantity 2 is
                    // unselected by the tap, and 10.0 is taken off allPrice.
                    onCalculateTotalPricesDelete(position);
                }else {
                    onCalculateTotalPrices(position);
                }
                // This redraws the rows so their check marks follow the flags that were just
                // changed.
                shopCartAdapter.notifyDataSetChanged();

            }
        });

    }

    /**
     * Switches to the loading state by hiding the content, error and no-network panels and showing
     * the spinner panel. It then sends the request, and the reply decides which panel replaces the
     * spinner.
     */
    private void loadingImage() {

        activityShopCarRl.setVisibility(View.GONE);
        productDetailsNodata.setVisibility(View.GONE);
        loadDataLl.setVisibility(View.VISIBLE);
        xbqNoInternet.setVisibility(View.GONE);
        loding.setVisibility(View.VISIBLE);
        // The loaded rotation runs with a linear interpolator, so the spinner turns at a constant
        // speed.
        Animation operatingAnim = AnimationUtils.loadAnimation(this, R.anim.circle);//加载旋转动画
        LinearInterpolator lin = new LinearInterpolator();//设置插值器
        operatingAnim.setInterpolator(lin);
        productProgressBarImage.startAnimation(operatingAnim);

        getShopCartData();
    }

    /**
     * One listener serves both requests. The `what` code tells them apart: 0 is the cart search
     * and 1 is the delete. Each branch parses inside its try block, so malformed JSON takes that
     * branch's failure path.
     */
    private HttpListener<String> httpListener = new HttpListener<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            // The raw reply body is logged before it is parsed.
            Log.i("商品", response.get().toString());
            Gson gson = new Gson();

            switch (what){
                case 0:
                try {
                    JSONObject jsonObject = JSONObject.parseObject(response.get().toString());
                    if (jsonObject.getIntValue("error") == 0) {
                        xbq_shopCatBean = gson.fromJson(response.get().toString(), XBQ_ShopCatBean.class);
                        addShopCartData();
                    } else if (jsonObject.getString("errmsg").equals("找不到数据")) {
                        initNoDataView();
                    } else {
                        //  进行加载失败界面初始化
                        activityShopCarRl.setVisibility(View.GONE);
                        // The failure panel is shown. Tapping it calls loadingImage again through
                        // onClick.
                        productDetailsNodata.setVisibility(View.VISIBLE);
                        loadDataLl.setVisibility(View.GONE);
                        xbqNoInternet.setVisibility(View.GONE);
                        loding.setVisibility(View.VISIBLE);
                    }
                }catch (Exception e){
                    //  进行加载失败界面初始化
                    activityShopCarRl.setVisibility(View.GONE);
                    productDetailsNodata.setVisibility(View.VISIBLE);
                    loadDataLl.setVisibility(View.GONE);
                    xbqNoInternet.setVisibility(View.GONE);
                    loding.setVisibility(View.VISIBLE);
                }
                    break;
                case 1:
                    try {
                        JSONObject jsonObject = JSONObject.parseObject(response.get().toString());
                        // The delete response uses "status"/"info" rather than "error"/"errmsg".
                        // On status 0 the cart is reloaded, and initView resets the counts and
                        // edit mode.
                        if(jsonObject.getIntValue("status") == 0){
                            // The server's info text is shown as the confirmation message.
                            CommonUtils.showToast(jsonObject.getString("info"));
                            loadingImage();
                            // Any other status, or a reply that cannot be parsed, leaves the
                            // screen and the delete marks as they were.
                            sumShopCarMoney.setText("选择："+"0"+"个");
                        }

                    }catch (Exception e){

                    }
                    break;
                default:
                    break;
            }

        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
//                   进行无网络界面初始化
            if(what == 0){
                activityShopCarRl.setVisibility(View.GONE);
                productDetailsNodata.setVisibility(View.GONE);
                loadDataLl.setVisibility(View.GONE);
                xbqNoInternet.setVisibility(View.VISIBLE);
                loding.setVisibility(View.VISIBLE);
            }

        }
    };

    /*发送请求，查询购物车中的商品数据
    * */
    private void getShopCartData() {
        // The connection is checked before sending. When offline, the same no-network panel as in
        // onFailed is shown, and tapping it retries.
        if(NetWorkUtils.NetworkAvailable(ShopCarActivity.this)){
            String url = Constants.SERVIER_URL + "Cart";
            List<String> listkey = new ArrayList<>();
            List<String> listvalue = new ArrayList<>();

            // Keys and values are two parallel lists, and the i-th key pairs with the i-th value,
            // so they must always be added in step.
            listkey.add("a");  listvalue.add("search");

            // The user info and its data must already be set, otherwise building this parameter
            // throws before any request is sent.
            listkey.add("access_token");  listvalue.add(AliddApplication.instence.userinfo.getData().getAccess_token());

            listkey.add("user_code");  listvalue.add(AliddApplication.instence.getCodeID());

            // The what code 0 routes the reply to the search branch of httpListener.
            new ApiManager(ShopCarActivity.this, url).getXbqURl(listkey, listvalue, httpListener, 0);

        }else {
            activityShopCarRl.setVisibility(View.GONE);
            productDetailsNodata.setVisibility(View.GONE);
            loadDataLl.setVisibility(View.GONE);
            xbqNoInternet.setVisibility(View.VISIBLE);
            loding.setVisibility(View.VISIBLE);
        }
    }
    /*
    * 删除购物车商品
    * */
    private void delShopCart(){
        // Offline, only a message is shown and the delete marks stay as they are.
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
            // getCartId joins the marked items' cart ids with commas into this single value.
            listvalue.add(getCartId());

            listkey.add("act");
            listvalue.add("del");
            // The delete is sent as a POST with what code 1, which the listener's second branch
            // handles.
            new ApiManager(this, url).getXBQPost(listkey, listvalue, httpListener, 1);

        } else {
            CommonUtils.showToast("网络异常，请检查网络是否链接");
        }
    }
    /**
     * Joins the cart ids of the marked items with commas. With allNumber 3 and marked ids 7, 9 and
     * 12, the first two get a trailing comma because number < allNumber, and the last gets none,
     * giving "7,9,12". This relies on allNumber equaling the number of marked rows.
     */
    private String getCartId(){
        StringBuilder stringBuilder = new StringBuilder();
        int number = 0;
        for(int i = 0;i< listData.size();i++ ){
            if(listData.get(i).isDeleteSele()){
                number = number+1;
                stringBuilder.append(number < allNumber? listData.get(i).getCart_id()+",":""+listData.get(i).getCart_id());
            }
        }
        CommonUtils.tag("购物车数据："+stringBuilder);
        return stringBuilder.toString();
    }
    /**
     * Shows the empty-cart message inside the content panel and hides the list and every loading
     * or error panel. The title buttons stay visible so the user can still go back.
     */
    private void initNoDataView(){
        if(listData != null){
            // The list is emptied in place instead of being replaced, so any code still holding
            // this list object sees it empty.
            listData.clear();
        }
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
    //第一次搜索的时候，头部数据和listView数据一起加载
    private void addShopCartData() {

        // A new list is built on each load, so the selection and delete flags from the previous
        // load are dropped.
        listData = new ArrayList<>();
        // An empty list takes the empty-cart view here without calling initView. The adapter and
        // listeners from a previous load are left in place, so the list is hidden.
        if(xbq_shopCatBean.getData().getList().size()<1){

            // An empty result sets the shared cart count to 0 here, because initView, which would
            // set it, is not reached.
            AliddApplication.instence.cartNumber = 0;
            shopCarList.setVisibility(View.GONE);

            activityShopCarRl.setVisibility(View.VISIBLE);
            productDetailsNodata.setVisibility(View.GONE);
            loadDataLl.setVisibility(View.GONE);
            xbqNoInternet.setVisibility(View.GONE);
            loding.setVisibility(View.GONE);
            shop_cart_nodata.setVisibility(View.VISIBLE);
        }else {

            for (int i = 0; i < xbq_shopCatBean.getData().getList().size(); i++) {
                XBQ_ShopCartsDetailsBean shopCartsDetailsBean = new XBQ_ShopCartsDetailsBean();

                // The server's order_number becomes the item quantity, and product_num becomes the
                // stock that onAddCartnum uses as the upper limit.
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
            // initView is reached only for a non-empty list, and it resets the totals and modes
            // for the new data.
            initView();

        }
    }

    @OnClick({R.id.xbq_title_left_button, R.id.product_details_nodata, R.id.xbq_no_internet,
            R.id.title_right_text_ll,R.id.shop_car_sum})
    public void onClick(View view) {
        // The views are told apart by id. Back closes the screen, and both error panels retry the
        // load.
        switch (view.getId()) {

            case R.id.xbq_title_left_button:
                finish();
                break;
            case R.id.product_details_nodata:
                loadingImage();
                break;
            case R.id.xbq_no_internet:
                loadingImage();
                break;
            //点击整个item事件，保持和checkBox同样的效果
            case R.id.shop_car_all_select_ll:
                if(shopCarAllSelect.isChecked()){
                    shopCarAllSelect.setChecked(false);
                }else {
                    shopCarAllSelect.setChecked(true);
                }
                break;
            //右上角编辑
            case R.id.title_right_text_ll:
                // Leaving edit mode clears every delete mark and its count. The label shows 0.0.
                if(isEdit){
                    // Checkout selections were already cleared on entering edit mode, so leaving
                    // it starts again from nothing selected.
                    isEdit = false;
                    allNumber = 0;
                    isSelectProduct = false;
                    title_right_text.setText("编辑");
                    shopCarSum.setText("立即结算");
                    sumShopCarMoney.setText(TextUtils.setTextSize(ShopCarActivity.this,"小计：￥"+"0.0",3,4,12,false));
                    for (XBQ_ShopCartsDetailsBean cartsDetailsBean: listData){
                        cartsDetailsBean.setEdit(false);
                        cartsDetailsBean.setDeleteSele(false);
                    }
                    shopCartAdapter.notifyDataSetChanged();
                }else {
                    // Entering edit mode drops every checkout selection, and with it allPrice.
                    isEdit = true;
                    allPrice = 0;
                    isSelectProduct = false;
                    title_right_text.setText("完成");
                    sumShopCarMoney.setText("选择："+"0"+"个");
                    shopCarSum.setText("删除");
                    // Every checkout selection is cleared so that it agrees with allPrice being
                    // reset to 0.
                    for(XBQ_ShopCartsDetailsBean cartsDetailsBean:listData){
                        cartsDetailsBean.setEdit(true);
                        cartsDetailsBean.setSelecter(false);
                    }
                    shopCartAdapter.notifyDataSetChanged();
                }

                break;

            //底部按钮点击事件
            case R.id.shop_car_sum:
                // The same button deletes in edit mode and checks out otherwise. Either way it
                // needs isSelectProduct, and shows a message when nothing is chosen.
                if(isEdit) {
                    if (isSelectProduct) {
                       delShopCart();

                    } else {
                        CommonUtils.showToast("选择商品为空!");
                    }
                }else {
                    if (isSelectProduct) {
                        Intent intent = new Intent(ShopCarActivity.this, PaymentActivity.class);
                        Bundle bundle = new Bundle();
                        // The selected items go to the payment screen as a JSON array string under
                        // the key cart_data.
                        bundle.putString("cart_data", setJsonData());
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else {
                        CommonUtils.showToast("选择商品为空!");
                    }
                }break;
            default:
                break;
        }
    }

    /*
     * 把购物车中选中的商品数据转换成JSON格式
     */
    public String setJsonData() {
        // Builds a JSON array by hand from the items selected for checkout. The first pass counts
        // them, and the second appends each object with a trailing comma except the last. Two
        // selected items give "[{...},{...}]" and none gives "[]". Each object carries cart_id,
        // variable_id and product_number as strings, plus an empty order_remark.
        StringBuilder obj = new StringBuilder("[");
        int selectNumber = 0;
        for (int i = 0; i < listData.size(); i++) {
            if(listData.get(i).isSelecter()){
                selectNumber+=1;
            }
        }
        int selectIndex = 0;
        for (int i = 0; i < listData.size(); i++) {
            if(listData.get(i).isSelecter()){
                selectIndex+=1;
                obj.append(selectIndex < selectNumber?"{\"cart_id\":" + "\"" + listData.get(i).getCart_id() + "\"" + ",\"variable_id\":" + "\"" +listData.get(i).getVariable_id() + "\""+ ",\"product_number\":" + "\"" +
                        listData.get(i).getProduct_number() + "\"" + ",\"order_remark\"" + ":" + "\"" + "\"" + "},":
                        "{\"cart_id\":" + "\"" + listData.get(i).getCart_id() + "\"" + ",\"variable_id\":" + "\"" +listData.get(i).getVariable_id() + "\""+ ",\"product_number\":" + "\"" +
                                listData.get(i).getProduct_number() + "\"" + ",\"order_remark\"" + ":" + "\"" + "\"" + "}");
            }
        }
        obj.append("]");
        CommonUtils.tag("json" + obj);
        return obj.toString();
    }

    private void addDeleteSelect(){
        // Called once for each newly marked item. The count shown on the bottom label follows it.
        allNumber=allNumber+1;
        sumShopCarMoney.setText("选择："+allNumber+"个");
        if(allNumber != 0){
            isSelectProduct = true;
        }
    }
    private void subtractDeleteSelect(){
        // isSelectProduct is cleared only when the count comes back to exactly 0.
        allNumber=allNumber-1;
        sumShopCarMoney.setText("选择："+allNumber+"个");
        if(allNumber == 0){
            isSelectProduct  = false;
        }
    }
    //增加价格
    private void addPrice(double singlePrice, int number) {
        // Floating-point accumulation: repeated add/subtract can leave a tiny residue, so
        // subtractPrice compares the total rounded to cents.
        allPrice += (number * singlePrice);
        CommonUtils.tag("总价：" +big_decimal(allPrice));
        // The label shows the total rounded to two places. For example, 3 × 19.9 accumulates to
        // 59.699999999999996 and is shown as 59.7.
        sumShopCarMoney.setText(TextUtils.setTextSize(ShopCarActivity.this,"小计：￥"+big_decimal(allPrice),3,4,12,false));
        // This is an exact comparison, so selecting only an item priced 0 leaves isSelectProduct
        // false.
        if (allPrice != 0.0) {
            isSelectProduct = true;
        }
    }
    //减少价格
    private void subtractPrice(double singlePrice, int number) {
        // For example, adding 0.1 and then 0.2 leaves 0.30000000000000004. Subtracting 0.3 then
        // leaves about 5.55e-17, which rounds to 0.0 in the check below.
        allPrice -= (number * singlePrice);
        CommonUtils.tag("总价：" + big_decimal(allPrice));
        sumShopCarMoney.setText(TextUtils.setTextSize(ShopCarActivity.this, "小计：￥" + big_decimal(allPrice), 3, 4, 12, false));
        if(big_decimal(allPrice) == 0.0){
            isSelectProduct = false;   //判断是否有商品被选中
        }
    }
    //取两位小数
    private double big_decimal(double price){
        // The BigDecimal holds the exact binary value of the double. 2.675 is stored slightly
        // below itself, so HALF_UP gives 2.67, not 2.68.
        BigDecimal b = new BigDecimal(price);
        return b.setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    //加商品数量
    @Override
    public void onAddCartnum(int position) {
        // The quantity, price and stock are stored as strings and parsed on every call. A
        // non-numeric value throws NumberFormatException.
        int initialNum = Integer.parseInt(listData.get(position).getProduct_number());   //改变之前商品的数量
        double price = Double.parseDouble(listData.get(position).getOrder_price());    //获取商品的单价
        int number = initialNum;
        int maxNumber = Integer.parseInt(listData.get(position).getProduct_num());   //商品库存数量
        // Compares the quantity before incrementing, so it stops at the stock.
        if (number < maxNumber) {        //判断商品是否已添加大商品库存数量

            number++;    //商品数量增加
            listData.get(position).setProduct_number("" + number);  //设置商品数量
            shopCartAdapter.notifyDataSetChanged();
            // Only a selected item changes the subtotal. The difference is always 1 here, so an
            // item priced 12.5 adds 12.5.
            if (listData.get(position).isSelecter()) {   //判断该商品是否被选中
                int dispersionNum = number - initialNum;   //前后改变商品数量的差值
                addPrice(price, dispersionNum);  //增加价格
            }
        } else {
            CommonUtils.showToast("数量已达上限，不能再加了！");
        }

    }
    //减少商品数量
    @Override
    public void onSubtractCartnum(int position) {
        int initialNum = Integer.parseInt(listData.get(position).getProduct_number());  //获取当前商品的数量
        double price = Double.parseDouble(listData.get(position).getOrder_price());  //获取当前商品的单价
        int number = initialNum;
        // The quantity drops only while it is above 2, so this button can lower it to 2 at the
        // least. At 2, the message is shown instead.
        if (number > 2) { //减少后商品数量必须大于1
            number--; //商品数量－1
            listData.get(position).setProduct_number("" + number);
            shopCartAdapter.notifyDataSetChanged();

            if (listData.get(position).isSelecter()) { //判断商品是否被选中
                int dispersionNum = initialNum - number;
                // Subtracting one unit price keeps allPrice equal to price × quantity over the
                // selected items.
                subtractPrice(price, dispersionNum);
            }

        } else {
            CommonUtils.showToast("不能再少了");
        }
    }
    //计算选中商品的总价
    @Override
    public void onCalculateTotalPrices(int position) {
        // In edit mode a tap marks the item for deletion. The guard against an already marked item
        // keeps allNumber from counting it twice.
        if(isEdit){
            if(!listData.get(position).isDeleteSele()){
                listData.get(position).setDeleteSele(true);
                addDeleteSelect();
            }

        }else {
            double price = Double.parseDouble(listData.get(position).getOrder_price());
            int number = Integer.parseInt(listData.get(position).getProduct_number());
            if (!listData.get(position).isSelecter()) {
                listData.get(position).setSelecter(true);
                if (number == 0) {
                    number = 2;
                    listData.get(position).setProduct_number("" + number);
                }

                // The whole line total, price × quantity, is added for a newly selected item.
                addPrice(price, number);
            }
        }

    }

    @Override
   public void onCalculateTotalPricesDelete(int position) {
        // Reverses onCalculateTotalPrices. For a selected item it subtracts price × its current
        // quantity, which matches what was added as long as later quantity changes went through
        // the two quantity callbacks while the item was selected.
        if(isEdit){
            if(listData.get(position).isDeleteSele()){
                listData.get(position).setDeleteSele(false);
                subtractDeleteSelect();
            }
        }else {
            double price = Double.parseDouble(listData.get(position).getOrder_price());
            int number = Integer.parseInt(listData.get(position).getProduct_number());

            if (listData.get(position).isSelecter()) {

                listData.get(position).setSelecter(false);

                subtractPrice(price, number);
            }
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if(isChecked){   //checkBox处于选中状态
            // The flag is set before the loops, so it is true even if every item was already
            // selected.
            isSelectProduct = true;
            if(isEdit){
                for(XBQ_ShopCartsDetailsBean cartsDetailsBean:listData){
                    // Only items not yet marked are counted. With 4 items and 1 already marked,
                    // there are 3 increments, and allNumber ends at 4.
                    if(!cartsDetailsBean.isDeleteSele()){
                        cartsDetailsBean.setDeleteSele(true);
                        addDeleteSelect();
                    }
                }
            }else {
                for(XBQ_ShopCartsDetailsBean cartsDetailsBean:listData){
                    // Only items not yet selected add their line total, so checking the box after
                    // some items were selected does not count them twice.
                    if(!cartsDetailsBean.isSelecter()) {
                        double price = Double.parseDouble(cartsDetailsBean.getOrder_price());  //获取当前商品的单价
                        int number = Integer.parseInt(cartsDetailsBean.getProduct_number());  //获取当前商品的数量

                        cartsDetailsBean.setSelecter(true);
                        if (number == 0) {
                            number = 2;
                            cartsDetailsBean.setProduct_number("" + number);
                        }
                        addPrice(price, number);  //增加价格
                    }
                }
            }
        }else {
            if (isEdit){
                for(XBQ_ShopCartsDetailsBean cartsDetailsBean:listData){
                    cartsDetailsBean.setDeleteSele(false);
                }
                // In edit mode the count is reset directly, not item by item, since every mark is
                // cleared above.
                allNumber = 0;
                sumShopCarMoney.setText("选择："+ allNumber+"个");
            }else {

                for (XBQ_ShopCartsDetailsBean cartsDetailsBean:listData){
                    cartsDetailsBean.setSelecter(false);
                }
                // The price is cleared at once. This label shows the raw double without the
                // rounding and formatting used in addPrice.
                allPrice = 0.0;    //清空价格
                sumShopCarMoney.setText("小计：￥"+ allPrice);
            }

            isSelectProduct = false;   //判断是否有商品被选中
        }
        // One redraw after the loops shows every changed check mark together.
        shopCartAdapter.notifyDataSetChanged();

    }
}
