/*
 * Shows one product's page. It reads product_id from the launching intent, requests the product
 * details, then the SKU list, then related products, and builds the four tabs only after that last
 * reply. Every request shares one HttpListener; the request code handed to ApiManager (0 details,
 * 1 SKU, 2 related, 3 cart, 4 add favorite, 5 remove favorite) picks the branch in onSucceed.
 * Steps that touch views are passed as numbered messages to the Handler. The parsed beans sit in
 * public fields, and the static instence holds the activity. The loading, no-data, no-internet and
 * content panels are switched by visibility as the chain moves on or fails.
 */
package cm.dzfk.alidd.activity.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cm.dzfk.alidd.Equipped_with_light_Activity;
import cm.dzfk.alidd.LoginActivity;
import cm.dzfk.alidd.R;
import cm.dzfk.alidd.WebActivity;
import cm.dzfk.alidd.base.AliddApplication;
import cm.dzfk.alidd.bean.XBQShopCarPupBean;
import cm.dzfk.alidd.bean.XBQ_DetailsSameProductBean;
import cm.dzfk.alidd.bean.XBQ_ProductDetailsBean;
import cm.dzfk.alidd.bean.XBQ_ProductDetailsImageBean;
import cm.dzfk.alidd.bean.XBQ_ProductSKUBean;
import cm.dzfk.alidd.fragment.ShopDetailsFragment;
import cm.dzfk.alidd.fragment.ShopHomeFragment;
import cm.dzfk.alidd.fragment.ShopParameterFragment;
import cm.dzfk.alidd.fragment.XBQRecommendFragment;
import cm.dzfk.alidd.nohttp.ApiManager;
import cm.dzfk.alidd.nohttp.Constants;
import cm.dzfk.alidd.nohttp.HttpListener;
import cm.dzfk.alidd.util.CommonUtils;
import cm.dzfk.alidd.util.NetWorkUtils;
import cm.dzfk.alidd.utils.CustomProgressDialog;
import cm.dzfk.alidd.utils.Popupwindowmanager;
import cm.dzfk.alidd.utils.QRCodeDialog;
import cm.dzfk.alidd.view.ShopCarPup;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

public class ProductDetails extends AppCompatActivity {

    @Bind(R.id.product_back)
    Button productBack;
    @Bind(R.id.product_text)
    RadioButton productText;
    @Bind(R.id.details_text)
    RadioButton detailsText;
    @Bind(R.id.parameter_text)
    RadioButton parameterText;
    @Bind(R.id.transaction_text)
    RadioButton transactionText;
    @Bind(R.id.radiogroup_title)
    RadioGroup radiogroupTitle;
    @Bind(R.id.product_customer_text)
    TextView productCustomerText;
    @Bind(R.id.product_customer)
    LinearLayout productCustomer;
    @Bind(R.id.product_collect_text)
    TextView productCollectText;
    @Bind(R.id.product_collect)
    LinearLayout productCollect;
    @Bind(R.id.product_code_text)
    TextView productCodeText;
    @Bind(R.id.product_code)
    LinearLayout productCode;
    @Bind(R.id.product_peideng_text)
    TextView productPeidengText;
    @Bind(R.id.product_peideng)
    LinearLayout productPeideng;
    @Bind(R.id.add_shopcar)
    Button addShopcar;
    @Bind(R.id.product_content)
    FrameLayout productContent;
    @Bind(R.id.product_shopcar)
    ImageView productShopcar;
    @Bind(R.id.shop_car_text_number)
    TextView shopCarTextNumber;
    @Bind(R.id.product_gotop)
    public Button productGotop;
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
    @Bind(R.id.activity_product_details_rl)
    RelativeLayout activityProductDetailsRl;
    @Bind(R.id.collect_image_icon)
    ImageView collectImageIcon;

    /**
     * Position in fragments of the tab now shown. switchFragment hides this fragment before
     * showing the next, and a reload resets it to 0.
     */
    private int currentIndex = 0;
    //fragment的下标
    private int index;
    //页面数组
    private Fragment[] fragments;
    //首页
    private ShopHomeFragment shopHomeFragment;
    //详情
    private ShopDetailsFragment shopDetailsFragment;
    //参数
    private ShopParameterFragment shopParameterFragment;
    //推荐
    private XBQRecommendFragment transactionNumberFragment;
    //加载对话框
    private CustomProgressDialog dialog;
    /**
     * Rebuilt by initPup on each add-to-cart tap, and set to null after a cart submit succeeds.
     */
    private ShopCarPup shopCarPup;
    /**
     * Number of SKU rows with a quantity above zero in the last cart submit. It is added to the
     * app's cartNumber only when the server answers error 0.
     */
    private int addShopNumber;
    private List<XBQShopCarPupBean> listPupData;
    /**
     * Set in onCreate to the newest instance. It serves as the context for most ApiManager calls
     * and for the QR dialog.
     */
    public static ProductDetails instence;
    private Intent intent;
    /**
     * Taken from the product_id extra. Each request method below does nothing when it is null or
     * empty.
     */
    public String productId;
    public XBQ_ProductDetailsBean productDetailsBean;
    public XBQ_DetailsSameProductBean detailsSameProductBean;
    /**
     * Set to null when the SKU reply reports error 1; initPup then builds no rows.
     */
    public XBQ_ProductSKUBean productSKUBean;
    /**
     * Filled by addProductDetailsData from the three picture lists of the details reply.
     */
    public List<XBQ_ProductDetailsImageBean> xbqDetailsRecommendBeen;
    /**
     * An empty value makes the collect button add a favorite, and a stored one makes it remove the
     * favorite. It is set from the add reply and cleared after a successful delete.
     */
    private String favorite_id="";

    /**
     * Created on the thread that constructs the activity, so its messages update views on that
     * thread. Message 1 requests SKUs, 2 shows the no-data panel, 3 builds the page, and 4 and 5
     * set the collected and not-collected icons.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // Message 1 is sent only after the details reply parses with error 0, so SKUs
                    // are requested only for a known product.
                    getSKUData();
                    break;
                case 2:
                    loding.setVisibility(View.VISIBLE);
                    activityProductDetailsRl.setVisibility(View.GONE);
                    productDetailsNodata.setVisibility(View.VISIBLE);
                    loadDataLl.setVisibility(View.GONE);
                    xbqNoInternet.setVisibility(View.GONE);
                    break;
                case 3:
                    initView();
                    break;
                case 4:
                    collectImageIcon.setImageResource(R.drawable.cllecter);
                    break;
                case 5:
                    collectImageIcon.setImageResource(R.drawable.collect);
                    break;
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_details);
        // Binding must come before loadingImage, which changes the visibility of bound views and
        // starts the first request.
        ButterKnife.bind(this);
        instence = this;
        loadingImage();

    }
    /**
     * Shows the cart badge from the app-wide cartNumber and hides it at 0. It runs on each resume
     * and after each successful cart submit, so a count changed on another screen shows on return.
     */
    private void showShopCart() {
        if (AliddApplication.instence.cartNumber==0){
            shopCarTextNumber.setVisibility(View.GONE);
        }else {
            shopCarTextNumber.setVisibility(View.VISIBLE);
            // The number is joined with an empty string to make text, for example 3 becomes "3".
            // Passing the int itself to setText would treat it as a resource id.
            shopCarTextNumber.setText(AliddApplication.instence.cartNumber+"");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        showShopCart();

    }

    /**
     * Runs from handler message 3 at the end of the load chain. It shows the content panel, wires
     * the tabs, builds the fragments and prepares the cart popup from the SKU data held at that
     * point.
     */
    private void initView() {
        activityProductDetailsRl.setVisibility(View.VISIBLE);
        productDetailsNodata.setVisibility(View.GONE);
        loadDataLl.setVisibility(View.GONE);
        xbqNoInternet.setVisibility(View.GONE);
        loding.setVisibility(View.GONE);
        initRadioGroup();
        initFragmentView();
        initPup();
    }

    /**
     * Without extras nothing is requested, and the loading panel stays on screen.
     */
    private void getProductID() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            productId = bundle.getString("product_id");
            getDetailsData();
        }
    }

    /**
     * Request code 0 starts the chain. The keys go out in the order a=detail, then user_id if
     * logged in, then product_id. An empty productId sends nothing and leaves the loading panel
     * showing. With no network, the no-internet panel appears instead, and tapping it calls
     * loadingImage again.
     */
    private void getDetailsData() {
        if (NetWorkUtils.NetworkAvailable(ProductDetails.this)) {
            if (productId != null && productId.length() > 0) {
                String url = Constants.SERVIER_URL + "Product&";
                List<String> listkey = new ArrayList<>();
                List<String> listvalue = new ArrayList<>();
                listkey.add("a");
                listvalue.add("detail");
                if (AliddApplication.instence.isLogin) {
                    listkey.add("user_id");
                    listvalue.add(AliddApplication.instence.userinfo.getData().getUser_id());
                }
                listkey.add("product_id");
                listvalue.add(productId);
                ApiManager apiManager = new ApiManager(ProductDetails.this, url);
                apiManager.getXbqURl(listkey, listvalue, httpListener, 0);
            }
        } else {
            CommonUtils.showToast("网络不可用，请打开网络");
            activityProductDetailsRl.setVisibility(View.GONE);
            productDetailsNodata.setVisibility(View.GONE);
            loadDataLl.setVisibility(View.GONE);
            xbqNoInternet.setVisibility(View.VISIBLE);
            loding.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Request code 2 with a=about. Unlike getDetailsData it does not check the network first; a
     * failure arrives in onFailed with code 2.
     */
    private void getSameData() {
        if (productId != null && productId.length() > 0) {
            String url = Constants.SERVIER_URL + "Product&";
            List<String> listkey = new ArrayList<>();
            List<String> listvalue = new ArrayList<>();
            listkey.add("a");
            listvalue.add("about");
            if (AliddApplication.instence.isLogin) {
                listkey.add("user_id");
                listvalue.add(AliddApplication.instence.userinfo.getData().getUser_id());
            }
            listkey.add("product_id");
            listvalue.add(productId);
            ApiManager apiManager = new ApiManager(ProductDetails.instence, url);
            apiManager.getXbqURl(listkey, listvalue, httpListener, 2);
        }
    }

    /**
     * Request code 1 with a=get_sku, sent from handler message 1.
     */
    private void getSKUData() {
        if (productId != null && productId.length() > 0) {
            String url = Constants.SERVIER_URL + "Product&";
            List<String> listkey = new ArrayList<>();
            List<String> listvalue = new ArrayList<>();
            listkey.add("a");
            listvalue.add("get_sku");
            if (AliddApplication.instence.isLogin) {
                listkey.add("user_id");
                listvalue.add(AliddApplication.instence.userinfo.getData().getUser_id());
            }
            listkey.add("product_id");
            listvalue.add(productId);
            ApiManager apiManager = new ApiManager(ProductDetails.instence, url);
            apiManager.getXbqURl(listkey, listvalue, httpListener, 1);
        }
    }

    /**
     * Posts a=update to Favorite with request code 4. The progress dialog opens before the
     * productId check, and the case 4 reply or onFailed closes it.
     */
    private void collectProduct() {
        dialog = CustomProgressDialog.showProgressDialog(this, "正在添加收藏",false);
        if (productId != null && productId.length() > 0) {
            String url = Constants.SERVIER_URL + "Favorite";
            List<String> listkey = new ArrayList<>();
            List<String> listvalue = new ArrayList<>();
            listkey.add("a");
            listvalue.add("update");
            if (AliddApplication.instence.isLogin) {
                listkey.add("access_token");
                listvalue.add(AliddApplication.instence.userinfo.getData().getAccess_token());
            }
            listkey.add("user_code");
            // user_code is sent whether or not the user is logged in; access_token is added only
            // after login.
            listvalue.add(AliddApplication.instence.getCodeID());
            listkey.add("product_id");
            listvalue.add(productId);
            ApiManager apiManager = new ApiManager(ProductDetails.instence, url);
            apiManager.getXBQPost(listkey, listvalue, httpListener, 4);
        }
    }

    /**
     * Posts a=del and act=del with the stored favorite_id, request code 5. onClick calls it only
     * when favorite_id is not empty.
     */
    private void cancelCollectProduct() {
        dialog = CustomProgressDialog.showProgressDialog(this, "正在取消收藏",true);
        if (productId != null && productId.length() > 0) {
            String url = Constants.SERVIER_URL + "Favorite";
            List<String> listkey = new ArrayList<>();
            List<String> listvalue = new ArrayList<>();
            listkey.add("a");
            listvalue.add("del");
            if (AliddApplication.instence.isLogin) {
                listkey.add("access_token");
                listvalue.add(AliddApplication.instence.userinfo.getData().getAccess_token());
            }
            listkey.add("user_code");
            listvalue.add(AliddApplication.instence.getCodeID());

            listkey.add("favorite_id");
            listvalue.add(favorite_id);

            listkey.add("act");
            listvalue.add("del");
            ApiManager apiManager = new ApiManager(ProductDetails.instence, url);
            apiManager.getXBQPost(listkey, listvalue, httpListener, 5);
        }
    }

    /**
     * Entry point for the first load and for retries from the no-data and no-internet panels. It
     * shows only the loading panel, starts the request chain, and then plays R.anim.circle on the
     * progress image with a linear interpolator so it runs at a constant rate.
     */
    private void loadingImage() {
        activityProductDetailsRl.setVisibility(View.GONE);
        productDetailsNodata.setVisibility(View.GONE);
        loadDataLl.setVisibility(View.VISIBLE);
        xbqNoInternet.setVisibility(View.GONE);
        loding.setVisibility(View.VISIBLE);
        getProductID();
        Animation operatingAnim = AnimationUtils.loadAnimation(this, R.anim.circle);
        LinearInterpolator lin = new LinearInterpolator();
        operatingAnim.setInterpolator(lin);
        productProgressBarImage.startAnimation(operatingAnim);
    }

    /**
     * Builds one popup row per SKU and hands the rows to a new ShopCarPup whose add callback calls
     * submitCart.
     */
    private void initPup() {
        listPupData = new ArrayList<>();
        // the SKU bean is cleared when the server reports an error
        for (int i = 0; productSKUBean != null && i < productSKUBean.getData().size(); i++) {
            XBQShopCarPupBean shopCarPupBean = new XBQShopCarPupBean();
            try {
                shopCarPupBean.setVariable_id(productSKUBean.getData().get(i).getVariable_id());
                shopCarPupBean.setPrice(productSKUBean.getData().get(i).getSales_price());
                shopCarPupBean.setStandard(productSKUBean.getData().get(i).getProduct_size());
                // If any copy throws, for example Integer.parseInt on a non-numeric product_num, a
                // toast is shown. The row is still added with the fields set before the failure.
                shopCarPupBean.setVendibility(Integer.parseInt(productSKUBean.getData().get(i).getProduct_num()));
                // product_id of a row holds the SKU's variable_id, and submitCart sends it as
                // variable_id.
                shopCarPupBean.setProduct_id(productSKUBean.getData().get(i).getVariable_id());
                shopCarPupBean.setVariable_thumb(productSKUBean.getData().get(i).getVariable_thumb());
            }catch (Exception e){
                CommonUtils.showToast("产品规格数据异常");
            }
            listPupData.add(shopCarPupBean);
        }
        shopCarPup = new ShopCarPup(ProductDetails.this, listPupData);
        shopCarPup.setOnAddShopCarLitener(new ShopCarPup.OnAddShopCarLitener() {
            @Override
            public void onAdd(List<XBQShopCarPupBean> carPupBeanList) {
                submitCart(carPupBeanList);
            }
        });
    }

    /**
     * Shared by every request. what is the request code passed to getXbqURl or getXBQPost.
     */
    private HttpListener httpListener = new HttpListener() {
        @Override
        public void onSucceed(int what, Response response) {
            Log.i("商品", response.get().toString());
            if (response != null) {
                Gson gson = new Gson();
                switch (what) {
                    case 0:
                        try {
                            productDetailsBean = gson.fromJson(response.get().toString(), XBQ_ProductDetailsBean.class);
                            // Only error 0 continues the chain. Any other error code, such as an
                            // unknown product, shows the no-data page, which reloads when tapped.
                            if (productDetailsBean.getError() == 0) {
                                handler.sendEmptyMessage(1);
                                // Builds the picture list now, so it is ready well before initView
                                // runs two replies later.
                                addProductDetailsData();

                            } else {
                                handler.sendEmptyMessage(2);
                            }
                        } catch (Exception e) {
                            handler.sendEmptyMessage(2);
                        }
                        break;
                    case 1:
                        try {
                            productSKUBean = gson.fromJson(response.get().toString(), XBQ_ProductSKUBean.class);
                            // Error 1 drops the SKU bean. On every branch the chain goes on to the
                            // related-products request, so a product without SKUs still opens.
                            if (productSKUBean.getError() == 1) {
                                productSKUBean = null;
                                getSameData();
                            }else {
                                getSameData();
                            }
                        } catch (Exception e) {
                            // A parse failure asks for related products and also shows the no-data
                            // panel. When the related reply sends message 3, initView switches
                            // back to the content panel.
                            getSameData();
                            handler.sendEmptyMessage(2);
                        }
                        break;
                    case 2:
                        try {
                            detailsSameProductBean = gson.fromJson(response.get().toString(), XBQ_DetailsSameProductBean.class);
                            // Every outcome, a parse failure included, sends message 3, so the
                            // page is always built. A non-zero error stores null in place of the
                            // failed reply.
                            if (detailsSameProductBean.getError() == 0) {
                                handler.sendEmptyMessage(3);
                            }else {
                                detailsSameProductBean=null;
                                handler.sendEmptyMessage(3);
                            }
                        } catch (Exception e) {
                            handler.sendEmptyMessage(3);
                        }
                        break;
                    case 3:
                        try {
                            // Closes the adding dialog from submitCart first, so it closes on
                            // every reply.
                            if (dialog != null && dialog.isShowing()) {
                                dialog.dismiss();
                            }
                            JSONObject jsonObject = JSONObject.parseObject(response.get().toString());
                            if (jsonObject.getIntValue("error") == 0) {
                                // Example: rows with quantities 3 and 0 give addShopNumber 1, so
                                // the badge grows by 1. It counts SKU rows, not pieces.
                                AliddApplication.instence.cartNumber += addShopNumber;
                                showShopCart();
                                Popupwindowmanager.showwindow(ProductDetails.this, ProductDetails.this, "", "商城提示你", "操作成功", 2);
                                // On success the popup closes and is dropped, and the next
                                // add-to-cart tap builds a new one. On an error it stays open so
                                // the selection can be changed.
                                if (shopCarPup != null) {
                                    shopCarPup.dismissPopupWindow();
                                    shopCarPup = null;
                                }
                            } else {
                                Popupwindowmanager.showwindow(ProductDetails.this, ProductDetails.this, "", "商城提示你", jsonObject.getString("errmsg"), 2);
                            }
                        } catch (Exception e) {
                            Popupwindowmanager.showwindow(ProductDetails.this, ProductDetails.this, "", "商城提示你", "操作失败", 2);
                        }
                        break;
                    case 4:
                        try {
                            if (dialog != null && dialog.isShowing()) {
                                dialog.dismiss();
                            }
                            JSONObject jsonObject = JSONObject.parseObject(response.get().toString());
                            if (jsonObject.getIntValue("error") == 0) {
                                // Storing favorite_id from data marks the product as collected, so
                                // the next tap removes it. Message 4 switches the icon.
                                JSONObject json = jsonObject.getJSONObject("data");
                                favorite_id=json.getString("favorite_id");
                                handler.sendEmptyMessage(4);
                                Popupwindowmanager.showwindow(ProductDetails.this, ProductDetails.this, "", "商城提示你", "操作成功", 2);
                            } else {
                                Popupwindowmanager.showwindow(ProductDetails.this, ProductDetails.this, "", "商城提示你", "操作失败", 2);
                            }
                        } catch (Exception e) {
                            Popupwindowmanager.showwindow(ProductDetails.this, ProductDetails.this, "", "商城提示你", "操作失败", 2);
                        }
                        break;
                    case 5:
                        try {
                            if (dialog != null && dialog.isShowing()) {
                                dialog.dismiss();
                            }
                            JSONObject jsonObject = JSONObject.parseObject(response.get().toString());
                            if (jsonObject.getIntValue("error") == 0) {
                                // favorite_id is cleared, so the next tap collects again.
                                favorite_id = "";
                                handler.sendEmptyMessage(5);
                                Popupwindowmanager.showwindow(ProductDetails.this, ProductDetails.this, "", "商城提示你", "操作成功", 2);
                            } else {
                                Popupwindowmanager.showwindow(ProductDetails.this, ProductDetails.this, "", "商城提示你", "操作失败", 2);
                            }
                        } catch (Exception e) {
                            Popupwindowmanager.showwindow(ProductDetails.this, ProductDetails.this, "", "商城提示你", "操作失败", 2);
                        }
                        break;
                }
            }
        }
        // A failed cart or favorite post closes its progress dialog and says so; a failed page
        // request switches the page to the no-network view.
        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            // Codes 3 to 5 are the cart and favorite posts. Codes 0 to 2 belong to the page load,
            // so any of those failing replaces the page with the no-internet panel.
            if (what >= 3) {
                Popupwindowmanager.showwindow(ProductDetails.this, ProductDetails.this, "", "商城提示你", "操作失败", 2);
                return;
            }
            activityProductDetailsRl.setVisibility(View.GONE);
            productDetailsNodata.setVisibility(View.GONE);
            loadDataLl.setVisibility(View.GONE);
            xbqNoInternet.setVisibility(View.VISIBLE);
            loding.setVisibility(View.VISIBLE);
        }
    };


    /**
     * 提交购物车
     */
    private void submitCart(List<XBQShopCarPupBean> carPupBeanList) {
        // Counts the rows with a quantity above zero for the badge, then posts every row,
        // including rows with 0, as cart_data with request code 3.
        dialog = CustomProgressDialog.showProgressDialog(ProductDetails.this, "正在添加...",false);
        addShopNumber = 0;
        for (int j = 0; j < carPupBeanList.size(); j++) {
            if (carPupBeanList.get(j).getSelecterNumber() > 0) {
                addShopNumber++;
            }
        }
        String url = Constants.SERVIER_URL + "Cart";
        List<String> listkey = new ArrayList<>();
        List<String> listvalue = new ArrayList<>();
        listkey.add("a");
        listvalue.add("submit_cart");
        if (AliddApplication.instence.isLogin) {
            listkey.add("access_token");
            listvalue.add(AliddApplication.instence.userinfo.getData().getAccess_token());
        }
        listkey.add("user_code");
        listvalue.add(AliddApplication.instence.getCodeID());
        // cart_data is built by hand as a JSON array with every value in quotes. Rows (A,2) and
        // (B,0) give [{"variable_id":"A","product_number":"2","order_remark":"
        // "},{"variable_id":"B","product_number":"0","order_remark":"" }], and an empty list gives
        // [].
        StringBuilder json = new StringBuilder("[");
        for (int i = 0; i < carPupBeanList.size(); i++) {
            String item;
            if (i == carPupBeanList.size() - 1) {
                item = "{\"variable_id\":\"" + carPupBeanList.get(i).getProduct_id() + "\",\"product_number\":\"" + carPupBeanList.get(i).getSelecterNumber() + "\",\"order_remark\":\"\" }";
            } else {
                item = "{\"variable_id\":\"" + carPupBeanList.get(i).getProduct_id() + "\",\"product_number\":\"" + carPupBeanList.get(i).getSelecterNumber() + "\",\"order_remark\":\" \"},";
            }
            json.append(item);
        }
        json.append("]");
        CommonUtils.tag("json" + json);
        listkey.add("cart_data");
        listvalue.add(json.toString());
        ApiManager apiManager = new ApiManager(ProductDetails.instence, url);
        apiManager.getXBQPost(listkey, listvalue, httpListener, 3);

    }
    /**
     * Each tab picks its fragment by position in fragments. The go-to-top button shows only on the
     * details tab, position 1, because its click only scrolls shopDetailsFragment.
     */
    private void initRadioGroup() {
        radiogroupTitle.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.product_text:
                        //首页
                        switchFragment(0);
                        productGotop.setVisibility(View.INVISIBLE);
                        break;
                    case R.id.details_text:
                        //详情
                        switchFragment(1);
                        productGotop.setVisibility(View.VISIBLE);
                        break;
                    case R.id.parameter_text:
                        /**参数*/
                        switchFragment(2);
                        productGotop.setVisibility(View.INVISIBLE);
                        break;
                    case R.id.transaction_text:
                        /**推荐*/
                        switchFragment(3);
                        productGotop.setVisibility(View.INVISIBLE);
                        break;
                }
            }
        });
    }

    /**
     * Checking the details button fires the group listener, once initRadioGroup has run. The
     * listener switches to fragment 1 and shows the go-to-top button.
     */
    public void setProductDetailFM() {
        detailsText.setChecked(true);
    }

    private void initFragmentView() {
        // A reload removes the fragments of the last build and goes back to the first tab.
        if (fragments != null) {
            FragmentTransaction removeTransaction = getSupportFragmentManager().beginTransaction();
            for (Fragment fragment : fragments) removeTransaction.remove(fragment);
            removeTransaction.commit();
            currentIndex = 0;
            // currentIndex is set to 0 before the first tab is checked. If that check fires the
            // listener, switchFragment(0) then finds the index unchanged and does nothing.
            productText.setChecked(true);
        }
        shopHomeFragment = new ShopHomeFragment();
        shopDetailsFragment = new ShopDetailsFragment();
        shopParameterFragment = new ShopParameterFragment();
        transactionNumberFragment = new XBQRecommendFragment();
        // Only the first fragment is added here. The others are added by switchFragment the first
        // time their tab is chosen.
        fragments = new Fragment[]{shopHomeFragment, shopDetailsFragment, shopParameterFragment, transactionNumberFragment};
        getSupportFragmentManager().beginTransaction().add(R.id.product_content, shopHomeFragment).hide(shopHomeFragment).show(shopHomeFragment).commit();
    }

    /**
     * 切換Fragment
     *
     * @param position
     */
    public void switchFragment(int position) {
        // Hides the current fragment and shows the target in one transaction, adding the target to
        // product_content on its first visit. A position equal to currentIndex does nothing.
        // position must be 0 to 3, and initFragmentView must have filled fragments.
        index = position;
        if (currentIndex != index) {
            FragmentTransaction ft = getSupportFragmentManager()
                    .beginTransaction();
            ft.hide(fragments[currentIndex]);
            if (!fragments[index].isAdded()) {
                ft.add(R.id.product_content, fragments[index]);
            }
            ft.show(fragments[index]).commit();
        }
        currentIndex = index;
    }


    @OnClick({R.id.product_back, R.id.product_code, R.id.product_collect, R.id.product_customer, R.id.product_shopcar, R.id.add_shopcar, R.id.product_gotop, R.id.product_details_nodata, R.id.product_peideng, R.id.xbq_no_internet})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.product_back:
                finish();
                break;
            case R.id.product_collect:
                // Collecting needs a login. An empty favorite_id adds the favorite; a stored one
                // removes it.
                if (AliddApplication.instence.isLogin) {
                    if(NetWorkUtils.StringIsNull(favorite_id)) {
                        collectProduct();
                    }else {
                        cancelCollectProduct();
                    }
                } else {
                    startActivity(new Intent(ProductDetails.this, LoginActivity.class));
                }
                break;
            case R.id.product_code:
                // Reads fields of productDetailsBean, so it relies on a parsed details reply.
                QRCodeDialog qrCodeDialog = new QRCodeDialog(ProductDetails.instence);
                qrCodeDialog.createDialog(this, productDetailsBean.getData().getProduct_thumb(), productDetailsBean.getData().getQrcode_url(),productDetailsBean.getData().getProduct_no(),productDetailsBean.getData().getProduct_pricemin());
                break;
            case R.id.product_customer:
                if (AliddApplication.instence.isLogin) {
                    intent = new Intent(this, WebActivity.class);
                    // The web page receives a nested Bundle under values, holding url (KEFU_URL
                    // followed by the user's cc_clerkid) and a fixed title.
                    intent.putExtra("values", new Intent().putExtra("url", Constants.KEFU_URL+AliddApplication.instence.userinfo.getData().getCc_clerkid()).putExtra("title", "客服").getExtras());
                    startActivity(intent);
                } else {
                    startActivity(new Intent(ProductDetails.this, LoginActivity.class));
                }
                break;
            case R.id.product_shopcar:
                if (AliddApplication.instence.isLogin) {
                    // Opening the cart and adding to it both need a login and user_authentication
                    // equal to "1"; otherwise a notice is shown.
                    if (AliddApplication.instence.userinfo.getData().getUser_authentication().equals("1")) {
                        startActivity(new Intent(ProductDetails.this, ShopCarActivity.class));
                    } else {
                        Popupwindowmanager.showwindow(ProductDetails.this, ProductDetails.this, "", "提示", "认证后才能查看购物车！", 3);
                    }
                } else {
                    startActivity(new Intent(ProductDetails.this, LoginActivity.class));
                }
                break;
            case R.id.product_peideng:
                intent = new Intent(this, Equipped_with_light_Activity.class);
                intent.putExtra("brand_id", productDetailsBean.getData().getProduct_brand_id());
                startActivity(intent);
                break;
            case R.id.add_shopcar:
                if (AliddApplication.instence.isLogin) {
                    if (AliddApplication.instence.userinfo.getData().getUser_authentication().equals("1")) {
                        // initPup runs again here, so the popup always starts from the current SKU
                        // data and a fresh selection, even after a successful submit has set
                        // shopCarPup to null.
                        initPup();
                        shopCarPup.showPopupWindow(ProductDetails.this);
                    } else {
                        Popupwindowmanager.showwindow(ProductDetails.this, ProductDetails.this, "", "提示", "认证后才能下单！", 3);
                    }
                } else {
                    startActivity(new Intent(ProductDetails.this, LoginActivity.class));
                }
                break;
            case R.id.product_gotop:
                // Scrolls only while the details fragment is visible; on any other tab the tap
                // does nothing.
                if (shopDetailsFragment.isVisible()) {
                    shopDetailsFragment.toTop();
                }
                break;
            case R.id.product_details_nodata:
                // Both the no-data and no-internet panels retry the whole load chain from the
                // start.
                loadingImage();
                break;
            case R.id.xbq_no_internet:
                loadingImage();
                break;
        }
    }

    /**
     * Flattens the three picture lists into one list. Each non-empty list gets a header entry with
     * type 0 and classType 1, 2 or 3, then one entry per picture whose type repeats that number.
     * Example: two product pictures, no detail pictures and one pack picture give [header 1, pic
     * 1, pic 1, header 3, pic 3]. An empty list adds nothing, not even a header.
     */
    private void addProductDetailsData() {
        xbqDetailsRecommendBeen = new ArrayList<>();
        if (productDetailsBean.getData().getProduct_picture().size() > 0) {
            XBQ_ProductDetailsImageBean recommendBean = new XBQ_ProductDetailsImageBean();
            recommendBean.setClassType(1);
            recommendBean.setType(0);
            xbqDetailsRecommendBeen.add(recommendBean);
            for (int i = 0; i < productDetailsBean.getData().getProduct_picture().size(); i++) {
                XBQ_ProductDetailsImageBean recommendBean1 = new XBQ_ProductDetailsImageBean();
                recommendBean1.setType(1);
                recommendBean1.setProduct_picture(productDetailsBean.getData().getProduct_picture().get(i));
                xbqDetailsRecommendBeen.add(recommendBean1);
            }
        }
        if (productDetailsBean.getData().getProduct_detail_picture().size() > 0) {
            XBQ_ProductDetailsImageBean recommendBean = new XBQ_ProductDetailsImageBean();
            recommendBean.setClassType(2);
            recommendBean.setType(0);
            xbqDetailsRecommendBeen.add(recommendBean);
            for (int i = 0; i < productDetailsBean.getData().getProduct_detail_picture().size(); i++) {
                XBQ_ProductDetailsImageBean recommendBean1 = new XBQ_ProductDetailsImageBean();
                recommendBean1.setType(2);
                recommendBean1.setProduct_picture(productDetailsBean.getData().getProduct_detail_picture().get(i));
                xbqDetailsRecommendBeen.add(recommendBean1);
            }
        }
        if (productDetailsBean.getData().getProduct_pack_picture().size() > 0) {
            XBQ_ProductDetailsImageBean recommendBean = new XBQ_ProductDetailsImageBean();
            recommendBean.setClassType(3);
            recommendBean.setType(0);
            xbqDetailsRecommendBeen.add(recommendBean);
            for (int i = 0; i < productDetailsBean.getData().getProduct_pack_picture().size(); i++) {
                XBQ_ProductDetailsImageBean recommendBean1 = new XBQ_ProductDetailsImageBean();
                recommendBean1.setType(3);
                recommendBean1.setProduct_picture(productDetailsBean.getData().getProduct_pack_picture().get(i));
                xbqDetailsRecommendBeen.add(recommendBean1);
            }
        }
    }
}
