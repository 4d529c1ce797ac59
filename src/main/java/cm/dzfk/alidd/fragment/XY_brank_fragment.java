/*
 * Shows a lazily created tab page with a pull-to-refresh list of products, requested page by page
 * with a type value taken from the fragment's arguments. onCreateViewLazy reads that value, sets
 * the layout, finds the views, wires the refresh and click listeners and starts the first load
 * through http(). The network callbacks only parse the response into the shared model field and
 * post a numbered message. The handler then reads model to replace the list (message 2), append to
 * it (4) or show the retry panel (5). The page field is shared by the refresh listener and the
 * failure path, while each request keeps its own copy of the page it asked for.
 */
package cm.dzfk.alidd.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import cm.dzfk.alidd.R;
import cm.dzfk.alidd.adapter.XY_brank_listview_adapter;
import cm.dzfk.alidd.model.XY_brank_listmodel;
import cm.dzfk.alidd.nohttp.ApiManager;
import cm.dzfk.alidd.nohttp.Constants;
import cm.dzfk.alidd.nohttp.HttpListener;
import cm.dzfk.alidd.utils.Isnetwork;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import xy_pagerindicator.fragment.LazyFragment;

import xy_pullrefresh.zkgy_xy_Pullableview.PullToRefreshLayout;
import xy_pullrefresh.zkgy_xy_Pullableview.PullableListView;

/**
 * Lazily loaded list page; its position argument is read as a string and passed to http_get, which
 * sends it as the type of the hot grid's request.
 */
public class XY_brank_fragment extends LazyFragment {

    private String value;
    private int position;
    private String title;
    public static final String INTENT_INT_POSITION = "intent_int_position";
    private PullToRefreshLayout refreshLayout;
    private PullableListView listView;
    private LinearLayout rl__loding, lodinglayout, rl_nonetwork;
    private XY_brank_listmodel model;
    /**
     * list backs the adapter. list1 holds only the most recent later page before that page is
     * appended to list.
     */
    private List<XY_brank_listmodel.XY_brank_listmodel_2> list, list1;
    private XY_brank_listview_adapter adapter;
    /**
     * page is the next page to request. data becomes 1 on the first pull-down and is never reset;
     * after that, each page-1 result also ends the refresh.
     */
    private int page = 1, data = 0;
    private ImageView img_loding, img_nodata;
    private boolean sign = true;
    private ImageView img_top;
    private View view;
    private int MESSAGEONE = 1;
    private int MESSAGETWO = 2;
    private int MESSAGEThree = 3;

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        // Read with the same key string as INTENT_INT_POSITION. getArguments() returns null when
        // no arguments were set, so the fragment must be created with them.
        value = getArguments().getString("intent_int_position");
        setContentView(R.layout.xy_fragment_branktab_item);
        // intviews must run before setrefresh, setadapter and onclick, which use the views and
        // list it prepares. Loding must run before http(), which toggles the status panels.
        intviews();
        Loding();
        setrefresh();
        setadapter();
        onclick();
        http();
    }

    @Override
    protected void onFragmentStartLazy() {
        super.onFragmentStartLazy();
        Log.i("dassadsdasdasad", "经过了onstart");
    }

    private void http() {
        if (!Isnetwork.isNetworkAvailable(getActivity())) {
            rl_nonetwork.setVisibility(View.VISIBLE);
            rl__loding.setVisibility(View.GONE);
        } else {
            rl_nonetwork.setVisibility(View.GONE);
            rl__loding.setVisibility(View.VISIBLE);
            http_get(value, page);
        }
    }

    private void Loding() {
        lodinglayout = (LinearLayout) findViewById(R.id.lodinglayout);
        rl__loding = (LinearLayout) findViewById(R.id.rl_loding);
        img_loding = (ImageView) findViewById(R.id.img_loding);
        rl_nonetwork = (LinearLayout) findViewById(R.id.rl_nonetwork);

        img_loding.setVisibility(View.VISIBLE);
        rl_nonetwork.setVisibility(View.GONE);

        Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.circle);
        img_loding.setAnimation(animation);

        rl_nonetwork.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                http();
            }
        });


    }

    private void intviews() {
        img_nodata = (ImageView) findViewById(R.id.img_nodata);
        img_nodata.setVisibility(View.GONE);
        refreshLayout = (PullToRefreshLayout) findViewById(R.id.refresh);
        refreshLayout.setVisibility(View.GONE);
        img_top = (ImageView) findViewById(R.id.img_top);
        img_top.setVisibility(View.GONE);
        listView = (PullableListView) findViewById(R.id.listview);
        // The image loader singleton is initialised with default settings each time this view is
        // built.
        ImageLoaderConfiguration configuration = ImageLoaderConfiguration.createDefault(getActivity());
        ImageLoader.getInstance().init(configuration);
        list = new ArrayList<>();
        list1 = new ArrayList<>();
        // page is reset here so a rebuilt view starts again from the first page.
        page = 1;
    }

    private void onclick() {
        View.OnClickListener onClickListener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                switch (v.getId()) {

                    case R.id.img_top:
                        // Scrolls back to the first row only while the list is visible.
                        if (listView.getVisibility() == View.VISIBLE) {
                            listView.setSelection(0);
                        }
                        break;

                    default:
                        break;
                }
            }
        };
        img_top.setOnClickListener(onClickListener);
    }

    private void setadapter() {
        adapter = new XY_brank_listview_adapter(getActivity(), list);
        listView.setAdapter(adapter);
    }

    private void setrefresh() {
        refreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                // A pull-down restarts at page 1 and sets data, so the handler ends the refresh
                // once the result is shown.
                page = 1;
                data = 1;
                sign = true;
                http_get(value, page);
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                // A pull-up moves on one page, and onFailed steps it back if the request fails.
                page++;
                http_get(value, page);
            }
        });
    }


    /**
     * The type argument (the tab's position) selects the brand category; the page parameter
     * shadows the field, so a response is handled by the page it asked for.
     */
    private void http_get(String type, final int page) {
        String url = Constants.SERVIER_URL + "Product&";
        List<String> listkey = new ArrayList<>();
        listkey.add("a");
        listkey.add("page");
        listkey.add("act");
        List<String> listvalue = new ArrayList<String>();
        listvalue.add("search");
        listvalue.add(page + "");
        listvalue.add("get_new_week");
        // type is appended after the three shared keys, so the pairs sent by position are
        // a=search, page=<n>, act=get_new_week and type=<argument>.
        listkey.add("type");
        listvalue.add(type);
        new ApiManager(getActivity(), url).getStringURl(listkey, listvalue, new HttpListener<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                Log.i("toptaal", response.get().toString());
                Log.i("toptaal", "我的当前页数" + page);
                if (response != null) {
                    try {

                        // Both branches parse the same way and differ only in the message: 2
                        // replaces the list for page 1 and 4 appends for later pages. model must
                        // be assigned before sending, because the handler reads it when the
                        // message runs.
                        if (page == 1) {
                            Gson gson = new Gson();
                            model = gson.fromJson(response.get().toString(),
                                    XY_brank_listmodel.class);
                            handler.sendEmptyMessage(MESSAGETWO);
                        } else if (page > 1) {
                            Gson gson = new Gson();
                            model = gson.fromJson(response.get().toString(),
                                    XY_brank_listmodel.class);
                            handler.sendEmptyMessage(4);
                        }

                    } catch (Exception e) {
                        // A body that fails to parse shows a short toast, then takes the same
                        // failure path as a network error.
                        Toast.makeText(getContext(), "网络异常了，请稍后再试", Toast.LENGTH_SHORT).show();
                        onFailed(what, null, null, e, 0, 0);
                    }
                }
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception e, int responseCode, long networkMillis) {
                // A failed later page ends load-more, steps the page back and keeps the list; a
                // failed first page ends a refresh, hides the list and the scroll-to-top button and
                // shows the retry panel. A body that fails to parse comes here too.
                if (page > 1) {
                    // The class qualifier is needed because the page parameter hides the field. A
                    // failed load of page 3 sets the field back to 2, so the next pull-up asks for
                    // 3 again.
                    XY_brank_fragment.this.page--;
                    refreshLayout.loadmoreFinish(PullToRefreshLayout.FAIL);
                    return;
                }
                refreshLayout.refreshFinish(PullToRefreshLayout.FAIL);
                handler.sendEmptyMessage(5);

            }
        });
    }


    /**
     * Runs the UI work for the network callbacks. Codes 1 and 3 only end a refresh or a load-more
     * with success; 2, 4 and 5 do the page-1, later-page and failure handling.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    refreshLayout.refreshFinish(PullToRefreshLayout.SUCCEED);
                    break;
                case 2:
                    // For a page-1 result, the status area is hidden whatever the outcome and the
                    // scroll-to-top button appears.
                    lodinglayout.setVisibility(View.GONE);
                    img_top.setVisibility(View.VISIBLE);
                    if (data == 1) {
                        refreshLayout.refreshFinish(PullToRefreshLayout.SUCCEED);
                    }
                    // A non-zero error code or an empty list hides the list and shows the no-data
                    // image. Otherwise the list is cleared and filled with the new items.
                    if (model.getError() == 0) {
                        if (model.getData().getList() != null && model.getData().getList().size() > 0) {

                            if (list != null && list.size() > 0) {
                                list.clear();
                            }
                            list.addAll(model.getData().getList());

                            refreshLayout.setVisibility(View.VISIBLE);
                        } else {
                            refreshLayout.setVisibility(View.GONE);
                            img_nodata.setVisibility(View.VISIBLE);
                        }
                    } else {
                        refreshLayout.setVisibility(View.GONE);
                        img_nodata.setVisibility(View.VISIBLE);
                    }
                    // The adapter is notified in every page-1 case, including the no-data ones.
                    adapter.notifyDataSetChanged();
                    break;
                case 3:
                    refreshLayout.loadmoreFinish(PullToRefreshLayout.SUCCEED);
                    break;
                case 4:
                    // For a later page, new items pass through list1 into list, e.g. 20 shown plus
                    // 10 received gives 30. An empty page or a non-zero error code ends the
                    // load-more as no more data.
                    if (model.getError() == 0) {
                        if (model.getData().getList() != null && model.getData().getList().size() > 0) {

                            if (list1 != null && list1.size() > 0) {
                                list1.clear();
                            }
                            list1.addAll(model.getData().getList());
                            list.addAll(list1);
                            refreshLayout.setVisibility(View.VISIBLE);
                            refreshLayout.loadmoreFinish(PullToRefreshLayout.SUCCEED);
                            adapter.notifyDataSetChanged();
                        } else {
                            refreshLayout.setVisibility(View.VISIBLE);
                            refreshLayout.loadmoreFinish(PullToRefreshLayout.NOMORE);
                        }
                    } else {
                        refreshLayout.setVisibility(View.VISIBLE);
                        refreshLayout.loadmoreFinish(PullToRefreshLayout.NOMORE);
                    }


                    break;
                case 5:
                    // For a page-1 failure, the status area returns with the retry panel, whose
                    // click calls http() for the current page.
                    lodinglayout.setVisibility(View.VISIBLE);
                    rl__loding.setVisibility(View.GONE);
                    rl_nonetwork.setVisibility(View.VISIBLE);
                    img_top.setVisibility(View.GONE);
                    refreshLayout.setVisibility(View.GONE);
                    break;
            }
            super.handleMessage(msg);
        }
    };

}
