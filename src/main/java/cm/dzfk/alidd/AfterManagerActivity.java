/*
 * Shows a paged list fetched from the server's Question search endpoint, with pull-to-refresh,
 * load-more at the bottom, and deletion of an entry after a confirm dialog. refresh schedules each
 * page request on a Timer one second later, and the answer arrives in onSucceed or onFailed with
 * what 0 for a page and 1 for a delete. mFlag stays 0 until the first answer and selects the
 * full-screen loading view. mRefreshFlag records whether the last request was a pull (1) or a
 * load-more (2), and mEndFlag marks that the end-of-list footer was added. A successful delete
 * calls onRefresh, which resets the list, page and footer and reloads page 1.
 */
package cm.dzfk.alidd;

import android.content.DialogInterface;
import android.content.Intent;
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

import cm.dzfk.alidd.adapter.SHListAdapter;
import cm.dzfk.alidd.base.AliddApplication;
import cm.dzfk.alidd.base.BaseActivity;
import cm.dzfk.alidd.bean.ErrMsgBean;
import cm.dzfk.alidd.bean.LzSHListBean;
import cm.dzfk.alidd.bean.LzSHListList;
import cm.dzfk.alidd.nohttp.ApiManager;
import cm.dzfk.alidd.nohttp.Constants;
import cm.dzfk.alidd.nohttp.HttpListener;
import cm.dzfk.alidd.utils.Dp2PxUtils;
import cm.dzfk.alidd.view.CusDialog;
import cm.dzfk.alidd.view.RefreshLayout;

import com.google.gson.Gson;
import com.yancy.imageselector.ImageBrowserActivity;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class AfterManagerActivity extends BaseActivity implements HttpListener<String>,SwipeRefreshLayout.OnRefreshListener,RefreshLayout.OnLoadListener{
	/**
	 * Rows shown by sladapter. Pages are appended here and onRefresh clears it, and the code only
	 * calls notifyDataSetChanged afterwards, so this list object is never replaced.
	 */
	public List<LzSHListList>mList;
	@Bind(R.id.title_back)
	ImageView titleBack;
	@Bind(R.id.title_clear)
	TextView titleClear;
	@Bind(R.id.activity_after_manager)
	RelativeLayout activityAfterManager;
	@Bind(R.id.loading_img)
	ImageView loadingImg;
	@Bind(R.id.load_text)
	TextView loadText;
	@Bind(R.id.loading_ll)
	LinearLayout loadingLl;
	@Bind(R.id.no_msg)
	LinearLayout noMsg;
	@Bind(R.id.Shouhou_list)
	ListView ShouhouList;
	@Bind(R.id.collect_refresh)
	RefreshLayout collectRefresh;
	@Bind(R.id.title_text)
	TextView titleText;
	public int mPage = 1;
	public int mFlag=0;
	public int mRefreshFlag=0;
	public int mEndFlag=0;
	TextView footview;
	public SHListAdapter sladapter;
	// Written on the timer thread, read in onDestroy on the UI thread.
	volatile ApiManager api;
	public LzSHListBean llb;
	private RelativeLayout rlTitle;
    TimerTask task;
    Timer timer;
    /**
     * Static reference to the last instance whose initViews ran. onDestroy does not clear it.
     */
    public static AfterManagerActivity instence=null;
    

	@Override
	public void setConteentView(Bundle savedInstanceState) {
		super.setConteentView(savedInstanceState);
		setContentView(R.layout.activity_after_manager);
	}

	@Override
	public void initViews() {
		super.initViews();
		titleText.setText(R.string.souhou);
		collectRefresh.setOnRefreshListener(this);
		collectRefresh.setOnLoadListener(this);
		instence=this;
		rlTitle = (RelativeLayout) findViewById(R.id.rl_title);
		rlTitle.setBackgroundColor(getResources().getColor(R.color.shop_car_button_color));
		mList=new ArrayList<>();
		String url = Constants.SERVIER_URL +"Question&a=del";
		// Every refresh replaces this manager with a search one; DelShouHou builds its own.
		api = new ApiManager(this, url);
		refresh(1);
	}
	public void refresh(final int page){
        // The request runs on the Timer's own thread after a 1000 ms delay, not on the calling
        // thread. Each call makes a new TimerTask and Timer and overwrites both fields.
        task = new TimerTask() {
			
			@Override
			public void run() {
				String url = Constants.SERVIER_URL +"Question&a=search";
		        api = new ApiManager(AfterManagerActivity.this, url);
		        api.getPostStringShouHouList(AliddApplication.instence.userinfo.getData().getAccess_token(),page, AfterManagerActivity.this, 0);
			}
		};
        
        timer = new Timer();
        timer.schedule(task,1000);
		// The spinning loading view replaces the list only before the first answer. Later requests
		// rely on the refresh layout's own indicators.
		if(mFlag==0){
			Animation operatingAnim = AnimationUtils.loadAnimation(this,
					R.anim.circle);
			LinearInterpolator lin = new LinearInterpolator();
			operatingAnim.setInterpolator(lin);
			loadingImg.startAnimation(operatingAnim);
			loadingLl.setVisibility(View.VISIBLE);
			collectRefresh.setVisibility(View.GONE);
		}

	}
	@OnClick(R.id.title_back)
	public void onClick() {
		finish();
	}
	@Override
	public void onSucceed(int what, Response<String> response) {
		Log.d("json", response.get().toString());
		// Stops whichever indicator the last gesture started: 1 means the pull-down spinner and 2
		// the load-more one. The change is posted to the view's queue so it runs on the UI thread.
		if(mRefreshFlag!=0){
			collectRefresh.post(new Runnable() {
				@Override
				public void run() {
					if(mRefreshFlag==1){
						collectRefresh.setRefreshing(false);
					}else{
						collectRefresh.setLoading(false);
					}
				}
			});
		}
		if(mFlag==0) {
			loadingLl.setVisibility(View.GONE);
			collectRefresh.setVisibility(View.VISIBLE);
			loadingImg.clearAnimation();
			mFlag = 1;
		}
        switch (what) {
		case 0:
			// Any body containing the text errmsg is treated as an error or as no more data, not
			// parsed as a page.
			if(!response.get().toString().contains("errmsg")) {
				Gson gson = new Gson();
				llb = gson.fromJson(response.get().toString(), LzSHListBean.class);
				// A count of "0" shows the empty view and returns before any adapter is built.
				if(llb.getData().getCount().equals("0")){
					collectRefresh.setVisibility(View.GONE);
					noMsg.setVisibility(View.VISIBLE);
					return;
				}
				for (int i = 0; i < llb.getData().getList().size(); i++) {
					mList.add(llb.getData().getList().get(i));
				}
				// The adapter is created once, on the first non-empty page. Later pages only
				// notify it that the list grew.
				if(sladapter==null) {
					sladapter = new SHListAdapter(mList, this);
					ShouhouList.setAdapter(sladapter);
				}else{
					sladapter.notifyDataSetChanged();
					Log.d("refresh","刷新");
				}
			}else {
				// On page 2 or later, an errmsg answer means the list ran out: load-more is closed
				// and a footer is added once, guarded by mEndFlag. On page 1 it means there is
				// nothing to show.
				if(mPage!=1){
					if(mEndFlag==0) {
						collectRefresh.post(new Runnable() {
							@Override
							public void run() {
					collectRefresh.setLoading(false);

					collectRefresh.closeLoad(false);

					footview = new TextView(AfterManagerActivity.this);
					footview.setBackgroundColor(getResources().getColor(R.color.dark_bg));
					// The footer is 40 dp high with 10 dp top and bottom margins, converted to
					// pixels for this screen.
					LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Dp2PxUtils.dip2px(AfterManagerActivity.this, 40));
					footview.setGravity(Gravity.CENTER);
					lp.setMargins(0, Dp2PxUtils.dip2px(AfterManagerActivity.this, 10), 0, Dp2PxUtils.dip2px(AfterManagerActivity.this, 10));
					footview.setText("加载完成");
					footview.setLayoutParams(new AbsListView.LayoutParams(lp));
					ShouhouList.addFooterView(footview);

					mEndFlag=1;
					}});
					}
				}else {
					collectRefresh.setVisibility(View.GONE);
					noMsg.setVisibility(View.VISIBLE);
				}
			}
			break;
		case 1:
			if(!response.get().toString().contains("errmsg")) {
				showToast("删除完成");
				// Reloads from page 1 after a delete as a pull-down does: page, end footer and
				// load-more are reset too.
				onRefresh();
			}else {
				ErrMsgBean emb;
				Gson gson = new Gson();
				emb = gson.fromJson(response.get().toString(), ErrMsgBean.class);
				showToast(emb.getErrmsg());
			}
		}
	}

	@Override
	public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
		// A failure before any successful answer leaves the loading area up with failure text and
		// the spinner stopped, so the list stays hidden.
		if(mFlag==0) {
			loadingLl.setVisibility(View.VISIBLE);
			collectRefresh.setVisibility(View.GONE);
			loadingImg.clearAnimation();
			loadText.setText("加载失败");
		}
		if(mRefreshFlag!=0){
			collectRefresh.post(new Runnable() {
				@Override
				public void run() {
					if(mRefreshFlag==1){
						collectRefresh.setRefreshing(false);
					}else{
						collectRefresh.setLoading(false);
					}
				}
			});
		}
		// Undoes the increment from onLoad so the same page is requested again. For example, with
		// mPage at 2 a load-more sets it to 3; if that request fails, mPage returns to 2 and the
		// next load-more asks for 3 again.
		if(what==0&&mRefreshFlag==2){
			mPage--;
		}
	}

	@Override
	public void onRefresh() {
		// Empties the rows at once so old entries vanish before page 1 arrives. closeLoad(true)
		// passes the opposite of the closeLoad(false) used when the list ran out.
		mList.clear();
		if(sladapter!=null) sladapter.notifyDataSetChanged();
		collectRefresh.closeLoad(true);
		refresh(1);
		// Setting mPage after refresh(1) does not change the request, because the task uses its
		// own page argument.
		mPage=1;
		mEndFlag = 0;
		mRefreshFlag=1;
		// The old footer is removed so that, with mEndFlag back at 0, a later end of list can add
		// a new one.
		if(footview!=null){
		ShouhouList.removeFooterView(footview);
		}

	}

	@Override
	public void onLoad() {
		// The page number moves forward before the request; onFailed moves it back.
		mPage++;
		refresh(mPage);
		mRefreshFlag=2;
	}
	/**
	 * Asks for confirmation first. Only the positive button sends the delete for code; the
	 * negative one just dismisses the dialog.
	 */
	public void showMineDialog(final String code){
		final CusDialog cusDialog = new CusDialog(this);
		cusDialog.setTitleText("提示");
		cusDialog.setMessage("确定删除该条数据？");
		cusDialog.setPositiveButton("sure",new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				DelShouHou(code);				
			}
		});
		cusDialog.setNegtiveButton("close",new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				cusDialog.dismiss();
			}
		});
		cusDialog.show();
	}
	public void DelShouHou(String code){
		// Uses its own ApiManager instead of the api field and tags the request with what 1, so
		// onSucceed reports the delete and then reloads.
		new ApiManager(this, Constants.SERVIER_URL + "Question&a=del").getPostStringShouHouDel( AliddApplication.instence.userinfo.getData().getAccess_token(),code, this, 1);
	}
	/**
	 * resultList must really be an ArrayList, or the cast throws ClassCastException. The browser
	 * opens at position, and its result returns with request code 1000.
	 */
	public void showphoto(List<String>resultList,int position){
    	Intent intent = new Intent(this, ImageBrowserActivity.class);
        intent.putExtra("image_index", position);
        intent.putStringArrayListExtra("image_urls", (ArrayList<String>) resultList);
        intent.putExtra("tag", 1);
        startActivityForResult(intent, 1000);
    }

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Cancels the task, Timer and manager currently held in the fields, which are the ones
		// from the latest refresh.
		task.cancel();
		timer.cancel();
		api.cancelRequest();
	}
}
