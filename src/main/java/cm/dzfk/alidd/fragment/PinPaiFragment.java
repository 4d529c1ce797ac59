/*
 * Shows the brand page. It checks the network, fetches the brand category list, and builds a
 * scrolling tab strip over a pager with one page per category. The HTTP callback only parses the
 * reply and posts message 1 or 2 to handler, which does the view work. On success the handler
 * builds the indicator; on an error reply it shows the no-data image. Without a network the
 * no-network panel is shown, and tapping it runs the check again.
 */
package cm.dzfk.alidd.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import cm.dzfk.alidd.R;
import cm.dzfk.alidd.adapter.XY_brank_fragment_pageadapter1;
import cm.dzfk.alidd.base.BaseFragment;
import cm.dzfk.alidd.model.XY_brank_tab_model;
import cm.dzfk.alidd.nohttp.ApiManager;
import cm.dzfk.alidd.nohttp.Constants;
import cm.dzfk.alidd.nohttp.HttpListener;
import cm.dzfk.alidd.utils.Isnetwork;

import com.google.gson.Gson;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import xy_pagerindicator.view.indicator.Indicator;
import xy_pagerindicator.view.indicator.IndicatorViewPager;
import xy_pagerindicator.view.indicator.ScrollIndicatorView;
import xy_pagerindicator.view.indicator.slidebar.ColorBar;
import xy_pagerindicator.view.indicator.transition.OnTransitionTextListener;

public class PinPaiFragment extends BaseFragment {

    private View view;
    private ViewPager viewPager;
    private ScrollIndicatorView scrollIndicatorView;
    private IndicatorViewPager indicatorViewPager;
    /**
     * Holds the categories from the reply. The same list object is given to the page adapter, so
     * it must be filled before setindicator runs.
     */
    private List<XY_brank_tab_model.model> names;
    private XY_brank_tab_model tabModel;
    private ImageView img_nodata;
    /**
     * Message codes for handler: MESSAGEONE when the reply has data, MESSAGETWO when the reply
     * reports an error.
     */
    private int MESSAGEONE = 1;
    private int MESSAGETWO = 2;
    private RelativeLayout rlTitle;

    private LinearLayout rl_nonetwork;
    private LinearLayout lodinglayout, rl__loding;
    private ImageView img_loding;

    /**
     * View changes are made here, on the Handler's looper, and not inside the HTTP callback that
     * sends the message.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    //数据获取成功
                    setindicator();
                    lodinglayout.setVisibility(View.GONE);
                    break;
                case 2:
                    //数据获取失败
                    img_nodata.setVisibility(View.VISIBLE);
                    lodinglayout.setVisibility(View.GONE);
                    break;
            }
            super.handleMessage(msg);
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.pager_pinpai, null);
        // intviews and Loding must run before http, because http reads rl__loding and
        // rl_nonetwork, and its reply uses names and the pager views.
        intviews();
        Loding(view);
        http();
        return view;
    }

    /**
     * 重新加载
     */
    private void http() {

        // With no network the request is not sent at all. The no-network panel takes the loading
        // panel's place.
        if (!Isnetwork.isNetworkAvailable(getActivity())) {
            rl__loding.setVisibility(View.GONE);
            rl_nonetwork.setVisibility(View.VISIBLE);

        } else {
            rl__loding.setVisibility(View.VISIBLE);
            rl_nonetwork.setVisibility(View.GONE);
            http_get();
        }
    }

    /**
     * 加载动画
     */

    private void Loding(View view) {
        lodinglayout = (LinearLayout) view.findViewById(R.id.lodinglayout);
        rl__loding = (LinearLayout) view.findViewById(R.id.rl_loding);
        img_loding = (ImageView) view.findViewById(R.id.img_loding);

        rl_nonetwork = (LinearLayout) view.findViewById(R.id.rl_nonetwork);
        //网络加载
        img_loding.setVisibility(View.VISIBLE);
        rl_nonetwork.setVisibility(View.GONE);
        final Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.circle);
        img_loding.setAnimation(animation);


        // Tapping the no-network panel is the retry path: it repeats the network check and, if a
        // network is found, sends the request.
        rl_nonetwork.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                http();
            }
        });
    }


    private void intviews() {
        rlTitle = (RelativeLayout) view.findViewById(R.id.rl_title);
        rlTitle.setBackgroundColor(getResources().getColor(R.color.shop_car_button_color));
        img_nodata = (ImageView) view.findViewById(R.id.img_nodata);
        img_nodata.setVisibility(View.GONE);
        viewPager = (ViewPager) view.findViewById(R.id.moretab_viewPager);
        scrollIndicatorView = (ScrollIndicatorView) view.findViewById(R.id.scrollIndicatorView);

        names = new ArrayList<>();

    }

    private void setindicator() {
        float unSelectSize = 14;
        // Selected tab text is 20% larger than the rest: 14 * 1.2 = 16.8.
        float selectSize = unSelectSize * 1.2f;
        //设置滚动监听
        scrollIndicatorView.setOnTransitionListener(new Indicator.OnTransitionListener() {
            @Override
            public void onTransition(View view, int position, float positionOffset) {
                //APP有需求需要自己添加动画效果在这里写
            }
        });
        scrollIndicatorView.setOnTransitionListener(new OnTransitionTextListener().setColor(getActivity().getResources().getColor(R.color.viewpager_textcolor), getActivity().getResources().getColor(R.color.indicator_color)).setSize(selectSize, unSelectSize));
        scrollIndicatorView.setScrollBar(new ColorBar(getActivity(), getActivity().getResources().getColor(R.color.viewpager_textcolor), 4));
        // Keeps two pages on either side of the current one alive.
        viewPager.setOffscreenPageLimit(2);//实现预加载
        indicatorViewPager = new IndicatorViewPager(scrollIndicatorView, viewPager);
        // The adapter gets the activity's fragment manager and the names list filled by http_get,
        // one page per category.
        indicatorViewPager.setAdapter(new XY_brank_fragment_pageadapter1(getActivity().getSupportFragmentManager(), getActivity(), names, getActivity()));
    }

    /**
     * 品牌数据获取
     * */
    private void http_get() {
        // Query parameters go in two parallel lists, with the key at index i matching the value at
        // index i. This request has the single pair a = category_option.
        String url = Constants.SERVIER_URL + "Brand&";
        List<String> listkey = new ArrayList<>();
        listkey.add("a");
        List<String> listvalue = new ArrayList<>();
        listvalue.add("category_option");
        ApiManager api = new ApiManager(getActivity(), url);
        api.getStringURl(listkey, listvalue, new HttpListener<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                Log.i("toptel", response.get().toString());
                if (response != null) {
                    try {
                        Gson gson = new Gson();
                        tabModel = gson.fromJson(response.get().toString(), XY_brank_tab_model.class);
                        // An error code of 0 marks a usable reply. Its list is appended to names
                        // before handler is told, so setindicator sees the data.
                        if (tabModel.getError() == 0) {
                            //获取到了数据
                            names.addAll(tabModel.getData().getList());
                            handler.sendEmptyMessage(MESSAGEONE);
                        } else {
                            //无数据情况
                            handler.sendEmptyMessage(MESSAGETWO);
                        }
                    } catch (Exception e) {
                        // A reply that cannot be parsed only shows a toast. No message is sent to
                        // handler.
                        Toast.makeText(getActivity(), "数据异常", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                // A network failure is only logged. No message is sent, so the views are left as
                // they were.
                Log.i("toptel", exception.toString());
            }
        });

    }
}
