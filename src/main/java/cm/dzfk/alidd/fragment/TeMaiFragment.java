/*
 * Loads and shows a special-offer list in two chained requests that share one listener. A banner
 * request (what 0) runs first; on success it adds a banner entry of type 0 and starts the item
 * request (what 1), whose products are appended as type 1 entries. After each response,
 * initRecyclerView either builds the list from specialOfferBeanList or shows the no-data panel.
 * The no-data and no-internet panels are clickable and restart the whole chain through
 * loadingImage.
 */
package cm.dzfk.alidd.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cm.dzfk.alidd.LoginActivity;
import cm.dzfk.alidd.R;
import cm.dzfk.alidd.activity.ProductDetails;
import cm.dzfk.alidd.activity.ShopCarActivity;
import cm.dzfk.alidd.adapter.XBQSaleRecycleAdapter;
import cm.dzfk.alidd.base.AliddApplication;
import cm.dzfk.alidd.base.BaseFragment;
import cm.dzfk.alidd.bean.SpecialOfferBean;
import cm.dzfk.alidd.bean.XBQ_BannerBean;
import cm.dzfk.alidd.bean.XBQ_SpecialOfferItemBean;
import cm.dzfk.alidd.nohttp.ApiManager;
import cm.dzfk.alidd.nohttp.Constants;
import cm.dzfk.alidd.nohttp.HttpListener;
import cm.dzfk.alidd.util.CommonUtils;
import cm.dzfk.alidd.util.NetWorkUtils;
import cm.dzfk.alidd.util.TimeTransition;
import cm.dzfk.alidd.view.DividerItemDecoration;

import com.google.gson.Gson;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * 特卖fragment
 */
public class TeMaiFragment extends BaseFragment {
    @Bind(R.id.product_details_nodata)
    LinearLayout productNodata;
    @Bind(R.id.product_progressBar_image)
    ImageView productProgressBar;
    @Bind(R.id.load_data_ll)
    LinearLayout loadDataLl;
    @Bind(R.id.xbq_no_internet)
    LinearLayout xbqNoInternet;
    @Bind(R.id.loding)
    LinearLayout loding;
    @Bind(R.id.sale_recycler)
    RecyclerView saleRecycler;
    @Bind(R.id.product_gotop)
    Button productGotop;
    /*specialOfferBeanList 用来保存item数据*/
    private List<SpecialOfferBean> specialOfferBeanList;
    /*XBQSaleRecycleAdapter 产品适配器*/
    private XBQSaleRecycleAdapter saleRecycleAdapter;
    @Bind(R.id.product_shopcar_rela)
    RelativeLayout product_shopcar_rela;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.pager_temai, null);
        // Binding must come before loadingImage because that method immediately uses the bound
        // views.
        ButterKnife.bind(this, view);
        loadingImage();
        return view;
    }

    /**
     * Shows the loading panel and hides the others, resets the data and sends the banner request,
     * then spins the progress image. It runs on first creation and on each retry click. When the
     * network is unavailable, getBannerData has already switched to the no-internet panel by the
     * time the animation starts.
     */
    private void loadingImage() {
        saleRecycler.setVisibility(View.GONE);
        productNodata.setVisibility(View.GONE);
        loadDataLl.setVisibility(View.VISIBLE);
        xbqNoInternet.setVisibility(View.GONE);
        loding.setVisibility(View.VISIBLE);
        initdata();
        Animation operatingAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.circle);
        LinearInterpolator lin = new LinearInterpolator();
        operatingAnim.setInterpolator(lin);
        productProgressBar.startAnimation(operatingAnim);
    }

    private void initdata() {
        // A fresh list on every load means a retry starts empty instead of appending a second
        // banner and a second copy of the products.
        specialOfferBeanList = new ArrayList<>();
        getBannerData();
    }

    /**
     * Runs after the banner response and again after the item response, so the adapter is rebuilt
     * from the current list each time. For example, after the banner alone the list holds one
     * entry, and after 20 products arrive it holds 21.
     */
    private void initRecyclerView() {
        product_shopcar_rela.setVisibility(View.GONE);
        // An empty list, as after a banner response with a non-zero error, falls through to the
        // no-data panel.
        if (specialOfferBeanList != null && specialOfferBeanList.size() > 0) {
            saleRecycler.setVisibility(View.VISIBLE);
            loding.setVisibility(View.GONE);
            //创建默认的线性LayoutManager
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
            saleRecycler.setLayoutManager(mLayoutManager);
            //添加分割线
            saleRecycler.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
            // 创建Adapter
            // 并设置Adapter
            saleRecycler.setItemAnimator(new DefaultItemAnimator());
            saleRecycleAdapter = new XBQSaleRecycleAdapter(specialOfferBeanList, getActivity());
            saleRecycleAdapter.setOnItemClickListener(new XBQSaleRecycleAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    Intent intent = new Intent(getActivity(), ProductDetails.class);
                    Bundle bundle = new Bundle();
                    // The clicked position is used directly as an index into the same list the
                    // adapter was given.
                    bundle.putString("product_id", specialOfferBeanList.get(position).getProductId());
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            });
            saleRecycleAdapter.setOnBannerClickListener(new XBQSaleRecycleAdapter.OnBannerClickListener() {
                @Override
                public void onBannerClick(int position) {

                }
            });
            saleRecycler.setAdapter(saleRecycleAdapter);
            //recycleView的滑动事件
            saleRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    if (layoutManager instanceof LinearLayoutManager) {
                        LinearLayoutManager linearManager = (LinearLayoutManager) layoutManager;
                        //获取最后一个可见view的位置
                        int lastItemPosition = linearManager.findLastVisibleItemPosition();
                        //获取第一个可见view的位置
                        int firstItemPosition = linearManager.findFirstVisibleItemPosition();
                        //滑到底部时暂不处理
                        if (newState == RecyclerView.SCROLL_STATE_IDLE && (lastItemPosition + 1) == saleRecycleAdapter.getItemCount()) {
                        }
                        // The go-top button hides only when scrolling has stopped with the first
                        // entry visible. Any other state change shows it, including the start of a
                        // drag from the top (DRAGGING with firstItemPosition 0).
                        if (newState == RecyclerView.SCROLL_STATE_IDLE && firstItemPosition == 0) {
                            productGotop.setVisibility(View.INVISIBLE);
                        } else {
                            productGotop.setVisibility(View.VISIBLE);
                        }
                    }
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                }
            });
        } else {
            // In each non-list state loding is visible; it is hidden only when the list itself is
            // shown.
            saleRecycler.setVisibility(View.GONE);
            loding.setVisibility(View.VISIBLE);
            productNodata.setVisibility(View.VISIBLE);
            loadDataLl.setVisibility(View.GONE);
            xbqNoInternet.setVisibility(View.GONE);
        }
    }

    /**
     * bannerBean 是获取BannerBean的bean对象
     */
    private XBQ_BannerBean bannerBean;
    /**
     * Both lists are rebuilt on each banner response and handed to the banner entry.
     */
    private List<String> imageList;
    private List<String> imageUrl;

    private XBQ_SpecialOfferItemBean specialOfferItemBean;

    /**
     * 服务器访问数据成功和失败的返回
     */
    private HttpListener httpListener = new HttpListener() {
        // The what code identifies which request answered: 0 for banners, 1 for products, anything
        // else only refreshes the view.
        @Override
        public void onSucceed(int what, Response response) {
            // 页面已解绑（用户已离开）时不再处理
            if (saleRecycler == null) {
                return;
            }
            Log.i("toptel", response.get().toString());
            if (response != null) {
                Gson gson = new Gson();
                switch (what) {
                    case 0:
                        try {
                            // An error field of 0 means success; any other value adds nothing, so
                            // the list stays empty and the item request is never sent.
                            bannerBean = gson.fromJson(response.get().toString(),
                                    XBQ_BannerBean.class);
                            if (bannerBean.getError() == 0) {
                                imageList = new ArrayList<>();
                                imageUrl = new ArrayList<>();
                                SpecialOfferBean specialOfferBean = new SpecialOfferBean();
                                // imageUrl receives only non-empty links, so it can be shorter
                                // than imageList and its indices need not match. For example,
                                // three pictures whose second link is empty give imageList 3
                                // entries and imageUrl 2.
                                for (int i = 0; i < bannerBean.getData().getList().size(); i++) {
                                    imageList.add(bannerBean.getData().getList().get(i).getAd_picture());
                                    if (bannerBean.getData().getList().get(i).getAd_url() != null && bannerBean
                                            .getData().getList().get(i).getAd_url().length() > 0) {
                                        imageUrl.add(bannerBean.getData().getList().get(i).getAd_url());
                                    }
                                }
                                specialOfferBean.setBannerImage(imageList);
                                specialOfferBean.setBannerUrl(imageUrl);
                                // Type 0 marks the banner entry, and adding it first puts it at
                                // index 0, ahead of every product.
                                specialOfferBean.setType(0);
                                specialOfferBeanList.add(specialOfferBean);
                                // This only sends the product request; its result comes back
                                // through case 1, which rebuilds the list again.
                                getItemData();
                            }

                        } catch (Exception e) {
                            // A parse error or a missing nested object lands here. The finally
                            // block still refreshes the view, so the user sees either the list or
                            // the no-data panel.
                            CommonUtils.showToast("特卖数据异常");
                        } finally {
                            initRecyclerView();
                        }
                        break;
                    case 1:
                        try {
                            specialOfferItemBean = gson.fromJson(response.get().toString(), XBQ_SpecialOfferItemBean.class);
                            // A null product list adds nothing, but the finally block still
                            // refreshes the view with whatever the banner step left.
                            if (specialOfferItemBean.getError() == 0 && specialOfferItemBean.getData()
                                    .getList() != null) {
                                List<XBQ_SpecialOfferItemBean.DataBean.ListBean> itemBeanList = specialOfferItemBean.getData()
                                        .getList();
                                addItemData(itemBeanList);
                            }
                        } catch (Exception e) {
                            CommonUtils.showToast("特卖数据异常");
                        } finally {
                            initRecyclerView();
                        }
                        break;
                    default:
                        initRecyclerView();
                        break;
                }
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // The no-internet panel shown here is clickable, so a failed request can be retried
            // from it.
            if (saleRecycler == null) {
                return;
            }
            CommonUtils.showToast("访问失败");
            saleRecycler.setVisibility(View.GONE);
            loding.setVisibility(View.VISIBLE);
            productNodata.setVisibility(View.GONE);
            loadDataLl.setVisibility(View.GONE);
            xbqNoInternet.setVisibility(View.VISIBLE);
        }
    };

    /**
     * 访问服务器，获取适配器的数据
     */
    private void getItemData() {
        if (NetWorkUtils.NetworkAvailable(getActivity())) {
            // Keys and values are paired by index (a=search, page=1), so only the first page of
            // products is ever requested. The final argument 1 routes the answer to case 1 of the
            // listener.
            String url = Constants.SERVIER_URL + "Sales&";
            List<String> listkey = new ArrayList<>();
            listkey.add("a");
            listkey.add("page");
            List<String> listvalue = new ArrayList<>();
            listvalue.add("search");
            listvalue.add("1");
            ApiManager baseApi = new ApiManager(getActivity(), url);
            baseApi.getXbqURl(listkey, listvalue, httpListener, 1);
        } else {
            CommonUtils.showToast("网络访问失败，请检查网络");
            // When offline, no request is sent, and the no-internet panel is shown so the user can
            // retry.
            saleRecycler.setVisibility(View.GONE);
            productNodata.setVisibility(View.GONE);
            loadDataLl.setVisibility(View.GONE);
            xbqNoInternet.setVisibility(View.VISIBLE);
            loding.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 访问服务器，获取Banner的数据
     */
    private void getBannerData() {
        if (NetWorkUtils.NetworkAvailable(getActivity())) {
            // The pairs sent are a=get_ad and ad_mark=mob_sales_banner, with request code 0
            // routing the answer to the banner case.
            String url = Constants.SERVIER_URL + "Ad&";
            List<String> listkey = new ArrayList<>();
            listkey.add("a");
            listkey.add("ad_mark");
            List<String> listvalue = new ArrayList<>();
            listvalue.add("get_ad");
            listvalue.add("mob_sales_banner");
            ApiManager baseApi = new ApiManager(getActivity(), url);
            baseApi.getXbqURl(listkey, listvalue, httpListener, 0);
        } else {
            CommonUtils.showToast("网络访问失败，请检查网络");
            saleRecycler.setVisibility(View.GONE);
            productNodata.setVisibility(View.GONE);
            loadDataLl.setVisibility(View.GONE);
            xbqNoInternet.setVisibility(View.VISIBLE);
            loding.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 把服务器上返回回来的item数据加入到列表里面。
     */
    private void addItemData(List<XBQ_SpecialOfferItemBean.DataBean.ListBean> itemBeanList) {
        // Each product needs at least three pictures. If one has fewer, get throws before that
        // product is added, and the catch ends the whole loop. For example, if the fourth of ten
        // products has two pictures, only the first three reach the list and a toast appears.
        try {
            for (int i = 0; i < itemBeanList.size(); i++) {
                SpecialOfferBean specialOfferBean = new SpecialOfferBean();
                // Type 1 marks a product entry, as opposed to the type 0 banner entry added
                // earlier.
                specialOfferBean.setType(1);
                specialOfferBean.setProductId(itemBeanList.get(i).getProduct_id());
                specialOfferBean.setPrice(itemBeanList.get(i).getProduct_pricemin());
                specialOfferBean.setBrowseNumber(itemBeanList.get(i).getProduct_hits());
                specialOfferBean.setImageURLOne(itemBeanList.get(i).getProduct_picture().get(0));
                specialOfferBean.setImageURLTwo(itemBeanList.get(i).getProduct_picture().get(1));
                specialOfferBean.setImageURLThree(itemBeanList.get(i).getProduct_picture().get(2));
                specialOfferBean.setNumberId(itemBeanList.get(i).getProduct_no());
                specialOfferBean.setOriginalPrice(itemBeanList.get(i).getProduct_orig_pricemax());
                specialOfferBean.setSaleProgressBar(itemBeanList.get(i).getProduct_speed());
                specialOfferBean.setTimeDowen(itemBeanList.get(i).getSales_endtime());
                specialOfferBean.setSendOutAddress(itemBeanList.get(i).getSeller_location());
                specialOfferBean.setSurplus(itemBeanList.get(i).getProduct_inventory());
                TimeTransition.misTiming(itemBeanList.get(i).getSales_endtime());
                specialOfferBeanList.add(specialOfferBean);
            }
        } catch (Exception e) {
            CommonUtils.showToast("数据异常");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; callbacks from requests that finish after this point see
        // them null and return.
        ButterKnife.unbind(this);
    }

    /**
     * The no-data and no-internet panels both restart loading from scratch. Go-top jumps to index
     * 0 without smooth scrolling. The cart opens the cart screen only when the application's login
     * flag is set, and otherwise opens the login screen.
     */
    @OnClick({R.id.product_details_nodata, R.id.xbq_no_internet, R.id.product_gotop, R.id.product_shopcar})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.product_details_nodata:
                loadingImage();
                break;
            case R.id.xbq_no_internet:
                loadingImage();
                break;
            case R.id.product_gotop:
                saleRecycler.scrollToPosition(0);
                break;
            case R.id.product_shopcar:
                if (AliddApplication.instence.isLogin) {
                    Intent intent = new Intent(getActivity(), ShopCarActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                }
                break;
        }
    }
}
