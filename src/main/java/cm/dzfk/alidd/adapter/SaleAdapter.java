/*
 * Shows a list of coupons with name, status, money, quota and end time, or a single placeholder
 * row when the list is empty. getCount and getView both check the list size, so in the empty case
 * the one reported row renders the no_youhuiquan block instead of reading a coupon.
 */
package cm.dzfk.alidd.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import cm.dzfk.alidd.R;
import cm.dzfk.alidd.bean.SaleBean;
import cm.dzfk.alidd.bean.SaleClassBean;
import cm.dzfk.alidd.utils.TimeUtils;

public class SaleAdapter extends BaseAdapter {
    SaleBean mSb;
    Context mContext;
    public SaleAdapter(Context context, SaleBean sb) {
        this.mSb=sb;
        this.mContext=context;
    }

    @Override
    public int getCount() {
        // An empty list reports 1 so the list view still asks for one row, the placeholder, while
        // a list of 3 coupons reports 3; getData() and getList() must be non-null here and in
        // getView.
        int size = mSb.getData().getList().size();
        if(size!=0){
            size =  mSb.getData().getList().size();
        }else {
            size=1;
        }
        return  size;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // When the list is non-empty, getCount equals its size, so every position asked for has a
        // coupon to read.
        if(mSb.getData().getList().size()!=0){

            ViewHolder vh;
            if(convertView==null){
                vh=new ViewHolder();
                convertView= LayoutInflater.from(mContext).inflate(R.layout.item_youhuiquan,null);
                vh.name=(TextView)convertView.findViewById(R.id.name);
                vh.zhuangtai=(TextView)convertView.findViewById(R.id.zhuangtai);
                vh.edu=(TextView)convertView.findViewById(R.id.edu);
                vh.jine=(TextView)convertView.findViewById(R.id.jine);
                vh.youxiaoqi=(TextView)convertView.findViewById(R.id.youxiaoqi);
                convertView.setTag(vh);
            }else {
                vh=(ViewHolder)convertView.getTag();
            }
            vh.name.setText(mSb.getData().getList().get(position).getCoupon_name());
            vh.zhuangtai.setText(mSb.getData().getList().get(position).getCoupon_status());
            // The money value is appended after a full-width yen sign exactly as stored, with no
            // number formatting.
            vh.edu.setText("￥"+mSb.getData().getList().get(position).getCoupon_money());
            vh.jine.setText(mSb.getData().getList().get(position).getCoupon_use_quota());
            vh.youxiaoqi.setText(mContext.getResources().getString(R.string.youxiaoqi_to)+ TimeUtils.getStrTime(mSb.getData().getList().get(position).getCoupon_end_time()));
        }else {
            // The placeholder row is inflated fresh and gets no holder tag; it hides the coupon
            // block and shows the no_youhuiquan block from the same layout.
            convertView= LayoutInflater.from(mContext).inflate(R.layout.item_youhuiquan,null);
            LinearLayout youhuiquan=(LinearLayout)convertView.findViewById(R.id.youhuiquan);
            LinearLayout noyouhuiquan=(LinearLayout)convertView.findViewById(R.id.no_youhuiquan);
            youhuiquan.setVisibility(View.GONE);
            noyouhuiquan.setVisibility(View.VISIBLE);
        }
        return convertView;
    }
    class ViewHolder {
        TextView name;
        TextView zhuangtai;
        TextView edu;
        TextView jine;
        TextView youxiaoqi;
    }
}
