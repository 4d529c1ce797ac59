/*
 * Renders each list entry as a row with its order id, linked model id, question text, formatted
 * time and status, plus a strip of thumbnails for the entry's pictures. Tapping a thumbnail calls
 * the static AfterManagerActivity.instence with the picture list and the tapped index. Tapping the
 * delete icon passes it the question id.
 */
package cm.dzfk.alidd.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cm.dzfk.alidd.AfterManagerActivity;
import cm.dzfk.alidd.R;
import cm.dzfk.alidd.bean.LzSHListList;
import cm.dzfk.alidd.utils.Dp2PxUtils;
import cm.dzfk.alidd.utils.GlideLoad;
import cm.dzfk.alidd.utils.TimeUtils;

import java.util.List;

public class SHListAdapter extends BaseAdapter{

    public List<LzSHListList> mList;
    public Context mContext;
    /**
     * Views of the row currently being built; every getView call overwrites them, so they only
     * refer to the latest row.
     */
    TextView order_id;
    TextView goods_id;
    TextView tv_content;
    TextView tv_time;
    TextView tv_status;
    LinearLayout img_ll;
    ImageView img_del;
    LinearLayout.LayoutParams lp;
    public SHListAdapter(List<LzSHListList> list, Context context) {
        this.mList = list;
        this.mContext = context;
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated on each call, so img_ll starts empty and pictures added below do
        // not pile up from an earlier binding.
        convertView = LayoutInflater.from(mContext).inflate(R.layout.item_shouhou_list,null);
        order_id=(TextView)convertView.findViewById(R.id.order_id);
        goods_id=(TextView) convertView.findViewById(R.id.goods_id);
        tv_content=(TextView)convertView.findViewById(R.id.tv_content);
        tv_time=(TextView)convertView.findViewById(R.id.tv_date);
        tv_status=(TextView)convertView.findViewById(R.id.shouhou_statu);
        img_ll=(LinearLayout)convertView.findViewById(R.id.img_ll);
        img_del=(ImageView)convertView.findViewById(R.id.shouhou_del);
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        // Each thumbnail is a quarter of the display width with 5 dp on every side; on a 1080 px
        // wide screen that is 270 px per image.
        lp = new LinearLayout.LayoutParams(
                width / 4, LinearLayout.LayoutParams.MATCH_PARENT);
        lp.setMargins(Dp2PxUtils.dip2px(mContext, 5), Dp2PxUtils.dip2px(mContext, 5), Dp2PxUtils.dip2px(mContext, 5), Dp2PxUtils.dip2px(mContext, 5));

        order_id.setText("订单："+mList.get(position).getOrder_id());
        goods_id.setText("关联型号："+mList.get(position).getOrder_info_id());
        tv_content.setText(mList.get(position).getQuestion_content());
        tv_time.setText(TimeUtils.getStr2Time(mList.get(position).getQuestion_create_time()));
        tv_status.setText("状态："+mList.get(position).getQuestion_status());
        Log.i("长度====",""+mList.get(position).getQuestion_picture().size());
        // Adds one ImageView per picture URL in list order; an empty picture list leaves the strip
        // empty.
        for (int x=0;x<mList.get(position).getQuestion_picture().size();x++){
            Log.i("指针长度====",""+x);
            ImageView img = new ImageView(mContext);
            img.setLayoutParams(lp);
            new GlideLoad(mContext,mList.get(position).getQuestion_picture().get(x),img);
            img_ll.addView(img);
            // The listener needs a per-iteration copy because x itself changes and cannot be
            // captured; tapping the third thumbnail passes index 2.
            final int index=x;
            img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AfterManagerActivity.instence.showphoto(mList.get(position).getQuestion_picture(),index);
                }
            });
        }
        img_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AfterManagerActivity.instence.showMineDialog(mList.get(position).getQuestion_id());
            }
        });
        return convertView;
    }
}
