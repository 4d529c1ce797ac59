/*
 * Shows payment line items in an Android list view, one row per entry, with a thumbnail, a
 * three-line product description, a unit price times quantity line and the order money. getView
 * reuses recycled rows through the ViewHolder stored as each row's tag. Because of that reuse,
 * every call sets every view, so a recycled row never keeps another entry's values. The thumbnail
 * address is the string returned by Constants.host followed by the entry's product_thumb, and
 * Glide loads it asynchronously, using placeholder and error images.
 */
package cm.dzfk.alidd.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cm.dzfk.alidd.R;
import cm.dzfk.alidd.bean.XBQ_PaymentBean;

import com.bumptech.glide.Glide;

import java.util.List;

public class XBQ_PaymentListAdapter extends BaseAdapter {

    private List<XBQ_PaymentBean.DataBean.ListBean> listData;
    private Context context;
    private LayoutInflater mLayoutInflater;

    public XBQ_PaymentListAdapter(List<XBQ_PaymentBean.DataBean.ListBean> listData, Context context) {
        this.listData = listData;
        this.context = context;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list is reported as empty, so no rows are requested.
        return listData==null ? 0: listData.size();
    }

    @Override
    public Object getItem(int position) {
        return listData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A holder is created only when a row is freshly inflated. A recycled convertView already
        // carries its holder in the tag, which saves repeating the view lookups.
        if (convertView==null){
            convertView = mLayoutInflater.inflate(R.layout.xbq_payment_list_item, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Shows the product number, product_variable and seller location, each on its own line,
        // joined with newlines. A null value would appear as the text "null" through string
        // concatenation.
        viewHolder.pamentListProductInfor.setText(listData.get(position).getProduct_no()+"\n"+listData.get(position).getProduct_variable()+"\n"+listData.get(position).getSeller_location());

        Glide.with(context).load(cm.dzfk.alidd.nohttp.Constants.host("http://www.shop.example")+listData.get(position).getProduct_thumb())
                .placeholder(R.drawable.loading_image)
                .error(R.drawable.nodata)
                .into(viewHolder.paymentListImageIcon);

        // For example, an order_price of 12.5 and an order_number of 3 render as ￥12.5×3. The
        // total on the next line is not computed here but taken as given from order_money.
        viewHolder.paymentListNumberPrice.setText("￥"+listData.get(position).getOrder_price()+"×"+listData.get(position).getOrder_number());
        viewHolder.paymentListTotalPrices.setText(listData.get(position).getOrder_money());
        return convertView;
    }

    /**
     * Caches the four views of a payment row, so they are looked up once per inflated row rather
     * than on every bind.
     */
    static class ViewHolder {
        @Bind(R.id.payment_list_image_icon)
        ImageView paymentListImageIcon;
        @Bind(R.id.pament_list_product_infor)
        TextView pamentListProductInfor;
        @Bind(R.id.payment_list_number_price)
        TextView paymentListNumberPrice;
        @Bind(R.id.payment_list_total_prices)
        TextView paymentListTotalPrices;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
