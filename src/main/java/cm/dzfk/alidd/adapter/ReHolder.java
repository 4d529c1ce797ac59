/*
 * Caches the tv_name TextView of a RecyclerView row so binding code can set its text without a
 * lookup.
 */
package cm.dzfk.alidd.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cm.dzfk.alidd.R;

 class ReHolder  extends RecyclerView.ViewHolder {
    TextView tv_name;
    public ReHolder(View itemView) {
        super(itemView);
        tv_name = (TextView) itemView.findViewById(R.id.tv_name);
    }
}
