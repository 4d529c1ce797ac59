/*
 * Lists orders page by page, fetched through getPostStringOrderList with the value 15 and the
 * current user's access token. Each refresh call sends its request after a one-second Timer delay.
 * onSucceed adds the page's orders to mList behind one OrderListAdapter, and onFailed clears
 * whichever indicator was waiting. onRefresh resets to page 1 with an empty list and onLoad moves
 * to the next page, while mRefreshFlag remembers which of the two is pending. mFlag shows the
 * full-screen spinner only until the first success, and mEndFlag lets the "加载完成" footer be added
 * once until the next pull-down.
 */
package cm.dzfk.alidd.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cm.dzfk.alidd.R;
import cm.dzfk.alidd.adapter.OrderListAdapter;
import cm.dzfk.alidd.base.AliddApplication;
import cm.dzfk.alidd.base.BaseFragment;
import cm.dzfk.alidd.bean.OrderJsonBean;
import cm.dzfk.alidd.bean.OrderListBean;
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

public class NoPayFargment extends BaseFragment implements HttpListener<String>, SwipeRefreshLayout.OnRefreshListener, RefreshLayout.OnLoadListener {

    /**
     * Replaced by a new Timer and task on every refresh call; onDestroy cancels only the pair held
     * at that moment.
     */
    Timer                      timer;
    TimerTask                  task;
    RefreshLayout              mRefresh;
    OrderJsonBean              mOjb;
    ListView                   mListview;
    List<OrderListBean>        mList;
    OrderListAdapter           mOla;
    ApiManager                 api;
    ImageView                  mLoading_img;
    LinearLayout               mLoading_ll;
    LinearLayout               mNo_msg;
    TextView mLoadText;
    /**
     * Page of the latest request; onLoad raises it first, and onFailed lowers it when a load-more
     * fails.
     */
    int mPage = 1;
    Handler mHandler;
    /**
     * Assigned in onCreateView after initViews, so it refers to the fragment whose views were
     * bound last.
     */
    public static NoPayFargment instence;
    //首次加载判断标志
    public int mFlag = 0;

    /**
     * 刷新标志，0为无刷新，1为下拉刷新，2为上滑刷新
     */
    public int mRefreshFlag = 0;

    /**
     * 此变量控制加载完成页面
     */
    public int mEndFlag = 0;
    /**
     * The footer shown at the end of the list; the reference lets onRefresh take it off again.
     */
    TextView footview;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.order_list_classic, null);
        initViews(v);
        instence = this;
        return v;
    }

    public void initViews(View v) {
        mLoading_ll = (LinearLayout) v.findViewById(R.id.loading_ll);
        mNo_msg = (LinearLayout) v.findViewById(R.id.no_msg);
        mLoading_img = (ImageView) v.findViewById(R.id.loading_img);
        mRefresh = (RefreshLayout) v.findViewById(R.id.refresh);
        mListview = (ListView) v.findViewById(R.id.order_list);
        mLoadText = (TextView) v.findViewById(R.id.load_text);
        mRefresh.setOnRefreshListener(this);
        mRefresh.setOnLoadListener(this);
        mList = new ArrayList<>();
        // ApiManager keeps this search endpoint, so each request passes only the page and the
        // token.
        String url = Constants.SERVIER_URL + "Order&a=search";
        api = new ApiManager(getActivity(), url);
        //首次加载第一页
        refresh(1);
    }


    /**
     * 联网回调
     *
     * @param what    请求码
     * @param response 返回回来的string
     */
    @Override
    public void onSucceed(int what, Response<String> response) {
        // Closing the indicator is posted to the RefreshLayout's UI thread, and the flag is
        // cleared there once the matching indicator is closed.
        if (mRefreshFlag != 0) {
            mRefresh.post(new Runnable() {
                @Override
                public void run() {
                    if (mRefreshFlag == 1) {
                        mRefresh.setRefreshing(false);
                    } else {
                        mRefresh.closeLoad(true);
                        mRefresh.setLoading(false);
                    }
                    mRefreshFlag = 0;
                }
            });
        }

        // The spinner panel gives way to the list on the first reply; mFlag = 1 keeps later
        // replies from doing it again.
        if (mFlag == 0) {
            mLoading_ll.setVisibility(View.GONE);
            mRefresh.setVisibility(View.VISIBLE);
            mLoading_img.clearAnimation();
            mFlag = 1;
        }
        Log.d("json", response.get().toString());
        // Any body that contains "errmsg" skips Gson parsing and is treated as having no orders.
        if (!response.get().toString().contains("errmsg")) {
            mOjb = new Gson().fromJson(response.get().toString(), OrderJsonBean.class);
            // A count of "0" swaps the list for the empty panel.
            if (mOjb.getData().getCount().equals("0")) {
                mRefresh.setVisibility(View.GONE);
                mNo_msg.setVisibility(View.VISIBLE);
            } else {
                for (int i = 0; i < mOjb.getData().getList().size(); i++) {
                    mList.add(mOjb.getData().getList().get(i));
                }
                // The adapter is created once over mList; later pages are appended to the same
                // list and announced with notifyDataSetChanged.
                if (mOla == null) {
                    mOla = new OrderListAdapter(mList, getActivity());
                    mListview.setAdapter(mOla);
                } else {
                    mOla.notifyDataSetChanged();
                    Log.d("refresh", "刷新");
                }
            }
        } else {
            // An error on page 1 shows the empty panel; on a later page it ends the list. Example:
            // page 2 loads, page 3 answers with "errmsg", the footer appears and mEndFlag turns 1,
            // so later error replies add nothing.
            if (mPage != 1) {
                if (mEndFlag == 0) {
                    mRefresh.post(new Runnable() {
                        @Override
                        public void run() {
                            mRefresh.setLoading(false);
                            mRefresh.closeLoad(false);
                            footview = new TextView(getActivity());
                            footview.setBackgroundColor(getActivity().getResources().getColor(R.color.dark_bg));
                            // The footer's 40 dp height and 10 dp margins are turned into pixels
                            // by dip2px.
                            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dip2px(getActivity(), 40));
                            footview.setGravity(Gravity.CENTER);
                            lp.setMargins(0, dip2px(getActivity(), 10), 0, dip2px(getActivity(), 10));
                            footview.setText("加载完成");
                            footview.setLayoutParams(new AbsListView.LayoutParams(lp));
                            mListview.addFooterView(footview);
                            mEndFlag = 1;
                        }
                    });

                }

            } else {
                mRefresh.setVisibility(View.GONE);
                mNo_msg.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
        if (mFlag == 0) {
            mLoading_ll.setVisibility(View.VISIBLE);
            mRefresh.setVisibility(View.GONE);
            mLoading_img.clearAnimation();
            mLoadText.setText("加载失败");
        }
        // 刷新或加载更多失败：关掉对应的提示，页码退回，好再拉一次
        if (mRefreshFlag == 1) {
            mRefresh.setRefreshing(false);
        } else if (mRefreshFlag == 2) {
            mRefresh.setLoading(false);
            mPage -= 1;
        }
        mRefreshFlag = 0;
    }

    @Override
    public void onRefresh() {
        mList.clear();
        if (mOla != null) mOla.notifyDataSetChanged();
        mRefresh.closeLoad(true);
        // The request waits a second before it is sent, so the page number and flags assigned
        // below are set before any reply can arrive.
        refresh(1);
        mPage = 1;
        mEndFlag = 0;
        mRefreshFlag = 1;
        if (footview != null) {
            mListview.removeFooterView(footview);
        }
    }

    @Override
    public void onLoad() {
        // The page number is raised before the request; onFailed lowers it again.
        mPage += 1;
        // mRefreshFlag is set after this call but still before the delayed request is sent.
        refresh(mPage);
        mRefreshFlag = 2;
    }


    /**
     * 刷新列表
     *
     * @param page 刷新页码
     */
    public void refresh(final int page) {
        task = new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer's thread and reads userinfo only when it fires, so a user must
                // still be logged in at that point.
                api.getPostStringOrderList(15, page, AliddApplication.instence.userinfo.getData().getAccess_token(), NoPayFargment.this);
            }
        };
        timer = new Timer();
        // A single run, 1000 ms from now.
        timer.schedule(task, 1000);
        // The full-screen spinner is used only until the first success; later loads show the pull
        // indicators instead.
        if (mFlag == 0) {
            Animation operatingAnim = AnimationUtils.loadAnimation(getActivity(),
                    R.anim.circle);
            LinearInterpolator lin = new LinearInterpolator();
            operatingAnim.setInterpolator(lin);
            mLoading_img.startAnimation(operatingAnim);

            mLoading_ll.setVisibility(View.VISIBLE);
            mRefresh.setVisibility(View.GONE);
        }
    }

    /**
     * dp 转 px
     */
    public static int dip2px(Context context, float dpValue) {
        // Adds 0.5 before truncating, so the result is rounded: at density 3.0, 10 dp gives 30.5
        // and becomes 30; at density 1.5, 40 dp gives 60.5 and becomes 60.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the stored task if it has not yet run, stops its Timer thread, and asks
        // ApiManager to cancel a running request.
        task.cancel();
        timer.cancel();
        api.cancelRequest();
    }
}
