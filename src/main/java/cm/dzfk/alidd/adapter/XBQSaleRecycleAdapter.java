/*
 * Feeds a RecyclerView with a list in which each bean's own type picks its row. Type 0 is a
 * swiping image banner; type 1 is a sale item with three images, a countdown, original and current
 * price, stock left and a progress bar. getItemViewType reads the type, onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder fills it from the bean at that position. Taps
 * go out through two optional listeners, one for banner pages and one for item rows, each set
 * through its own setter.
 */
package cm.dzfk.alidd.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cm.dzfk.alidd.R;
import cm.dzfk.alidd.base.BaseRecyclerViewHolder;
import cm.dzfk.alidd.bean.SpecialOfferBean;
import cm.dzfk.alidd.util.CommonUtils;
import cm.dzfk.alidd.util.TextUtils;
import cm.dzfk.alidd.util.TimeTransition;
import cm.dzfk.alidd.view.CBProgressBar;
import cm.dzfk.alidd.view.TimeDownView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bumptech.glide.Glide;

import java.util.List;

public class XBQSaleRecycleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private OnItemClickListener mOnItemClickListener;
    private OnBannerClickListener onBannerClickListener;
    private List<SpecialOfferBean> list_data;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Scratch field holding the bean of the most recent bind. Each bind overwrites it before use.
     */
    private SpecialOfferBean specialOfferBean;
    /**
     * 设置Item点击监听
     *
     * @param listener
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public void setOnBannerClickListener(OnBannerClickListener listener) {
        this.onBannerClickListener = listener;
    }

    public XBQSaleRecycleAdapter(List<SpecialOfferBean> list_data, Context context) {
        this.list_data = list_data;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        BaseRecyclerViewHolder holder = null;
        // Only types 0 and 1 produce a holder, and the view type comes straight from the bean's
        // type value.
        if (viewType == 0) {

            View view = inflater.inflate(R.layout.spanner, parent, false);
            holder = new BannerViewHolder(view);
        } else if (viewType == 1) {

            View view = inflater.inflate(R.layout.xbq_sale_item, parent, false);
            holder = new ItemViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
         specialOfferBean = list_data.get(position);
        if (getItemViewType(position) == 0) {
            BannerViewHolder bannerViewHolder = (BannerViewHolder) holder;
//添加数据源
            bannerViewHolder.convenientbanner.setPages(new CBViewHolderCreator<LocalImageHolderView>() {
                @Override
                public LocalImageHolderView createHolder() {
                    return new LocalImageHolderView();
                }
            }, specialOfferBean.getBannerImage());

            CommonUtils.tag("Banner图片数量" + specialOfferBean.getBannerImage().size());

            // With more than one image the banner shows page dots and turns pages every 3000 ms.
            // With one image or none, manual swiping is turned off.
            if (specialOfferBean.getBannerImage().size() > 1) {
                bannerViewHolder.convenientbanner.setPageIndicator(new int[]{R.drawable.my_table_write, R.drawable.my_table_green})
                        .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL).startTurning(3000);

            } else {
                bannerViewHolder.convenientbanner.setManualPageable(false);
            }
            // Banner taps are wired only when the bean has at least one link and a listener is
            // set. The listener receives only the tapped page index, not the link itself.
            if (specialOfferBean.getBannerUrl().size() > 0) {
                if (onBannerClickListener != null) {
                    bannerViewHolder.convenientbanner.setOnItemClickListener(new com.bigkoo.convenientbanner.listener.OnItemClickListener() {
                        @Override
                        public void onItemClick(int bannerPosition) {
                            onBannerClickListener.onBannerClick(bannerPosition);
                        }
                    });
                }
            }


        } else if (getItemViewType(position) == 1) {

            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;

            // The listener present at bind time decides whether the row gets a click handler at
            // all; the inner check runs again at tap time.
            if (mOnItemClickListener != null) {

                itemViewHolder.tamaiLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onItemClick(position);
                        }
                    }
                });
            }
            // Concatenating with an empty string makes the number plain text instead of a resource
            // id.
            itemViewHolder.saleIdNumber.setText(""+specialOfferBean.getNumberId());
            Glide.with(context).load(specialOfferBean.getImageURLOne()).error(R.drawable.no_data).placeholder(R.drawable.loading_image).into(itemViewHolder.saleImageLightOne);
            Glide.with(context).load(specialOfferBean.getImageURLTwo()).error(R.drawable.no_data).placeholder(R.drawable.loading_image).into(itemViewHolder.saleImageLightTwo);
            Glide.with(context).load(specialOfferBean.getImageURLThree()).error(R.drawable.no_data).placeholder(R.drawable.loading_image).into(itemViewHolder.saleImageLightThree);
            // The countdown value comes from the project's TimeTransition helper. run is called
            // only when the view is not already running, so rebinding a recycled row does not
            // start it a second time.
            itemViewHolder.saleTimeDownView.setTimes(TimeTransition.misTiming(specialOfferBean.getTimeDowen()));
            if (!itemViewHolder.saleTimeDownView.isRun()){
                itemViewHolder.saleTimeDownView.run();
            }
            itemViewHolder.saleOriginalPrice.setText(TextUtils.setTextSize(context,"原价¥ "+specialOfferBean.getOriginalPrice(),2,3,8,false));
            // setFlags replaces the paint's flags with the strike-through flag, so the original
            // price is drawn crossed out.
            itemViewHolder.saleOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
            itemViewHolder.saleSurplus.setText("还剩"+specialOfferBean.getSurplus()+"件");
            itemViewHolder.saleBrowseNumber.setText(specialOfferBean.getBrowseNumber());
            itemViewHolder.saleSendOut.setText(specialOfferBean.getSendOutAddress());
            itemViewHolder.salePrice.setText(TextUtils.setTextSize(context,"¥  "+specialOfferBean.getPrice(),0,1,12,true));
            // The bean's progress value is read against a maximum of 100, which is set right
            // after.
            itemViewHolder.saleProgressBar.setProgress(specialOfferBean.getSaleProgressBar());
            itemViewHolder.saleProgressBar.setMax(100);


        }


    }

    @Override
    public int getItemViewType(int position) {

        // The row type is the bean's own type field, so the data list decides banner or item for
        // each position.
        return list_data.get(position).getType();
    }

    @Override
    public int getItemCount() {
        return list_data.size();
    }

    public interface OnBannerClickListener {
        void onBannerClick(int position);
    }

    /**
     * Holder that ConvenientBanner uses for each page. createView makes one center-cropped
     * ImageView, and UpdateUI loads that page's URL string into it, with a placeholder while
     * loading and a fallback image on error.
     */
    public class LocalImageHolderView implements com.bigkoo.convenientbanner.holder.Holder<String> {
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int position, String data) {

            Glide.with(context).load(data).error(R.drawable.no_data).placeholder(R.drawable.xbq_loading).into(imageView);
        }
    }

    /**
     * Row holder for type 0 rows; the generated binder fills its banner field.
     */
    class BannerViewHolder extends BaseRecyclerViewHolder {
        @Bind(R.id.convenientbanner)
        ConvenientBanner convenientbanner;
        public BannerViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Row holder for type 1 rows; the generated binder fills all twelve fields in the constructor.
     */
    class ItemViewHolder extends BaseRecyclerViewHolder {
        @Bind(R.id.sale_id_number)
        TextView saleIdNumber;
        @Bind(R.id.sale_time_downView)
        TimeDownView saleTimeDownView;
        @Bind(R.id.tamai_layout)
        LinearLayout tamaiLayout;
        @Bind(R.id.sale_image_light_one)
        ImageView saleImageLightOne;
        @Bind(R.id.sale_image_light_two)
        ImageView saleImageLightTwo;
        @Bind(R.id.sale_image_light_three)
        ImageView saleImageLightThree;
        @Bind(R.id.sale_original_price)
        TextView saleOriginalPrice;
        @Bind(R.id.sale_surplus)
        TextView saleSurplus;
        @Bind(R.id.sale_browse_number)
        TextView saleBrowseNumber;
        @Bind(R.id.sale_send_out)
        TextView saleSendOut;
        @Bind(R.id.sale_price)
        TextView salePrice;
        @Bind(R.id.sale_progressBar)
        CBProgressBar saleProgressBar;

        public ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives the adapter position of a tapped sale item row.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

}
