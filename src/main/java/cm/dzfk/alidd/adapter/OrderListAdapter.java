/*
 * Renders each order as one list row showing its id, creation time, status name and amounts, plus
 * the first product's details and picture, and wires the row's action buttons. The order status
 * string decides which buttons are visible. A click either starts SQSHActivity with the order id
 * and the first product's id in a Bundle, or calls a method on the static
 * OrderListPagerFragment.instence, so a fragment must have set that field before any click. The
 * pay and buhuo buttons both serialize every product of the order into a JSON array of cart
 * entries before handing it to the fragment.
 */
package cm.dzfk.alidd.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cm.dzfk.alidd.R;
import cm.dzfk.alidd.SQSHActivity;
import cm.dzfk.alidd.bean.CartData;
import cm.dzfk.alidd.bean.CartDataBean;
import cm.dzfk.alidd.bean.OrderListBean;
import cm.dzfk.alidd.bean.OrderProductBean;
import cm.dzfk.alidd.fragment.OrderListPagerFragment;
import cm.dzfk.alidd.utils.Bean2Json;
import cm.dzfk.alidd.utils.GlideLoad;
import cm.dzfk.alidd.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public class OrderListAdapter extends BaseAdapter {
    /**
     * Points at the most recently constructed adapter; each constructor call overwrites it, so
     * readers only ever reach the last list handed in.
     */
    public static OrderListAdapter instence;
    List<OrderListBean> mList;
    Context mContext;
    /**
     * Scratch state for the pay and buhuo clicks; each click replaces these fields rather than
     * adding to them.
     */
    public List<CartData> cart_data;
    public CartData cd;
    public CartDataBean cdb;
    ImageView img_del, img_pay,img_genzhong;
    LinearLayout.LayoutParams lp;
public OrderListAdapter(List<OrderListBean> mList, Context mContext){
this.mList=mList;
    this.mContext=mContext;
    this.instence=this;
    // Sized 60 by 25 dp with a 5 dp left margin, converted to pixels for the current screen
    // density.
    lp = new LinearLayout.LayoutParams(
            dip2px(mContext, 60), dip2px(mContext, 25));
    lp.setMargins(dip2px(mContext, 5), 0, 0, 0);
}
    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Each call inflates and looks up a fresh row instead of reusing convertView, so any
        // button the status checks below leave alone keeps its visibility from item_order_list.
        ViewHolder vh = new ViewHolder();
        convertView = LayoutInflater.from(mContext).inflate(R.layout.item_order_list, null);
        vh.order_id = (TextView) convertView.findViewById(R.id.order_id);
        vh.order_time = (TextView) convertView.findViewById(R.id.order_time);
        vh.order_statu = (TextView) convertView.findViewById(R.id.order_statu);
        vh.order_xinghao = (TextView) convertView.findViewById(R.id.order_xinghao);
        vh.order_guige = (TextView) convertView.findViewById(R.id.order_guige);
        vh.order_price = (TextView) convertView.findViewById(R.id.order_price);
        vh.order_location = (TextView) convertView.findViewById(R.id.order_localtion);
        vh.order_daikuan=(TextView)convertView.findViewById(R.id.order_daikuan);
        vh.order_zhekou=(TextView)convertView.findViewById(R.id.order_zhekou);
        vh.order_yingfu=(TextView)convertView.findViewById(R.id.order_yingfu);
        vh.order_img = (ImageView) convertView.findViewById(R.id.order_img);
        vh.order_shouhou = (ImageView) convertView.findViewById(R.id.order_getshouhou);
        vh.order_buhuo = (ImageView) convertView.findViewById(R.id.order_buhuo);
        vh.order_pay=(ImageView)convertView.findViewById(R.id.order_pay);
        vh.order_genzhong=(ImageView)convertView.findViewById(R.id.order_genzhong);
        vh.order_del=(ImageView)convertView.findViewById(R.id.order_del);
        vh.ll=(LinearLayout)convertView.findViewById(R.id.button_ll);
        vh.order_id.setText(mContext.getResources().getString(R.string.all_oeder_id) + mList.get(position).getOrder_id());
        vh.order_time.setText(TimeUtils.getStrTime(mList.get(position).getOrder_create_time()));
        vh.order_statu.setText(mList.get(position).getOrder_status_name());
        // Model, spec, price, location and thumbnail all come from the first product only, so an
        // order whose product list is empty throws IndexOutOfBoundsException here.
        vh.order_xinghao.setText(mContext.getResources().getString(R.string.order_xinghao)+mList.get(position).getOrder_product().get(0).getProduct_id());
        vh.order_guige.setText(mContext.getResources().getString(R.string.order_guige)+mList.get(position).getOrder_product().get(0).getProduct_variable());
        // Shows unit price times quantity followed by the product's stored total, for example
        // ¥12×3=¥36; the total is read from the bean, not computed here.
        vh.order_price.setText("¥"+mList.get(position).getOrder_product().get(0).getOrder_price()+"×"+mList.get(position).getOrder_product().get(0).getOrder_number() + "=¥" + mList.get(position).getOrder_product().get(0).getOrder_money());
        vh.order_location.setText(mList.get(position).getOrder_product().get(0).getSeller_location());
        // Html.fromHtml turns the font tag into a colored span, so only the amount after the label
        // is tinted.
        vh.order_daikuan.setText(Html.fromHtml(mContext.getResources().getString(R.string.order_daikuan)+"<font color='#efca75'>¥" + mList.get(position).getOrder_total_money() + "</font>"));
        vh.order_zhekou.setText(Html.fromHtml(mContext.getResources().getString(R.string.order_zhekou)+"<font color='#efca75'>¥" + mList.get(position).getOrder_discount() + "</font>"));
        vh.order_yingfu.setText(Html.fromHtml(mContext.getResources().getString(R.string.order_yingfu)+"<font color='#efca75'>¥" + mList.get(position).getOrder_money() + "</font>"));
        new GlideLoad(mContext,mList.get(position).getOrder_product().get(0).getProduct_thumb(),vh.order_img);
        // Status codes are compared as strings; a code matching no branch leaves every button at
        // its layout default, and 15 only hides order_shouhou.
        if (mList.get(position).getOrder_status().equals("17")) {
            vh.order_del.setVisibility(View.GONE);
            vh.order_genzhong.setVisibility(View.VISIBLE);
            vh.order_pay.setVisibility(View.VISIBLE);
        } else if (mList.get(position).getOrder_status().equals("16")) {
            vh.order_shouhou.setVisibility(View.GONE);
            vh.order_pay.setVisibility(View.GONE);
            vh.order_genzhong.setVisibility(View.VISIBLE);
            vh.order_del.setVisibility(View.VISIBLE);
        } else if (mList.get(position).getOrder_status().equals("21")) {
            vh.order_del.setVisibility(View.GONE);
            vh.order_pay.setVisibility(View.GONE);
            vh.order_genzhong.setVisibility(View.VISIBLE);
        } else if (mList.get(position).getOrder_status().equals("22")) {
            vh.order_shouhou.setVisibility(View.GONE);
            vh.order_del.setVisibility(View.GONE);
            vh.order_pay.setVisibility(View.GONE);
            vh.order_genzhong.setVisibility(View.VISIBLE);
        } else if (mList.get(position).getOrder_status().equals("23")) {
            vh.order_shouhou.setVisibility(View.GONE);
            vh.order_del.setVisibility(View.GONE);
            vh.order_genzhong.setVisibility(View.VISIBLE);
            vh.order_pay.setVisibility(View.VISIBLE);
        } else if (mList.get(position).getOrder_status().equals("24")) {
            vh.order_shouhou.setVisibility(View.GONE);
            vh.order_del.setVisibility(View.GONE);
            vh.order_pay.setVisibility(View.GONE);
            vh.order_genzhong.setVisibility(View.VISIBLE);
        } else if (mList.get(position).getOrder_status().equals("15")) {
            vh.order_shouhou.setVisibility(View.GONE);
        }
        // Integer.valueOf throws NumberFormatException when the order id or the first product's
        // order_info_id is not a plain decimal integer, and the activity is then not started; the
        // Bundle travels under the extra key "values".
        vh.order_shouhou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, SQSHActivity.class);
                Bundle bundle =new Bundle();
                bundle.putInt("order_id",Integer.valueOf(mList.get(position).getOrder_id()));
                bundle.putInt("goods_id",Integer.valueOf(mList.get(position).getOrder_product().get(0).getOrder_info_id()));
                intent.putExtra("values",bundle);
                mContext.startActivity(intent);
            }
        });
        // This and the next listener pass the raw order id string to the fragment through its
        // static instence field, which throws NullPointerException if that field is still null.
        vh.order_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OrderListPagerFragment.instence.CloseOrder(mList.get(position).getOrder_id());
            }
        });
        vh.order_genzhong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OrderListPagerFragment.instence.order_genzhong(mList.get(position).getOrder_id());
            }
        });
        vh.order_buhuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Copies the remark, quantity and variant id of every product in the order, not
                // just the first, into one cart entry each.
                cdb = new CartDataBean();
                cart_data = new ArrayList<>();
                for (int x = 0; x < mList.get(position).getOrder_product().size(); x++) {
                    cd = new CartData();
                    cd.setOrder_remark(mList.get(position).getOrder_product().get(x).getOrder_remark());
                    cd.setProduct_number(mList.get(position).getOrder_product().get(x).getOrder_number());
                    cd.setVariable_id(mList.get(position).getOrder_product().get(x).getProduct_variable_id());
                    cart_data.add(cd);
                }
                cdb.setCart_data(cart_data);
                // If the serializer produces {"cart_data":[{...},{...}]}, the substring below
                // starts after the 13-character prefix and drops the final brace, leaving
                // [{...},{...}]; this requires cart_data to be the first key with no whitespace
                // before its value.
                String orderCart = Bean2Json.beanToJSONString(cdb);
                // keep only the array value of "cart_data"
                String cartmsg = orderCart.substring("{\"cart_data\":".length(), orderCart.length() - 1);
                OrderListPagerFragment.instence.order_buhuo(cartmsg);
                Log.d("json", cartmsg);
            }
        });
        vh.order_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Builds the same cart payload as the buhuo listener and passes it to the same
                // order_buhuo fragment method.
                cdb = new CartDataBean();
                cart_data = new ArrayList<>();
                for (int x = 0; x < mList.get(position).getOrder_product().size(); x++) {
                    cd = new CartData();
                    cd.setOrder_remark(mList.get(position).getOrder_product().get(x).getOrder_remark());
                    cd.setProduct_number(mList.get(position).getOrder_product().get(x).getOrder_number());
                    cd.setVariable_id(mList.get(position).getOrder_product().get(x).getProduct_variable_id());
                    cart_data.add(cd);
                }
                cdb.setCart_data(cart_data);
                String orderCart = Bean2Json.beanToJSONString(cdb);
                // keep only the array value of "cart_data"
                String cartmsg = orderCart.substring("{\"cart_data\":".length(), orderCart.length() - 1);
                OrderListPagerFragment.instence.order_buhuo(cartmsg);
                Log.d("json", cartmsg);
            }
        });
        return convertView;
    }
    /**
     * Rounds by adding 0.5 before truncating: 60 dp at density 1.5 gives 90 + 0.5 = 90.5, cast to
     * 90, while 60.4 dp gives 90.6 + 0.5 = 91.1, cast to 91.
     */
    public static int dip2px(Context mContext, float dpValue) {
        final float scale = mContext.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Holds the looked-up views of one row; it is filled and read only within a single getView
     * call and is not stored as a tag.
     */
    class ViewHolder {
        LinearLayout ll;
        TextView order_id;
        TextView order_time;
        TextView order_statu;
        TextView order_xinghao;
        TextView order_guige;
        TextView order_price;
        TextView order_location;
        TextView order_daikuan;
        TextView order_zhekou;
        TextView order_yingfu;
        ImageView order_img;
        ImageView order_shouhou;
        ImageView order_buhuo;
ImageView order_pay;
        ImageView order_genzhong;
        ImageView order_del;
    }
}
