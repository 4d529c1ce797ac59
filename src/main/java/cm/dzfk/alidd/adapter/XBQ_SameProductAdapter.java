/*
 * Supplies same-product entries to a RecyclerView, inflating one item per created holder and
 * binding the thumbnail, seller location, product_hits and minimum price into it. The RecyclerView
 * recycles holders itself, so onBindViewHolder rewrites every view and replaces the click listener
 * each time it runs. Taps on an item report the bound position to the OnItemClickListener set
 * through setOnItemClickListener, and are ignored while none is set.
 */
package cm.dzfk.alidd.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cm.dzfk.alidd.R;
import cm.dzfk.alidd.base.BaseRecyclerViewHolder;
import cm.dzfk.alidd.bean.XBQ_DetailsSameProductBean;
import cm.dzfk.alidd.util.TextUtils;

import com.bumptech.glide.Glide;

import java.util.List;

public class XBQ_SameProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<XBQ_DetailsSameProductBean.DataBean.ListBean> listData;
    private LayoutInflater mLayoutInflater;
    /**
     * Optional, and read at tap time, so setting it after items are bound still takes effect for
     * them.
     */
    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public XBQ_SameProductAdapter(Context context, List<XBQ_DetailsSameProductBean.DataBean.ListBean> listData) {
        this.context = context;
        this.listData = listData;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored. Every item uses the same layout and MyViewHolder, which is why
        // onBindViewHolder can cast without checking.
        View view = mLayoutInflater.inflate(R.layout.xbq_same_product_item, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        XBQ_DetailsSameProductBean.DataBean.ListBean sameProductBean = listData.get(position);
        // The cast holds because onCreateViewHolder only ever returns a MyViewHolder.
        MyViewHolder myViewHolder = (MyViewHolder) holder;

        // Captures the position passed to this bind. Each rebind installs a new listener in place
        // of the old one, so a recycled item reports the position it was last bound to.
        myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.itemClick(position);
                }
            }
        });

        // Concatenating with an empty string turns product_hits into a String whatever its type,
        // so setText always receives text.
        myViewHolder.sameBrowseNumber.setText("" + sameProductBean.getProduct_hits());
        myViewHolder.sameFahuoAddress.setText(sameProductBean.getSeller_location());
        // Makes the same styling call as the recommend list's price, except that the fourth
        // argument is 8 instead of 10.
        myViewHolder.sameProductPrice.setText(TextUtils.setTextSize(context,
                "¥" + sameProductBean.getProduct_pricemin(), 0, 1, 8, true));

        Glide.with(context).load(sameProductBean.getProduct_thumb())
                .placeholder(R.drawable.loading_image)
                .error(R.drawable.no_data)
                .into(myViewHolder.sameProductImage);
    }

    @Override
    public int getItemCount() {
        // listData must be non-null here, since size() is called on it directly.
        return listData.size();
    }

    class MyViewHolder extends BaseRecyclerViewHolder {

        @Bind(R.id.same_product_image)
        ImageView sameProductImage;
        @Bind(R.id.same_fahuo_address)
        TextView sameFahuoAddress;
        @Bind(R.id.same_browse_number)
        TextView sameBrowseNumber;
        @Bind(R.id.same_product_price)
        TextView sameProductPrice;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives the adapter position of the tapped item.
     */
    public interface OnItemClickListener {
        void itemClick(int position);
    }
}
