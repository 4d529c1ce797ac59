/*
 * Feeds a list widget with one row per cart option bean, showing its thumbnail, price, spec,
 * chosen quantity and sellable stock, with minus and plus buttons. The adapter never changes
 * counts itself: a button tap only reports the row position to the subtract or add listener, which
 * the caller sets with setSubtractNumber or setAddNumber. Any count change therefore happens in
 * the caller. Rows are recycled through a ButterKnife-bound ViewHolder kept in the row view's tag.
 */
package cm.dzfk.alidd.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cm.dzfk.alidd.R;
import cm.dzfk.alidd.bean.XBQShopCarPupBean;
import cm.dzfk.alidd.util.TextUtils;

import com.bumptech.glide.Glide;

import java.util.List;

public class XBQPuPAdapter extends BaseAdapter{
    private List<XBQShopCarPupBean> listData;
    private Context context;
    private OnAddNumberListener mOnAddNumberListener;
    private OnSubtractNumberListener mOnSubtractNumberListener;
    private LayoutInflater mLayoutInflater;
    public XBQPuPAdapter(List<XBQShopCarPupBean> listData,Context context){
        this.listData = listData;
        this.context = context;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the widget asks for no rows.
        return listData == null ? 0 : listData.size();
    }

    @Override
    public Object getItem(int position) {
        return  listData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the position, so ids do not stay with a bean when the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final XBQShopCarPupBean xbqShopCarPupBean = listData.get(position);
        ViewHolder viewHolder;
        // A new row is inflated against parent without being attached to it. Its holder is stored
        // in the tag, so a recycled row can skip the view lookups.
        if (convertView == null){
            convertView = mLayoutInflater.inflate(R.layout.xbqshopcar_pup_item,parent,false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }else {
            //注：使用ViewHolder的优势在于可以避免重复调用findViewById()方法,提高性能
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // If the thumbnail fails to load, the fallback drawable is shown instead.
        Glide.with(context).load(xbqShopCarPupBean.getVariable_thumb()).error(R.drawable.xbqalldindan).into(viewHolder.imageIconPup);
        viewHolder.priceTextPup.setText(TextUtils.setTextSize(context,"￥"+xbqShopCarPupBean.getPrice(),0,1,10,true));
        viewHolder.standardTextPup.setText(xbqShopCarPupBean.getStandard());
        // Appending an empty string turns the numeric quantity into text. Passing an int to
        // setText directly would be read as a string resource id.
        viewHolder.shopcarCommodityNumber.setText(xbqShopCarPupBean.getSelecterNumber()+"");
        viewHolder.shopcarVendibility.setText("可售："+xbqShopCarPupBean.getVendibility()+"");
        // Stock below 1 disables both buttons: a stock of 0 disables them and a stock of 1 enables
        // them. Each branch sets both states because a recycled row may still carry the other
        // state.
        if (xbqShopCarPupBean.getVendibility()<1){
            viewHolder.shopcarSubtract.setEnabled(false);
            viewHolder.shopcarAdd.setEnabled(false);
        }else{
            viewHolder.shopcarSubtract.setEnabled(true);
            viewHolder.shopcarAdd.setEnabled(true);
        }
        // Listeners are replaced on every bind, so a recycled row reports its current position.
        // The null check runs at tap time, so a listener set after binding still receives taps.
        viewHolder.shopcarSubtract.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mOnSubtractNumberListener!=null){
                    mOnSubtractNumberListener.onSubtractnum(position);
                }
            }
        });

        viewHolder.shopcarAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(mOnAddNumberListener!=null){
                    mOnAddNumberListener.onAddnum(position);
                }
            }
        });
        return convertView;
    }

    /**用于添加商品数量的回调
     * **/

    public interface OnAddNumberListener{
        void onAddnum(int position);
    }
    /**用于减少商品数量的回调
     * **/
    public interface OnSubtractNumberListener{
        void onSubtractnum(int position);
    }


    public void setAddNumber(OnAddNumberListener onAddNumberListener){
        mOnAddNumberListener = onAddNumberListener;
    }

    public void setSubtractNumber(OnSubtractNumberListener onSubtractNumberListener){
         mOnSubtractNumberListener = onSubtractNumberListener;

    }



    class ViewHolder {
        @Bind(R.id.image_icon_pup)
        ImageView imageIconPup;
        @Bind(R.id.standard_text_pup)
        TextView standardTextPup;
        @Bind(R.id.price_text_pup)
        TextView priceTextPup;
        @Bind(R.id.shopcar_vendibility)
        TextView shopcarVendibility;
        @Bind(R.id.shopcar_subtract)
        Button shopcarSubtract;
        @Bind(R.id.shop_car_danjian_number)
        TextView shopcarCommodityNumber;
        @Bind(R.id.shopcar_add)
        Button shopcarAdd;
        /**
         * Fills the annotated fields through the generated ViewHolder binder.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


}
