/*
 * Shows one type of message for the logged-in user as a paged list with pull-to-refresh and
 * load-more, over a panel layer that switches between loading, no-network and no-data states.
 * onCreate binds the views, builds the list and refresh widgets, reads the type and title from the
 * Intent and starts the first load through http(). http() and both refresh callbacks set the
 * shared page and refreshing fields and then call getmessage(), which sends the request. The
 * response callback reads those same fields to choose between replacing the list, appending to it,
 * ending a pull gesture or showing a status panel. The list is owned by the adapter and changed in
 * place.
 */
package cm.dzfk.alidd;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cm.dzfk.alidd.adapter.XY_message_details_adapter;
import cm.dzfk.alidd.base.AliddApplication;
import cm.dzfk.alidd.model.XY_message_details_model;
import cm.dzfk.alidd.nohttp.ApiManager;
import cm.dzfk.alidd.nohttp.Constants;
import cm.dzfk.alidd.nohttp.HttpListener;
import cm.dzfk.alidd.utils.Isnetwork;

import com.google.gson.Gson;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import xy_pullrefresh.zkgy_xy_Pullableview.PullToRefreshLayout;
import xy_pullrefresh.zkgy_xy_Pullableview.PullableListView;

public class XY_message_details_activity extends Activity {

    @Bind(R.id.img_nonetwork)
    ImageView imgNonetwork;
    @Bind(R.id.rl_nonetwork)
    LinearLayout rlNonetwork;
    @Bind(R.id.img_loding)
    ImageView imgLoding;
    @Bind(R.id.rl_loding)
    LinearLayout rlLoding;
    @Bind(R.id.tv_name)
    TextView tvName;
    //加载布局
    @Bind(R.id.rl_lodinglayout)
    LinearLayout rlLodinglayout;
    /**
     * Hidden at start; only a page-1 response with at least one item makes it visible.
     */
    private PullToRefreshLayout refrash;//刷新控件
    private PullableListView listview;
    private Button btn_close;
    /**
     * The same instance is handed to the adapter, so responses change it with clear and addAll and
     * then notify the adapter instead of assigning a new list.
     */
    private List<XY_message_details_model.XY_message_model2> list;
    private Intent intent;
    private XY_message_details_adapter adapter;

    @Bind(R.id.close)
    Button close;
    @Bind(R.id.pull_icon)
    ImageView pullIcon;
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
    @Bind(R.id.rl_nodata)
    RelativeLayout rlNodata;

    private RelativeLayout rlTitle;
    /**
     * Empty by default; message_type is sent in the request even when the Intent had no "type"
     * extra.
     */
    private String user_code="";
    private String access_token="";
    private String message_type="";
    private String message_name="";
    /**
     * 1 means a first load or a refresh; anything higher is a load-more page, for example 3 after
     * two load-mores.
     */
    private int page=1;
    /**
     * Tells a pull-to-refresh apart from a first load: when true, a page-1 success only ends the
     * pull animation and leaves the panels as they are.
     */
    private boolean refreshing = false;
    private XY_message_details_model model;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xy_message_details_activity);
        // Has to run before intviews and Loding, which read the bound rlLodinglayout and
        // imgLoding.
        ButterKnife.bind(this);
        // intviews has to run before getitent, because getitent goes on into http() and
        // getmessage(), which use refrash and list.
        intviews();
        getitent();
        Loding();
        // The response callback calls adapter.notifyDataSetChanged, so the adapter has to exist by
        // the time a response arrives.
        setadapter();
        onclick();
        setrefresh();
    }

    /**
     * Reads the "type" extra, which filters the request, and the "name" extra, which becomes the
     * title; each one is applied only when present.
     */
    private void getitent() {
        intent = getIntent();
        if (intent != null && intent.getStringExtra("type") != null) {

            message_type = intent.getStringExtra("type");
        }
        if(intent != null && intent.getStringExtra("name") != null) {
            message_name = intent.getStringExtra("name");
            tvName.setText(message_name);
        }

        http();

    }

    private void http() {
        // Offline shows only the no-network panel; online shows the loading panel and sends the
        // request for page 1, as a first load rather than a pull-to-refresh.
        refreshing = false;
        page = 1;
        if (!Isnetwork.isNetworkAvailable(this)) {
            rlLodinglayout.setVisibility(View.VISIBLE);
            rlNonetwork.setVisibility(View.VISIBLE);
            rlLoding.setVisibility(View.GONE);
            rlNodata.setVisibility(View.GONE);
        } else {
            rlLodinglayout.setVisibility(View.VISIBLE);
            rlNonetwork.setVisibility(View.GONE);
            rlLoding.setVisibility(View.VISIBLE);
            rlNodata.setVisibility(View.GONE);
            getmessage();

        }
    }

    private void onclick() {
        // The close button ends the activity.
        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
            }
        });
    }

    @OnClick({R.id.img_loding, R.id.rl_loding})
    public void onClick(View view) {
        switch (view.getId()) {
            default:
                break;
        }
    }

    private void Loding() {
        // Sets up the spinning image on the loading panel and resets the panels to the loading
        // state.
        Animation rotateAnimation = AnimationUtils.loadAnimation(this, R.anim.circle);
        LinearInterpolator lin = new LinearInterpolator();//设置动画匀速运动
        rotateAnimation.setInterpolator(lin);
        // setAnimation attaches the animation so that it plays when the view is next drawn.
        imgLoding.setAnimation(rotateAnimation);
        rlLodinglayout.setVisibility(View.VISIBLE);
        rlNonetwork.setVisibility(View.GONE);
        rlLoding.setVisibility(View.VISIBLE);
        rlNodata.setVisibility(View.GONE);
        // The no-network image works as a retry: http() resets page to 1 and refreshing to false
        // before checking the network again.
        imgNonetwork.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                http();
            }
        });

    }

    private void intviews() {
        //头部布局

        rlTitle = (RelativeLayout) findViewById(R.id.rl_title);
        rlTitle.setBackgroundColor(getResources().getColor(R.color.shop_car_button_color));

        listview = (PullableListView) findViewById(R.id.listview);
        refrash = (PullToRefreshLayout) findViewById(R.id.refrash);
        // The list stays hidden behind the panel layer until a first load succeeds with data.
        refrash.setVisibility(View.GONE);
        rlLodinglayout.setVisibility(View.VISIBLE);
        btn_close=(Button)findViewById(R.id.close);
        list=new ArrayList<>();
    }
    private void setadapter() {
        adapter =new  XY_message_details_adapter(this,list);
        listview.setAdapter(adapter);
    }
    private void setrefresh() {

        // onRefresh sets refreshing to true and goes back to page 1; onLoadMore moves the page
        // forward before requesting, so page 1 becomes 2. Both share getmessage and its callback.
        refrash.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                refreshing=true;
                page=1;
                getmessage();
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                page+=1;
                getmessage();
            }
        });

    }
    /**
     * 获取消息列表
     */
    private void getmessage() {
        // The token is read through the application's user info on every request; any exception
        // along that chain, such as a missing user, is treated as an empty token.
        try {

            access_token=AliddApplication.instence.userinfo.getData().getAccess_token();
        }catch (Exception e){

            access_token="";
        }
        // Without a token no request is sent, and the no-data panel is shown in place of the list.
        if(access_token.equals("")){
            rlLodinglayout.setVisibility(View.VISIBLE);
            rlNonetwork.setVisibility(View.GONE);
            rlLoding.setVisibility(View.GONE);
            rlNodata.setVisibility(View.VISIBLE);
            refrash.setVisibility(View.GONE);
        }else {
            // Keys and values are paired by position, so the two lists have to stay in the same
            // order: a=search, access_token, message_type, page.
            String url = Constants.SERVIER_URL + "Message&";
            List<String> listkey = new ArrayList<>();
            listkey.add("a");
            listkey.add("access_token");
            listkey.add("message_type");
            listkey.add("page");
            List<String> listvalue = new ArrayList<>();
            listvalue.add("search");
            listvalue.add(access_token);
            listvalue.add(message_type);
            listvalue.add(page + "");
            new ApiManager(this, url).getStringURl(listkey, listvalue, new HttpListener<String>() {
                @Override
                public void onSucceed(int what, Response<String> response) {
                    Log.i("sassadsadasd",response.get().toString());
                    if (response != null) {
                        try {
                            Gson gson = new Gson();
                            // Parses the body into the model; an exception from parsing or from a
                            // null part of the model goes to the catch below and shows the no-data
                            // panel.
                            model = gson.fromJson(response.get().toString(), XY_message_details_model.class);

                            // A non-zero error field sends the response to the failure branch
                            // below, even though the transport succeeded.
                            if (model.getError() == 0) {

                                if (page == 1) {
                                    //刷新和初次进入事件
                                    if (model.getData() != null && model.getData().getList().size() > 0) {

                                        // On page 1 the list contents are replaced, so a refresh
                                        // never duplicates earlier items.
                                        if (list != null && list.size() > 0)
                                            list.clear();
                                        list.addAll(model.getData().getList());
                                        adapter.notifyDataSetChanged();
                                        if (refreshing == false) {
                                            rlLodinglayout.setVisibility(View.GONE);
                                            rlNonetwork.setVisibility(View.GONE);
                                            rlLoding.setVisibility(View.GONE);
                                            rlNodata.setVisibility(View.GONE);
                                            refrash.setVisibility(View.VISIBLE);
                                            rlLodinglayout.setVisibility(View.GONE);
                                        } else {

                                            // During a pull-to-refresh the panels are already
                                            // hidden, so only the pull gesture has to be ended; 0
                                            // is the status passed on success.
                                            refrash.refreshFinish(0);
                                        }
                                    } else {
                                        rlLodinglayout.setVisibility(View.VISIBLE);
                                        rlNonetwork.setVisibility(View.GONE);
                                        rlLoding.setVisibility(View.GONE);
                                        rlNodata.setVisibility(View.VISIBLE);
                                        refrash.setVisibility(View.GONE);
                                    }
                                } else {
                                    //加载更多事件
                                    if (model.getData() != null && model.getData().getList().size() > 0) {
                                        list.addAll(model.getData().getList());
                                        adapter.notifyDataSetChanged();
                                        // A load-more with items appends to the end of the list;
                                        // this branch never clears it.
                                        refrash.loadmoreFinish(0);
                                    } else {
                                        // An empty later page ends the load-more with status 2 and
                                        // leaves page at the value just requested.
                                        refrash.loadmoreFinish(2);
                                    }
                                }
                            } else {
                                // A server-reported error on page 1 hides the list and shows the
                                // no-data panel; on later pages it only ends the load-more.
                                if (page == 1) {
                                    //刷新和初次进入事件
                                    refrash.setVisibility(View.GONE);
                                    rlLodinglayout.setVisibility(View.VISIBLE);
                                    rlNonetwork.setVisibility(View.GONE);
                                    rlLoding.setVisibility(View.GONE);
                                    rlNodata.setVisibility(View.VISIBLE);
                                } else {
                                    //加载更多事件
                                    refrash.loadmoreFinish(2);
                                }

                            }

                        } catch (Exception e) {
                            // Any exception while parsing or applying the response leads to the
                            // no-data panel, whatever the page.
                            rlLodinglayout.setVisibility(View.VISIBLE);
                            rlNonetwork.setVisibility(View.GONE);
                            rlLoding.setVisibility(View.GONE);
                            rlNodata.setVisibility(View.VISIBLE);
                            refrash.setVisibility(View.GONE);
                        }
                    }
                }

                @Override
                public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {

                    // Any transport failure ends a pull and shows the no-network panel, whose
                    // image retries through http().
                    refrash.refreshFinish(1);
                    // Both finish calls are made whichever gesture was active, so one handler
                    // covers refresh and load-more alike.
                    refrash.loadmoreFinish(1);
                    rlLodinglayout.setVisibility(View.VISIBLE);
                    rlNonetwork.setVisibility(View.VISIBLE);
                    rlLoding.setVisibility(View.GONE);
                    rlNodata.setVisibility(View.GONE);
                    refrash.setVisibility(View.GONE);

                }
            });
        }

    }

}
