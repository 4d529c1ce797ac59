/*
 * Shows a paged browsing-history list with pull-to-refresh and load-more, and lets the user clear
 * the history. Every page request goes through refresh(page), which fires the shared ApiManager
 * call one second later on a Timer. The reply comes back through onSucceed or onFailed, which
 * switch on the request code. A few integer fields carry state across these calls: mFlag marks
 * whether the first reply has arrived, mRefreshFlag whether the last request came from a pull-down
 * or a load-more, mEndFlag whether the end footer is shown, and mPage the last page requested.
 */
package cm.dzfk.alidd;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cm.dzfk.alidd.adapter.JiluListAdapter;
import cm.dzfk.alidd.base.AliddApplication;
import cm.dzfk.alidd.base.BaseActivity;
import cm.dzfk.alidd.bean.DataBean;
import cm.dzfk.alidd.bean.LiulanBean;
import cm.dzfk.alidd.bean.LiulanListBean;
import cm.dzfk.alidd.nohttp.ApiManager;
import cm.dzfk.alidd.nohttp.Constants;
import cm.dzfk.alidd.nohttp.HttpListener;
import cm.dzfk.alidd.view.RefreshLayout;

import com.google.gson.Gson;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 流览记录
 */
public class LiuLanActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,
        RefreshLayout.OnLoadListener, HttpListener<String> {
    @Bind(R.id.title_back)
    ImageView titleBack;
    @Bind(R.id.title_text)
    TextView titleText;
    @Bind(R.id.title_clear)
    TextView titleClear;
    @Bind(R.id.jilv_list)
    ListView jilvList;
    @Bind(R.id.activity_liu_lan)
    LinearLayout activityLiuLan;
    @Bind(R.id.refresh)
    RefreshLayout refresh;
    @Bind(R.id.loading_img)
    ImageView loadingImg;
    @Bind(R.id.loading_ll)
    LinearLayout loadingLl;
    @Bind(R.id.load_text)
    TextView loadText;
    @Bind(R.id.no_msg)
    LinearLayout noMsg;
    private RelativeLayout rlTitle;
    ApiManager api;
    /**
     * Backing list for the adapter; each page is appended here, and it is cleared only by
     * onRefresh.
     */
    List<LiulanListBean> mList;
    JiluListAdapter jlla;
    LiulanBean llb;
    Timer timer;
    TimerTask task;
    /**
     * 1-based page last requested; onLoad increments it and onFailed steps it back when a
     * load-more fails.
     */
    public int mPage = 1;
    /**
     * Stays 0 until the first successful reply; while it is 0, refresh shows the full-screen
     * loading overlay instead of the list.
     */
    public int mFlag = 0;
    /**
     * 0 before any gesture, 1 after pull-to-refresh, 2 after load-more; tells onSucceed and
     * onFailed which spinner to stop.
     */
    public int mRefreshFlag = 0;
    /**
     * Set to 1 once the end footer is added, so the footer is added only once; onRefresh resets
     * it.
     */
    public int mEndFlag = 0;
    TextView footview;
    @Override
    public void setConteentView(Bundle savedInstanceState) {
        super.setConteentView(savedInstanceState);
        setContentView(R.layout.activity_liu_lan);
    }

    @Override
    public void initViews() {
        super.initViews();
        mList = new ArrayList<>();
        titleText.setText(R.string.liulanjilu);
        titleClear.setVisibility(View.VISIBLE);
        rlTitle = (RelativeLayout) findViewById(R.id.rl_title);
        rlTitle.setBackgroundColor(getResources().getColor(R.color.shop_car_button_color));
        // The ApiManager built here serves every paged request and is cancelled in onDestroy.
        // refresh(1) then loads the first page with the loading overlay, since mFlag is still 0.
        String url = Constants.SERVIER_URL + "Histroy&a=search";
        api = new ApiManager(this, url);
        refresh(1);
    }

    @Override
    @OnClick({R.id.title_back, R.id.title_clear})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.title_clear:
                // The clear request uses its own ApiManager, not the shared api field. It reads
                // the token from AliddApplication.instence.userinfo, which must already be set,
                // and its reply comes back through this activity's listener methods.
                String url = Constants.SERVIER_URL + "Histroy&a=del";
                ApiManager api = new ApiManager(LiuLanActivity.this, url);
                api.getPostStringClearHis(AliddApplication.instence.userinfo.getData().getAccess_token(), this);
                break;
        }
    }

    public void refresh(final int page) {
        Log.d("page", page + "");
        // The request runs one second later on the Timer's thread. page is captured now, so later
        // changes to mPage do not affect it. Each call creates a fresh Timer and replaces the
        // field.
        task = new TimerTask() {
            @Override
            public void run() {
                api.getPostStringHistory(AliddApplication.instence.userinfo.getData().getAccess_token(), page, LiuLanActivity.this);
            }
        };
        timer = new Timer();
        timer.schedule(task, 1000);
        // The overlay and spinning image appear only for the very first load; later requests rely
        // on the RefreshLayout's own indicators.
        if (mFlag == 0) {
            Animation operatingAnim = AnimationUtils.loadAnimation(this, R.anim.circle);
            LinearInterpolator lin = new LinearInterpolator();
            operatingAnim.setInterpolator(lin);
            loadingImg.startAnimation(operatingAnim);
            loadingLl.setVisibility(View.VISIBLE);
            refresh.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRefresh() {
        // Clears the shown rows before page 1 is fetched again, so the new reply is not appended
        // after the old rows. closeLoad(true) reverses the closeLoad(false) made when the end
        // footer was added, and the footer itself is removed below.
        mList.clear();
        if (jlla != null) jlla.notifyDataSetChanged();
        refresh.closeLoad(true);
        refresh(1);
        mPage = 1;
        mEndFlag = 0;
        mRefreshFlag = 1;
        if (footview != null) {
            jilvList.removeFooterView(footview);
        }
    }

    @Override
    public void onLoad() {
        // Requests the next page, e.g. mPage 2 becomes 3. If that request fails, onFailed sets it
        // back to 2, so the next load-more asks for page 3 again.
        mPage++;
        refresh(mPage);
        mRefreshFlag = 2;
    }

    @Override
    public void onSucceed(int what, Response<String> response) {
        Log.d("json",response.get().toString());
        // Stops whichever spinner the last gesture started; View.post runs the call on the UI
        // thread's queue.
        if (mRefreshFlag != 0) {
            refresh.post(new Runnable() {
                @Override
                public void run() {
                    if (mRefreshFlag == 1) {
                        refresh.setRefreshing(false);
                    } else {
                        refresh.setLoading(false);
                    }
                }
            });
        }
        // On the first reply, the overlay is swapped for the list and the first load is marked
        // done. This happens before parsing, so a parse failure below reaches onFailed's later
        // branch, not its first-load branch.
        if (mFlag == 0) {
            loadingLl.setVisibility(View.GONE);
            refresh.setVisibility(View.VISIBLE);
            loadingImg.clearAnimation();
            mFlag = 1;
        }
        //浏览记录请求
        if (!response.get().toString().contains("errmsg")) {
            // A body without "errmsg" is treated as data: code 0 is parsed as a history page and
            // code 1 as the reply to the clear request.
            switch (what) {
                case 0:
                    try {
                        llb = new Gson().fromJson(response.get().toString(), LiulanBean.class);
                    } catch (Exception e) {
                        // 返回的不是记录（如错误页面）时按请求失败处理
                        onFailed(what, null, null, e, 0, 0);
                        return;
                    }
                    // The count is compared as the exact string "0" and means there is no history,
                    // so the empty view replaces the list. Otherwise the page's entries are
                    // appended to mList, e.g. 10 rows already shown plus a page of 10 gives 20.
                    if (llb.getData().getCount().equals("0")) {
                        refresh.setVisibility(View.GONE);
                        noMsg.setVisibility(View.VISIBLE);
                    } else {
                        for (int i = 0; i < llb.getData().getList().size(); i++) {
                            mList.add(llb.getData().getList().get(i));
                        }
                        Log.d("mList.size",mList.size()+"");
                        // The adapter is created on the first non-empty page with mList, and later
                        // pages only notify it.
                        if (jlla == null) {
                            jlla = new JiluListAdapter(this, mList);
                            jilvList.setAdapter(jlla);
                        } else {
                            jlla.notifyDataSetChanged();
                            Log.d("refresh","刷新");
                        }

                    }

                    break;
                case 1:
                    //清空浏览记录请求
                   DataBean cb= new Gson().fromJson(response.get().toString(),DataBean.class);
                    // Shows the message from the server and switches to the empty view.
                    showToast(cb.getData().getMsg());
                    refresh.setVisibility(View.GONE);
                    noMsg.setVisibility(View.VISIBLE);
                    break;
            }
        } else {
            // A body with "errmsg" lands here whatever the request code. Past page 1 it means
            // there are no more rows: the first time, load-more is stopped and closed and a "load
            // complete" footer is added. On page 1 it means there is no history, so the empty view
            // is shown.
            if (mPage != 1) {
                if (mEndFlag == 0) {
                    refresh.post(new Runnable() {
                        @Override
                        public void run() {
                            refresh.setLoading(false);
                            refresh.closeLoad(false);
                            footview = new TextView(LiuLanActivity.this);
                            footview.setBackgroundColor(getResources().getColor(R.color.dark_bg));
                            // Footer height is 40dp, with 10dp margins set next; e.g. at density
                            // 2.0, dip2px gives 80px and 20px.
                            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dip2px(LiuLanActivity.this, 40));
                          footview.setGravity(Gravity.CENTER);
                            lp.setMargins(0, dip2px(LiuLanActivity.this, 10), 0, dip2px(LiuLanActivity.this, 10));
                            footview.setText("加载完成");
                            // ListView children take AbsListView.LayoutParams, so the width and
                            // height are carried over into that type.
                            footview.setLayoutParams(new AbsListView.LayoutParams(lp));
                            jilvList.addFooterView(footview);
                            mEndFlag = 1;
                        }
                    });

                }
            } else {

                refresh.setVisibility(View.GONE);
                noMsg.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
        // Before any successful reply, the overlay stays up with its spinner stopped and a
        // load-failed message. After that, only code 0 (history requests) is handled, and a failed
        // clear request changes nothing here.
        if (mFlag == 0) {
            loadingLl.setVisibility(View.VISIBLE);
            refresh.setVisibility(View.GONE);
            loadingImg.clearAnimation();
            loadText.setText("加载失败");
        } else if (what == 0) {
            // 刷新或加载更多失败：停止转圈，加载更多退回页码
            if (mRefreshFlag == 1) {
                refresh.setRefreshing(false);
            } else if (mRefreshFlag == 2) {
                refresh.setLoading(false);
                mPage--;
            }
        }
    }

    //将dp转换为px
    public static int dip2px(Context context, float dpValue) {
        // Adds 0.5 before truncating so the result rounds to the nearest pixel, e.g. 10dp at
        // density 2.75 gives 27.5 + 0.5 = 28.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the last scheduled task, its timer and any pending request on the shared api.
        // task and timer are set by the refresh(1) call in initViews.
        task.cancel();
        timer.cancel();
        api.cancelRequest();
    }
}
