/*
 * Shows a paged order list fetched through getPostStringOrderList with the value 17 and the
 * logged-in user's access token. refresh schedules each request one second ahead on a Timer;
 * onSucceed appends the returned page to mList, which backs a single OrderListAdapter, and
 * onFailed rolls back the pending state. A pull-down (onRefresh) clears the list and starts again
 * at page 1, a pull-up (onLoad) asks for the next page, and mRefreshFlag records which gesture is
 * waiting so the reply closes the matching indicator. mFlag limits the full-screen spinner to the
 * first load, and mEndFlag keeps the "加载完成" footer to one per refresh cycle.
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

public class NoGetFargment extends BaseFragment implements HttpListener<String>, SwipeRefreshLayout.OnRefreshListener, RefreshLayout.OnLoadListener {

    /**
     * Each refresh call replaces both with a new Timer and task; onDestroy cancels the pair stored
     * last.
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
     * Page asked for last; onLoad raises it before the request and onFailed lowers it after a
     * failed load-more.
     */
    int mPage = 1;
    Handler mHandler;
    /**
     * 0 until the first successful reply; while it is 0, refresh shows the full-screen spinner and
     * onFailed shows "加载失败" in that panel.
     */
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
     * The end-of-list footer, kept here so that onRefresh can remove it.
     */
    TextView footview;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.order_list_classic, null);
        initViews(v);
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
        // The endpoint is fixed in ApiManager here; refresh only supplies the page and the token.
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
        // The indicator is closed in a posted Runnable on the UI thread, and mRefreshFlag is reset
        // inside it, after the indicator is closed.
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

        // On the first reply only, the spinner panel is swapped for the list.
        if (mFlag == 0) {
            mLoading_ll.setVisibility(View.GONE);
            mRefresh.setVisibility(View.VISIBLE);
            mLoading_img.clearAnimation();
            mFlag = 1;
        }
        Log.d("json", response.get().toString());
        // A body that contains "errmsg" anywhere is taken as "no data" and is not parsed.
        if (!response.get().toString().contains("errmsg")) {
            mOjb = new Gson().fromJson(response.get().toString(), OrderJsonBean.class);
            // A count of "0" hides the list and shows the empty panel.
            if (mOjb.getData().getCount().equals("0")) {
                mRefresh.setVisibility(View.GONE);
                mNo_msg.setVisibility(View.VISIBLE);
            } else {
                for (int i = 0; i < mOjb.getData().getList().size(); i++) {
                    mList.add(mOjb.getData().getList().get(i));
                }
                // The adapter holds mList itself, so later pages need only notifyDataSetChanged.
                if (mOla == null) {
                    mOla = new OrderListAdapter(mList, getActivity());
                    mListview.setAdapter(mOla);
                } else {
                    mOla.notifyDataSetChanged();
                    Log.d("refresh", "刷新");
                }
            }
        } else {
            // On page 1 an error reply means there is nothing to show; on a later page it marks
            // the end of the list. Example: pages 1 and 2 load and page 3 returns "errmsg", so the
            // footer is added and mEndFlag becomes 1, and a further error adds no second footer.
            if (mPage != 1) {
                if (mEndFlag == 0) {
                    mRefresh.post(new Runnable() {
                        @Override
                        public void run() {
                            mRefresh.setLoading(false);
                            mRefresh.closeLoad(false);
                            footview = new TextView(getActivity());
                            footview.setBackgroundColor(getActivity().getResources().getColor(R.color.dark_bg));
                            // Full width and 40 dp high, with 10 dp above and below, each
                            // converted for the screen density by dip2px.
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
        // The list is cleared, and the adapter told so, before the new first page comes back.
        mList.clear();
        if (mOla != null) mOla.notifyDataSetChanged();
        mRefresh.closeLoad(true);
        // The request goes out only a second later, so the page number and flags set on the next
        // lines are already in place when its reply arrives.
        refresh(1);
        mPage = 1;
        mEndFlag = 0;
        mRefreshFlag = 1;
        if (footview != null) {
            mListview.removeFooterView(footview);
        }
    }

    /**
    *刷新下一页
    */
    @Override
    public void onLoad() {
        mPage += 1;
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
                // Runs on the Timer's own thread and reads userinfo at that moment, so a user must
                // still be logged in when it fires.
                api.getPostStringOrderList(17, page, AliddApplication.instence.userinfo.getData().getAccess_token(), NoGetFargment.this);
            }
        };
        timer = new Timer();
        // Runs once, 1000 ms after scheduling.
        timer.schedule(task, 1000);
        // Only before the first successful reply; after that, pages rely on the RefreshLayout's
        // own indicators.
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
        final float scale = context.getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel: at density 2.0, 40 dp gives 80.5 and becomes 80; at density
        // 1.5, 10 dp gives 15.5 and becomes 15.
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the last scheduled task if it has not run, stops that Timer's thread, and
        // cancels any request that ApiManager still has open.
        task.cancel();
        timer.cancel();
        api.cancelRequest();
    }
}
