/*
 * Shows one order list tab: it asks the order search endpoint for orders page by page and appends
 * each page to one list behind an adapter. refresh schedules each request one second later on a
 * Timer, and the reply comes back through onSucceed or onFailed. onRefresh (pull-to-refresh) and
 * onLoad (load-more) reset or advance mPage and set mRefreshFlag, so the reply handlers know which
 * indicator to close. mFlag moves the fragment from its first-load spinner to the list after the
 * first success, and mEndFlag stops the end-of-list footer from being added twice.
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

public class NoToUserFargment extends BaseFragment implements HttpListener<String>,SwipeRefreshLayout.OnRefreshListener,RefreshLayout.OnLoadListener {
    /**
     *订单列表未发货fragment
     */
    ApiManager api;
    ListView mListview;
    OrderJsonBean mOjb;
    List<OrderListBean> mList;
    OrderListAdapter mOla;
    /**
     * Page to ask for next. It starts at 1, onRefresh resets it and onLoad raises it.
     */
    int mPage = 1;
    LinearLayout mLoading_ll,mNo_msg;
    RefreshLayout mRefresh;
    ImageView mLoading_img;
    TextView mLoadText;
    /**
     * Stays 0 until the first successful reply. While it is 0, refresh shows the spinner and
     * onFailed reuses the loading area for its error text.
     */
    public int mFlag = 0;
    /**
     * Records which gesture started the pending request: 1 for pull-to-refresh, 2 for load-more, 0
     * for none. The reply handlers read it and set it back to 0.
     */
    public int mRefreshFlag = 0;
    Timer timer;
    TimerTask task;
    /**
     * Set to 1 once the end-of-list footer is added and back to 0 by onRefresh, so the footer
     * appears at most once per refresh.
     */
    public  int mEndFlag = 0;
    TextView footview;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.order_list_classic, null);
        initViews(view);
        return view;
    }

    public void initViews(View v) {
        mLoading_ll = (LinearLayout) v.findViewById(R.id.loading_ll);
        mNo_msg = (LinearLayout)v.findViewById(R.id.no_msg);
        mLoading_img = (ImageView) v.findViewById(R.id.loading_img);
        mRefresh = (RefreshLayout) v.findViewById(R.id.refresh);
        mListview = (ListView) v.findViewById(R.id.order_list);
        mLoadText = (TextView)v.findViewById(R.id.load_text);
        mRefresh.setOnRefreshListener(this);
        mRefresh.setOnLoadListener(this);
        mList = new ArrayList<OrderListBean>();
        String url = Constants.SERVIER_URL + "Order&a=search";
        api = new ApiManager(getActivity(), url);
        refresh(1);
    }
    @Override
    public void onSucceed(int what, Response<String> response) {
        // The indicator is closed in a Runnable posted to the layout, and the flag is cleared
        // inside it, so the flag keeps its value until that Runnable runs.
        if(mRefreshFlag != 0){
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
        if (mFlag == 0) {
            mLoading_ll.setVisibility(View.GONE);
            mRefresh.setVisibility(View.VISIBLE);
            mLoading_img.clearAnimation();
            mFlag = 1;
        }
        Log.d("json", response.get().toString());
        // A body that contains "errmsg" anywhere is taken as the server's no-data reply and is not
        // parsed as a list.
        if (!response.get().toString().contains("errmsg")) {
            mOjb = new Gson().fromJson(response.get().toString(), OrderJsonBean.class);
            // count is compared as a string. "0" means the search matched nothing, so the list is
            // swapped for the empty view.
            if(mOjb.getData().getCount().equals("0")){
                mRefresh.setVisibility(View.GONE);
                mNo_msg.setVisibility(View.VISIBLE);
            }else {
                // New rows are appended, not replaced. Load-more relies on this, and onRefresh
                // clears mList first so that a refresh starts from an empty list.
                for(int i = 0; i < mOjb.getData().getList().size(); i++) {
                    mList.add(mOjb.getData().getList().get(i));
                }

                // The adapter is built once, over mList itself. Later pages only need
                // notifyDataSetChanged because they are added to that same list.
                if(mOla == null){
                    mOla = new OrderListAdapter(mList, getActivity());
                    mListview.setAdapter(mOla);
                }else {
                    mOla.notifyDataSetChanged();
                    Log.d("refresh","刷新");
                }
            }

        }else {
            // An error reply after page 1 means paging has gone past the last page. Load-more is
            // closed and a footer marks the list as complete. On page 1 it means there is nothing
            // at all to show.
            if (mPage != 1) {
                if (mEndFlag == 0) {
                    mRefresh.post(new Runnable() {
                        @Override
                        public void run() {
                            mRefresh.setLoading(false);
                            mRefresh.closeLoad(false);
                            footview = new TextView(getActivity());
                            footview.setBackgroundColor(getActivity().getResources().getColor(R.color.dark_bg));
                            // Sizes are given in dp and turned into pixels by dip2px, so the
                            // footer is 40 dp high with 10 dp margins above and below.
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
            }else {
                mRefresh.setVisibility(View.GONE);
                mNo_msg.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * On failure the loading area is reused to show an error text, but only before the first
     * success; a later failure closes its refresh or load indicator.
     */
    @Override
    public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
        if(mFlag == 0){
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
        // The list and adapter are emptied before the new page 1 arrives, so onSucceed appends
        // onto an empty list.
        mList.clear();
        if (mOla != null) mOla.notifyDataSetChanged();
        mRefresh.closeLoad(true);
        // refresh sends its request one second later, so mPage and the flags set just after this
        // call are in place before any reply is handled.
        refresh(1);
        mPage = 1;
        mEndFlag = 0;
        mRefreshFlag = 1;
        // The footer from an earlier end-of-list is removed so the refreshed list can page again.
        if(footview != null){
            mListview.removeFooterView(footview);
        }
    }



    @Override
    public void onLoad() {
        // mPage is advanced before the request; onFailed rolls it back, so a failed page is asked
        // for again on the next load.
        mPage ++;
        refresh(mPage);
        mRefreshFlag = 2;
    }

    /**
     * page is final because the TimerTask reads it when it fires. Each call makes a new Timer and
     * task, and the fields keep only the latest pair for onDestroy to cancel.
     */
    public void refresh(final int page){
        task = new TimerTask() {
            @Override
            public void run() {
                // Replies come back to this fragment. The access token is read from the
                // application's user info at the moment the task runs.
                api.getPostStringOrderList(16, page, AliddApplication.instence.userinfo.getData().getAccess_token(), NoToUserFargment.this);
            }
        };
        timer = new Timer();
        timer.schedule(task,1000);
        // The spinning loading view replaces the list only before the first success. Later
        // refreshes use the layout's own indicators.
        if(mFlag == 0 ) {
            Animation operatingAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.circle);
            LinearInterpolator lin = new LinearInterpolator();
            operatingAnim.setInterpolator(lin);
            mLoading_img.startAnimation(operatingAnim);
            mLoading_ll.setVisibility(View.VISIBLE);
            mRefresh.setVisibility(View.GONE);
        }
    }
    /**
     * Converts dp to pixels, rounding to the nearest pixel. At density 1.5, 40 dp gives 40 * 1.5 +
     * 0.5 = 60.5, which the cast turns into 60.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the most recent task and timer are held, so these calls cancel the last scheduled
        // request before the fragment goes away.
        task.cancel();
        timer.cancel();
        api.cancelRequest();
    }

    Handler mHandler;

}
