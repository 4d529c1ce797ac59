/*
 * Shows a pull-to-refresh grid of products with a status area above it for the spinner, the
 * no-network retry panel and the no-data image. The products come page by page from a search
 * request with act get_new_week. onCreateView finds the views, wires the refresh and click
 * listeners, attaches an adapter over gridlist and starts the first load through http(), which
 * checks connectivity before calling getshop(). getshop's response callback replaces gridlist for
 * page 1 and appends to it for later pages, then tells the pull layout how the gesture ended,
 * partly through the handler's numbered messages. The page field is shared by the refresh
 * listener, getshop and the failure path, so each request uses whatever page those callers last
 * set.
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
import cm.dzfk.alidd.adapter.XY_new_hot_adapter;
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

public class XYAllHotFragment extends BaseFragment {

    private PullToRefreshLayout myrefresh;
    private PullableGridView gridView;
    private RelativeLayout rlTitle;
    private TextView tv_name;
    private Button btn_back;
    private Intent intent;
    private List<XY_new_goods_model.XY_new_goods_model2> gridlist, gridlist1;
    private XY_new_goods_model gridmodel;
    private XY_new_hot_adapter gridadapter;
    private LinearLayout lodinglayout, rl__loding, rl_nonetwork;
    private ImageView img_loding, nodata;
    /**
     * Next page for getshop() to request. 1 means replace the grid and anything higher means
     * append. A pull-down resets it to 1 and a pull-up adds one before requesting.
     */
    private int page = 1;// 分页参数
    private String brand_id;

    public XYAllHotFragment() {
    }

    /**
     * Becomes true on the first pull-down and is never reset. The initial load therefore sends no
     * refresh-finished message 1, but every page-1 success after a pull-down does.
     */
    private boolean pagedata = false;

    /**
     * The system recreates a fragment through the no-argument constructor, so a starting page
     * given here is not kept across recreation.
     */
    @SuppressLint("ValidFragment")
    public XYAllHotFragment(int page) {
        this.page = page;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = View.inflate(getActivity(), R.layout.xy_all_ghot_fragment, null);
        // Order matters here: intviews creates gridlist before setadapter wraps it, and Loding
        // finds the status views before http() toggles them.
        intviews(view);
        Loding(view);
        setrefresh();
        setadapter();
        onclick();
        http();
        return view;
    }

    private void setadapter() {
        // The adapter is created once per view. getshop then only changes gridlist in place and
        // calls notifyDataSetChanged on this adapter.
        gridadapter = new XY_new_hot_adapter(getActivity(), gridlist);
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
                switch (v.getId()) {

                    case R.id.btn_back:

                        break;

                    default:
                        break;
                }
            }
        };
        btn_back.setOnClickListener(onClickListener);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes gridlist directly, and the tapped item's product id goes to
                // ProductDetails under the key product_id.
                Intent intent = new Intent(getActivity(), ProductDetails.class);
                Bundle bundle = new Bundle();
                bundle.putString("product_id", gridlist.get(position).getProduct_id());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    private void http() {
        // When offline, show the status area with its retry panel and hide the grid; the panel's
        // click calls this method again. When online, show the spinner and request the current
        // page.
        if (!Isnetwork.isNetworkAvailable(getActivity())) {
            lodinglayout.setVisibility(View.VISIBLE);
            rl__loding.setVisibility(View.GONE);
            rl_nonetwork.setVisibility(View.VISIBLE);
            nodata.setVisibility(View.GONE);
            myrefresh.setVisibility(View.GONE);
        } else {
            rl__loding.setVisibility(View.VISIBLE);
            rl_nonetwork.setVisibility(View.GONE);
            nodata.setVisibility(View.GONE);
            getshop();
        }
    }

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

        // Tapping the no-network panel retries through http(), so connectivity is checked again
        // before any request is sent.
        rl_nonetwork.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                http();
            }
        });


    }

    private void setrefresh() {
        myrefresh.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                // A pull-down always restarts from page 1, so the callback clears the grid before
                // adding. pagedata makes that path report the end of the refresh.
                pagedata = true;
                page = 1;
                getshop();
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                // A pull-up advances the page before requesting. If the request fails, onFailed
                // steps it back, e.g. 2 goes to 3 and back to 2, so the next pull-up asks for 3
                // again.
                page++;
                getshop();
            }
        });
    }

    /**
     * Maps message codes to pull-layout endings: 1 ends a refresh with success, 2 ends a load-more
     * with success and 3 ends a load-more with no more data. Other codes are ignored.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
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

        ;
    };

    private void getshop() {
        // Keys and values are paired by position, giving a=search, page=<current page> and
        // act=get_new_week; page 3, for example, is sent as the string 3.
        String url = Constants.SERVIER_URL + "Product&";
        List<String> listkey = new ArrayList<>();
        listkey.add("a");
        listkey.add("page");
        listkey.add("act");
        List<String> listvalue = new ArrayList<String>();
        listvalue.add("search");
        listvalue.add(page + "");
        listvalue.add("get_new_week");
        new ApiManager(getActivity(), url).getStringURl(listkey, listvalue, new HttpListener<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                Log.i("sfaasdas", response.get().toString());
                try {

                    if (response != null) {
                        Gson gson = new Gson();
                        // The whole body is parsed into gridmodel. A parse failure, or a missing
                        // data object when getData() is used, throws and is caught below, ending
                        // in onFailed.
                        gridmodel = gson.fromJson(response.get(), XY_new_goods_model.class);
                        // A non-zero error code goes to the else branch below. On a later page it
                        // ends load-more as no more data; on page 1 it shows the no-data image and
                        // ends the refresh.
                        if (gridmodel.getError() == 0) {
                            if (page == 1) {
                                // Page 1 replaces the grid, so the old items are removed first and
                                // a refresh does not duplicate them.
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
                                    // An empty first page leaves the status area on screen,
                                    // showing only the no-data image.
                                    lodinglayout.setVisibility(View.VISIBLE);
                                    rl__loding.setVisibility(View.GONE);
                                    rl_nonetwork.setVisibility(View.GONE);
                                    nodata.setVisibility(View.VISIBLE);
                                }

                                if (pagedata) {
                                    handler.sendEmptyMessage(1);
                                }
                            } else if (page > 1) {
                                // Later pages append to the grid, and an empty page tells the
                                // layout there is no more data.
                                if (gridmodel.getData().getList() != null && gridmodel.getData().getList().size() > 0) {
                                    gridlist.addAll(gridmodel.getData().getList());
                                    gridadapter.notifyDataSetChanged();
                                    handler.sendEmptyMessage(2);
                                } else {
                                    handler.sendEmptyMessage(3);
                                }

                            }
                        } else {
                            if (page > 1) {
                                handler.sendEmptyMessage(3);
                            } else {
                                rl_nonetwork.setVisibility(View.GONE);
                                rl__loding.setVisibility(View.GONE);
                                nodata.setVisibility(View.VISIBLE);
                                handler.sendEmptyMessage(1);
                            }
                        }
                    }

                } catch (Exception e) {
                    // onFailed reads only the page field, so the null url and tag and the zero
                    // codes passed here do not affect it.
                    onFailed(what, null, null, e, 0, 0);
                }

            }

            // A failed later page ends load-more, steps the page back and keeps the grid; a failed
            // page 1 ends a refresh and shows the retry panel. A body that fails to parse comes
            // here too.
            @Override
            public void onFailed(int what, String url, Object tag, Exception e, int responseCode, long networkMillis) {
                Log.i("sfaasdas", "请求失败");
                if (page > 1) {
                    page--;
                    myrefresh.loadmoreFinish(PullToRefreshLayout.FAIL);
                    return;
                }
                myrefresh.refreshFinish(PullToRefreshLayout.FAIL);
                lodinglayout.setVisibility(View.VISIBLE);
                rl__loding.setVisibility(View.GONE);
                // The retry panel's click calls http(), which starts over from the current page
                // after checking connectivity.
                rl_nonetwork.setVisibility(View.VISIBLE);
                nodata.setVisibility(View.GONE);
                myrefresh.setVisibility(View.GONE);

            }
        });

    }
}
