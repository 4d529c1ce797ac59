/*
 * Shows a paged order list with pull-down refresh and pull-up load-more, passing 21 as the first
 * argument of each list request. refresh schedules the request one second later on a Timer and
 * shows a spinning overlay until the first data arrives; onRefresh restarts at page 1 and onLoad
 * asks for the next page. onSucceed and onFailed share mFlag, mRefreshFlag, mPage and mEndFlag to
 * close the matching indicator and to append rows, show the empty view or add an end footer. Every
 * response is handled the same way, whatever its what value.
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

public class CompleteFargment extends BaseFragment implements HttpListener<String>,SwipeRefreshLayout.OnRefreshListener,RefreshLayout.OnLoadListener {
    ImageView mLoading_img;
    LinearLayout mLoading_ll,mNo_msg;
    RefreshLayout mRefresh;
    ListView mListview;
    /**
     * Rows of all pages loaded so far; the adapter wraps this same list, so onRefresh clears it in
     * place.
     */
    List<OrderListBean> mList;
    OrderJsonBean mOjb;
    OrderListAdapter mOla;
    TextView mLoadText;
    TimerTask task;
    Timer timer;
    ApiManager api;
    Handler mHandler;
    /**
     * Page last requested: starts at 1, goes up in onLoad and back down when a load-more fails.
     */
    int mPage = 1;
    /**
     * 0 until the first response: refresh shows the overlay only then, and onSucceed hides it and
     * sets 1.
     */
    public int mFlag = 0;
    public int mRefreshFlag = 0;	//0:无刷新     1:下拉刷新     2:上拉加载更多
    /**
     * Becomes 1 once the end footer is added, so the footer is added only once; onRefresh resets
     * it and removes the footer.
     */
    public int mEndFlag = 0;	//全部加载完标志
    TextView footview;
    public CompleteFargment(){

    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.order_list_classic,null);
        initViews(view);
        return view;
    }

    public void initViews(View v){
        mLoading_ll = (LinearLayout) v.findViewById(R.id.loading_ll);
        mNo_msg = (LinearLayout) v.findViewById(R.id.no_msg);
        mLoading_img = (ImageView) v.findViewById(R.id.loading_img);
        mRefresh = (RefreshLayout) v.findViewById(R.id.refresh);
        mListview = (ListView) v.findViewById(R.id.order_list);
        mLoadText = (TextView) v.findViewById(R.id.load_text);
        //下拉刷新监听
        mRefresh.setOnRefreshListener(this);
        //上拉加载更多监听
        mRefresh.setOnLoadListener(this);
        // mList must exist before refresh(1), because the delayed response appends to it.
        mList = new ArrayList<OrderListBean>();
        String url = Constants.SERVIER_URL+"Order&a=search";
        api =  new ApiManager(getActivity(), url);
        refresh(1);
    }

    @Override
    public void onSucceed(int what, Response<String> response) {
        // The posted runnable closes the spinner for a pull-down (1) or a pull-up (2), then clears
        // the flag on the UI thread.
        if(this.mRefreshFlag!=0){
            mRefresh.post(new Runnable() { //运行在UI线程的Handler
                public void run() {
                    if(CompleteFargment.this.mRefreshFlag==1)
                        mRefresh.setRefreshing(false);	//关闭刷新提示
                    else{
                        mRefresh.closeLoad(true);
                        mRefresh.setLoading(false);
                    }
                    CompleteFargment.this.mRefreshFlag = 0;
                }
            });
        }
        if(mFlag==0){   //如果未加载过数据则关闭加载动画
            mLoading_ll.setVisibility(View.GONE);
            mRefresh.setVisibility(View.VISIBLE);
            mLoading_img.clearAnimation();
            mFlag = 1;
        }
        Log.d("json", response.get().toString());
        // A body containing errmsg anywhere is treated as an error and is not parsed.
        if(!response.get().toString().contains("errmsg")){
            mOjb = new Gson().fromJson(response.get().toString(),OrderJsonBean.class);
            // count is a string, so only exactly "0" shows the empty view.
            if(mOjb.getData().getCount().equals("0")){  //数据总条目为0，显示无单
                mRefresh.setVisibility(View.GONE);
                mNo_msg.setVisibility(View.VISIBLE);
            }else{  //有单
                for (int i = 0;i<mOjb.getData().getList().size();i++){
                    mList.add(mOjb.getData().getList().get(i));
                }
                // The adapter is made once over mList; later pages only notify it.
                if (mOla == null){
                    mOla = new OrderListAdapter(mList,getActivity());
                    mListview.setAdapter(mOla);
                }else{
                    mOla.notifyDataSetChanged();
                    Log.d("refresh","刷新");
                }
            }
        }else{  //返回的json中带有错误信息
            // mPage was already raised by onLoad, so any value above 1 means a load-more reached
            // the end; a page 1 error shows the empty view instead.
            if(mPage != 1){ //非第一页加载（即上拉时）
                if(mEndFlag==0){
                    mRefresh.post(new Runnable() { //运行在UI线程的Handler
                        public void run() {
                            mRefresh.setLoading(false);
                            mRefresh.closeLoad(false);
                            footview = new TextView(getActivity());
                            footview.setBackgroundColor(getActivity().getResources().getColor(R.color.dark_bg));
                            // The footer is 40 dp tall with 10 dp margins; at density 3.0, dip2px
                            // gives 120 px and 30 px.
                            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,dip2px(getActivity(),40));
                            footview.setGravity(Gravity.CENTER);
                            lp.setMargins(0,dip2px(getActivity(),10),0,dip2px(getActivity(),10));
                            footview.setText("加载完成");
                            footview.setLayoutParams(new AbsListView.LayoutParams(lp));
                            mListview.addFooterView(footview);
                            mEndFlag = 1;
                        }
                    });
                }
            }else{  //刚进入页面未获取到数据
                mRefresh.setVisibility(View.GONE);
                mNo_msg.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
        // After the first success, a failure only closes its spinner and moves a load-more's page back.
        if(mFlag==0){   //如果未加载过数据则给与提示
            mLoading_ll.setVisibility(View.VISIBLE);
            mRefresh.setVisibility(View.GONE);
            mLoading_img.clearAnimation();
            mLoadText.setText("加载失败");
        }
        // 刷新或加载更多失败：关掉对应的提示，页码退回，好再拉一次
        if(mRefreshFlag==1){
            mRefresh.setRefreshing(false);
        }else if(mRefreshFlag==2){
            mRefresh.setLoading(false);
            // A failed page 4 load turns mPage back to 3, so the next pull-up asks for page 4
            // again.
            mPage-=1;
        }
        mRefreshFlag = 0;
    }

    @Override
    public void onRefresh() {
        // Existing rows are removed and the adapter notified before the new page 1 request, which
        // starts a second later.
        mList.clear();
        if(mOla!=null) mOla.notifyDataSetChanged();
        mRefresh.closeLoad(true);
        refresh(1); //做一个http请求
        // These fields are set after scheduling, which is still in time because the request waits
        // 1000 ms.
        mPage = 1;  //重置页数
        mEndFlag = 0;   //重置状态标识
        mRefreshFlag = 1;
        if(footview!=null)
            mListview.removeFooterView(footview);
    }

    @Override
    public void onLoad() {
        // The page goes up before the request; mRefreshFlag = 2 is set afterwards, and this is in
        // time thanks to the same delay.
        mPage+=1;
        refresh(mPage); //做一个http请求
        mRefreshFlag = 2;
    }

    /**
     * Makes a new Timer and TimerTask on each call and keeps only the latest; after 1000 ms the
     * task sends 21, the page and the user's access token to getPostStringOrderList, with this
     * fragment as listener.
     */
    public void refresh(final int page){
        task = new TimerTask() {
            @Override
            public void run() {
                api.getPostStringOrderList(21,page,AliddApplication.instence.userinfo.getData().getAccess_token(),CompleteFargment.this);
            }
        };
        timer = new Timer();
        timer.schedule(task,1000);
        if(this.mFlag==0){
            // 加载动画
            Animation operatingAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.circle);
            LinearInterpolator lin = new LinearInterpolator();
            operatingAnim.setInterpolator(lin);
            mLoading_img.startAnimation(operatingAnim);
            mLoading_ll.setVisibility(View.VISIBLE);
            mRefresh.setVisibility(View.GONE);
        }
    }

    /**
     * Rounds dp times density to the nearest pixel by adding 0.5 before truncating: 15 dp at
     * density 1.5 gives 22.5 + 0.5, so 23.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the task and timer from the latest refresh call, then calls cancelRequest on
        // api.
        task.cancel();
        timer.cancel();
        api.cancelRequest();
    }
}
