/*
 * Supplies a RecyclerView with one text row per category model, colouring each row by the model's
 * state flag and passing taps to an optional listener. The constructor or refresh picks the list
 * and clears every kept model's state to false, and binding then reads that state. A click hands
 * back the tapped view, its position and the whole backing list, so any change to a model's state
 * happens in the caller.
 */
package cm.dzfk.alidd.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import cm.dzfk.alidd.R;
import cm.dzfk.alidd.model.XY_Good_in_stock_viewpager_model;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类名称的适配器
 */

public class VpsimpleFragment_recyclerview_adapter extends RecyclerView.Adapter<ReHolder> {
    private List<XY_Good_in_stock_viewpager_model.XY_Good_in_stock_viewpager_model2> plist;
    private Context context;
    private XY_Good_in_stock_viewpager_model.XY_Good_in_stock_viewpager_model2 model;
    public VpsimpleFragment_recyclerview_adapter(Context context, List<XY_Good_in_stock_viewpager_model.XY_Good_in_stock_viewpager_model2> mlist) {
        this.context = context;

        // A list of more than 8 entries is cut to its first 7. With 9 models the loop keeps
        // indexes 0 to 6, while a list of exactly 8 goes to the else branch and is kept whole.
        if (mlist.size() > 8) {
            plist = new ArrayList<>();
            for (int i = 0; i < mlist.size(); i++) {

                if (i < 7) {
                    plist.add(mlist.get(i));
                }

            }
        } else {
            // Keeps a reference to the caller's list object rather than a copy, so later changes
            // to that list show through this adapter.
            plist = mlist;
        }

        for (int i = 0; i < plist.size(); i++) {

            // Every shown model starts unselected, so all rows begin in the plain text colour.
            model = plist.get(i);
            model.setState(false);
        }


    }

    private mOnclicklistener onclicklistener;

    public interface mOnclicklistener {
        void onclick(View view, int position, List<XY_Good_in_stock_viewpager_model.XY_Good_in_stock_viewpager_model2> list);
    }

    public void setonitemclicklistener(mOnclicklistener listener) {
        onclicklistener = listener;
    }

    public void refresh(List<XY_Good_in_stock_viewpager_model.XY_Good_in_stock_viewpager_model2> xlist) {
        // Unlike the constructor, refresh applies no 7-item cap, so the new list is shown at full
        // length.
        plist = xlist;
        for (int i = 0; i < plist.size(); i++) {

            model = plist.get(i);
            model.setState(false);
        }


        notifyDataSetChanged();
    }

    @Override
    public ReHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = View.inflate(context, R.layout.xy_vismple_recyclerview_item, null);
        return new ReHolder(view);
    }

    @Override
    public void onBindViewHolder(final ReHolder holder, final int position) {
        holder.tv_name.setText(plist.get(position).getCategory_name());
        if (!plist.get(position).isState()) {
            holder.tv_name.setTextColor(context.getResources().getColor(R.color.textcolor));
        } else if (plist.get(position).isState()) {
            holder.tv_name.setTextColor(context.getResources().getColor(R.color.branktextcolor));
        }


        // A click handler is attached only if a listener was set before this row was bound. The
        // position it reports is the one captured at bind time.
        if (onclicklistener != null) {
            holder.tv_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onclicklistener.onclick(holder.tv_name, position, plist);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return plist.size();
    }


}
