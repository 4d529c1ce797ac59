/*
 * Shows products recommended for the product id held by ProductDetails.instence, in a grid whose
 * items open a new ProductDetails screen. onCreateView binds the views and calls loadingImage,
 * which shows the loading panel, sends the request and starts a spinning image. httpListener
 * parses the JSON reply into recommendBean and either fills the grid through addDataView or shows
 * the no-data panel, which can be tapped to run loadingImage again. Replies that arrive after
 * onDestroyView are dropped, because the bound fields are null by then.
 */
package cm.dzfk.alidd.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cm.dzfk.alidd.R;
import cm.dzfk.alidd.activity.ProductDetails;
import cm.dzfk.alidd.adapter.XBQ_RecommendAdapter;
import cm.dzfk.alidd.base.AliddApplication;
import cm.dzfk.alidd.bean.XBQ_RecommendBean;
import cm.dzfk.alidd.nohttp.ApiManager;
import cm.dzfk.alidd.nohttp.Constants;
import cm.dzfk.alidd.nohttp.HttpListener;
import cm.dzfk.alidd.util.CommonUtils;
import cm.dzfk.alidd.util.NetWorkUtils;

import com.google.gson.Gson;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 */
public class XBQRecommendFragment extends Fragment implements AdapterView.OnItemClickListener {


    /**
     * These fields are filled by the view binder and set back to null on unbind.
     */
    @Bind(R.id.recommend_gridvie)
    GridView recommendGridvie;
    @Bind(R.id.product_details_nodata)
    LinearLayout productDetailsNodata;
    @Bind(R.id.product_progressBar_image)
    ImageView productProgressBarImage;
    @Bind(R.id.load_data_ll)
    LinearLayout loadDataLl;
    @Bind(R.id.xbq_no_internet)
    LinearLayout xbqNoInternet;
    @Bind(R.id.loding)
    LinearLayout loding;
    private XBQ_RecommendAdapter recommendAdapter;
    /**
     * Holds the last parsed reply, and onItemClick reads its list, so it must be the same reply
     * the adapter was built from.
     */
    private XBQ_RecommendBean recommendBean;

    public XBQRecommendFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_xbqrecommend, container, false);
        // Binding must come first, because loadingImage touches every bound view.
        ButterKnife.bind(this, view);
        loadingImage();
        return view;
    }

    /**
     * This runs only for a reply with error code 0. A non-empty list hides loding and shows the
     * grid, while a null or empty list shows productDetailsNodata and hides the loading and
     * no-internet panels.
     */
    private void addDataView() {
        if (recommendBean.getData().getList() != null && recommendBean.getData().getList().size() > 0) {
            loding.setVisibility(View.GONE);
            recommendGridvie.setVisibility(View.VISIBLE);
            recommendAdapter = new XBQ_RecommendAdapter(recommendBean.getData().getList(), getActivity());
            recommendGridvie.setAdapter(recommendAdapter);
            recommendGridvie.setOnItemClickListener(this);
        } else {
            recommendGridvie.setVisibility(View.GONE);
            productDetailsNodata.setVisibility(View.VISIBLE);
            loadDataLl.setVisibility(View.GONE);
            xbqNoInternet.setVisibility(View.GONE);
            loding.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Puts the screen back into its loading state before each request, so a retry from the no-data
     * panel starts from the same layout as the first load.
     */
    private void loadingImage() {
        recommendGridvie.setVisibility(View.GONE);
        productDetailsNodata.setVisibility(View.GONE);
        loadDataLl.setVisibility(View.VISIBLE);
        xbqNoInternet.setVisibility(View.GONE);
        loding.setVisibility(View.VISIBLE);
        getRecommendData();//http请求
        // Pairing the circle animation with a LinearInterpolator keeps the spin at a constant
        // rate.
        Animation operatingAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.circle);
        LinearInterpolator lin = new LinearInterpolator();
        operatingAnim.setInterpolator(lin);
        productProgressBarImage.startAnimation(operatingAnim);
    }

    private void getRecommendData() {
        // With no network there is no else branch, so the loading panel set by loadingImage stays
        // as it is.
        if (NetWorkUtils.NetworkAvailable(getActivity())) {   //再判断有没有网
            // Without a product id, no request is sent and the no-internet panel is shown instead.
            if (ProductDetails.instence.productId == null || ProductDetails.instence.productId.length() <= 0) {
                recommendGridvie.setVisibility(View.GONE);
                productDetailsNodata.setVisibility(View.GONE);
                loadDataLl.setVisibility(View.GONE);
                xbqNoInternet.setVisibility(View.VISIBLE);
                loding.setVisibility(View.VISIBLE);
                return;
            }
            // Keys and values are paired by index, so both lists must grow together. A logged-out
            // user sends three pairs: a=recommend, product_id=<id> and page_size=60. A logged-in
            // user also sends user_id second.
            String url = Constants.SERVIER_URL + "Product&";
            List<String> listkey = new ArrayList<>();
            List<String> listvalue = new ArrayList<>();
            listkey.add("a");
            listvalue.add("recommend");
            if (AliddApplication.instence.isLogin) {
                listkey.add("user_id");
                listvalue.add(AliddApplication.instence.userinfo.getData().getUser_id());
            }
            listkey.add("product_id");
            listvalue.add(ProductDetails.instence.productId);
            listkey.add("page_size");
            listvalue.add("60");

            ApiManager apiManager = new ApiManager(getActivity(), url);
            apiManager.getXbqURl(listkey, listvalue, httpListener, 0);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields, which httpListener checks through recommendGridvie before it
        // touches any view.
        ButterKnife.unbind(this);
    }

    /**
     * This is the retry for the no-data panel. The binder calls it before onClick(View) on the
     * same tap.
     */
    @OnClick(R.id.product_details_nodata)
    public void onClick() {
        loadingImage();
    }

    @OnClick({R.id.product_details_nodata, R.id.xbq_no_internet})
    public void onClick(View view) {
    }

    /**
     * The listener is a field initialiser, so every request from this fragment instance shares it.
     */
    private HttpListener<String> httpListener = new HttpListener<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            // 页面已解绑（用户已离开）时不再处理
            if (recommendGridvie == null) {
                return;
            }
            Log.i("商品", response.get().toString());
            if (response != null) {
                Gson gson = new Gson();
                try {
                    recommendBean = gson.fromJson(response.get().toString(), XBQ_RecommendBean.class);
                    // Error 0 means success. Any other code, and any exception thrown while
                    // parsing or building the grid, shows the no-data panel.
                    if (recommendBean.getError() == 0) {
                        addDataView();
                    } else {
                        recommendGridvie.setVisibility(View.GONE);
                        productDetailsNodata.setVisibility(View.VISIBLE);
                        loadDataLl.setVisibility(View.GONE);
                        xbqNoInternet.setVisibility(View.GONE);
                        loding.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    recommendGridvie.setVisibility(View.GONE);
                    productDetailsNodata.setVisibility(View.VISIBLE);
                    loadDataLl.setVisibility(View.GONE);
                    xbqNoInternet.setVisibility(View.GONE);
                    loding.setVisibility(View.VISIBLE);
                }
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            if (recommendGridvie == null) {
                return;
            }
            // A transport failure shows a toast and then the same no-data panel that a server
            // error shows.
            CommonUtils.showToast("访问失败");
            recommendGridvie.setVisibility(View.GONE);
            productDetailsNodata.setVisibility(View.VISIBLE);
            loadDataLl.setVisibility(View.GONE);
            xbqNoInternet.setVisibility(View.GONE);
            loding.setVisibility(View.VISIBLE);
        }
    };

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Each tap starts a new ProductDetails and passes the tapped item's id under the key
        // product_id.
        Intent intent = new Intent(getActivity(), ProductDetails.class);
        Bundle bundle = new Bundle();
        // position indexes the same list the adapter was built from in addDataView.
        bundle.putString("product_id", recommendBean.getData().getList().get(position).getProduct_id());
        intent.putExtras(bundle);
        startActivity(intent);
    }
}
