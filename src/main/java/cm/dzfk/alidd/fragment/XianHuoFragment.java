/*
 * Builds a home screen from five server requests and shows a loading or no-network layout until
 * the category data arrives. The answers fill a banner carousel, an ad image, a latest-order line
 * and a category pager with a horizontal sub-category list. Network callbacks keep the parsed
 * models in fields. The order and category results reach the UI through mhandle, and the category
 * result is parsed on a worker thread first. A scroll listener fades the title bar in and docks
 * the category strip at the top once the scroll passes rlBottom. The heights it uses are measured
 * after layout into static fields, which setscrollviewTo also reads.
 */
package cm.dzfk.alidd.fragment;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cm.dzfk.alidd.LoginActivity;
import cm.dzfk.alidd.OrderListActivity;
import cm.dzfk.alidd.R;
import cm.dzfk.alidd.STRenZhengActivity;
import cm.dzfk.alidd.XY_All_goods_Activity;
import cm.dzfk.alidd.XY_message_Activity;
import cm.dzfk.alidd.XY_reseach_Activity;
import cm.dzfk.alidd.WebActivity;
import cm.dzfk.alidd.adapter.VpsimpleFragment_recyclerview_adapter;
import cm.dzfk.alidd.adapter.XY_Good_in_stock_viewpager_adapter;
import cm.dzfk.alidd.base.AliddApplication;
import cm.dzfk.alidd.base.BaseFragment;
import cm.dzfk.alidd.model.XY_Good_in_stock_viewpager_model;
import cm.dzfk.alidd.model.XY_good_in_stock_banner_model;
import cm.dzfk.alidd.model.XY_transaction;
import cm.dzfk.alidd.nohttp.ApiManager;
import cm.dzfk.alidd.nohttp.Constants;
import cm.dzfk.alidd.nohttp.HttpListener;
import cm.dzfk.alidd.utils.Isnetwork;
import cm.dzfk.alidd.utils.TimeUtils;
import cm.dzfk.alidd.utils.XY_Good_stock_type_Json;
import cm.dzfk.alidd.view.ConvenienBanner;
import cm.dzfk.alidd.view.MyScrollView;
import cm.dzfk.alidd.view.xy_viewpager;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import xy_pagerindicator.view.indicator.Indicator;
import xy_pagerindicator.view.indicator.IndicatorViewPager;
import xy_pagerindicator.view.indicator.ScrollIndicatorView;
import xy_pagerindicator.view.indicator.slidebar.ColorBar;
import xy_pagerindicator.view.indicator.transition.OnTransitionTextListener;

import xy_pullrefresh.zkgy_xy_Pullableview.PullToRefreshLayout;

import zxing.example.Activity.CaptureActivity;

public class XianHuoFragment extends BaseFragment {


    @Bind(R.id.img_advertisement)
    ImageView imgAdvertisement;
    @Bind(R.id.img_advertisement_item1)
    ImageView imgAdvertisementItem1;
    @Bind(R.id.img_advertisement_item2)
    ImageView imgAdvertisementItem2;
    @Bind(R.id.rl_bottom)
    LinearLayout rlBottom;
    @Bind(R.id.id_indicator)
    ScrollIndicatorView idIndicator;
    @Bind(R.id.rl_indicator)
    LinearLayout rlIndicator;
    @Bind(R.id.id_viewpager)
    xy_viewpager idViewpager;
    @Bind(R.id.btn_reseach)
    Button btnReseach;
    @Bind(R.id.rl_titlelayout)
    RelativeLayout rlTitlelayout;

    @Bind(R.id.rl_indicator1)
    LinearLayout rlIndicator1;
    @Bind(R.id.convenientbanner)
    ConvenienBanner convenientbanner;

    private TextView tv_order;
    private TextView tv_order_time;
    private PullToRefreshLayout refresh;
    private View view;


    private LinearLayout rl_lodinglayout;
    private LinearLayout rl__loding;
    private ImageView img_loding;
    private LinearLayout rl_nonetwork;

    private RecyclerView recyclerView;
    /**
     * Indicator tab text size when a tab is not selected. selectSize is 1.2 times this value, so
     * 14 gives 16.8.
     */
    private float unSelectSize = 14;
    private float selectSize = unSelectSize * 1.2f;
    private IndicatorViewPager indicatorViewPager;

    private List<String> listpager;
    private XY_Good_in_stock_viewpager_adapter pageadapter;
    private VpsimpleFragment_recyclerview_adapter recyclerview_adapter;
    /**
     * Backing list shared with recyclerview_adapter, which is built over it in setindicator. It is
     * changed in place and then notified, so it must stay the same instance the adapter holds.
     */
    private List<XY_Good_in_stock_viewpager_model.XY_Good_in_stock_viewpager_model2> recyclerview_list;

    private Dialog dialog;

    /**
     * Scroll offset at which the title bar becomes fully opaque. It stays 0 until the banner's
     * first layout pass sets it to two thirds of the banner height.
     */
    private int titlehight;
    /**
     * Heights kept static so setscrollviewTo can use them without an instance. Each is 0 until its
     * view's first layout pass.
     */
    public static int bottomhight;
    public static int indicatorhight;
    private MyScrollView.OnScrollListener onscrollListener;
    /**
     * Static so setscrollviewTo can reach it. It holds the scroll view from the most recent
     * onCreateView.
     */
    public static MyScrollView myscrollview;
    private ViewTreeObserver viewTreeObserver;
    private LinearLayout dialoglayout;
    private XY_transaction model;
    private int suspension;
    private ArrayList<String> list_new;
    private List<XY_good_in_stock_banner_model.XY_good_in_stock_banner_model2> listbanner_item1;
    private List<XY_good_in_stock_banner_model.XY_good_in_stock_banner_model2> listbanner_new;
    private List<XY_good_in_stock_banner_model.XY_good_in_stock_banner_model2> listbanner;
    private List<XY_Good_in_stock_viewpager_model.XY_Good_in_stock_viewpager_model1> type;
    private XY_good_in_stock_banner_model model_banner;
    private XY_good_in_stock_banner_model model_banner_item1;
    private XY_Good_in_stock_viewpager_model pager_mode;
    private TimeCount timeCount;


    /**
     * Message codes posted to mhandle. Their values match the case labels in handleMessage.
     */
    private int MESSAGE = 0X0001;
    private int MESSTWO = 0X0002;
    private int MESSTHREE = 0X0003;
    /**
     * Set to 1 by a pull refresh. While it is 1, every outcome of getbanner ends the refresh and
     * starts timeCount.
     */
    private int state = 0;
    /**
     * Created as a field of a fragment, so it is built on the main thread and its messages and
     * posts run there. The category parse relies on it to get from its worker thread back to the
     * UI.
     */
    private Handler mhandle = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // The category data has been parsed into type and pager_mode, so the indicator and
                // pager can be built, unless onDestroyView has unbound the views meanwhile.
                case 0X0001:
                    if (idIndicator != null) {
                        setindicator();
                    }
                    break;
                // Applies the order answer that gettransaction stored in model. With error 0 and a
                // non-empty list, it writes the first order's id and formatted pay time. A
                // logged-out user sees the login prompt instead, and so does any non-zero error.
                // With error 0 and an empty list, nothing changes.
                case 0X0002:
                    if (model.getError() == 0) {
                        if (model.getData().getList() != null && model.getData().getList().size() > 0) {
                            tv_order.setText("订单号：" + model.getData().getList().get(0).getOrder_id());
                            tv_order_time.setText(TimeUtils.getStrTime1(model.getData().getList().get(0).getOrder_pay_time()));
                            if (AliddApplication.instence.isLogin) {
                                tv_order.setVisibility(View.VISIBLE);
                                tv_order_time.setVisibility(View.VISIBLE);
                            } else {
                                tv_order.setText("立即登陆");
                                tv_order.setVisibility(View.VISIBLE);
                                tv_order_time.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        tv_order.setText("立即登陆");
                        tv_order.setVisibility(View.VISIBLE);
                        tv_order_time.setVisibility(View.GONE);
                    }
                    break;
                // Replaces any earlier entries in list_new with the titles of the articles now
                // held in listbanner_new.
                case 0X0003:
                    if (list_new != null && list_new.size() > 0) {
                        list_new.clear();
                    }
                    for (int j = 0; j < listbanner_new.size(); j++) {
                        list_new.add(listbanner_new.get(j).getArticle_title());
                    }
                    break;
            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.pager_xianhuo, null);
        // Binding must come first, because intviews uses the bound rlTitlelayout and the two bound
        // ad images.
        ButterKnife.bind(this, view);
        intviews(view);
        // Loding must run before http, which toggles the loading and no-network layouts that
        // Loding looks up. setrefresh and setonscolllistenner depend on refresh and myscrollview,
        // which intviews finds.
        Loding(view);
        setrefresh();
        setonscolllistenner();
        /*请求数据*/
        http();
        return view;

    }

    /**
     * Finds the loading and no-network layouts and starts the spinner animation with a linear
     * interpolator, so it turns at an even speed. A tap on the no-network layout retries every
     * request through http.
     */
    private void Loding(View view) {
        rl_lodinglayout = (LinearLayout) view.findViewById(R.id.rl_lodinglayout);
        rl__loding = (LinearLayout) view.findViewById(R.id.rl_loding);
        img_loding = (ImageView) view.findViewById(R.id.img_loding);
        /*加载失败布局*/
        rl_nonetwork = (LinearLayout) view.findViewById(R.id.rl_nonetwork);
        img_loding.setVisibility(View.VISIBLE);
        rl_nonetwork.setVisibility(View.GONE);
        Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.circle);
        LinearInterpolator lin = new LinearInterpolator();
        animation.setInterpolator(lin);
        img_loding.setAnimation(animation);
        rl_nonetwork.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                http();
            }
        });

    }

    /**
     * Without a network, only the no-network layout is shown. Otherwise the five requests go out
     * together, and each answer is handled on its own in whatever order it arrives.
     */
    private void http() {
        if (!Isnetwork.isNetworkAvailable(getActivity())) {
            rl__loding.setVisibility(View.GONE);
            rl_nonetwork.setVisibility(View.VISIBLE);

        } else {
            /*服务器请求数据*/
            rl__loding.setVisibility(View.VISIBLE);
            rl_nonetwork.setVisibility(View.GONE);
            getbanner();
            getnewdynamic();
            gettransaction();
            getbanner_advertisement();
            getType();
        }
    }

    /**
     * Runs on the main thread once the categories are parsed into type and pager_mode. It builds
     * the indicator and pager over type and fills the sub-category list from the first category.
     * Then it hides the loading layout and reveals the content. It ends by registering one-shot
     * layout listeners that record the heights the scroll logic needs.
     */
    private void setindicator() {
        idIndicator.setOnTransitionListener(new Indicator.OnTransitionListener() {
            @Override
            public void onTransition(View from, int position, float positionOffset) {
            }
        });
        // The strip starts in its undocked colours, matching a scroll position of 0.
        scollbottm();

        // Keeps two pages alive on each side of the current one.
        idViewpager.setOffscreenPageLimit(2);
        indicatorViewPager = new IndicatorViewPager(idIndicator, idViewpager);
        pageadapter = new XY_Good_in_stock_viewpager_adapter(getActivity().getSupportFragmentManager(), getActivity(), type, getActivity());
        indicatorViewPager.setAdapter(pageadapter);
        // A tab tap moves the pager without animation. If the list already has items, it is
        // reloaded with the chosen category's sub-items.
        idIndicator.setOnItemSelectListener(new Indicator.OnItemSelectedListener() {
            @Override
            public void onItemSelected(View selectItemView, int select, int preSelect) {
                indicatorViewPager.setCurrentItem(select, false);
                if (recyclerview_list.size() > 0) {
                    recyclerview_list.clear();
                    recyclerview_list.addAll(pager_mode.getData().get(select).getSub_data());
                    if (recyclerview_list.size() > 8) {
                        for (int i = 0; i < recyclerview_list.size(); i++) {
                            if (i > 6) {
                                recyclerview_list.remove(i);
                            }
                        }
                    }
                    recyclerview_adapter.notifyDataSetChanged();
                }
            }
        });


        // Gives the adapter at most the first seven sub-items of the new page's category. For
        // example, a category with ten sub-items shows indices 0 to 6, while one with five shows
        // all five.
        indicatorViewPager.setOnIndicatorPageChangeListener(new IndicatorViewPager.OnIndicatorPageChangeListener() {
            @Override
            public void onIndicatorPageChange(int preItem, final int currentItem) {
                List<XY_Good_in_stock_viewpager_model.XY_Good_in_stock_viewpager_model2> xlist = new ArrayList<XY_Good_in_stock_viewpager_model.XY_Good_in_stock_viewpager_model2>();
                if (pager_mode.getData().get(currentItem).getSub_data().size() > 7) {
                    for (int i = 0; i < pager_mode.getData().get(currentItem).getSub_data().size(); i++) {
                        if (i < 7) {
                            xlist.add(pager_mode.getData().get(currentItem).getSub_data().get(i));
                        }
                    }
                } else {
                    xlist.addAll(pager_mode.getData().get(currentItem).getSub_data());

                }

                recyclerview_adapter.refresh(xlist);

            }
        });
        // The list is filled with the first category before the adapter is created, so it opens on
        // category 0.
        recyclerview_list.addAll(pager_mode.getData().get(0).getSub_data());
        LinearLayoutManager manager_recy = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(manager_recy);
        recyclerview_adapter = new VpsimpleFragment_recyclerview_adapter(getActivity(), recyclerview_list);
        recyclerView.setAdapter(recyclerview_adapter);
        // Scrolls to the tapped sub-category's section using the same formula as setscrollviewTo,
        // then marks only that item as selected. For example, bottomhight 1200, a section top of
        // 300 and indicatorhight 100 give 1200 + 300 - 200 = 1300.
        recyclerview_adapter.setonitemclicklistener(new VpsimpleFragment_recyclerview_adapter.mOnclicklistener() {
            @Override
            public void onclick(View view, int position, List<XY_Good_in_stock_viewpager_model.XY_Good_in_stock_viewpager_model2> xlist) {
                int hight = VpsimpleFragment.sectionTop(position);
                int scoollhight = bottomhight + hight - indicatorhight * 2;
                myscrollview.scrollTo(0, scoollhight);
                for (int i = 0; i < xlist.size(); i++) {
                    xlist.get(i).setState(false);
                }
                xlist.get(position).setState(true);
                recyclerview_adapter.notifyDataSetChanged();
            }
        });

        rl_lodinglayout.setVisibility(View.GONE);
        myscrollview.setVisibility(View.VISIBLE);
        // The title bar starts fully transparent over the banner, and the search button's
        // background is about 59% opaque (150 of 255).
        rlTitlelayout.getBackground().setAlpha(0);
        btnReseach.getBackground().setAlpha(150);
        rlTitlelayout.setVisibility(View.VISIBLE);
        refresh.setVisibility(View.VISIBLE);
        // A logged-in user whose authentication field equals "0" gets the certification prompt
        // from showwindow.
        if (AliddApplication.instence.isLogin && AliddApplication.instence.userinfo.getData().getUser_authentication().equals("0")) {
            showwindow();
        }
        // These heights are 0 before layout. Each listener therefore reads its view once after the
        // first layout pass and then removes itself, so later layouts do not run it again.
        viewTreeObserver = rlBottom.getViewTreeObserver();
        viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                bottomhight = rlBottom.getHeight();
                Log.i("mt_top", "我的顶部高度" + bottomhight);
                rlBottom.getViewTreeObserver().removeGlobalOnLayoutListener(this);//删除自己
            }
        });
        viewTreeObserver = idIndicator.getViewTreeObserver();
        viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                indicatorhight = idIndicator.getHeight();
                idIndicator.getViewTreeObserver().removeGlobalOnLayoutListener(this);//删除自己
            }
        });
        viewTreeObserver = convenientbanner.getViewTreeObserver();
        viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The division happens first in integer arithmetic: a banner 301 high gives 100 *
                // 2 = 200.
                titlehight = convenientbanner.getHeight() / 3 * 2;
                convenientbanner.getViewTreeObserver().removeGlobalOnLayoutListener(this);//删除自己
            }
        });

    }

    /**
     * Looks up the views that are not bound and hides the content until the categories arrive. It
     * also creates every list that the callbacks later fill, and loads the two fixed ad images
     * from drawables.
     */
    private void intviews(View view) {
        refresh = (PullToRefreshLayout) view.findViewById(R.id.refreash);
        refresh.setVisibility(View.GONE);
        tv_order = (TextView) view.findViewById(R.id.tv_order);
        tv_order_time = (TextView) view.findViewById(R.id.tv_order_time);
        tv_order.setVisibility(View.GONE);
        tv_order_time.setVisibility(View.GONE);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);
        myscrollview = (MyScrollView) view.findViewById(R.id.myscrollview);
        rlTitlelayout.setVisibility(View.GONE);
        myscrollview.setVisibility(View.GONE);
        rl_title = (LinearLayout) view.findViewById(R.id.rl_title);
        listbanner_item1 = new ArrayList<>();
        listbanner_new = new ArrayList<>();
        recyclerview_list = new ArrayList<>();
        listbanner = new ArrayList<>();
        listpager = new ArrayList<String>();
        type = new ArrayList<>();
        list_new = new ArrayList<>();
        // A one-second countdown with a one-second interval. Its onFinish shows the title bar one
        // second after a pull refresh ends.
        timeCount = new TimeCount(1000, 1000);
        Glide.with(getActivity())
                .load(R.drawable.jiaoyi1)
                .placeholder(R.drawable.wite_banner)//占位图
                .error(R.drawable.no_data)
                .into(imgAdvertisementItem1);
        Glide.with(getActivity())
                .load(R.drawable.newshop)
                .placeholder(R.drawable.wite_banner)//占位图
                .error(R.drawable.no_data)
                .into(imgAdvertisementItem2);

    }


    @Override
    public void onResume() {
        super.onResume();
        Log.i("sdsad", "刷新");
        // Re-applies the order line each time the fragment resumes, for example after a login. If
        // model has not loaded yet or has no orders, the access throws and the catch shows the
        // no-order text instead.
        if (AliddApplication.instence.isLogin) {
            try {
                tv_order.setText("订单号：" + model.getData().getList().get(0).getOrder_id());
                tv_order.setVisibility(View.VISIBLE);
                tv_order_time.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                tv_order.setText("订单号：" + "暂无订单");
                tv_order.setVisibility(View.VISIBLE);
                tv_order_time.setVisibility(View.VISIBLE);
            }
        } else {
            tv_order.setVisibility(View.GONE);
            tv_order_time.setVisibility(View.GONE);
        }
    }

    /**
     * A pull refresh repeats only the banner, order and ad requests. The categories and news
     * articles are not reloaded.
     */
    private void setrefresh() {
        refresh.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                state = 1;
                getbanner();
                gettransaction();
                getbanner_advertisement();

            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {

            }
        });
        refresh.setOnRefreshScrollYListener(new PullToRefreshLayout.OnrefreshScrollY() {
            @Override
            public void onScrollY(float Y) {
                // The title bar is hidden while the layout is pulled down and reappears when the
                // offset returns to 0.
                if (Y > 0) {
                    rlTitlelayout.setVisibility(View.GONE);
                } else if (Y == 0) {
                    rlTitlelayout.setVisibility(View.VISIBLE);
                }
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @TargetApi(23)
    private void setonscolllistenner() {
        onscrollListener = new MyScrollView.OnScrollListener() {
            @Override
            public void onScroll(int scrollY) {
                // Alpha grows linearly up to titlehight: with titlehight 200, a scrollY of 100
                // gives 255 * 0.5 = 127.5, cast to 127. Past titlehight, the bar and button are
                // fully opaque. At exactly titlehight no branch runs. The scrollY == 0 branch is
                // reached only while titlehight is still 0.
                if (scrollY < titlehight) {
                    float scale1 = scrollY / (float) titlehight;
                    float alpha = (255 * scale1);
                    btnReseach.setBackground(getResources().getDrawable(R.drawable.stock_title_backgroud));
                    btnReseach.setTextColor(getResources().getColor(R.color.title_backgroud_textcolor));
                    rlTitlelayout.getBackground().setAlpha((int) alpha);
                    btnReseach.getBackground().setAlpha(150);

                } else if (scrollY > titlehight) {
                    btnReseach.setBackground(getResources().getDrawable(R.drawable.stock_title_backgroud_wite));
                    btnReseach.setTextColor(getResources().getColor(R.color.title_backgroud_textcolor));
                    rlTitlelayout.getBackground().setAlpha(255);
                    btnReseach.getBackground().setAlpha(255);
                } else if (scrollY == 0) {
                    btnReseach.setBackground(getResources().getDrawable(R.drawable.stock_title_backgroud));
                    btnReseach.setTextColor(getResources().getColor(R.color.title_backgroud_textcolor));
                    rlTitlelayout.getBackground().setAlpha(0);
                    btnReseach.getBackground().setAlpha(150);
                }

                // The title bar hides once the scroll comes within one indicator height of
                // rlBottom's bottom edge.
                if (scrollY >= (bottomhight - indicatorhight)) {
                    rlTitlelayout.setVisibility(View.GONE);
                } else {
                    rlTitlelayout.setVisibility(View.VISIBLE);
                }
                // Past rlBottom the strip docks: rl_title moves into rlIndicator1, the docked
                // colours apply and the sub-category list appears. The parent checks keep each
                // move to one per crossing, since adding a view that still has a parent throws.
                if (scrollY >= bottomhight) {//动态改变头布局
                    scollTop();
                    recyclerView.setVisibility(View.VISIBLE);
                    if (rl_title.getParent() != rlIndicator1) {
                        rlIndicator.removeView(rl_title);
                        rlIndicator1.addView(rl_title);
                    }
                } else if (scrollY < bottomhight) {
                    scollbottm();
                    recyclerView.setVisibility(View.GONE);
                    if (rl_title.getParent() != rlIndicator) {
                        rlIndicator1.removeView(rl_title);
                        rlIndicator.addView(rl_title);
                    }
                }
            }
        };
        myscrollview.setOnScrollListener(onscrollListener);
    }

    /**
     * Docked style: sets the tab text colours, the selectSize and unSelectSize tab sizes, a
     * 4-thick bar in textcolor and the title colour as background.
     */
    private void scollTop() {
        idIndicator.setOnTransitionListener(new OnTransitionTextListener().setColor(getActivity().getResources().getColor(R.color.white), getActivity().getResources().getColor(R.color.textcolor)
        ).setSize(selectSize, unSelectSize));
        idIndicator.setScrollBar(
                new ColorBar(getActivity(), getActivity().getResources().getColor(R.color.textcolor), 4));
        idIndicator.setBackgroundColor(getActivity().getResources().getColor(R.color.title));
    }

    /**
     * Undocked style: uses the same sizes and bar thickness as scollTop, but with
     * viewpager_textcolor for the text and bar and a white background.
     */
    private void scollbottm() {

        idIndicator.setOnTransitionListener(new OnTransitionTextListener().setColor(getActivity().getResources().getColor(R.color.viewpager_textcolor), getActivity().getResources().getColor(R.color.textcolor)
        ).setSize(selectSize, unSelectSize));
        idIndicator.setScrollBar(
                new ColorBar(getActivity(), getActivity().getResources().getColor(R.color.viewpager_textcolor), 4));
        idIndicator.setBackgroundColor(getActivity().getResources().getColor(R.color.white));
    }

    /**
     * Header row found in intviews. The scroll listener moves it between rlIndicator and
     * rlIndicator1.
     */
    LinearLayout rl_title;

    /**
     * Rebuilds the carousel pages from listpager, which getbanner fills in the same order as
     * listbanner, so a clicked position also indexes listbanner. A link of "#" means there is no
     * target. Any other link opens WebActivity, with a nested bundle under "values" that holds the
     * url and title.
     */
    private void setbanner() {
        convenientbanner.setPages(
                new CBViewHolderCreator() {
                    @Override
                    public Object createHolder() {
                        return new NetworkImageHolderView();
                    }
                }, listpager)
                .setPointViewVisible(true)
                .setPageIndicator(new int[]{R.drawable.my_table_write, R.drawable.my_table_green})
                .startTurning(3000).stopTurning();
        convenientbanner.setManualPageable(true);
        convenientbanner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
        convenientbanner.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Log.i("ssdsdsdsad", "总数量" + listbanner.size());
                if (listbanner.get(position).getAd_url().equals("#")) {


                } else {
                    startActivity(new Intent(getActivity(), WebActivity.class).putExtra("values", new Intent().putExtra("url", listbanner.get(position).getAd_url()).putExtra("title", "详情").getExtras()));
                }
            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound fields. The banner and ad callbacks check those fields to drop
        // answers that arrive after this point.
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.btn_reseach,
            R.id.img_message,
            R.id.img_advertisement,
            R.id.img_advertisement_item1,
            R.id.img_advertisement_item2, R.id.tv_more,
            R.id.line,
            R.id.img_erwm})
    @Override
    public void onClick(View v) {
        // The message and order screens require a login; without one, the user is sent to
        // LoginActivity with a toast. The large ad opens its link only when the first ad's URL is
        // neither empty nor "#".
        switch (v.getId()) {
            case R.id.btn_reseach://跳转搜索页面
                startActivity(new Intent(getActivity(), XY_reseach_Activity.class));
                break;
            case R.id.img_message://跳转消息页面
                if (!AliddApplication.instence.isLogin) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    Toast.makeText(getActivity(), "请先登录系统", Toast.LENGTH_SHORT).show();
                } else {
                    startActivity(new Intent(getActivity(), XY_message_Activity.class));


                }
                break;
            case R.id.img_advertisement://广告跳转网页
                if (!model_banner_item1.getData().getList().get(0).getAd_url().equals("") && !model_banner_item1.getData().getList().get(0).getAd_url().equals("#")) {
                    startActivity(new Intent(getActivity(), WebActivity.class).putExtra("values", new Intent().putExtra("url", model_banner_item1.getData().getList().get(0).getAd_url()).putExtra("title", "详情").getExtras()));
                }
                break;
            case R.id.img_advertisement_item1:
                if (!AliddApplication.instence.isLogin) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    Toast.makeText(getActivity(), "请先登录系统", Toast.LENGTH_SHORT).show();
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("pager_flag", 0);
                    startActivity(new Intent(getActivity(), OrderListActivity.class).putExtra("values", bundle));
                }
                break;
            case R.id.img_advertisement_item2://查看全部
                Intent intent = new Intent(getActivity(), XY_All_goods_Activity.class);
                startActivity(intent);
                break;
            // Scanning needs the camera, so cameraIsCanUse checks it first. If that check fails,
            // the dialog offers the system settings.
            case R.id.img_erwm:

                if (cameraIsCanUse()) {
                    startActivity(new Intent(getActivity(), CaptureActivity.class));
                } else {
                    showCameraSettingsDialog();
                }
                break;
        }
    }


    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * 判断调用系统相机权限
     */
    public boolean cameraIsCanUse() {
        // Probes the camera by opening the default camera and writing its own parameters back; any
        // exception there yields false. The camera is then released so that the scanner can open
        // it. If the release throws, the result from the probe is returned.
        boolean isCanUse = true;
        Camera mCamera = null;
        try {
            mCamera = Camera.open();
            Camera.Parameters mParameters = mCamera.getParameters();
            mCamera.setParameters(mParameters);
        } catch (Exception e) {
            isCanUse = false;
        }

        if (mCamera != null) {
            try {
                mCamera.release();
            } catch (Exception e) {
                e.printStackTrace();
                return isCanUse;
            }
        }
        return isCanUse;
    }

    /**
     * 相机不可用时提示前往系统设置
     */
    private void showCameraSettingsDialog() {
        // The dialog width is four fifths of the display width, divided first: a width of 1080
        // gives 216 * 4 = 864.
        final Dialog dialog = new Dialog(getActivity(), R.style.DialogStyle);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.xy_main_layout_camera);
        RelativeLayout layout = (RelativeLayout) dialog.findViewById(R.id.id_layout_camear);
        ViewGroup.LayoutParams params = layout.getLayoutParams();
        params.width = getActivity().getWindowManager().getDefaultDisplay().getWidth() / 5 * 4;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layout.setLayoutParams(params);
        Button button_cancel = (Button) dialog.findViewById(R.id.id_button_qx);
        Button button_gosetting = (Button) dialog.findViewById(R.id.id_button_gostting);
        button_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        button_gosetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Settings.ACTION_SETTINGS);
                startActivity(intent);
                dialog.dismiss();
            }
        });
        dialog.show();

    }

    /**
     * Scrolls so the section at offset hight inside the pager sits below the docked strip, using
     * bottomhight + hight - 2 * indicatorhight. For example, 1200 + 300 - 200 = 1300.
     */
    public static void setscrollviewTo(int hight) {
        int scoollhight = bottomhight + hight - indicatorhight * 2;
        myscrollview.scrollTo(0, scoollhight);
    }

    /**
     * Shows a prompt that an outside touch cannot dismiss. The go button opens STRenZhengActivity,
     * and both buttons dismiss the dialog kept in the dialog field.
     */
    private void showwindow() {
        dialog = new Dialog(getActivity(), R.style.dialog);
        dialog.setContentView(R.layout.window_layout);
        ImageButton btn_close = (ImageButton) dialog.findViewById(R.id.btn_close);
        Button btn_go = (Button) dialog.findViewById(R.id.btn_go);
        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

            }
        });
        btn_go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), STRenZhengActivity
                        .class));
                dialog.dismiss();

            }
        });
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Requests the ads marked mob_index_banner. On error 0 the old pages are cleared, and
     * listbanner and listpager are refilled in the same order before setbanner rebuilds the
     * carousel.
     */
    private void getbanner() {
        String url = Constants.SERVIER_URL + "Ad&a=get_ad&";
        List<String> listkey = new ArrayList<>();
        listkey.add("ad_mark");
        List<String> listvalue = new ArrayList<>();
        listvalue.add("mob_index_banner");
        new ApiManager(getActivity(), url).getStringURl(listkey, listvalue, new HttpListener<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                // An answer after onDestroyView finds the bound views gone and is dropped.
                if (convenientbanner == null) {
                    return;
                }
                if (response != null) {
                    try {
                        Gson gson = new Gson();
                        model_banner = gson.fromJson(response.get().toString(), XY_good_in_stock_banner_model.class);
                        if (model_banner.getError() == 0) {
                            if (listbanner != null && listbanner.size() > 0) {
                                listbanner.clear();
                            }
                            if (listpager != null && listpager.size() > 0) {
                                listpager.clear();
                            }
                            listbanner.addAll(model_banner.getData().getList());
                            for (int i = 0; i < listbanner.size(); i++) {
                                listpager.add(listbanner.get(i).getAd_picture());
                            }
                            setbanner();
                        }
                        // state 1 means a pull refresh is in progress. The refresh finishes on
                        // success, on an error code, on parse failure and on network failure alike.
                        if (state == 1) {
                            refresh.refreshFinish(PullToRefreshLayout.SUCCEED);
                            timeCount.start();
                        }

                    } catch (Exception e) {
                        Toast.makeText(getActivity(), "网络异常", Toast.LENGTH_SHORT).show();
                        if (state == 1) {
                            refresh.refreshFinish(PullToRefreshLayout.SUCCEED);
                            timeCount.start();
                        }
                    }
                }
                Log.i("banner", "banner" + response.get().toString());
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                // Any failure of this request swaps the loading view for the retry layout, even
                // when the other requests succeed.
                rl__loding.setVisibility(View.GONE);
                rl_nonetwork.setVisibility(View.VISIBLE);
                if (state == 1) {
                    refresh.refreshFinish(PullToRefreshLayout.SUCCEED);
                    timeCount.start();
                }
            }
        });
    }

    /**
     * Requests the mob_reserve_ad ads and loads the first one's picture into imgAdvertisement. The
     * image is hidden when that ad's URL is null, empty or "#", matching the URLs that onClick
     * refuses to open.
     */
    private void getbanner_advertisement() {
        String url = Constants.SERVIER_URL + "Ad&a=get_ad&";
        List<String> listkey = new ArrayList<>();
        listkey.add("ad_mark");
        List<String> listvalue = new ArrayList<>();
        listvalue.add("mob_reserve_ad");
        new ApiManager(getActivity(), url).getStringURl(listkey, listvalue, new HttpListener<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                if (imgAdvertisement == null) {
                    return;
                }
                if (response != null) {
                    try {
                        Gson gson = new Gson();
                        model_banner_item1 = gson.fromJson(response.get().toString(), XY_good_in_stock_banner_model.class);
                        if (model_banner_item1.getError() == 0) {
                            listbanner_item1 = model_banner_item1.getData().getList();
                            Glide.with(getActivity())
                                    .load(model_banner_item1.getData().getList().get(0).getAd_picture())
                                    .placeholder(R.drawable.wite_banner)//占位图
                                    .error(R.drawable.no_data)
                                    .into(imgAdvertisement);
                            String adUrl = model_banner_item1.getData().getList().get(0).getAd_url();
                            if (adUrl == null || adUrl.equals("#") || adUrl.equals("")) {
                                imgAdvertisement.setVisibility(View.GONE);
                            } else {
                                imgAdvertisement.setVisibility(View.VISIBLE);
                            }
                        }
                    } catch (Exception e) {
                        Toast.makeText(getActivity(), "网络异常", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                rl__loding.setVisibility(View.GONE);
                rl_nonetwork.setVisibility(View.VISIBLE);
            }
        });

    }

    /**
     * Fetches the newest articles into listbanner_new and asks mhandle to copy their titles. It
     * writes the same model_banner field that getbanner fills, so whichever answer arrives last
     * wins.
     */
    private void getnewdynamic() {
        String url = Constants.SERVIER_URL + "Article&";
        List<String> listkey = new ArrayList<>();
        listkey.add("a");
        List<String> listvalue = new ArrayList<>();
        listvalue.add("get_new_list");
        new ApiManager(getActivity(), url).getStringURl(listkey, listvalue, new HttpListener<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                if (response != null) {
                    try {
                        Gson gson = new Gson();
                        model_banner = gson.fromJson(response.get().toString(), XY_good_in_stock_banner_model.class);
                        if (model_banner.getError() == 0) {
                            listbanner_new = model_banner.getData().getList();
                        }
                        mhandle.sendEmptyMessage(MESSTHREE);
                    } catch (Exception e) {
                        Toast.makeText(getActivity(), "网络异常", Toast.LENGTH_SHORT).show();
                    }
                }
                Log.i("banner", "最新動態" + response.get().toString());
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                rl__loding.setVisibility(View.GONE);
                rl_nonetwork.setVisibility(View.VISIBLE);
            }
        });

    }

    /**
     * Parses the category answer on a new thread. Only a result with error 0 and at least one
     * category refills type and sends MESSAGE, which builds the pager on the main thread. A null
     * parse result posts a toast to the main thread instead.
     */
    private void getType() {
        String url = Constants.SERVIER_URL + "Product&";
        List<String> listkey = new ArrayList<>();
        listkey.add("a");
        List<String> listvalue = new ArrayList<>();
        listvalue.add("category_index");
        new ApiManager(getActivity(), url).getStringURl(listkey, listvalue, new HttpListener<String>() {
            @Override
            public void onSucceed(int what, final Response<String> response) {
                if (response != null) {

                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                pager_mode = XY_Good_stock_type_Json.Json(response.get().toString());
                                if (pager_mode != null) {
                                    if (pager_mode.getError() == 0) {
                                        if (type != null && type.size() > 0) {
                                            type.clear();
                                        }
                                        if (pager_mode.getData() != null && pager_mode.getData().size() > 0) {
                                            type.addAll(pager_mode.getData());
                                            mhandle.sendEmptyMessage(MESSAGE);
                                        }
                                    }
                                } else {
                                    // Toast 只能在主线程显示
                                    mhandle.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            Toast.makeText(getActivity(), "解析异常", Toast.LENGTH_SHORT).show();
                                        }
                                    });
                                }
                            } catch (Exception e) {
                                ;
                            }
                        }
                    }).start();

                }
                Log.i("fenlei", "分类列表" + response.get().toString());
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                rl__loding.setVisibility(View.GONE);
                rl_nonetwork.setVisibility(View.VISIBLE);
            }
        });

    }

    /**
     * Stores the order answer in model and has mhandle update the order line. A failed request
     * leaves the screen unchanged.
     */
    private void gettransaction() {
        String url = Constants.SERVIER_URL + "Order&";
        List<String> listkey = new ArrayList<>();
        listkey.add("a");
        List<String> listvalue = new ArrayList<>();
        listvalue.add("get_news_list");
        new ApiManager(getActivity(), url).getStringURl(listkey, listvalue, new HttpListener<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                if (response != null) {
                    try {
                        Gson gson = new Gson();
                        model = gson.fromJson(response.get().toString(), XY_transaction.class);
                        mhandle.sendEmptyMessage(MESSTWO);
                    } catch (Exception e) {
                        ;
                    }
                }
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            }
        });
    }

    /**
     * One-shot timer started when a pull refresh ends. Only onFinish does any work.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Brings back the title bar that the pull-offset listener hid.
            rlTitlelayout.setVisibility(View.VISIBLE);
        }

        @Override
        public void onTick(long millisUntilFinished) {
        }
    }

    //设置轮播图
    public class NetworkImageHolderView implements Holder<String> {
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            // FIT_XY stretches the picture to fill the whole page, ignoring its aspect ratio.
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, final int position, String data) {
            // Each carousel page loads its URL from listpager with the same placeholder and error
            // images as the fixed ads.
            Glide.with(context)
                    .load(data)
                    .placeholder(R.drawable.wite_banner)//占位图
                    .error(R.drawable.no_data)
                    .into(imageView);
        }
    }
}
