/*
 * Lists products fetched page by page with act get_new_week in a pull-to-refresh grid; tapping an
 * item opens ProductDetails with that item's id. onCreateView finds the views, starts the loading
 * spinner, registers refresh and load-more, attaches the adapter to gridlist and calls http, which
 * checks the network before calling getshop. getshop asks for the current page: page 1 replaces
 * the contents of gridlist, and later pages are appended to it. The reply callback reads the page
 * field as it stands when the reply arrives, and it ends a refresh or load-more either directly or
 * through handler messages 1 to 3.
 */
package cm.dzfk.alidd.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cm.dzfk.alidd.R;
import cm.dzfk.alidd.activity.ProductDetails;
import cm.dzfk.alidd.adapter.XY_new_goods_adapter;
import cm.dzfk.alidd.base.BaseFragment;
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

public class XYAllGoodsFragment extends BaseFragment {
    /**
     * Sets the first page to request, while the no-argument constructor keeps page at 1. A start
     * page above 1 sends the first reply down the append branch, which ends with a load-more
     * message.
     */
    @SuppressLint("ValidFragment")
    public XYAllGoodsFragment(int page) {
        this.page = page;
    }

    public XYAllGoodsFragment() {
    }

    private Button btn_back;
    private TextView tv_name;
    private RelativeLayout rlTitle;
    //--------------------主体gridview----------------
    private PullableGridView gridView;
    private XY_new_goods_adapter gridadapter;
    /**
     * The adapter is built with this list, and replies only clear it and add to it in place, so
     * notifyDataSetChanged reflects the current items.
     */
    private List<XY_new_goods_model.XY_new_goods_model2> gridlist;
    private List<XY_new_goods_model.XY_new_goods_model2> gridlist1;
    /**
     * Holds the last parsed reply and is overwritten by every successful parse.
     */
    private XY_new_goods_model gridmodel;
    private String brand_id;
    private Intent intent;
    //---------------刷新控件------------
    private PullToRefreshLayout myrefresh;
    //---------------加载------------------
    private LinearLayout lodinglayout, rl__loding, rl_nonetwork;
    private ImageView img_loding, nodata;
    //----------------------------
    private boolean pagedata = false;
    private int page = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = View.inflate(getActivity(), R.layout.xy_all_goods_fragment, null);

        // The order matters: intviews creates gridlist and finds gridView and myrefresh, and
        // Loding finds the status views, all before setadapter, onclick and http use them.
        intviews(view);//初始化
        Loding(view);//加载动画
        setrefresh();//加载刷新和加载更多
        setadapter();//设置适配器
        onclick();//点击事件
        http();//网络请求
        return view;
    }

    private void setadapter() {
        gridadapter = new XY_new_goods_adapter(getActivity(), gridlist);
        gridView.setAdapter(gridadapter);
    }

    private void intviews(View view) {
        gridlist = new ArrayList<>();
        gridlist1 = new ArrayList<>();
        rlTitle = (RelativeLayout) view.findViewById(R.id.title);
        rlTitle.setBackgroundColor(getResources().getColor(R.color.shop_car_button_color));
        tv_name = (TextView) view.findViewById(R.id.tv_name);
        btn_back = (Button) view.findViewById(R.id.btn_back);
        gridView = (PullableGridView) view.findViewById(R.id.gridview);
        myrefresh = (PullToRefreshLayout) view.findViewById(R.id.myrefresh);
    }

    private void onclick() {
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        };
        btn_back.setOnClickListener(onClickListener);
        // position indexes gridlist directly, the same list the adapter was given.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                Intent intent = new Intent(getActivity(), ProductDetails.class);
                Bundle bundle = new Bundle();
                bundle.putString("product_id", gridlist.get(position).getProduct_id());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    private void http() {
        // When offline, the status layout shows the retry panel and myrefresh is hidden. Tapping
        // rl_nonetwork runs this check again.
        if (!Isnetwork.isNetworkAvailable(getActivity())) {//判断有没有网络
            lodinglayout.setVisibility(View.VISIBLE);
            rl__loding.setVisibility(View.GONE);
            rl_nonetwork.setVisibility(View.VISIBLE);
            nodata.setVisibility(View.GONE);
            myrefresh.setVisibility(View.GONE);
        } else {
            // The online branch leaves lodinglayout and myrefresh as they are, and the reply
            // decides which of them to show.
            rl__loding.setVisibility(View.VISIBLE);
            rl_nonetwork.setVisibility(View.GONE);
            nodata.setVisibility(View.GONE);
            getshop();//请求网络数据
        }
    }

    /**
     * Finds the status views, starts the spinner and makes the no-network panel a retry button. It
     * must run before http, which reads these fields.
     */
    private void Loding(View view) {
        lodinglayout = (LinearLayout) view.findViewById(R.id.lodinglayout);
        rl__loding = (LinearLayout) view.findViewById(R.id.rl_loding);
        img_loding = (ImageView) view.findViewById(R.id.img_loding);
        rl_nonetwork = (LinearLayout) view.findViewById(R.id.rl_nonetwork);
        nodata = (ImageView) view.findViewById(R.id.nodata);
        img_loding.setVisibility(View.VISIBLE);
        rl_nonetwork.setVisibility(View.GONE);
        nodata.setVisibility(View.GONE);
        Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.circle);
        img_loding.setAnimation(animation);
        // Retrying goes through http, not getshop, so the network is checked again first.
        rl_nonetwork.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                http();
            }
        });
    }


    private void setrefresh() {
        myrefresh.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override                //刷新
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                // A refresh marks pagedata, so that the page-1 reply ends the refresh, and
                // restarts paging from the first page.
                pagedata = true;
                page = 1;
                getshop();
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                // The page is raised before the request; a failed load-more lowers it again, so the
                // next attempt asks for the same page.
                page++;
                getshop();
            }
        });

    }

    /**
     * 网络请求
     */
    private void getshop() {
        // 获取服务器接口
        String url = Constants.SERVIER_URL + "Product&";
        // Keys and values are paired by index: a=search, page=<page> and act=get_new_week.
        // Starting from page 1, the second load-more sends page=3.
        List<String> listkey = new ArrayList<>();
        listkey.add("a");
        listkey.add("page");
        listkey.add("act");
        List<String> listvalue = new ArrayList<>();
        listvalue.add("search");
        listvalue.add(page + "");
        listvalue.add("get_new_week");
        ApiManager apiManager = new ApiManager(getActivity(), url);
        apiManager.getStringURl(listkey, listvalue, new HttpListener<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                Log.i("sfaasdas", response.get().toString() + "");
                try {
                    if (response != null) {
                        final Gson gson = new Gson();
                        // fromJson throws on malformed JSON, and an empty body gives null, which
                        // makes the next line throw. In both cases the catch below passes the
                        // error to onFailed.
                        gridmodel = gson.fromJson(response.get(), XY_new_goods_model.class);
                        if (gridmodel.getError() == 0) {
                            //---------------刷新--------------
                            if (page == 1) {
                                if (gridlist != null && gridlist.size() > 0) {
                                    gridlist.clear();
                                    gridadapter.notifyDataSetChanged();
                                }
                                if (gridmodel.getData().getList() != null && gridmodel.getData().getList().size() > 0) {
                                    gridlist.addAll(gridmodel.getData().getList());
                                    gridadapter.notifyDataSetChanged();
                                    lodinglayout.setVisibility(View.GONE);
                                    myrefresh.setVisibility(View.VISIBLE);
                                } else {
                                    // An empty first page shows the no-data image inside the
                                    // status layout and does not change myrefresh's visibility.
                                    lodinglayout.setVisibility(View.VISIBLE);
                                    rl__loding.setVisibility(View.GONE);
                                    rl_nonetwork.setVisibility(View.GONE);
                                    nodata.setVisibility(View.VISIBLE);
                                }

                                if (pagedata) {
                                    handler.sendEmptyMessage(1);
                                }
                            } else if (page > 1) {
                                if (gridmodel.getData().getList() != null && gridmodel.getData().getList().size() > 0) {
                                    gridlist.addAll(gridmodel.getData().getList());
                                    gridadapter.notifyDataSetChanged();
                                    handler.sendEmptyMessage(2);
                                } else {
                                    handler.sendEmptyMessage(3);
                                }
                            }
                        } else {
                            // A server error on a later page only ends load-more; on page 1 it
                            // shows the "no data" image and ends a refresh.
                            if (page > 1) {
                                handler.sendEmptyMessage(3);
                            } else {
                                rl_nonetwork.setVisibility(View.GONE);
                                rl__loding.setVisibility(View.GONE);
                                nodata.setVisibility(View.VISIBLE);
                                // This sends message 1 even when pagedata is false, unlike the
                                // success branch.
                                handler.sendEmptyMessage(1);
                            }
                        }
                    }
                } catch (Exception e) {
                    // A parse failure goes down the same failure path, with a null url and tag and
                    // zero for the response code and time.
                    onFailed(what, null, null, e, 0, 0);
                }
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                Log.i("sfaasdas", "请求失败");
                // A failed later page ends load-more, steps the page back and keeps the grid; a
                // failed page 1 ends a refresh, hides the grid and shows the retry panel. A body
                // that fails to parse comes here too.
                if (page > 1) {
                    page--;
                    myrefresh.loadmoreFinish(PullToRefreshLayout.FAIL);
                    return;
                }
                myrefresh.refreshFinish(PullToRefreshLayout.FAIL);
                lodinglayout.setVisibility(View.VISIBLE);
                rl__loding.setVisibility(View.GONE);
                rl_nonetwork.setVisibility(View.VISIBLE);
                nodata.setVisibility(View.GONE);
                myrefresh.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Message codes: 1 ends a refresh, 2 ends a load-more that found data, 3 ends a load-more with
     * NOMORE. Other codes are ignored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Any other what value falls through the switch without ending a refresh or load-more.
            switch (msg.what) {
                case 1:
                    myrefresh.refreshFinish(PullToRefreshLayout.SUCCEED);
                    break;
                case 2:
                    myrefresh.loadmoreFinish(PullToRefreshLayout.SUCCEED);
                    break;
                case 3:
                    myrefresh.loadmoreFinish(PullToRefreshLayout.NOMORE);
                    break;
            }
        }
    };
}
