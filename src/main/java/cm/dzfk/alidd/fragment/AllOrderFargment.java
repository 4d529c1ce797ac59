/*
 * Shows a paged list of orders with pull-down refresh, pull-up load-more and a search by order id
 * that swaps in its own adapter. refresh schedules a list request one second later on a Timer, and
 * shows a spinning overlay while nothing has been shown yet; onRefresh restarts at page 1 and
 * onLoad asks for the next page. Each response comes back to onSucceed or onFailed. These read the
 * shared fields mFlag, mRefreshFlag, mPage and mEndFlag to pick which indicator to close and
 * whether to append rows, show the empty view or add an end footer.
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

public class AllOrderFargment extends BaseFragment implements HttpListener<String>,SwipeRefreshLayout.OnRefreshListener,RefreshLayout.OnLoadListener {
    ImageView mLoading_img;
    LinearLayout mLoading_ll,mNo_msg;
    RefreshLayout mRefresh;
    ListView mListview;
    /**
     * Rows of every page loaded so far; the adapter built in onSucceed wraps this same list, so
     * onRefresh clears it in place and notifies instead of replacing it.
     */
    List<OrderListBean> mList;
    /**
     * mOjb keeps the last parsed list response, mOjb2 the last parsed search response.
     */
    OrderJsonBean mOjb,mOjb2;
    OrderListAdapter mOla;
    TextView mLoadText;
    TimerTask task;
    Timer timer;
    ApiManager api;
    Handler mHandler;
    /**
     * Page last requested: starts at 1, goes up in onLoad and back down in onFailed when a
     * load-more fails.
     */
    int mPage = 1;
    /**
     * 0 while no data has been shown: refresh then runs the spinning overlay, and onSucceed hides
     * it and sets 1; searchById sets it back to 0 to show the overlay again.
     */
    public int mFlag = 0;
    /**
     * mRefreshFlag tells onSucceed and onFailed which spinner to close; onSucceed resets it to 0
     * inside the posted runnable, onFailed at once.
     */
    public int mRefreshFlag = 0;	//0:无刷新     1:下拉刷新     2:上拉加载更多
    /**
     * Set to 1 once the end footer is added, so further error responses don't add a second footer;
     * onRefresh clears it and removes the footer.
     */
    public int mEndFlag = 0;	//全部加载完标志
    TextView footview;
    /**
     * Created anew by each searchById call and filled only by the what 1 branch of onSucceed, so
     * it must exist before a what 1 response arrives.
     */
    List<OrderListBean> search_list;
    /**
     * Set in onCreateView to the fragment whose view was built last, so methods such as searchById
     * and resetAdapter can be reached through the class.
     */
    static public AllOrderFargment instence;
    public AllOrderFargment(){

    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.order_list_classic,null);
        initViews(view);
        instence = this;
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
        // mList has to exist before refresh(1), because the delayed response appends to it.
        mList = new ArrayList<OrderListBean>();
        String url = Constants.SERVIER_URL+"Order&a=search";
        api = new ApiManager(getActivity(), url);
        // Requests page 1 one second after the views are bound.
        refresh(1);
    }

    @Override
    public void onSucceed(int what, Response<String> response) {
        // Only a pull-down (flag 1) or pull-up (flag 2) has an indicator to close; the runnable
        // reads the flag again on the UI thread and only then clears it.
        if(this.mRefreshFlag!=0){
            mRefresh.post(new Runnable() { //运行在UI线程的Handler
                public void run() {
                    if(AllOrderFargment.this.mRefreshFlag==1)
                        mRefresh.setRefreshing(false);	//关闭刷新提示
                    else{
                        mRefresh.closeLoad(true);
                        mRefresh.setLoading(false);
                    }
                    AllOrderFargment.this.mRefreshFlag = 0;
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
        // Any body containing the text errmsg counts as an error and is never parsed; only other
        // bodies reach Gson.
        if(!response.get().toString().contains("errmsg")){
            switch (what) {
                // what 0 is a page of the list: its rows go after the rows already in mList, so
                // page 2 lands below page 1.
                case 0:
                    mOjb = new Gson().fromJson(response.get().toString(), OrderJsonBean.class);
                    // count is compared as a string, so only exactly "0" switches to the empty
                    // view.
                    if(mOjb.getData().getCount().equals("0")){  //数据总条目为0，显示无单
                        mRefresh.setVisibility(View.GONE);
                        mNo_msg.setVisibility(View.VISIBLE);
                    }else{  //有单
                        for (int i = 0;i<mOjb.getData().getList().size();i++){
                            mList.add(mOjb.getData().getList().get(i));
                        }
                        // The adapter is built once over mList; after that, new rows only need
                        // notifyDataSetChanged.
                        if (mOla == null){
                            mOla = new OrderListAdapter(mList,getActivity());
                            mListview.setAdapter(mOla);
                        }else{
                            mOla.notifyDataSetChanged();
                            Log.d("refresh","刷新");
                        }
                    }
                    break;
                // what 1 replaces what is on screen with a new adapter over search_list and leaves
                // mList untouched for resetAdapter.
                case 1:
                    //重置Adapter
                    mOla = null;
                    mOjb2 = new Gson().fromJson(response.get().toString(), OrderJsonBean.class);
                    for ( int x = 0;x<mOjb2.getData().getList().size();x++){
                        search_list.add(mOjb2.getData().getList().get(x));
                    }
                    mOla = new OrderListAdapter(search_list,getActivity());
                    mListview.setAdapter(mOla);
                    break;
            }
        }else{  //返回的json中带有错误信息
            // mPage is already advanced by onLoad, so anything above 1 means a load-more hit the
            // end; a search error (what 1) shows the empty view whatever the page.
            if(what == 0 && mPage != 1){ //非第一页加载（即上拉时）
                // Only the first end-of-list error adds the footer; mEndFlag becomes 1 inside the
                // posted runnable.
                if(mEndFlag==0){
                    mRefresh.post(new Runnable() { //运行在UI线程的Handler
                        public void run() {
                            mRefresh.setLoading(false);
                            mRefresh.closeLoad(false);
                            footview = new TextView(getActivity());
                            footview.setBackgroundColor(getActivity().getResources().getColor(R.color.dark_bg));
                            // The footer is 40 dp tall with 10 dp margins above and below; at
                            // density 2.0, dip2px turns these into 80 px and 20 px.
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
                // Also taken for a page 1 list error, after which the list stays hidden until a
                // later success shows it.
                mRefresh.setVisibility(View.GONE);
                mNo_msg.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
        // Only the initial load shows the failure text; a later failure closes its spinner.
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
            // A failed load of page 3 turns mPage from 3 back to 2, so the next onLoad asks for
            // page 3 again.
            mPage-=1;
        }
        mRefreshFlag = 0;
    }

    @Override
    public void onRefresh() {
        // Old rows are dropped and the adapter is told at once, so they vanish while the delayed
        // request is pending.
        mList.clear();
        if(mOla!=null) mOla.notifyDataSetChanged();
        mRefresh.closeLoad(true);
        refresh(1); //做一个http请求
        // mPage, mEndFlag and mRefreshFlag are set after refresh(1) schedules the request; this is
        // in time because the request only starts a second later.
        mPage = 1;  //重置页数
        mEndFlag = 0;   //重置状态标识
        mRefreshFlag = 1;
        if(footview!=null)
            mListview.removeFooterView(footview);
    }

    @Override
    public void onLoad() {
        // The page is advanced before the request; onFailed moves it back.
        mPage+=1;
        refresh(mPage); //做一个http请求
        // Set after scheduling for the same reason: the response can't arrive before the
        // one-second delay ends.
        mRefreshFlag = 2;
    }

    /**
     * Each call makes a new Timer and TimerTask and keeps only the latest in task and timer. After
     * 1000 ms the task runs on the timer's thread and passes 0, the page and the user's access
     * token to getPostStringOrderList, with this fragment as listener.
     */
    public void refresh(final int page){
        task = new TimerTask() {
            @Override
            public void run() {
                api.getPostStringOrderList(0,page,AliddApplication.instence.userinfo.getData().getAccess_token(),AllOrderFargment.this);
            }
        };
        timer = new Timer();
        timer.schedule(task,1000);
        // The full-screen overlay is used only before the first data; later refreshes rely on the
        // RefreshLayout indicators.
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
     * Converts dp to pixels by screen density, adding 0.5 before the int cast to round to nearest:
     * 15 dp at density 1.5 is 22.5 + 0.5 = 23.0, giving 23.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Sends the search for order_id at once, without the Timer, through a new ApiManager, then
     * makes an empty search_list. It resets mFlag so the loading overlay shows until a response
     * arrives.
     */
    public void searchById(String order_id){
        String url = Constants.SERVIER_URL+"Order&a=search";
        ApiManager sm_api = new ApiManager(getActivity(),url);
        sm_api.getPostStringSearchOrder(order_id,AliddApplication.instence.userinfo.getData().getAccess_token(),this);
        search_list = new ArrayList<OrderListBean>();
        mFlag = 0;
        Animation operatingAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.circle);
        LinearInterpolator lin = new LinearInterpolator();
        operatingAnim.setInterpolator(lin);
        mLoading_img.startAnimation(operatingAnim);
        mLoading_ll.setVisibility(View.VISIBLE);
        mRefresh.setVisibility(View.GONE);
    }

    /**
     * Puts mList back on screen in a new adapter, replacing the search_list adapter that what 1
     * installs, so later pages notify an adapter over mList.
     */
    public void resetAdapter(){
        mOla = new OrderListAdapter(mList,getActivity());
        mListview.setAdapter(mOla);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the task and timer from the latest refresh call, then calls cancelRequest on the
        // list ApiManager.
        task.cancel();
        timer.cancel();
        api.cancelRequest();
    }
}
