/*
 * Shows the user's collect list page by page, with pull-to-refresh and load-more. initViews and
 * both gestures go through refresh, which schedules a request one second later on a Timer, with
 * this activity as the listener. onSucceed and onFailed then update a shared list, the adapter and
 * four int flags. mPage holds the page asked for, mFlag whether a first successful reply has come,
 * mRefreshFlag which gesture is pending, and mEndFlag whether the end footer is shown. A reply
 * whose body contains "errmsg" is read as "no more data".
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

import cm.dzfk.alidd.adapter.CollectListAdapter;
import cm.dzfk.alidd.base.AliddApplication;
import cm.dzfk.alidd.base.BaseActivity;
import cm.dzfk.alidd.bean.CollectBean;
import cm.dzfk.alidd.bean.CollectListBean;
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

public class MyCollectActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,RefreshLayout.OnLoadListener, HttpListener<String> {

    @Bind(R.id.title_back)
    ImageView titleBack;
    @Bind(R.id.title_text)
    TextView titleText;
    @Bind(R.id.title_clear)
    TextView titleClear;
    @Bind(R.id.collect_list)
    ListView collectList;
    @Bind(R.id.collect_refresh)
    RefreshLayout refresh;
    @Bind(R.id.activity_my_collect)
    LinearLayout activityMyCollect;
    private RelativeLayout rlTitle;

    /**
     * Holds the last parsed reply; each successful parse overwrites it.
     */
    CollectBean collectBean;
    ApiManager api;
    /**
     * Backing list shared with the adapter. Replies append to it and onRefresh clears it, so this
     * same instance must stay in place once the adapter holds it.
     */
    List<CollectListBean> mList;
    CollectListAdapter collectAdapter;
    @Bind(R.id.loading_img)
    ImageView loadingImg;
    @Bind(R.id.loading_ll)
    LinearLayout loadingLl;
    @Bind(R.id.load_text)
    TextView loadText;
    /**
     * Page last requested, starting at 1. onLoad raises it before asking, and onFailed lowers it
     * after a failed load-more.
     */
    public int mPage = 1;
    /**
     * Stays 0 until the first successful reply. While it is 0, the full-screen spinner is shown in
     * place of the list.
     */
    public int mFlag = 0;
    public int mRefreshFlag = 0;//1为刷新 2为加载更多
    /**
     * Set to 1 once the end footer is added, so later empty pages add no second footer; onRefresh
     * resets it to 0.
     */
    public int mEndFlag = 0;
    /**
     * Text footer shown once the last page has been passed; it stays null until then.
     */
    TextView footview;
    /**
     * Only the latest timer and task are kept, because refresh replaces both on every call.
     */
    Timer timer;
    TimerTask task;
    @Bind(R.id.no_msg)
    LinearLayout noMsg;

    @Override
    public  void setConteentView(Bundle savedInstanceState)
    {
        super.setConteentView(savedInstanceState);
        setContentView(R.layout.activity_my_collect);
    }
    @Override
    public  void initViews()
    {
        super.initViews();
        titleText.setText(R.string.shoucangjia);

        refresh.setOnRefreshListener(this);
        refresh.setOnLoadListener(this);

        rlTitle = (RelativeLayout) findViewById(R.id.rl_title);
        rlTitle.setBackgroundColor(getResources().getColor(R.color.shop_car_button_color));

        // The list and the ApiManager must exist before the first refresh(1), because the timer
        // task uses api when it fires.
        mList =  new ArrayList<CollectListBean>();
        String serverUrl = Constants.SERVIER_URL + "Favorite&a=search";
        api = new ApiManager(this,serverUrl);
        refresh(1);

    }
    /**
     * Returns at once: the request for page runs on a new Timer thread after one second. Only the
     * first load, while mFlag is 0, swaps the list for the spinning loader.
     */
    public void refresh(final int page)
    {
        Log.d("page", "" + page);
        task=new TimerTask() {
            @Override
            public void run() {
                // The access token is read when the timer fires, so the application's userinfo and
                // its data must be set by then. The reply comes back to this activity's onSucceed
                // or onFailed.
                api.getPostStringHistory(AliddApplication.instence.userinfo.getData().getAccess_token(),page,MyCollectActivity.this);
            }
        };
        timer=new Timer();
        timer.schedule(task, 1000);
        if(mFlag == 0)
        {
            Animation operatingAnim = AnimationUtils.loadAnimation(MyCollectActivity.this, R.anim.circle);
            // A linear interpolator keeps the circle animation turning at an even speed.
            LinearInterpolator lin = new LinearInterpolator();
             operatingAnim.setInterpolator(lin);
            loadingImg.startAnimation(operatingAnim);
            loadingLl.setVisibility(View.VISIBLE);
            refresh.setVisibility(View.GONE);
        }



    }

    @OnClick(R.id.title_back)
    public void onClick() {
        this.finish();
    }

    @Override
    public void onRefresh() {
        // The rows are cleared and the adapter is told at once, so old rows vanish before page 1
        // comes back.
        mList.clear();
        if(collectAdapter != null) collectAdapter.notifyDataSetChanged();
        refresh.closeLoad(true);
        refresh(1);
        // mPage and the flags are reset after refresh(1) is called. This order still works because
        // the request only starts a second later.
        mPage = 1;
        mEndFlag = 0;
        mRefreshFlag = 1;
        if(footview != null)
        {
            collectList.removeFooterView(footview);
        }

    }

    @Override
    public void onLoad() {
        // The page is advanced before the request; a page with no data is not rolled back, a
        // failed one is.
        mPage ++;
        refresh(mPage);
        // The flag is set after refresh() for the same reason: no reply can come before the
        // one-second delay ends.
        mRefreshFlag = 2;
    }

    @Override
    public void onSucceed(int what, Response<String> response) {
         Log.d("json", response.get().toString());

        // The first load has mRefreshFlag 0 and no gesture indicator to stop. Otherwise the
        // matching indicator is cleared in a Runnable posted to the layout's queue.
        if(mRefreshFlag != 0)
        {
            refresh.post(new Runnable() {
                @Override
                public void run() {
                    if(mRefreshFlag == 1)
                    {
                        refresh.setRefreshing(false);

                    }else
                    {
                        refresh.setLoading(false);
                    }
                }
            });
        }

        // On the first successful reply, the loader gives way to the list and the spinner stops.
        // Setting mFlag to 1 keeps later loads from showing the loader again.
        if(mFlag == 0)
        {
            loadingLl.setVisibility(View.GONE);
            refresh.setVisibility(View.VISIBLE);
            loadingImg.clearAnimation();
            mFlag = 1;
        }
        // Any body with the text "errmsg" anywhere in it goes to the no-data branch without being
        // parsed.
        if(!response.get().toString().contains("errmsg")){
            try {
                collectBean = new Gson().fromJson(response.get().toString(), CollectBean.class);
            } catch (Exception e) {
                // A body that is not the list, such as an error page, counts as a failed request.
                onFailed(what, null, null, e, 0, 0);
                return;
            }

            System.out.println("第一次刷新2");
            System.out.println("第一次刷新1");
            // count is compared as text, so only the exact string "0" shows the empty view, and
            // that check runs on any page.
            if(collectBean.getData().getCount().equals("0"))
            {
                refresh.setVisibility(View.GONE);
                noMsg.setVisibility(View.VISIBLE);
            }else {
                System.out.println("第一次刷新");
                // Rows are appended, so load-more pages pile up after the earlier ones. The
                // adapter is created on the first non-empty page and is only notified after that.
                for(int i = 0;i < collectBean.getData().getList().size();i++)
                {
                    mList.add(collectBean.getData().getList().get(i));
                }
                Log.d("mList.size", "" + mList.size());
                if(collectAdapter == null)
                {
                    collectAdapter = new CollectListAdapter(MyCollectActivity.this,mList);
                    collectList.setAdapter(collectAdapter);
                }else
                {
                    collectAdapter.notifyDataSetChanged();
                    Log.d("refresh", "刷新");
                }
            }
        }else
        {
            // Past page 1, an error reply means the end was passed. For example, with two pages of
            // data, the load for page 3 gets errmsg and adds the footer. On page 1 it means
            // nothing is collected.
            if(mPage != 1)
            {
                if(mEndFlag == 0) {
                    refresh.post(new Runnable() {
                        @Override
                        public void run() {
                            refresh.setLoading(false);
                            refresh.closeLoad(false);
                            // The footer is built inside the posted Runnable and mEndFlag is set
                            // there too. onRefresh removes the footer and clears the flag again.
                            footview = new TextView(MyCollectActivity.this);
                            footview.setBackgroundColor(getResources().getColor(R.color.dark_bg));
                            // Footer is 40dp high, converted to pixels; a list footer keeps no margins.
                            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dip2px(MyCollectActivity.this,40));
                            footview.setGravity(Gravity.CENTER);
                            lp.setMargins(0, dip2px(MyCollectActivity.this, 10), 0, dip2px(MyCollectActivity.this, 10));
                            footview.setText("加载完成");
                            footview.setLayoutParams(new AbsListView.LayoutParams(lp));
                            collectList.addFooterView(footview);
                            mEndFlag = 1;
                        }
                    });

                }
            }else
            {
                refresh.setVisibility(View.GONE);
                noMsg.setVisibility(View.VISIBLE);
            }
        }



    }

    @Override
    public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
        // After the first reply a failure stops the spinner and takes back the page a load-more
        // asked for; before it the loading area stays and shows a failure text.
        if(mFlag == 0)
        {
            loadingLl.setVisibility(View.VISIBLE);
            refresh.setVisibility(View.GONE);
            loadingImg.clearAnimation();
            loadText.setText("加载失败");
        }else if(mRefreshFlag == 1)
        {
            refresh.setRefreshing(false);
        }else if(mRefreshFlag == 2)
        {
            refresh.setLoading(false);
            mPage --;
        }
    }

    /**
     * Converts dp to whole pixels by screen density, rounding to the nearest pixel. For example,
     * 40dp at density 2.75 gives 110 + 0.5 = 110.5, cast to 110, and 10dp at density 1.5 gives
     * 15.5, cast to 15.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
    @Override
    protected void onDestroy() {
        // Cancels the last scheduled task and its timer, so a pending delayed request is not sent,
        // and then asks the ApiManager to cancel its request.
        super.onDestroy();
        task.cancel();
        timer.cancel();
        api.cancelRequest();
    }
}
