/*
 * Lists browsing history grouped by day: each row shows the group's histroy_day and a nested grid
 * of that day's products backed by its own JiluGridAdapter. The latest constructed adapter is
 * published in a static field so other code can reach it.
 */
package cm.dzfk.alidd.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cm.dzfk.alidd.R;
import cm.dzfk.alidd.bean.LiulanListBean;
import cm.dzfk.alidd.view.MyGridView;

import java.util.List;

public class JiluListAdapter extends BaseAdapter {
    /**
     * Overwritten by every constructor call, so it points only at the newest adapter and keeps it
     * and its context reachable until replaced.
     */
    public static JiluListAdapter instence;
    Context mContext;
    List<LiulanListBean> mList;
    JiluGridAdapter gridAdapter;
    public JiluListAdapter(Context mContext, List<LiulanListBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
        instence = this;
    }

    @Override
    public int getCount() {
        // A null list is treated as empty.
        return mList != null ? mList.size() : 0;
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
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(
                    R.layout.item_liulanjilu, null, true);
            holder.circle_date = (TextView) convertView
                    .findViewById(R.id.circle_date);
            holder.date = (TextView) convertView
                    .findViewById(R.id.tv_date);
            holder.gridView = (MyGridView) convertView.findViewById(R.id.grid);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The same day text fills both the circle label and the date label.
        holder.circle_date.setText(mList.get(position).getHistroy_day());
        holder.date.setText(mList.get(position).getHistroy_day());


        // A new grid adapter is built on every bind, so a recycled row shows the grid for its
        // current position. Only the last one built stays in gridAdapter.
        gridAdapter = new JiluGridAdapter(mContext, mList.get(position));
        holder.gridView.setAdapter(gridAdapter);
        return convertView;
    }

    static class ViewHolder {
        TextView circle_date = null;
        TextView date = null;
        MyGridView gridView = null;

    }
}
