/*
 * Shows one product's detail page. The product id comes from the launching intent, and three
 * requests then run one after another: detail, SKU list and related products. Each answer reaches
 * the shared httpListener under its integer tag and moves the chain on through the handler. Once
 * the related-products answer is handled, initView reveals the page, ties the tab group to four
 * fragments and builds the add-to-cart sheet from the SKU data. Taps open customer service, toggle
 * the favorite, show a QR dialog, open the lighting page or the cart, or submit cart rows; those
 * calls use tags 3 to 5 and update the badge or the favorite icon.
 */
package cm.dzfk.alidd.activity;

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

/**
 * 商品详情
 * */
public class ProductDetails extends AppCompatActivity {

    /**
     * Static handle set in onCreate and onResume, so it names the page in front; the request
     * methods and QRCodeDialog use it as the context, so it must be assigned before any request
     * other than the detail call is sent.
     */
    public static ProductDetails instence;
    //activity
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
    /**
     * Its checked id drives switchFragment through initRadioGroup. The four radio buttons map to
     * fragment indexes 0 to 3.
     */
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
    /**
     * Cart badge. It is hidden when the app-wide cartNumber is 0 and otherwise shows that number.
     */
    @Bind(R.id.shop_car_text_number)
    TextView shopCarTextNumber;
    /**
     * Public, and made visible only while the details tab (index 1) is selected. Tapping it
     * scrolls that fragment to the top.
     */
    @Bind(R.id.product_gotop)
    public Button productGotop;
    //Fragment
    private Fragment[] fragments;
    /**
     * All four fragments are created anew in each initFragmentView call. They sit at fixed
     * positions 0 to 3 of fragments, which are the indexes switchFragment uses.
     */
    private ShopHomeFragment shopHomeFragment;//宝贝详情
    private ShopParameterFragment shopParameterFragment;//规格参数
    private ShopDetailsFragment shopDetailsFragment;//详情
    private XBQRecommendFragment transactionNumberFragment;//交易成功
    //购物车pup
    private ShopCarPup shopCarPup;
    //数据
    public String productId;//商品id
    /**
     * Parsed detail answer from tag 0. addProductDetailsData reads it, and so do the QR and
     * lighting click branches.
     */
    public XBQ_ProductDetailsBean productDetailsBean;
    /**
     * Null when the SKU answer reports error 1; otherwise it holds the parsed SKU list that
     * initPup turns into sheet rows.
     */
    public XBQ_ProductSKUBean productSKUBean;//规格
    /**
     * Set to null on a nonzero error; the page still opens without it.
     */
    public XBQ_DetailsSameProductBean detailsSameProductBean;//相关推荐
    /**
     * Rebuilt on every initPup call, with one row per SKU entry in the same order.
     */
    private List<XBQShopCarPupBean> listPupData;//popwindou数据
    /**
     * Holds whichever progress dialog was opened last. The tag 3 to 5 answers and onFailed dismiss
     * it if it is still showing.
     */
    private CustomProgressDialog dialog;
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
     * Flat list for the image views. For each non-empty picture group it holds one header entry
     * (type 0, classType 1, 2 or 3), followed by one entry per picture whose type equals that
     * group number.
     */
    public List<XBQ_ProductDetailsImageBean> xbqDetailsRecommendBeen;
    /**
     * Index into fragments of the fragment now shown. switchFragment hides it before showing the
     * next one, then moves it to the new index.
     */
    private int currentIndex = 0;
    private int index;
    /**
     * Empty means no favorite has been recorded on this page. Tag 4 success stores the returned id
     * and tag 5 success empties it, and the product_collect tap chooses add or delete from this
     * value.
     */
    private String favorite_id="";
    private Intent intent;
    private LinearLayout rlTitle;
    /**
     * Count of sheet rows with a selected number above 0 in the last submitCart call. It is added
     * to the app cart count when tag 3 succeeds.
     */
    private int addShopNumber;

    /**
     * The content view must be set before ButterKnife.bind, and binding must finish before
     * loadingImage, which changes the bound views at once. instence is assigned before
     * loadingImage because the later SKU and related requests use it as their context.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_details);

        rlTitle=(LinearLayout)findViewById(R.id.product_title);
        // Gives the title bar the same color that onStart gives the add-to-cart button.
        rlTitle.setBackgroundColor(getResources().getColor(R.color.shop_car_button_color));
        ButterKnife.bind(this);
        instence=this;

        loadingImage();
    }

    /**
     * Example: cartNumber 0 hides the badge; cartNumber 12 shows it with the text "12". Called on
     * every resume and after a successful cart submit.
     */
    private void showShopCart() {
        if (AliddApplication.instence.cartNumber==0){
            shopCarTextNumber.setVisibility(View.GONE);
        }else{
            shopCarTextNumber.setVisibility(View.VISIBLE);
            shopCarTextNumber.setText(""+AliddApplication.instence.cartNumber);
        }
    }

    /**
     * Re-applies the add-to-cart button color every time the activity starts, not only at
     * creation.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (addShopcar != null)
            addShopcar.setBackgroundColor(getResources().getColor(R.color.shop_car_button_color));
    }

    /**
     * Reassigns instence so that, with several product pages open, the one coming to the front
     * becomes the context for later requests. The badge is then redrawn from the app-wide
     * cartNumber.
     */
    @Override
    protected void onResume() {
        instence=this;
        super.onResume();
        showShopCart();
    }

    /**
     * Runs from handler message 3, after the detail, SKU and related answers have been handled. It
     * swaps the loading panels for the content and builds the tabs, fragments and cart sheet. A
     * reload that reaches this point again registers a new tab listener and replaces all the
     * fragments.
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

    /****************************************** 接收id ******************************************/
    private void getProductID() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            productId = bundle.getString("product_id");
            getDetailsData();
        }
    }

    /****************************************** 网络请求 ******************************************/
    private void getDetailsData() {
        // Only this first request checks connectivity. With no network it shows the no-internet
        // panel, and tapping that panel reruns loadingImage. A null or empty productId sends
        // nothing and leaves the loading view up.
        if (NetWorkUtils.NetworkAvailable(this)) {

            if (productId != null && productId.length() > 0) {

                String url = Constants.SERVIER_URL + "Product&";
                List<String> listkey = new ArrayList<>();
                List<String> listvalue = new ArrayList<>();
                listkey.add("a");
                listvalue.add("detail");
                // Keys and values are paired by position, so they must be added in lockstep. A
                // logged-in user sends a=detail, user_id and product_id; a guest sends only a and
                // product_id.
                if (AliddApplication.instence.isLogin) {
                    listkey.add("user_id");
                    listvalue.add(AliddApplication.instence.userinfo.getData().getUser_id());
                }
                listkey.add("product_id");
                listvalue.add(productId);
                // The last argument is the tag that httpListener switches on: 0 detail, 1 SKU, 2
                // related, 3 cart, 4 add favorite, 5 remove favorite.
                new ApiManager(this, url).getXbqURl(listkey, listvalue, httpListener, 0);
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
     * 获取相关推荐商品
     */
    private void getSameData() {

        // Third link of the chain, called from every outcome of the SKU answer. Its tag 2 answer
        // always ends in handler message 3, which opens the page.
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
            new ApiManager(instence, url).getXbqURl(listkey, listvalue, httpListener, 2);
        }
    }

    /**
     * 获取sku数据
     */
    private void getSKUData() {
        // Called from handler message 1 after a good detail answer. Its tag 1 answer in turn
        // triggers getSameData.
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
            new ApiManager(instence, url).getXbqURl(listkey, listvalue, httpListener, 1);
        }
    }

    /**
     * 收藏商品
     */
    private void collectProduct() {

       // The progress dialog opens before the id check. The tag 4 answer or onFailed closes it.
       dialog= CustomProgressDialog.showProgressDialog(this, "正在添加收藏", false);
        if (productId != null && productId.length() > 0) {
            String url = Constants.SERVIER_URL + "Favorite";
            List<String> listkey = new ArrayList<>();
            List<String> listvalue = new ArrayList<>();
            listkey.add("a");
            listvalue.add("update");
            // In the shown code this method is only reached from a logged-in product_collect tap,
            // so the access_token pair is added. user_code comes from the application object.
            if (AliddApplication.instence.isLogin) {
                listkey.add("access_token");
                listvalue.add(AliddApplication.instence.userinfo.getData().getAccess_token());
            }
            listkey.add("user_code");
            listvalue.add(AliddApplication.instence.getCodeID());
            listkey.add("product_id");
            listvalue.add(productId);
            // POST with tag 4. On success, favorite_id is read from the answer's data object and
            // handler message 4 switches the icon.
            new ApiManager(instence, url).getXBQPost(listkey, listvalue, httpListener, 4);
        }
    }

    /**
     * 取消收藏
     */
    private void cancelCollectProduct() {
        // Reached from product_collect when favorite_id holds the id returned by an earlier tag 4
        // success. That id is sent as favorite_id.
        dialog= CustomProgressDialog.showProgressDialog(this, "正在取消收藏", true);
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
            // Tag 5 success clears favorite_id and changes the icon back.
            new ApiManager(instence, url).getXBQPost(listkey, listvalue, httpListener, 5);
        }
    }

    /**
     * Entry point for the first load and for retries from the no-data and no-internet panels. It
     * shows only the loading panel, starts the request chain, and spins the progress image with a
     * linear interpolator so the rotation runs at an even speed.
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

    //规格参数popwindou的设置
    private void initPup() {
        // Called from initView and again on each add-to-cart tap. Each call builds new row objects
        // and a new sheet, which replaces the previous one.
        listPupData = new ArrayList<>();
        // A SKU response with error 1 sets productSKUBean to null: then the sheet has no rows.
        for (int i = 0; productSKUBean != null && i < productSKUBean.getData().size(); i++) {

            XBQShopCarPupBean shopCarPupBean = new XBQShopCarPupBean();
            // A malformed row, such as a product_num that Integer.parseInt rejects, shows a toast.
            // The row is still added, carrying whatever fields were set before the failure.
            try {
                shopCarPupBean.setVariable_id(productSKUBean.getData().get(i).getVariable_id());//规格id
                shopCarPupBean.setPrice(productSKUBean.getData().get(i).getSales_price());//商品价格
                shopCarPupBean.setStandard(productSKUBean.getData().get(i).getProduct_size());//规格尺寸
                shopCarPupBean.setVendibility(Integer.parseInt(productSKUBean.getData().get(i).getProduct_num()));//商品可售数量
                // The row's product id field receives the variable id; submitCart later sends that
                // value as variable_id.
                shopCarPupBean.setProduct_id(productSKUBean.getData().get(i).getVariable_id());//商品id
                shopCarPupBean.setVariable_thumb(productSKUBean.getData().get(i).getVariable_thumb());//商品图片
            } catch (Exception e) {
                CommonUtils.showToast("产品规格数据异常");
            }
            listPupData.add(shopCarPupBean);
        }
        shopCarPup = new ShopCarPup(this, listPupData);
        // The sheet reports the chosen rows back through onAdd, which posts them with submitCart.
        shopCarPup.setOnAddShopCarLitener(new ShopCarPup.OnAddShopCarLitener() {
            @Override
            public void onAdd(List<XBQShopCarPupBean> carPupBeanList) {
                submitCart(carPupBeanList);
            }
        });
    }
    //添加购物车
    private void submitCart(List<XBQShopCarPupBean> carPupBeanList) {
        // Example: rows with counts 2, 0 and 1 give addShopNumber 2, yet all three rows are sent
        // in cart_data. An empty list gives addShopNumber 0 and cart_data "[]".
        dialog=CustomProgressDialog.showProgressDialog(this,"正在添加...",false);

        //只统计本次提交的规格数
        addShopNumber=0;
        for (int j=0;j<carPupBeanList.size();j++){
            if (carPupBeanList.get(j).getSelecterNumber()>0){
                addShopNumber+=1;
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
        // Builds a JSON array by hand, one object per row, with a comma after every object except
        // the last. For rows v1 with count 2 and v2 with count 1 the result is
        // [{"variable_id":"v1","product_number":"2","order_remark":"
        // "},{"variable_id":"v2","product_number":"1","order_remark":"" }].
        String json="[";
        StringBuilder builder=new StringBuilder(json);
        for (int i=0;i<carPupBeanList.size();i++){
            if (i==carPupBeanList.size()-1){
                json="{\"variable_id\":\""+carPupBeanList.get(i).getProduct_id()+"\",\"product_number\":\""+carPupBeanList.get(i).getSelecterNumber()+"\",\"order_remark\":\"\" }";
            }else{
                json="{\"variable_id\":\""+carPupBeanList.get(i).getProduct_id()+"\",\"product_number\":\""+carPupBeanList.get(i).getSelecterNumber()+"\",\"order_remark\":\" \"},";
            }
            builder.append(json);
        }
        json="]";
        builder.append(json);
        CommonUtils.tag("json"+builder);
        listkey.add("cart_data");
        listvalue.add(builder.toString());
        // Tag 3. On success, addShopNumber is added to cartNumber, the badge is refreshed and the
        // sheet is closed.
        new ApiManager(instence, url).getXBQPost(listkey, listvalue, httpListener, 3);
    }
        //设置监听
    private void initRadioGroup() {
        // Maps each tab to its fragment index. The go-to-top button is shown only for index 1, the
        // details fragment whose toTop it calls.
        radiogroupTitle.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.product_text:
                        switchFragment(0);
                        productGotop.setVisibility(View.INVISIBLE);
                        break;
                    case R.id.details_text:
                        switchFragment(1);
                        productGotop.setVisibility(View.VISIBLE);
                        break;
                    case R.id.parameter_text:
                        switchFragment(2);
                        productGotop.setVisibility(View.INVISIBLE);
                        break;
                    case R.id.transaction_text:
                        switchFragment(3);
                        productGotop.setVisibility(View.INVISIBLE);
                        break;
                }
            }
        });
    }
    /**
     * Checking the details tab fires the group listener, which switches to fragment 1 and shows
     * the go-to-top button.
     */
    public void setProductDetailFM(){
        detailsText.setChecked(true);
    }

    /****************************************** 添加 fragment ******************************************/

    private void initFragmentView() {
        //重新加载时先移除上次的fragment，回到第一个标签
        if (fragments!=null) {
            // On a reload the old fragments are removed first. currentIndex is reset before the
            // first tab is rechecked, so the listener's switchFragment(0) sees no change and does
            // not touch the removed fragments.
            FragmentTransaction removeTransaction = getSupportFragmentManager().beginTransaction();
            for (Fragment fragment : fragments) removeTransaction.remove(fragment);
            removeTransaction.commit();
            currentIndex=0;
            productText.setChecked(true);
        }
        // Only the first fragment is added now; each of the others is added by switchFragment the
        // first time its tab is chosen.
        shopHomeFragment=new ShopHomeFragment();
        shopDetailsFragment=new ShopDetailsFragment();
        shopParameterFragment = new ShopParameterFragment();
        transactionNumberFragment = new XBQRecommendFragment();
        fragments=new Fragment[]{shopHomeFragment,shopDetailsFragment, shopParameterFragment, transactionNumberFragment,};
        getSupportFragmentManager().beginTransaction().add(R.id.product_content, shopHomeFragment).hide(shopHomeFragment).
                show(shopHomeFragment).commit();
    }

    /**
     * Hides the current fragment and shows the target one, adding the target to product_content on
     * first use. Example: moving from 0 to a never-shown 2 hides 0, adds 2 and shows it. Choosing
     * the current index does nothing. position must be 0 to 3, or the array lookup throws.
     */
    public void switchFragment(int position) {
        index=position;
        if (currentIndex!=index) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.hide(fragments[currentIndex]);
            if (fragments[index].isAdded()) {

            } else {
                fragmentTransaction.add(R.id.product_content, fragments[index]);
            }
            fragmentTransaction.show(fragments[index]).commit();

        }
        currentIndex=index;
    }

    /*************************************** 操作 ****************************************************/
    @OnClick({R.id.product_back, R.id.product_code, R.id.product_collect, R.id.product_customer, R.id.add_shopcar,
            R.id.product_gotop,R.id.product_shopcar,R.id.product_details_nodata,R.id.xbq_no_internet,R.id.product_peideng})
    public void onClick(View view) {
        // A single handler for all ten clickable views listed above, choosing its branch by view
        // id.
        switch (view.getId()) {
            case R.id.product_details_nodata:
                loadingImage();
                break;
            // Acts only while the details fragment is on screen.
            case R.id.product_gotop:
                if(shopDetailsFragment.isVisible()){
                    shopDetailsFragment.toTop();
                }
                break;
            case R.id.xbq_no_internet:
                loadingImage();
                break;
            case R.id.product_back:
                finish();
                break;
            case R.id.product_customer://客服
                // Opens a web page whose address ends with the user's service clerk id; guests go
                // to login instead. The url and title travel as a Bundle under the key "values".
                if (AliddApplication.instence.isLogin) {
                    intent=new Intent(this,WebActivity.class);
                    intent.putExtra("values", new Intent().putExtra("url", Constants.KEFU_URL+AliddApplication.instence.userinfo.getData().getCc_clerkid()).putExtra("title", "客服").getExtras());
                    startActivity(intent);
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            case R.id.product_collect:
                // For a logged-in user, a tap removes the favorite when favorite_id holds a value
                // and adds one otherwise.
                if (AliddApplication.instence.isLogin) {
                    if (!NetWorkUtils.StringIsNull(favorite_id)){
                        cancelCollectProduct();
                    }else{
                        collectProduct();
                    }
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            case R.id.product_code:
                // Reads the thumb, QR url, product number and minimum price from the detail
                // answer.
                new QRCodeDialog(instence).createDialog(this,
                        productDetailsBean.getData().getProduct_thumb(),
                        productDetailsBean.getData().getQrcode_url(),
                        productDetailsBean.getData().getProduct_no(),
                        productDetailsBean.getData().getProduct_pricemin()
                );
                break;
            case R.id.product_peideng://配灯界面
                intent = new Intent(this, Equipped_with_light_Activity.class);
                intent.putExtra("brand_id", productDetailsBean.getData().getProduct_brand_id());
                startActivity(intent);
                break;
            case R.id.product_shopcar://购物车
                // The cart opens only for logged-in users whose user_authentication is "1". Other
                // logged-in users see a notice, and guests go to login.
                if (AliddApplication.instence.isLogin){
                    if (AliddApplication.instence.userinfo.getData().getUser_authentication().equals("1")){
                        startActivity(new Intent(this, ShopCarActivity.class));
                    }else{
                        Popupwindowmanager.showwindow(this, this, "", "提示", "认证后才能查看购物车！", 3);
                    }
                }else{
                    startActivity(new Intent(this, LoginActivity.class));
                }

                break;
            case R.id.add_shopcar://添加购物车传递参数添加之后
                // Uses the same login and authentication checks as the cart. initPup rebuilds the
                // sheet right before it is shown, which is needed because a successful submit sets
                // shopCarPup to null.
                if (AliddApplication.instence.isLogin) {
                    if (AliddApplication.instence.userinfo.getData().getUser_authentication().equals("1")) {
                        initPup();
                        shopCarPup.showPopupWindow(this);
                    } else {
                        Popupwindowmanager.showwindow(this, this, "", "提示", "认证后才能下单！", 3);
                    }
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
        }
    }

    //网络回调处理
    private HttpListener httpListener = new HttpListener() {
        // Dispatches by request tag. Tags 0 to 2 drive the load chain through handler messages.
        // Tags 3 to 5 handle user actions: each closes the progress dialog and shows a result
        // popup.
        @Override
        public void onSucceed(int what, Response response) {
            Log.i("商品",response.get().toString());
            if (response != null) {
                Gson gson = new Gson();
                switch (what) {
                    case 0://商品详情
                        try {
                            // An answer that Gson cannot map, or one whose error field cannot be
                            // read, lands in the catch and also shows the no-data view.
                            productDetailsBean = gson.fromJson(response.get().toString(), XBQ_ProductDetailsBean.class);
                            // On a nonzero error, such as an unknown product, the no-data view
                            // shows, which reloads when tapped.
                            if (productDetailsBean.getError() == 0) {
                                handler.sendEmptyMessage(1);
                                // Flattens the three picture groups into xbqDetailsRecommendBeen
                                // for the image views.
                                addProductDetailsData();
                            } else {
                                handler.sendEmptyMessage(2);
                            }
                        } catch (Exception e) {
                            handler.sendEmptyMessage(2);
                        }
                        break;
                    case 1://sku
                        try {
                            productSKUBean = gson.fromJson(response.get().toString(), XBQ_ProductSKUBean.class);
                            // Every outcome calls getSameData, so the chain reaches the page even
                            // without SKU data.
                            if (productSKUBean.getError() == 1) {
                                productSKUBean = null;
                                getSameData();
                            } else {
                                getSameData();
                            }
                        } catch (Exception e) {
                            getSameData();
                            // A parse failure also shows the no-data panel; initView hides that
                            // panel again once the related answer arrives.
                            handler.sendEmptyMessage(2);
                        }
                        break;
                    case 2://相关推荐
                        try {
                            detailsSameProductBean = gson.fromJson(response.get().toString(), XBQ_DetailsSameProductBean.class);
                            // Any outcome, including a parse failure, ends in message 3; a nonzero
                            // error only drops the related list.
                            if (detailsSameProductBean.getError() == 0) {
                                handler.sendEmptyMessage(3);
                            } else {
                                detailsSameProductBean = null;
                                handler.sendEmptyMessage(3);
                            }
                        } catch (Exception e) {
                            handler.sendEmptyMessage(3);
                        }
                        break;
                    case 3://添加购物车
                        try {
                            if (dialog!=null && dialog.isShowing()){
                                dialog.dismiss();
                            }
                            JSONObject jsonObject=JSONObject.parseObject(response.get().toString());
                            // Example: cartNumber 3 and addShopNumber 2 give a badge of 5. The
                            // sheet is dismissed and dropped, so the next add-to-cart tap builds a
                            // fresh one.
                            if (jsonObject.getIntValue("error") == 0) {
                                AliddApplication.instence.cartNumber+=addShopNumber;

                                showShopCart();
                                Popupwindowmanager.showwindow(ProductDetails.this,ProductDetails.this,"","阿理灯灯提示你","操作成功",2);
                                if (shopCarPup!=null){
                                    shopCarPup.dismissPopupWindow();
                                    shopCarPup=null;
                                }

                            } else {
                                // The server's errmsg is shown unchanged.
                                Popupwindowmanager.showwindow(ProductDetails.this,ProductDetails.this,"","阿理灯灯提示你",jsonObject.getString("errmsg"),2);
                            }
                        } catch (Exception e) {
                            Popupwindowmanager.showwindow(ProductDetails.this,ProductDetails.this,"","阿理灯灯提示你","操作失败",2);
                        }
                        break;
                    case 4://添加收藏
                        try {
                            if (dialog!=null && dialog.isShowing()){
                                dialog.dismiss();
                            }
                            JSONObject jsonObject=JSONObject.parseObject(response.get().toString());
                            if (jsonObject.getIntValue("error") == 0) {
                                // The favorite id in the answer's data object is what a later
                                // removal sends.
                                JSONObject json=jsonObject.getJSONObject("data");
                                favorite_id=json.getString("favorite_id");
                                handler.sendEmptyMessage(4);
                                Popupwindowmanager.showwindow(ProductDetails.this,ProductDetails.this,"","阿理灯灯提示你","操作成功",2);
                            } else {
                                Popupwindowmanager.showwindow(ProductDetails.this,ProductDetails.this,"","阿理灯灯提示你","操作失败",2);
                            }
                        } catch (Exception e) {
                            Popupwindowmanager.showwindow(ProductDetails.this,ProductDetails.this,"","阿理灯灯提示你","操作失败",2);
                        }
                        break;
                    case 5://取消收藏
                        try {
                            if (dialog!=null && dialog.isShowing()){
                                dialog.dismiss();
                            }
                            JSONObject jsonObject=JSONObject.parseObject(response.get().toString());
                            if (jsonObject.getIntValue("error") == 0) {
                                favorite_id="";
                                handler.sendEmptyMessage(5);
                                Popupwindowmanager.showwindow(ProductDetails.this,ProductDetails.this,"","阿理灯灯提示你","操作成功",2);
                            } else {
                                Popupwindowmanager.showwindow(ProductDetails.this,ProductDetails.this,"","阿理灯灯提示你","操作失败",2);
                            }
                        } catch (Exception e) {
                            Popupwindowmanager.showwindow(ProductDetails.this,ProductDetails.this,"","阿理灯灯提示你","操作失败",2);
                        }
                        break;
                }
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {

            // A failed cart or favorite request closes its progress dialog and says so; a failed
            // page request replaces the whole page with the no-internet view.
            if (dialog!=null && dialog.isShowing()){
                dialog.dismiss();
            }
            // Tags 0 to 2 fall through to the no-internet panel, and tapping that panel retries
            // the whole load.
            if (what >= 3) {
                Popupwindowmanager.showwindow(ProductDetails.this,ProductDetails.this,"","阿理灯灯提示你","操作失败",2);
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
     * Example: 2 carousel pictures, no detail pictures and 1 pack picture give five entries: a
     * classType 1 header, two type 1 entries, a classType 3 header and one type 3 entry. A group
     * with an empty list adds nothing, not even its header.
     */
    private void addProductDetailsData(){
        xbqDetailsRecommendBeen=new ArrayList<>();

        if (productDetailsBean.getData().getProduct_picture().size()>0){//轮播图
            XBQ_ProductDetailsImageBean recommendBean=new XBQ_ProductDetailsImageBean();
            recommendBean.setClassType(1);
            recommendBean.setType(0);
            xbqDetailsRecommendBeen.add(recommendBean);
            for (int i=0;i<productDetailsBean.getData().getProduct_picture().size();i++){
                XBQ_ProductDetailsImageBean recommendBean1=new XBQ_ProductDetailsImageBean();
                recommendBean1.setType(1);
                recommendBean1.setProduct_picture(productDetailsBean.getData().getProduct_picture().get(i));
                xbqDetailsRecommendBeen.add(recommendBean1);
            }
        }
        if (productDetailsBean.getData().getProduct_detail_picture().size()>0){//详情图
            XBQ_ProductDetailsImageBean recommendBean=new XBQ_ProductDetailsImageBean();
            recommendBean.setClassType(2);
            recommendBean.setType(0);
            xbqDetailsRecommendBeen.add(recommendBean);
            for (int i=0;i<productDetailsBean.getData().getProduct_detail_picture().size();i++){
                XBQ_ProductDetailsImageBean recommendBean1=new XBQ_ProductDetailsImageBean();
                recommendBean1.setType(2);
                recommendBean1.setProduct_picture(productDetailsBean.getData().getProduct_detail_picture().get(i));
                xbqDetailsRecommendBeen.add(recommendBean1);
            }
        }
        if (productDetailsBean.getData().getProduct_pack_picture().size()>0){//打包图片图

            XBQ_ProductDetailsImageBean recommendBean=new XBQ_ProductDetailsImageBean();
            recommendBean.setClassType(3);
            recommendBean.setType(0);
            xbqDetailsRecommendBeen.add(recommendBean);
            for (int i=0;i<productDetailsBean.getData().getProduct_pack_picture().size();i++){
                XBQ_ProductDetailsImageBean recommendBean1=new XBQ_ProductDetailsImageBean();
                recommendBean1.setType(3);
                recommendBean1.setProduct_picture(productDetailsBean.getData().getProduct_pack_picture().get(i));
                xbqDetailsRecommendBeen.add(recommendBean1);
            }
        }
    }

    /********************************** 处理数据 ***********************************/


    private Handler handler = new Handler() {
        // Message 1 starts the SKU request, 2 shows the no-data panel, 3 reveals the page and
        // builds its parts, and 4 and 5 set the collected and uncollected icons.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    //加载sku数据

                    getSKUData();
                    break;
                case 2:

                    // The no-data panel replaces the page; tapping it calls loadingImage, which
                    // starts over from the detail request.
                    loding.setVisibility(View.VISIBLE);
                    activityProductDetailsRl.setVisibility(View.GONE);
                    productDetailsNodata.setVisibility(View.VISIBLE);
                    loadDataLl.setVisibility(View.GONE);
                    xbqNoInternet.setVisibility(View.GONE);

                    break;
                case 3:
                    //初始化界面
                    initView();
                    break;
                case 4://收藏成功
                    collectImageIcon.setImageResource(R.drawable.cllecter);
                    break;
                case 5://取消收藏成功
                    collectImageIcon.setImageResource(R.drawable.collect);
                    break;
            }
        }
    };
}
