/*
 * Shows a pull-to-refresh grid of products loaded page by page from the server's Product endpoint.
 * onCreate finds the views, sets up the loading panel and refresh listeners, and attaches an
 * adapter to gridlist before http() checks the network and calls getshop(). getshop() sends the
 * page number and parses the JSON reply with Gson. Page 1 replaces gridlist and later pages append
 * to it. The adapter holds that same list instance, so notifyDataSetChanged is enough to redraw.
 * The fields page and pagedata carry state between the refresh callbacks and the reply handler,
 * and handler ends the pull-to-refresh animations.
 */
package cm.dzfk.alidd;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cm.dzfk.alidd.activity.ProductDetails;
import cm.dzfk.alidd.adapter.XY_new_goods_adapter;
import cm.dzfk.alidd.model.XY_new_goods_model;
import cm.dzfk.alidd.nohttp.ApiManager;
import cm.dzfk.alidd.nohttp.Constants;
import cm.dzfk.alidd.nohttp.HttpListener;
import cm.dzfk.alidd.utils.Isnetwork;

import com.google.gson.Gson;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import xy_pullrefresh.zkgy_xy_Pullableview.PullToRefreshLayout;
import xy_pullrefresh.zkgy_xy_Pullableview.PullableGridView;

//全部新品页面
public class XY_All_goods_Activity extends Activity {
    private LinearLayout rl__loding;//进度条
    private LinearLayout rl_nonetwork;//没有网络
    private ImageView nodata;//没有数据
    private ImageView img_loding;//进度条加载
    private LinearLayout lodinglayout;//加载layout
    private PullToRefreshLayout myrefresh;//刷新
    private Intent intent;//接收数据
    private Button btn_back;//返回
    private TextView tv_name;//标题
    private String brand_id;//品牌id
    private PullableGridView gridView;//商品
    /**
     * Set to true by the first pull-to-refresh and never cleared, so every later page-1 reply,
     * including retries, also sends message 1 to end the refresh state.
     */
    private boolean pagedata = false;
    /**
     * 1-based page number sent as the "page" parameter; refresh, http() and retries reset it to 1,
     * and load-more raises it.
     */
    private int page = 1;
    /**
     * gridlist is the list the adapter was built with, so it must be changed in place
     * (clear/addAll) and never reassigned, or the grid would stop reflecting the data.
     */
    private List<XY_new_goods_model.XY_new_goods_model2> gridlist, gridlist1;//商品数据
    private XY_new_goods_model gridmodel;//商品model
    private XY_new_goods_adapter gridadapter;//商品adapter
    private RelativeLayout rlTitle;//标题

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: intviews creates gridlist and finds gridView and myrefresh, which
        // setrefresh and setadapter need, and Loding finds the status views that http() toggles.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xy_all_goods_activity);//页面
        intviews();
        Loding();
        setrefresh();
        setadapter();
        getitent();
        onclick();
        http();
    }

    private void setadapter() {
        // The adapter keeps a reference to gridlist, which is filled later by getshop().
        gridadapter = new XY_new_goods_adapter(this, gridlist);
        gridView.setAdapter(gridadapter);
    }

    private void intviews() {
        gridlist = new ArrayList<>();
        gridlist1 = new ArrayList<>();
        rlTitle = (RelativeLayout) findViewById(R.id.title);
        rlTitle.setBackgroundColor(getResources().getColor(R.color.shop_car_button_color));
        tv_name = (TextView) findViewById(R.id.tv_name);
        btn_back = (Button) findViewById(R.id.btn_back);
        gridView = (PullableGridView) findViewById(R.id.gridview);
        myrefresh = (PullToRefreshLayout) findViewById(R.id.myrefresh);
    }

    //接收数据
    private void getitent() {
        // The title is set only when a "name" extra is present; otherwise the layout's own text
        // stays.
        intent = getIntent();
        if (intent != null && intent.getStringExtra("name") != null) {
            tv_name.setText(intent.getStringExtra("name"));
        }
        if (intent != null && intent.getStringExtra("id") != null) {
            brand_id = intent.getStringExtra("id");
        }
    }

    //业务逻辑
    private void onclick() {
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.btn_back://返回
                        XY_All_goods_Activity.this.finish();
                        break;
                }
            }
        };
        btn_back.setOnClickListener(onClickListener);
        //跳转
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                Intent intent = new Intent(XY_All_goods_Activity.this, ProductDetails.class);
                Bundle bundle = new Bundle();
                // position indexes gridlist directly, which matches the grid because the adapter
                // shows that same list.
                bundle.putString("product_id", gridlist.get(position).getProduct_id());//商品id
                intent.putExtras(bundle);
                XY_All_goods_Activity.this.startActivity(intent);
            }
        });
    }

    //初始化数据
    private void http() {
        // With no network the grid is hidden and the no-network panel is shown. Tapping that panel
        // (set up in Loding) calls http() again, which loads from page 1.
        page = 1;
        if (!Isnetwork.isNetworkAvailable(this)) {//没有网络
            lodinglayout.setVisibility(View.VISIBLE);
            rl__loding.setVisibility(View.GONE);
            rl_nonetwork.setVisibility(View.VISIBLE);
            nodata.setVisibility(View.GONE);
            myrefresh.setVisibility(View.GONE);
        } else {
            //有网络
            rl__loding.setVisibility(View.VISIBLE);
            rl_nonetwork.setVisibility(View.GONE);
            nodata.setVisibility(View.GONE);
            // The refresh layout is not made visible here; only a page-1 reply with items shows it
            // again after a no-network state.
            getshop();//请求数据
        }
    }

    //加载状态view
    private void Loding() {
        // lodinglayout is the overlay that holds the spinner (rl__loding), the no-network panel
        // and the no-data image; each state shows one of them.
        lodinglayout = (LinearLayout) findViewById(R.id.lodinglayout);//加载进度条
        rl__loding = (LinearLayout) findViewById(R.id.rl_loding);
        img_loding = (ImageView) findViewById(R.id.img_loding);
        rl_nonetwork = (LinearLayout) findViewById(R.id.rl_nonetwork);
        nodata = (ImageView) findViewById(R.id.nodata);
        //动画
        img_loding.setVisibility(View.VISIBLE);
        rl_nonetwork.setVisibility(View.GONE);
        nodata.setVisibility(View.GONE);
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.circle);
        img_loding.setAnimation(animation);
        // This is the retry entry point: a tap reruns the network check and, if online, the
        // first page request.
        rl_nonetwork.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //网络点击
                http();
            }
        });
    }

    //刷新接口
    private void setrefresh() {
        myrefresh.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                //刷新
                pagedata = true;
                // A pull restarts from page 1, so the reply clears gridlist before adding items.
                page = 1;
                getshop();
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                //加载更多
                page++;
                // page is raised before the request and never lowered on an empty result. A
                // failure shows the retry panel, whose retry starts again from page 1.
                getshop();
            }
        });
    }

    //结束刷新/加载更多的状态
    private Handler handler = new Handler() {
        // Message codes come from getshop(): 1 after a page-1 reply, 2 after a later page that had
        // items, and 3 after a later page that was empty or had a nonzero error.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    myrefresh.refreshFinish(0);
                    break;
                case 2:
                    myrefresh.loadmoreFinish(0);
                    break;
                case 3:
                    myrefresh.loadmoreFinish(2);
                    break;
            }
        }
    };

    //获取商品列表
    private void getshop() {
        // Keys and values are paired by index, so the request carries a=search, page=<page>,
        // act=get_new_week; for example, after two load-mores it sends page=3.
        String url = Constants.SERVIER_URL + "Product&";
        List<String> listkey = new ArrayList<>();
        listkey.add("a");
        listkey.add("page");
        listkey.add("act");
        List<String> listvalue = new ArrayList<>();
        listvalue.add("search");
        listvalue.add(page + "");//页数
        listvalue.add("get_new_week");//方法
        // The success and failure callbacks below update the views and gridlist directly.
        new ApiManager(this, url).getStringURl(listkey, listvalue, new HttpListener<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                Log.i("sfaasdas", response.get().toString());
                // Any exception from parsing or from a missing data block is handled as a failed
                // request.
                try {
                    if (response != null) {
                        Gson gson = new Gson();
                        // An error field of 0 marks a usable reply, and data.list holds that
                        // page's items.
                        gridmodel = gson.fromJson(response.get(), XY_new_goods_model.class);
                        if (gridmodel.getError() == 0) {
                            //模型加载
                            if (page == 1) {
                                //清除数据
                                if (gridlist != null && gridlist.size() > 0) {
                                    // A refresh with an empty reply still clears the grid before
                                    // the no-data image is shown.
                                    gridlist.clear();
                                }
                                //数据不为空
                                if (gridmodel.getData().getList() != null && gridmodel.getData().getList().size() > 0) {
                                    // Items arrived, so the whole overlay is hidden and the grid
                                    // is shown.
                                    gridlist.addAll(gridmodel.getData().getList());
                                    gridadapter.notifyDataSetChanged();
                                    //是否显示加载layout
                                    lodinglayout.setVisibility(View.GONE);
                                    myrefresh.setVisibility(View.VISIBLE);
                                } else {
                                    //没有数据
                                    gridadapter.notifyDataSetChanged();
                                    lodinglayout.setVisibility(View.VISIBLE);
                                    rl__loding.setVisibility(View.GONE);
                                    rl_nonetwork.setVisibility(View.GONE);
                                    nodata.setVisibility(View.VISIBLE);
                                }
                                if (pagedata) {
                                    // On the initial load pagedata is still false and no refresh
                                    // animation is running, so nothing is sent.
                                    handler.sendEmptyMessage(1);
                                }
                            } else if (page > 1) {
                                //更多
                                if (gridmodel.getData().getList() != null && gridmodel.getData().getList().size() > 0) {
                                    // Later pages are appended: with page=2, the second batch
                                    // follows the first in the same list.
                                    gridlist.addAll(gridmodel.getData().getList());
                                    gridadapter.notifyDataSetChanged();
                                    handler.sendEmptyMessage(2);
                                } else {
                                    // An empty later page ends load-more with code 2 instead of 0.
                                    handler.sendEmptyMessage(3);
                                }
                            }
                        } else {
                            //更多
                            if (page > 1) {
                                // A nonzero error on a later page is treated like an empty page;
                                // on page 1 it shows the no-data image.
                                handler.sendEmptyMessage(3);
                            } else {
                                //没有数据
                                handler.sendEmptyMessage(1);
                                lodinglayout.setVisibility(View.VISIBLE);
                                rl_nonetwork.setVisibility(View.GONE);
                                rl__loding.setVisibility(View.GONE);
                                nodata.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                } catch (Exception e) {
                    // onFailed ignores its arguments, so the nulls and zeros passed here only fill
                    // the signature.
                    onFailed(what, null, null, e, 0, 0);
                }
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                //失败
                Log.i("sfaasdas", "请求失败");
                // Both pull states are ended, since a failure may come from either a refresh or a
                // load-more.
                myrefresh.refreshFinish(1);
                myrefresh.loadmoreFinish(1);
                lodinglayout.setVisibility(View.VISIBLE);
                rl__loding.setVisibility(View.GONE);
                rl_nonetwork.setVisibility(View.VISIBLE);
                nodata.setVisibility(View.GONE);
                // The grid is hidden until a later page-1 reply with items shows it again.
                myrefresh.setVisibility(View.GONE);
            }
        });
    }

}
