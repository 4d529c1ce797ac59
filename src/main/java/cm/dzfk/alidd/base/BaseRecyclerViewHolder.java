/*
 * Abstract RecyclerView holder that only forwards the item view to its superclass, which gives
 * adapters one shared holder type.
 */
package cm.dzfk.alidd.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract  class BaseRecyclerViewHolder extends RecyclerView.ViewHolder {
    public BaseRecyclerViewHolder(View itemView) {
        super(itemView);
    }
}
