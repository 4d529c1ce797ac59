/*
 * Shows a product-details page as a RecyclerView that mixes section headers, full-width image rows
 * and recommendation rows. Each bean's getType value selects one of five view types.
 * onCreateViewHolder inflates the matching layout and holder class, and onBindViewHolder switches
 * on the same value to cast the holder back and fill it. Header rows choose their icon and label
 * from the bean's class type. Image rows load the bean's picture URL with Glide.
 */
package cm.dzfk.alidd.adapter;

import android.content.Context;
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
import cm.dzfk.alidd.bean.XBQ_ProductDetailsImageBean;

import com.bumptech.glide.Glide;

import java.util.List;

public class XBQ_ShopDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    private List<XBQ_ProductDetailsImageBean> listData;
    private OnItemClickLitener mOnItemClickLitener;

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    /**
     * The list is kept by reference and must not be null, because getItemViewType,
     * onBindViewHolder and getItemCount all read it without a null check.
     */
    public XBQ_ShopDetailsAdapter(List<XBQ_ProductDetailsImageBean> listData, Context context) {
        this.listData = listData;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * The view type is whatever the bean carries, so beans must use 0 to 4. For example, a bean
     * with type 2 is created as a ProductSpecificViewHolder.
     */
    @Override
    public int getItemViewType(int position) {
        return listData.get(position).getType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View view = null;
        // For a view type outside 0 to 4, no case matches and holder stays null.
        switch (viewType) {
            case 0: // title
                view = inflater.inflate(R.layout.xbq_shop_details_title, parent, false);
                holder = new TitleViewHolder(view);
                break;
            case 1: // appearance
                // Types 1, 2 and 3 inflate the same layout, but each gets its own holder class so
                // that the casts in onBindViewHolder match the view type.
                view = inflater.inflate(R.layout.xbq_shop_details_item, parent, false);
                holder = new AppearanceViewHolder(view);
                break;
            case 2: // product details
                view = inflater.inflate(R.layout.xbq_shop_details_item, parent, false);
                holder = new ProductSpecificViewHolder(view);
                break;
            case 3: // others
                view = inflater.inflate(R.layout.xbq_shop_details_item, parent, false);
                holder = new OthersViewHolder(view);
                break;
            case 4: // recommend
                view = inflater.inflate(R.layout.xbq_shop_details_recommend_item, parent, false);
                holder = new RecommendViewHolder(view);
                break;
        }


        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        XBQ_ProductDetailsImageBean imageBean = listData.get(position);
        // This switches on the same value used at creation. RecyclerView only hands back a holder
        // created for that position's view type, so each cast matches.
        switch (getItemViewType(position)) {
            case 0:
                TitleViewHolder titleViewHolder = (TitleViewHolder) holder;
                // Class types 1, 2 and 3 give the headers "产品外观" (product appearance), "产品细节"
                // (product details) and "配件包装" (accessories and packaging), each with its own
                // icon. Any other value sets neither view.
                switch (imageBean.getClassType()) {
                    case 1:
                        titleViewHolder.shopDetailTitleImage.setImageResource(R.drawable.product_appearance);
                        titleViewHolder.shopDetailTitleText.setText("产品外观");
                        break;
                    case 2:
                        titleViewHolder.shopDetailTitleImage.setImageResource(R.drawable.product_details);
                        titleViewHolder.shopDetailTitleText.setText("产品细节");
                        break;
                    case 3:
                        titleViewHolder.shopDetailTitleImage.setImageResource(R.drawable.product_pack);
                        titleViewHolder.shopDetailTitleText.setText("配件包装");
                        break;
                }


                break;
            case 1:
                AppearanceViewHolder appearanceViewHolder = (AppearanceViewHolder) holder;
                // Glide shows loading_image while the picture loads and no_data if the load fails.
                // The same call is repeated for types 2 and 3.
                Glide.with(context).load(imageBean.getProduct_picture()).error(R.drawable.no_data).placeholder(R.drawable.loading_image).into(appearanceViewHolder.shopDetailImageBig);
                break;
            case 2:
                ProductSpecificViewHolder productSpecificViewHolder = (ProductSpecificViewHolder) holder;
                Glide.with(context).load(imageBean.getProduct_picture()).error(R.drawable.no_data).placeholder(R.drawable.loading_image).into(productSpecificViewHolder.shopDetailImageBig);
                break;
            case 3:
                OthersViewHolder othersViewHolder = (OthersViewHolder) holder;
                Glide.with(context).load(imageBean.getProduct_picture()).error(R.drawable.no_data).placeholder(R.drawable.loading_image).into(othersViewHolder.shopDetailImageBig);
                break;

        }
    }

    @Override
    public int getItemCount() {
        // The item count is the list size, so every list entry becomes exactly one row, headers
        // included.
        return listData.size();
    }

    /**
     * Only TitleViewHolder is static. The other holders are inner classes, but none of them uses
     * the adapter's fields.
     */
    static class TitleViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.shop_detail_title_image)
        ImageView shopDetailTitleImage;
        @Bind(R.id.shop_detail_title_text)
        TextView shopDetailTitleText;
        public TitleViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * The appearance, product-detail and others holders have identical fields. They exist as
     * separate classes only so that each view type maps to its own holder.
     */
    class AppearanceViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.shop_detail_image_big)
        ImageView shopDetailImageBig;

        public AppearanceViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class ProductSpecificViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.shop_detail_image_big)
        ImageView shopDetailImageBig;

        public ProductSpecificViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class OthersViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.shop_detail_image_big)
        ImageView shopDetailImageBig;

        public OthersViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class RecommendViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.shop_detail_recommend_image)
        ImageView shopDetailRecommendImage;
        @Bind(R.id.shop_detail_recommend_id)
        TextView shopDetailRecommendId;
        @Bind(R.id.shop_detail_recommend_address)
        TextView shopDetailRecommendAddress;
        @Bind(R.id.shop_detail_recommend_price)
        TextView shopDetailRecommendPrice;
        @Bind(R.id.shop_detail_recommend_ll)
        LinearLayout shopDetailRecommendLL;

        public RecommendViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * The callback's parameters are the clicked view, its adapter position and an id.
     */
    public interface OnItemClickLitener {
        void OnItemClick(View view, int position,int id);
    }
}
