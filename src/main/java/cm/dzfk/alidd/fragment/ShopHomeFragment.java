/*
 * Fills the main product-details page with the data that the ProductDetails activity holds in its
 * static instence. That covers the image banner and its page counter, prices shown according to
 * login and verification state, sales counters, seller and service info, the time-sale view, the
 * SKU list and a horizontal list of same products. Views are bound in onCreateView and released in
 * onDestroyView. Every onResume runs initData, then setViewData, which calls setBannerImage,
 * addSelect and addSame in turn, so the page is refilled from whatever the activity last loaded.
 * Clicks on the contact button, the pull-up label and the brand row all go through onClick.
 */
package cm.dzfk.alidd.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cm.dzfk.alidd.R;
import cm.dzfk.alidd.XY_brank_Product_listActivity;
import cm.dzfk.alidd.activity.ProductDetails;
import cm.dzfk.alidd.adapter.XBQ_SameProductAdapter;
import cm.dzfk.alidd.adapter.XBQ_SelectStandardAdapter;
import cm.dzfk.alidd.base.AliddApplication;
import cm.dzfk.alidd.bean.XBQ_ProductDetailsBean;
import cm.dzfk.alidd.util.CommonUtils;
import cm.dzfk.alidd.util.TextUtils;
import cm.dzfk.alidd.util.TimeTransition;
import cm.dzfk.alidd.utils.Popupwindowmanager;
import cm.dzfk.alidd.view.ScrollBottomScrollView;
import cm.dzfk.alidd.view.TimeTextView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * -----------------详情商品首页------------------
 */

public class ShopHomeFragment extends Fragment implements ViewPager.OnPageChangeListener, OnItemClickListener, ScrollBottomScrollView.OnScrollBottomListener {
    @Bind(R.id.shop_banner)
    ConvenientBanner shopBanner;//商品滚动图
    @Bind(R.id.indicator_text)
    TextView indicatorText;//滚动图片数量
    @Bind(R.id.id_number)
    TextView idNumber;//商品ID
    @Bind(R.id.price_number)
    TextView priceNumber;//最高价格
    @Bind(R.id.hint_text)
    TextView hintText;//未登陆提示
    @Bind(R.id.trade_price)
    TextView tradePrice;//批发价
    @Bind(R.id.liulanshu_text)
    TextView liulanshuText;//浏览数
    @Bind(R.id.chengjiaonnumber_text)
    TextView chengjiaonnumberText;//成交笔数
    @Bind(R.id.fahuonumber_text)
    TextView fahuonumberText;//发货地
    @Bind(R.id.fuwushang_image)
    ImageView fuwushangImage;//服务商图片
    @Bind(R.id.fuwu_name)
    TextView fuwuName;//服务商名字
    @Bind(R.id.fuwu_address)
    TextView fuwuAddress;//服务商地址
    @Bind(R.id.lianxi_fuwushang)
    Button lianxiFuwushang;//联系服务商
    @Bind(R.id.time_sale_text)
    TimeTextView timeSaleText;//限时出售
    @Bind(R.id.select_standard_listview)
    ListView selectStandardListview;//筛选规格
    @Bind(R.id.tongchan_product)
    TextView tongchanProduct;//同产品
    @Bind(R.id.same_product_recycler)
    RecyclerView sameProductRecycler;//同产品
    @Bind(R.id.shop_home_scrollview)
    ScrollBottomScrollView shopHomeScrollview;//滚动到底部
    @Bind(R.id.text1)
    TextView text1;//售后标签
    @Bind(R.id.text2)
    TextView text2;//配送说明
    @Bind(R.id.shop_detail_pull_up)
    TextView shopDetailPullUp;//上拉详情

    private XBQ_SelectStandardAdapter xbq_selectStandardAdapter;//筛选对象
    private XBQ_SameProductAdapter xbq_sameProductAdapter;//同商品对象

    private List<String> bannerImage;//轮播图片
    /**
     * Data of the current product, copied from ProductDetails in initData. It stays null until
     * that data exists, which onClick checks before using it.
     */
    private XBQ_ProductDetailsBean.DataBean detailsDataBean;
    /**
     * Total page count for the "n/total" banner label read by onPageSelected. It keeps the default
     * 5 until setBannerImage sees a non-empty picture list.
     */
    private int bannerNumber = 5;


    /**
     * Only inflates and binds; filling the views is left to onResume so that it repeats each time
     * the fragment comes back to the foreground.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(
                R.layout.fragment_shop_home, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading here picks up product data that ProductDetails may have loaded after this view
        // was created.
        initData();
    }

    private void initData() {
        // All three links are checked because the activity, its bean or the bean's data may not
        // exist yet. In that case nothing is filled or wired up.
        if (ProductDetails.instence != null && ProductDetails.instence.productDetailsBean != null && ProductDetails.instence.productDetailsBean.getData() != null) {
            detailsDataBean = ProductDetails.instence.productDetailsBean.getData();
            setViewData();
        }
    }


    /**
     * 设置listview的高度
     */
    private void setListViewHeight(ListView listView) {
        // Measures every row with an unspecified size (a measure spec of 0), sums their heights
        // and adds one divider between each pair. That sum becomes the list's fixed height, so all
        // rows are laid out at once instead of the list scrolling on its own. Example: 3 rows of
        // 40 px and a 2 px divider give 120 + 2 × 2 = 124 px.
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter != null) {
            int totalHeight = 0;
            for (int i = 0; i < listAdapter.getCount(); i++) {
                CommonUtils.tag(listAdapter.getCount() + "条可选数据");
                // Each row is built fresh with no convertView just to be measured and is then
                // discarded.
                View listItem = listAdapter.getView(i, null, listView);
                listItem.measure(0, 0);
                totalHeight += listItem.getMeasuredHeight(); // 计算子项View 的高度
            }
            ViewGroup.LayoutParams params = listView.getLayoutParams();
            params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
            listView.setLayoutParams(params);
        }
    }

    private void setViewData() {
        setBannerImage();
        // Channel "2" shows the time-sale view, gives it the end time converted by
        // TimeTransition.misTiming and starts it; any other channel hides it.
        if (detailsDataBean.getProduct_channel().equals("2")) {
            timeSaleText.setVisibility(View.VISIBLE);
            timeSaleText.setTimes(TimeTransition.misTiming(detailsDataBean.getSales_endtime()));
            timeSaleText.run();
        } else {

            timeSaleText.setVisibility(View.GONE);
        }
        idNumber.setText("编号：" + detailsDataBean.getProduct_id());
        // There are three cases. Logged in with getUser_authentication equal to "1" shows both
        // prices and hides the hint. Logged in but not "1", or not logged in, shows only the max
        // price plus the hint asking the user to log in and verify.
        if (AliddApplication.instence.isLogin == true) {//登陆
            if (AliddApplication.instence.userinfo.getData().getUser_authentication().equals("1")) {//实名认证
                // Concatenating with "" hands setText a CharSequence, so a numeric value is shown
                // as text rather than taken as a string resource id.
                priceNumber.setText(detailsDataBean.getProduct_pricemax() + "");
                hintText.setVisibility(View.GONE);
                tradePrice.setVisibility(View.VISIBLE);
                tradePrice.setText(TextUtils.setTextSize(getActivity(), "批发价：¥" + detailsDataBean.getProduct_pricemin(), 4, 5, 10, false));
            } else {//未实名认证
                priceNumber.setText(detailsDataBean.getProduct_pricemax() + "");
                hintText.setText("(提示：登录并认证后显示批发价)");

            }
        } else {//未登陆
            priceNumber.setText(detailsDataBean.getProduct_pricemax() + "");
            hintText.setText("(提示：登录并认证后显示批发价)");
        }
        liulanshuText.setText(detailsDataBean.getProduct_hits());//浏览数
        chengjiaonnumberText.setText("已成交" + detailsDataBean.getProduct_buy() + "笔");//成交数量
        fahuonumberText.setText(detailsDataBean.getSeller_location());//发货地
        text1.setText(detailsDataBean.getProduct_aftersale_tag());//售后标签
        text2.setText(detailsDataBean.getProduct_delivery());//配送说明
        fuwuName.setText(detailsDataBean.getService_data().getName() + " " + detailsDataBean.getService_data().getTel());//服务商名称
        fuwuAddress.setText(detailsDataBean.getService_data().getAddress());//服务商地址
        // This registration repeats on every setViewData run; scrollToBottom is empty, so reaching
        // the bottom has no effect.
        shopHomeScrollview.registerOnScrollViewScrollToBottom(this);
        addSelect();
        addSame();

    }

    private void addSelect() {
        // Runs only when SKU data exists. The height fix must come after setAdapter because it
        // measures rows through the adapter just set.
        if (detailsDataBean.getSku_data() != null) {
            xbq_selectStandardAdapter = new XBQ_SelectStandardAdapter(getActivity(), detailsDataBean.getSku_data());
            selectStandardListview.setAdapter(xbq_selectStandardAdapter);
            setListViewHeight(selectStandardListview);
        }
    }

    private void addSame() {

        // Without a same-product bean the recycler gets no adapter. ProductDetails.instence itself
        // is not re-checked here; this relies on initData having found it non-null.
        if (ProductDetails.instence.detailsSameProductBean != null) {
            CommonUtils.tag("同类产品");
            xbq_sameProductAdapter = new XBQ_SameProductAdapter(getActivity(), ProductDetails.instence.detailsSameProductBean.getData().getList());
            xbq_sameProductAdapter.setOnItemClickListener(new XBQ_SameProductAdapter.OnItemClickListener() {
                @Override
                public void itemClick(int position) {
                    // The item is looked up again in ProductDetails by position at click time. A
                    // new ProductDetails activity then opens with that item's product_id in the
                    // extras.
                    Intent intent = new Intent(getActivity(), ProductDetails.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("product_id", ProductDetails.instence.detailsSameProductBean.getData().getList().get(position).getProduct_id());
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            });
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            sameProductRecycler.setLayoutManager(layoutManager);
            sameProductRecycler.setAdapter(xbq_sameProductAdapter);
        }
    }


    private void setBannerImage() {
        // A null or empty picture list leaves the banner untouched and bannerNumber at its
        // previous value.
        bannerImage = detailsDataBean.getProduct_picture();
        if (bannerImage != null && bannerImage.size() > 0) {
            // The counter starts at "1/n", for example "1/4" for four pictures, and onPageSelected
            // updates it from then on.
            bannerNumber = bannerImage.size();
            indicatorText.setText("1/" + bannerNumber);
            //设置自定义的Holder
            shopBanner.setPages(new CBViewHolderCreator<ShopLocalImageHolderView>() {
                // Each page gets a new holder with its own ImageView. This fragment is registered
                // both for page changes, to drive the counter, and for item clicks.
                @Override
                public ShopLocalImageHolderView createHolder() {
                    return new ShopLocalImageHolderView();
                }
            }, bannerImage)
                    .setOnPageChangeListener(this).setOnItemClickListener(this);
            //只有一张图时不可手动滑动翻页
            if (bannerImage.size() == 1) {
                shopBanner.setManualPageable(false);
            }

        }

    }


    /**
     * Binding fields are nulled here, so the view-filling methods may only run between
     * onCreateView and this call, which the onResume path respects.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * position is zero-based, so the third of five pictures reads "3/5".
     */
    @Override
    public void onPageSelected(int position) {
        indicatorText.setText((position + 1) + "/" + bannerNumber);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Banner taps are received but ignored.
     */
    @Override
    public void onItemClick(int position) {

    }


    /**
     * Banner page holder. createView makes a center-cropped ImageView, and UpdateUI loads the
     * picture into it with Glide, showing loading_image meanwhile and nodata on failure.
     * createView must run before UpdateUI, since imageView is only assigned there.
     */
    public class ShopLocalImageHolderView implements Holder<String> {
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, final int position, String picture) {

            Glide.with(context)
                    .load(picture)
                    .placeholder(R.drawable.loading_image)
                    .error(R.drawable.nodata).into(imageView);


        }
    }

    /**
     * One handler for all three ids, reached through the debounced listeners set in bind; the
     * switch picks the action by view id.
     */
    @OnClick({R.id.lianxi_fuwushang, R.id.shop_detail_pull_up, R.id.tongchan_product_next_ll})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lianxi_fuwushang://联系服务商
                // Nothing happens before the product data has been loaded; without a phone number
                // a toast is shown instead of the call prompt.
                if (detailsDataBean == null) {
                    break;
                }
                // The same phone number is passed as the call target and inside the confirmation
                // text of the popup.
                if (detailsDataBean.getService_data().getTel() != null) {
                    Popupwindowmanager.showwindow(getActivity(), getActivity(), detailsDataBean.getService_data().getTel(), "阿里灯灯提示你", " 呼叫：" + detailsDataBean.getService_data().getTel() + "?", 1);

                } else {

                    CommonUtils.showToast("该商家没有提供联系方式");
                }

                break;

            case R.id.shop_detail_pull_up://上拉详情
                // Unlike the other two cases, this one does not check detailsDataBean; it hands
                // off straight to ProductDetails.instence.setProductDetailFM.
                ProductDetails.instence.setProductDetailFM();


                break;
            case R.id.tongchan_product_next_ll://进入品牌
                // Opens the brand product list with the loaded product's brand id as "brand_id";
                // taps before the data arrives are ignored.
                if (detailsDataBean != null) {
                    Intent intent = new Intent(getActivity(), XY_brank_Product_listActivity.class);
                    intent.putExtra("brand_id", detailsDataBean.getProduct_brand_id());
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * Required by OnScrollBottomListener; reaching the bottom does nothing.
     */
    @Override
    public void scrollToBottom() {
    }
}
