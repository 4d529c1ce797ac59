/*
 * Shows a ListView of shopping-cart rows and reports row actions back to the host through four
 * optional callbacks. getView inflates a new row on every call, binds it through ViewHolder, fills
 * it from the bean at that position, and attaches the checkbox and button listeners. Each callback
 * receives only the row position. The adapter changes no quantity, selection or total itself, so
 * the host must update listData and refresh. Each bean's isEdit flag decides whether the checkbox
 * shows the delete selection or the purchase selection.
 */
package cm.dzfk.alidd.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cm.dzfk.alidd.R;
import cm.dzfk.alidd.bean.XBQ_ShopCartsDetailsBean;
import cm.dzfk.alidd.util.TextUtils;

import com.bumptech.glide.Glide;

import java.util.List;

public class XBQ_ShopCartAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater mInflater;
    private List<XBQ_ShopCartsDetailsBean> listData;
    private OnAddCartNumberListener mOnAddCartNumberListener;
    /**
     * Each of the four setters may be left unset or given null, because every listener call in
     * getView checks for null first, so a tap with no listener does nothing.
     */
    public void setAddCartNumber(OnAddCartNumberListener mOnAddCartNumberListener){
        this.mOnAddCartNumberListener = mOnAddCartNumberListener;
    }
    private OnSubtractCartNumberListener mOnSubtractCartNumberListener;
    public void setSubtractCartNumber(OnSubtractCartNumberListener mOnSubtractCartNumberListener) {
        this.mOnSubtractCartNumberListener = mOnSubtractCartNumberListener;
    }
    private OnCalculateTotalPrices mOnCalculateTotalPrices;
    public void setCalculateTotalPrices(OnCalculateTotalPrices mOnCalculateTotalPrices) {
        this.mOnCalculateTotalPrices = mOnCalculateTotalPrices;
    }
    private OnCalculateTotalPricesDelete mOnCalculateTotalPricesDelete;
    public void setCalculateTotalPricesDelete(OnCalculateTotalPricesDelete mOnCalculateTotalPricesDelete) {
        this.mOnCalculateTotalPricesDelete = mOnCalculateTotalPricesDelete;
    }
    /**
     * The list is kept by reference, so changes the host makes to it show up on the next getView.
     */
    public XBQ_ShopCartAdapter(List<XBQ_ShopCartsDetailsBean> listData, Context context) {
        this.listData = listData;
        this.context = context;
        mInflater = LayoutInflater.from(context);
    }
    @Override
    public int getCount() {
        // A null list counts as zero rows, so a ListView can be attached before data arrives.
        return listData == null ? 0 : listData.size();
    }

    @Override
    public Object getItem(int i) {
        // Unlike getCount, this does not guard against a null list, so it relies on positions
        // staying below getCount.
        return listData.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        // The recycled view argument is ignored and a new row is inflated each time. Because of
        // that, each row gets a fresh checkbox with no listener yet, which the ordering below
        // depends on.
        View contentView = mInflater.inflate(R.layout.xbq_shop_car_list_item, viewGroup, false);
        ViewHolder holder = new ViewHolder(contentView);
        // Glide shows loading_image while the thumbnail loads and nodata if the load fails.
        Glide.with(context).load(listData.get(i).getProduct_thumb()).error(R.drawable.nodata).placeholder(R.drawable.loading_image).into(holder.shopCarListItemImage);
        holder.shopCarListItemNumber.setText(listData.get(i).getProduct_number());
        holder.shopCarListItemPrice.setText(TextUtils.setTextSize(context, "¥" + listData.get(i).getOrder_price(), 0, 1, 8, false));
        holder.shopCarSendAddress.setText(listData.get(i).getSeller_location());
        // Builds a two-line label: the variable id, then the "规格:" (specification) prefix with the
        // variant. For example, id A1 and variant red give "A1\n規格:red".
        holder.shopCarStandard.setText(listData.get(i).getVariable_id() + "\n规格:"
                + listData.get(i).getProduct_variable());
        // "可售：" means available for sale and is followed by the stock count.
        holder.shopCarProductNumber.setText("可售：" + listData.get(i).getProduct_num());
        // In edit mode the quantity controls are hidden and the checkbox shows isDeleteSele.
        // Otherwise the controls are shown and the checkbox shows isSelecter.
        if (listData.get(i).isEdit()) {
            holder.add_item_ll.setVisibility(View.GONE);
            holder.shopCarListItemRadio.setChecked(listData.get(i).isDeleteSele());
        } else {
            holder.add_item_ll.setVisibility(View.VISIBLE);
            holder.shopCarListItemRadio.setChecked(listData.get(i).isSelecter());
        }
        // The listener is attached after setChecked, so the initial checked state does not fire a
        // callback. Only a change the user makes later reaches the host.
        holder.shopCarListItemRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isCheck) {
                // Checking a row calls onCalculateTotalPrices and unchecking calls
                // onCalculateTotalPricesDelete, and this is the same in edit and normal mode. The
                // host must use the bean's isEdit flag if it needs to tell the two modes apart.
                if (isCheck) {
                    if (mOnCalculateTotalPrices != null)
                        mOnCalculateTotalPrices.onCalculateTotalPrices(i);
                } else {
                    if (mOnCalculateTotalPricesDelete != null) {
                        mOnCalculateTotalPricesDelete.onCalculateTotalPricesDelete(i);
                    }

                }
            }
        });
        // The minus and plus buttons only pass the position on. Any limit on the quantity, such as
        // not going below one or above the stock count, is up to the host.
        holder.shopCarSubtract.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnSubtractCartNumberListener != null) {
                    mOnSubtractCartNumberListener.onSubtractCartnum(i);
                }


            }
        });
        holder.shopCarAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnAddCartNumberListener != null) {
                    mOnAddCartNumberListener.onAddCartnum(i);
                }
            }
        });

        return contentView;
    }

    /**
     * The parameter i is the row's position in listData at the time the row was bound.
     */
    public interface OnAddCartNumberListener {
        void onAddCartnum(int i);
    }
    public interface OnSubtractCartNumberListener {
        void onSubtractCartnum(int i);
    }
    public interface  OnCalculateTotalPrices{
        void onCalculateTotalPrices(int i);
    }
    public interface  OnCalculateTotalPricesDelete{
        void onCalculateTotalPricesDelete(int i);
    }

    /**
     * The holder is created once per getView and is not stored on the view, so it lives only as
     * long as that row. ButterKnife.bind fills every annotated field in the constructor.
     */
    static class ViewHolder {
        @Bind(R.id.shop_car_list_item_radio)
        CheckBox shopCarListItemRadio;
        @Bind(R.id.shop_car_list_item_image)
        ImageView shopCarListItemImage;
        @Bind(R.id.shop_car_standard)
        TextView shopCarStandard;
        @Bind(R.id.shop_car_send_address)
        TextView shopCarSendAddress;
        @Bind(R.id.shop_car_list_item_price)
        TextView shopCarListItemPrice;
        @Bind(R.id.shop_car_subtract)
        Button shopCarSubtract;
        @Bind(R.id.shop_car_list_item_number)
        TextView shopCarListItemNumber;
        @Bind(R.id.shop_car_add)
        Button shopCarAdd;
        @Bind(R.id.shop_car_product_number)
        TextView shopCarProductNumber;
        @Bind(R.id.add_item_ll)
        LinearLayout add_item_ll;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
