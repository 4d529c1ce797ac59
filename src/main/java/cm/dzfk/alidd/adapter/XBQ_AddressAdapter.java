/*
 * Feeds a list of address entries to an Android list view, building one row per entry that shows
 * the consignee name, mobile, address and wuliu text. Each row has a delete area and an amend
 * area. Taps on them are forwarded, with the row's position, to whichever OnItemDeleteClickLitener
 * or OnItemAmendClickLitener was last set, and are dropped while none is set. The list is kept by
 * reference, so the count reflects whatever the list holds each time the view asks.
 */
package cm.dzfk.alidd.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cm.dzfk.alidd.R;
import cm.dzfk.alidd.bean.XBQ_AddressBean;

import java.util.List;

public class XBQ_AddressAdapter extends BaseAdapter {

    /**
     * The caller's list itself, not a copy. It may be null, which getCount treats as an empty
     * list.
     */
    private List<XBQ_AddressBean.DataBean.ListBean> listData;
    private Context context;
    private LayoutInflater mLayoutInflater;

    /**
     * Both callbacks are optional and are read only when a tap happens, so they can be set before
     * or after rows are built.
     */
    private OnItemAmendClickLitener mItemAmendClickLitener;
    private OnItemDeleteClickLitener mItemDeleteClickLitener;

    public void setOnItemAmendClickLitener(OnItemAmendClickLitener onItemAmendClickLitener) {
        mItemAmendClickLitener = onItemAmendClickLitener;
    }

    public void setOnItemDeleteClickLitener(OnItemDeleteClickLitener onItemDeleteClickLitener) {
        mItemDeleteClickLitener = onItemDeleteClickLitener;
    }

    public XBQ_AddressAdapter(List<XBQ_AddressBean.DataBean.ListBean> listData, Context context) {
        this.listData = listData;
        this.context = context;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list yields zero rows, so the list view asks for no items.
        return listData==null ? 0 : listData.size();
    }

    @Override
    public Object getItem(int position) {
        return listData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id stays tied to an entry only while the list
        // order is unchanged.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Every call inflates a new row and binds a new holder to it. convertView is not
        // consulted.
        View view = mLayoutInflater.inflate(R.layout.address_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        view.setTag(viewHolder);
        viewHolder.addressName.setText(listData.get(position).getConsignee_name());
        viewHolder.addressPhone.setText(listData.get(position).getConsignee_mobile());
        viewHolder.addressInfor.setText(listData.get(position).getConsignee_address());
        viewHolder.addressWuliu.setText(listData.get(position).getConsignee_wuliu());

        // The final position parameter is captured, so a tap reports the index this row was built
        // for. With no listener set, the tap does nothing.
        viewHolder.deleteAddrLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemDeleteClickLitener != null){
                    mItemDeleteClickLitener.OnItemDeleteClick(position);
                }
            }
        });

        viewHolder.amendAddrLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemAmendClickLitener != null){
                    mItemAmendClickLitener.OnItemAmendClick(position);
                }
            }
        });
        return view;
    }

    static class ViewHolder {
        @Bind(R.id.select_address)
        RadioButton selectAddress;
        @Bind(R.id.address_name)
        TextView addressName;
        @Bind(R.id.address_phone)
        TextView addressPhone;
        @Bind(R.id.address_infor)
        TextView addressInfor;
        @Bind(R.id.address_wuliu)
        TextView addressWuliu;
        @Bind(R.id.delete_text)
        TextView deleteText;
        @Bind(R.id.delete_addr_ll)
        LinearLayout deleteAddrLl;
        @Bind(R.id.amend_text)
        TextView amendText;
        @Bind(R.id.amend_addr_ll)
        LinearLayout amendAddrLl;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives the adapter position of the row whose amend area was tapped.
     */
    public interface OnItemAmendClickLitener {
        void OnItemAmendClick(int position);
    }

    /**
     * Receives the adapter position of the row whose delete area was tapped.
     */
    public interface OnItemDeleteClickLitener {
        void OnItemDeleteClick(int position);
    }
}
