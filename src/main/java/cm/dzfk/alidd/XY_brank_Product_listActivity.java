/*
 * Shows a product grid that the user narrows with a horizontal strip of type tabs and four sort
 * headers, with pull-down refresh and pull-up paging. onCreate binds the views, builds the lists
 * and adapters, wires the listeners and reads filter values from the launching Intent. Then, if a
 * network is reported, it starts three requests: getshop fills the grid, getType fills the tab
 * strip and getstyle fills windowlist. Every tab or sort change resets page to 1 and calls getshop
 * with the shared fields product_type, product_style and product_sort. getshop's callbacks switch
 * between the progress bar, the grid container and the empty-data image.
 */
package cm.dzfk.alidd;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cm.dzfk.alidd.activity.ProductDetails;
import cm.dzfk.alidd.adapter.XY_brank_product_gridview_adapter;
import cm.dzfk.alidd.adapter.XY_brank_product_recylerview_adapter;
import cm.dzfk.alidd.adapter.XY_brank_product_window_adapter;
import cm.dzfk.alidd.adapter.XY_brank_product_window_sort_adapter;
import cm.dzfk.alidd.model.XY_brank_product_gridview_model;
import cm.dzfk.alidd.model.XY_brank_product_model;
import cm.dzfk.alidd.model.XY_brank_product_window_model;
import cm.dzfk.alidd.nohttp.ApiManager;
import cm.dzfk.alidd.nohttp.Constants;
import cm.dzfk.alidd.nohttp.HttpListener;
import cm.dzfk.alidd.utils.Isnetwork;

import com.google.gson.Gson;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import xy_pullrefresh.zkgy_xy_Pullableview.PullToRefreshLayout;
import xy_pullrefresh.zkgy_xy_Pullableview.PullableGridView;

public class XY_brank_Product_listActivity extends Activity {

    private Button btnBack;
    private RelativeLayout rlTitle;
    private RelativeLayout rl_default, rl_sales, rl_price, rl_time;
    private TextView tv_default, tv_sales, tv_price, tv_time;
    private RelativeLayout rl_choose;
    private ImageView img_top, img_bottom, img_pricetop, img_timetop, img_loding;
    private ImageView img__pricebottom, img__timebottom;
    private TextView tv_title;
    /**
     * Each flag records which arrow of its sort header the next tap highlights: true means the
     * upper arrow. Tapping a header flips its own flag and resets the other two to true.
     */
    private boolean state_sales = true, state_price = true, state_time = true;
    /**
     * Filled from the "data" extra. getitent shows the title for "1" or "2", hides it for "3", and
     * leaves it unchanged for any other value, including the default empty string.
     */
    private String data = "";
    private String product_id = "";//分类的id
    private String keyword = "";//关键字
    private String product_material = "";//类型
    private String brand_id = "";//品牌ID
    private String product_space = "";//房间ID
    /**
     * Page number sent to the server, starting at 1. It is reset to 1 by every tab or sort tap and
     * by pull refresh, and incremented by load-more.
     */
    private int page = 1;//页码
    private String product_type = "";//商品类型
    private String product_style = "";//风格类型
    private String product_sort = "";//排序
    /**
     * True only when the current page-1 request came from a pull refresh. In that case a
     * successful response leaves the progress bar and grid visibility alone, because the grid is
     * already on screen.
     */
    private boolean pagedata = false;//判断是刷新就保存之前的数据
    /**
     * Tab entries from getType. The tab adapter holds this same list, so it is changed in place
     * and followed by notifyDataSetChanged rather than replaced.
     */
    private List<XY_brank_product_model.XY_brank_product_model2> recylerview_list;
    private XY_brank_product_model recylerview_model;
    private XY_brank_product_recylerview_adapter recylerview_adapter;


    /**
     * Grid items shown by gridadapter. A page-1 response replaces the contents and later pages
     * append to them.
     */
    private List<XY_brank_product_gridview_model.XY_brank_product_gridview_2> gridlist;
    private XY_brank_product_gridview_model gridmodel;
    private List<XY_brank_product_gridview_model> gridlist1;
    private XY_brank_product_gridview_adapter gridadapter;

    /**
     * windowlist is appended to by getstyle's response; list_sort holds four fixed sort labels.
     */
    private List<XY_brank_product_window_model.XY_brank_product_window_model2> windowlist;
    private List<String> list_sort;
    private XY_brank_product_window_model windowmodel;
    private XY_brank_product_window_adapter windowadapter;
    private XY_brank_product_window_sort_adapter windowadapter_sort;
    private Intent intent;

    @Bind(R.id.rl_grid)
    RelativeLayout rlGrid;
    @Bind(R.id.img_slide)
    ImageView imgSlide;


    @Bind(R.id.rl_left)
    RelativeLayout rlLeft;
    @Bind(R.id.recyclerview)
    RecyclerView recyclerview;
    @Bind(R.id.gridview)
    PullableGridView gridview;

    @Bind(R.id.refreshing_icon)
    ImageView refreshingIcon;
    @Bind(R.id.state_tv)
    TextView stateTv;
    @Bind(R.id.state_iv)
    ImageView stateIv;
    @Bind(R.id.head_view)
    RelativeLayout headView;
    @Bind(R.id.pullup_icon)
    ImageView pullupIcon;
    @Bind(R.id.loading_icon)
    ImageView loadingIcon;
    @Bind(R.id.loadstate_tv)
    TextView loadstateTv;
    @Bind(R.id.loadstate_iv)
    ImageView loadstateIv;
    @Bind(R.id.loadmore_view)
    RelativeLayout loadmoreView;
    @Bind(R.id.refrash)
    PullToRefreshLayout refrash;
    @Bind(R.id.progressbar)
    ProgressBar progressbar;
    @Bind(R.id.img_nodata)
    ImageView imgNodata;
    @Bind(R.id.rl_choose)
    RelativeLayout rlChoose;
    @Bind(R.id.pull_icon)
    ImageView pullIcon;


    private static View view;
    private static LinearLayout rl_window;
    private PopupWindow window;
    private LinearLayout rl__loding, rl_nonetwork;
    private LinearLayout lodinglayout;
    private ImageView nodata;

    private PullToRefreshLayout refresh;
    private ListView windowlistview;
    /**
     * Index used by the imgSlide click to scroll the tab strip. It stays 0, which makes that click
     * do nothing, until getType loads more than four tabs and sets it to 5.
     */
    private int position = 0;//当前下标


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xy_brank_product_listactivity);
        // Binding must come before the setup calls, because they use bound fields such as
        // imgNodata, recyclerview and gridview.
        ButterKnife.bind(this);
        page = 1;
        // intviews creates the lists before setadapter hands them to the adapters. setadapter must
        // run before onclick, which registers a listener on recylerview_adapter.
        intviews();//初始化控件
        Loding();
        setadapter();//设置适配器
        onclick();//设置监听
        setrefresh();//设置上拉加载下拉刷新
        // getitent runs after intviews because it writes to tv_title. It runs before http so that
        // the first getshop request already carries the Intent's filters.
        getitent();
        http();

    }

    /**
     * Shows either the no-network panel or the loading panel, and starts the three requests only
     * when a network is reported. It is also the retry action of the no-network panel, so each
     * retry sends all three requests again.
     */
    private void http() {
        if (Isnetwork.isNetworkAvailable(this) == false) {
            rl__loding.setVisibility(View.GONE);
            rl_nonetwork.setVisibility(View.VISIBLE);
            imgNodata.setVisibility(View.GONE);
        } else {
            rl__loding.setVisibility(View.VISIBLE);
            rl_nonetwork.setVisibility(View.GONE);
            imgNodata.setVisibility(View.GONE);
            getshop(page, product_type, product_style, product_sort);
            getstyle();//得到级别
            getType();
        }
    }


    /**
     * Looks up the loading overlay views by hand, because they are not bound fields. It attaches
     * the circle animation to the loading image and makes a tap on the no-network panel retry
     * http.
     */
    private void Loding() {
        lodinglayout = (LinearLayout) findViewById(R.id.lodinglayout);//父布局
        rl__loding = (LinearLayout) findViewById(R.id.rl_loding);//加载布局
        img_loding = (ImageView) findViewById(R.id.img_loding);//加载动画
        rl_nonetwork = (LinearLayout) findViewById(R.id.rl_nonetwork);
        nodata = (ImageView) findViewById(R.id.nodata);
        img_loding.setVisibility(View.VISIBLE);
        rl_nonetwork.setVisibility(View.GONE);
        imgNodata.setVisibility(View.GONE);
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.circle);
        img_loding.setAnimation(animation);
        rl_nonetwork.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                http();
            }
        });


    }

    /**
     * Copies each string extra into its field only when present, so an absent extra keeps the
     * empty-string default and is sent to the server as an empty parameter. The "name" extra goes
     * straight into the title text.
     */
    private void getitent() {
        intent = getIntent();
        if (this.intent != null && this.intent.getStringExtra("id") != null) {
            product_id = this.intent.getStringExtra("id");
        }
        if (this.intent != null && this.intent.getStringExtra("keyword") != null) {
            keyword = this.intent.getStringExtra("keyword");
        }
        if (this.intent != null && this.intent.getStringExtra("product_material") != null) {
            product_material = this.intent.getStringExtra("product_material");
        }
        if (this.intent != null && this.intent.getStringExtra("product_type") != null) {
            product_type = this.intent.getStringExtra("product_type");
        }
        if (this.intent != null && this.intent.getStringExtra("product_style") != null) {
            product_style = this.intent.getStringExtra("product_style");
        }
        if (this.intent != null && this.intent.getStringExtra("brand_id") != null) {
            brand_id = this.intent.getStringExtra("brand_id");
        }
        if (this.intent != null && this.intent.getStringExtra("product_space") != null) {
            product_space = this.intent.getStringExtra("product_space");
        }
        if (this.intent != null && this.intent.getStringExtra("name") != null) {
            tv_title.setText(this.intent.getStringExtra("name"));
        }

        if (this.intent != null && this.intent.getStringExtra("data") != null) {
            data = this.intent.getStringExtra("data");
        }


        // Only the values "1", "2" and "3" change title visibility.
        if (this.data.equals("2")) {
            tv_title.setVisibility(View.VISIBLE);
        } else if (this.data.equals("1")) {
            tv_title.setVisibility(View.VISIBLE);
        } else if (this.data.equals("3")) {
            tv_title.setVisibility(View.GONE);
        }
    }

    /**
     * Finds the title bar and the sort header views by hand and creates the list instances that
     * the adapters and callbacks share later.
     */
    private void intviews() {
        rlTitle = (RelativeLayout) findViewById(R.id.rl_title);
        rlTitle.setBackgroundColor(getResources().getColor(R.color.shop_car_button_color));
        rl_default = (RelativeLayout) findViewById(R.id.rl_default);
        rl_sales = (RelativeLayout) findViewById(R.id.rl_sales);
        rl_price = (RelativeLayout) findViewById(R.id.rl_price);
        rl_time = (RelativeLayout) findViewById(R.id.rl_time);
        tv_default = (TextView) findViewById(R.id.tv_default);
        tv_default.setTextColor(getResources().getColor(R.color.branktitle));
        tv_sales = (TextView) findViewById(R.id.tv_sales);
        tv_price = (TextView) findViewById(R.id.tv_price);
        tv_time = (TextView) findViewById(R.id.tv_time);
        tv_title = (TextView) findViewById(R.id.tv_name);
        img_top = (ImageView) findViewById(R.id.img_top);
        img_bottom = (ImageView) findViewById(R.id.img_bottom);
        img_pricetop = (ImageView) findViewById(R.id.img_price_top);
        img__pricebottom = (ImageView) findViewById(R.id.img_price_bottom);
        img_timetop = (ImageView) findViewById(R.id.img_time_top);
        img__timebottom = (ImageView) findViewById(R.id.img_time_bottom);
        rl_choose = (RelativeLayout) findViewById(R.id.rl_choose);
        btnBack = (Button) findViewById(R.id.btn_back);
        recylerview_list = new ArrayList<>();
        gridlist = new ArrayList<>();
        gridlist1 = new ArrayList<>();
        windowlist = new ArrayList<>();
        list_sort = new ArrayList<>();
        // Labels for default, sales volume, price and launch time, in that order.
        list_sort.add("默认");
        list_sort.add("销量");
        list_sort.add("价格");
        list_sort.add("上线时间");


    }

    private void onclick() {
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Steps the tab strip forward one entry per tap once position is non-zero, and wraps back
        // to 5 when it reaches the list size. With 8 tabs, taps scroll to 5, 6, 7, then 5 again.
        imgSlide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(position!=0) {
                    Log.i("dsasadsadsad","当前位置"+position);
                    recyclerview.scrollToPosition(position);
                    position++;
                    if(position==recylerview_list.size()){
                        position=5;
                    }
                }

            }
        });

        // Handles tab taps, but acts only when the clicked view is a RelativeLayout. It unmarks
        // every tab, marks the tapped one and uses its value as product_type. It then hides the
        // grid behind the progress bar and reloads from page 1. The callback's position parameter
        // shadows the field, so the imgSlide index is not changed here.
        recylerview_adapter.setonclicklistener(new XY_brank_product_recylerview_adapter.onclikListner() {
            @Override
            public void onclick(View view, int position) {
                if (view instanceof RelativeLayout) {
                    for (int i = 0; i < recylerview_list.size(); i++) {
                        recylerview_list.get(i).setData(false);
                    }
                    XY_brank_product_model.XY_brank_product_model2 model = recylerview_list.get(position);
                    model.setData(true);
                    recylerview_adapter.notifyDataSetChanged();
                    product_type = recylerview_list.get(position).getValue();
                    imgNodata.setVisibility(View.GONE);
                    progressbar.setVisibility(View.VISIBLE);
                    refrash.setVisibility(View.GONE);
                    pagedata = false;
                    page = 1;
                    getshop(page, product_type, product_style, product_sort);

                }
            }
        });
        // The tapped position indexes gridlist directly, so gridlist must stay the adapter's
        // backing list. The detail screen receives the item's id under "product_id".
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(XY_brank_Product_listActivity.this, ProductDetails.class);
                Bundle bundle = new Bundle();
                bundle.putString("product_id", gridlist.get(position).getProduct_id());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        // One handler serves all four sort headers. Each header sets product_sort to its code "0"
        // to "3", resets paging, shows the progress bar and requests page 1, then recolours the
        // labels and arrows. Tapping sales twice sends "1" both times: the first tap highlights
        // the upper arrow and clears state_sales, and the second highlights the lower arrow and
        // sets it again. The arrow direction is not part of the request.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.rl_default:
                        // Default restores every arrow to its plain image and every flag to true.
                        product_sort = "0";
                        page = 1;
                        pagedata = false;
                        imgNodata.setVisibility(View.GONE);
                        refrash.setVisibility(View.GONE);
                        progressbar.setVisibility(View.VISIBLE);
                        getshop(page, product_type, product_style, product_sort);
                        tv_default.setTextColor(getResources().getColor(R.color.branktitle));
                        tv_sales.setTextColor(getResources().getColor(R.color.black));
                        tv_price.setTextColor(getResources().getColor(R.color.black));
                        tv_time.setTextColor(getResources().getColor(R.color.black));
                        img_top.setImageResource(R.drawable.xiala_top);
                        img_bottom.setImageResource(R.drawable.xiala_bottom);
                        img_pricetop.setImageResource(R.drawable.xiala_top);
                        img__pricebottom.setImageResource(R.drawable.xiala_bottom);
                        img_timetop.setImageResource(R.drawable.xiala_top);
                        img__timebottom.setImageResource(R.drawable.xiala_bottom);
                        state_sales = true;
                        state_price = true;
                        state_time = true;
                        break;
                    case R.id.rl_sales:
                        product_sort = "1";
                        page = 1;
                        pagedata = false;
                        imgNodata.setVisibility(View.GONE);
                        refrash.setVisibility(View.GONE);
                        progressbar.setVisibility(View.VISIBLE);
                        getshop(page, product_type, product_style, product_sort);
                        tv_default.setTextColor(getResources().getColor(R.color.black));
                        tv_sales.setTextColor(getResources().getColor(R.color.branktitle));
                        tv_price.setTextColor(getResources().getColor(R.color.black));
                        tv_time.setTextColor(getResources().getColor(R.color.black));
                        if (state_sales) {
                            img_top.setImageResource(R.drawable.xiala_blank_top);
                            img_bottom.setImageResource(R.drawable.xiala_bottom);
                            state_sales = false;
                        } else {
                            img_top.setImageResource(R.drawable.xiala_top);
                            img_bottom.setImageResource(R.drawable.xiala_blank_bottom);
                            state_sales = true;
                        }

                        img_pricetop.setImageResource(R.drawable.xiala_top);
                        img__pricebottom.setImageResource(R.drawable.xiala_bottom);
                        img_timetop.setImageResource(R.drawable.xiala_top);
                        img__timebottom.setImageResource(R.drawable.xiala_bottom);
                        state_price = true;
                        state_time = true;
                        break;
                    case R.id.rl_price:
                        product_sort = "2";
                        page = 1;
                        pagedata = false;
                        imgNodata.setVisibility(View.GONE);
                        refrash.setVisibility(View.GONE);
                        progressbar.setVisibility(View.VISIBLE);
                        getshop(page, product_type, product_style, product_sort);
                        tv_default.setTextColor(getResources().getColor(R.color.black));
                        tv_sales.setTextColor(getResources().getColor(R.color.black));
                        tv_price.setTextColor(getResources().getColor(R.color.branktitle));
                        tv_time.setTextColor(getResources().getColor(R.color.black));
                        img_top.setImageResource(R.drawable.xiala_top);
                        img_bottom.setImageResource(R.drawable.xiala_bottom);
                        img_timetop.setImageResource(R.drawable.xiala_top);
                        img__timebottom.setImageResource(R.drawable.xiala_bottom);
                        if (state_price) {
                            img_pricetop.setImageResource(R.drawable.xiala_blank_top);
                            img__pricebottom.setImageResource(R.drawable.xiala_bottom);
                            state_price = false;
                        } else {
                            img_pricetop.setImageResource(R.drawable.xiala_top);
                            img__pricebottom.setImageResource(R.drawable.xiala_blank_bottom);
                            state_price = true;
                        }
                        state_sales = true;
                        state_time = true;

                        break;
                    case R.id.rl_time:
                        product_sort = "3";
                        page = 1;
                        pagedata = false;
                        imgNodata.setVisibility(View.GONE);
                        refrash.setVisibility(View.GONE);
                        progressbar.setVisibility(View.VISIBLE);
                        getshop(page, product_type, product_style, product_sort);
                        tv_default.setTextColor(getResources().getColor(R.color.black));
                        tv_sales.setTextColor(getResources().getColor(R.color.black));
                        tv_price.setTextColor(getResources().getColor(R.color.black));
                        tv_time.setTextColor(getResources().getColor(R.color.branktitle));
                        img_top.setImageResource(R.drawable.xiala_top);
                        img_bottom.setImageResource(R.drawable.xiala_bottom);
                        img_pricetop.setImageResource(R.drawable.xiala_top);
                        img__pricebottom.setImageResource(R.drawable.xiala_bottom);
                        if (state_time) {
                            img_timetop.setImageResource(R.drawable.xiala_blank_top);
                            img__timebottom.setImageResource(R.drawable.xiala_bottom);
                            state_time = false;
                        } else {
                            img_timetop.setImageResource(R.drawable.xiala_top);
                            img__timebottom.setImageResource(R.drawable.xiala_blank_bottom);
                            state_time = true;
                        }
                        state_sales = true;
                        state_price = true;
                        break;
                }
            }
        };
        rl_default.setOnClickListener(onClickListener);
        rl_sales.setOnClickListener(onClickListener);
        rl_price.setOnClickListener(onClickListener);
        rl_time.setOnClickListener(onClickListener);


    }


    /**
     * The tab strip scrolls horizontally. Both adapters wrap the same lists that the network
     * callbacks later change.
     */
    private void setadapter() {
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerview.setLayoutManager(manager);
        recylerview_adapter = new XY_brank_product_recylerview_adapter(this, recylerview_list);
        recyclerview.setAdapter(recylerview_adapter);
        gridadapter = new XY_brank_product_gridview_adapter(this, gridlist);
        gridview.setAdapter(gridadapter);
    }

    /**
     * 得到分类
     */
    private void getType() {
        // Parameter names and values are built as two lists in matching order, so each name lines
        // up with its value.
        String uri = Constants.SERVIER_URL + "Product&";
        List<String> listkey = new ArrayList<>();
        listkey.add("a");
        listkey.add("page");
        listkey.add("act");
        List<String> listvalue = new ArrayList<>();
        listvalue.add("type");
        // Uses the page field, which is 1 when this runs from onCreate.
        listvalue.add(page + "");
        listvalue.add("get_new_week");
        new ApiManager(this, uri).getStringURl(listkey, listvalue, new HttpListener<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                if (response != null) {
                    try {
                        Gson gson = new Gson();
                        // On error code 0 with a non-empty list, it appends the tabs, marks only
                        // the first as selected and hides the whole loading overlay. Marking the
                        // first tab does not change product_type.
                        recylerview_model = gson.fromJson(response.get(), XY_brank_product_model.class);
                        if (recylerview_model.getError() == 0) {
                            if (recylerview_model.getData().getList() != null && recylerview_model.getData().getList().size() > 0) {
                                recylerview_list.addAll(recylerview_model.getData().getList());
                                for (int i=0;i<recylerview_list.size();i++){
                                    if (i==0){
                                        recylerview_list.get(i).setData(true);
                                    }else {
                                        recylerview_list.get(i).setData(false);
                                    }
                                }
                                // More than four tabs turns on the imgSlide stepping, starting at
                                // index 5.
                                if(recylerview_list.size()>4){
                                    position=5;
                                }
                                recylerview_adapter.notifyDataSetChanged();
                                lodinglayout.setVisibility(View.GONE);
                            }

                        } else {
                            // A non-zero error code keeps the overlay up but swaps its loading
                            // panel for the no-data image. A parse exception below does the same.
                            rl_nonetwork.setVisibility(View.GONE);
                            rl__loding.setVisibility(View.GONE);
                            nodata.setVisibility(View.VISIBLE);
                        }


                    } catch (Exception e) {
                        rl_nonetwork.setVisibility(View.GONE);
                        rl__loding.setVisibility(View.GONE);
                        nodata.setVisibility(View.VISIBLE);

                    }
                }
                Log.i("sfsadssdaassaddsasad", response.get().toString());
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                // A failed tab request shows the no-data image, not the no-network panel.
                rl_nonetwork.setVisibility(View.GONE);
                rl__loding.setVisibility(View.GONE);
                nodata.setVisibility(View.VISIBLE);

            }
        });

    }

    /**
     * 得到商品
     */
    private void getshop(final int page, String typeid, String styleid, String sort) {
        // Search request for one page. Type, style and sort come from the arguments; keyword,
        // category id, brand, material and space come from fields set by getitent. The final page
        // parameter shadows the field, so the callback sees the page this request was made for
        // even if the field changes before the response arrives.
        String uri = Constants.SERVIER_URL + "Product&";
        List<String> listkey = new ArrayList<>();
        listkey.add("a");
        listkey.add("page");
        listkey.add("act");
        List<String> listvalue = new ArrayList<>();
        listvalue.add("search");
        listvalue.add(page + "");
        listvalue.add("get_new_week");
        // The eight filter names and values are appended in the same order, keeping the two lists
        // aligned.
        listkey.addAll(Arrays.asList("keyword", "id", "brand_id", "product_type", "product_style", "product_material", "product_space", "product_sort"));
        listvalue.addAll(Arrays.asList(keyword, product_id, brand_id, typeid, styleid, product_material, product_space, sort));
        new ApiManager(this, uri).getStringURl(listkey, listvalue, new HttpListener<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                Log.i("sfaasdas", response.get().toString());
                try {
                    if (response != null) {
                        Gson gson = new Gson();
                        gridmodel = gson.fromJson(response.get(), XY_brank_product_gridview_model.class);
                        if (gridmodel.getError() == 0) {
                            // A page-1 response clears the grid and refills it, or shows the
                            // empty-data image when the list is empty. It always calls
                            // refreshFinish(0) to end any pull refresh.
                            if (page == 1) {
                                if (gridlist != null && gridlist.size() > 0) {
                                    gridlist.clear();
                                }
                                if (gridmodel.getData().getList() != null && gridmodel.getData().getList().size() > 0) {
                                    gridlist.addAll(gridmodel.getData().getList());
                                    gridadapter.notifyDataSetChanged();
                                    if (!pagedata) {
                                        progressbar.setVisibility(View.GONE);
                                        refrash.setVisibility(View.VISIBLE);
                                        imgNodata.setVisibility(View.GONE);
                                    }


                                } else {
                                    progressbar.setVisibility(View.GONE);
                                    refrash.setVisibility(View.GONE);
                                    imgNodata.setVisibility(View.VISIBLE);
                                }
                                refrash.refreshFinish(0);
                            } else if (page > 1) {//上拉加载
                                progressbar.setVisibility(View.GONE);
                                refrash.setVisibility(View.VISIBLE);
                                imgNodata.setVisibility(View.GONE);
                                if (gridmodel.getData().getList() != null && gridmodel.getData().getList().size() > 0) {
                                    gridlist.addAll(gridmodel.getData().getList());
                                    gridadapter.notifyDataSetChanged();
                                    refrash.loadmoreFinish(0);
                                } else {
                                    refrash.loadmoreFinish(2);
                                }
                            }


                        } else {
                            // An error code on page 1 shows the empty-data image. On later pages
                            // it ends load-more with code 2.
                            if (page == 1) {
                                progressbar.setVisibility(View.GONE);
                                refrash.setVisibility(View.GONE);
                                imgNodata.setVisibility(View.VISIBLE);
                                refrash.refreshFinish(0);
                            } else {
                                refrash.loadmoreFinish(2);
                            }


                        }
                    }
                } catch (Exception e) {

                }

            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                Log.i("sfaasdas", "请求失败");
                // Failure brings the overlay back with the no-network panel, whose tap calls http
                // again.
                lodinglayout.setVisibility(View.VISIBLE);
                rl__loding.setVisibility(View.GONE);
                rl_nonetwork.setVisibility(View.VISIBLE);
                imgNodata.setVisibility(View.GONE);
            }
        });


    }


    /**
     * Pull refresh reloads page 1 and sets pagedata so the visible grid stays put. Load-more
     * increments the page field first and passes the new value to getshop.
     */
    private void setrefresh() {
        refrash.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                page = 1;
                pagedata = true;
                getshop(page, product_type, product_style, product_sort);

            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                page++;
                getshop(page, product_type, product_style, product_sort);
            }
        });

    }


    /**
     * Requests the brand category options and appends any returned entries to windowlist. The
     * response's error field is not checked, and a parse exception or failure changes nothing on
     * screen.
     */
    private void getstyle() {
        String uri = Constants.SERVIER_URL + "Brand&";
        List<String> listkey = new ArrayList<>();
        listkey.add("a");
        List<String> listvalue = new ArrayList<>();
        listvalue.add("category_option");
        new ApiManager(this, uri).getStringURl(listkey, listvalue, new HttpListener<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                if (response != null) {
                    try {
                        Gson gson = new Gson();
                        windowmodel = gson.fromJson(response.get(), XY_brank_product_window_model.class);
                        if (windowmodel.getData().getList() != null && windowmodel.getData().getList().size() > 0) {
                            windowlist.addAll(windowmodel.getData().getList());
                        }
                    } catch (Exception e) {

                    }
                }
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                Log.i("sdsds", "失败");

            }
        });


    }


}
