/*
 * Lists category names and paints each row's background from its state flag, using a holder kept
 * in the view tag so recycled rows skip the view lookups.
 */
package cm.dzfk.alidd.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cm.dzfk.alidd.R;
import cm.dzfk.alidd.model.selection_model;

import java.util.List;

public class Selection_listview_adapter extends BaseAdapter {
    private Context context;
    private List<selection_model.selection_model1> list;

    public Selection_listview_adapter(Context context,List<selection_model.selection_model1> list) {
        this.context = context;
        this.list=list;

    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Item ids are positions, so an item's id changes when the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertview, ViewGroup viewGroup) {
        Holder holder;
        if(convertview==null)
        {
            holder = new Holder();
            // View.inflate with a null parent inflates the row without parent layout params.
            convertview=View.inflate(context,R.layout.listview_item,null);
            holder.tv_title=(TextView)convertview.findViewById(R.id.title);
            holder.rl_item=(RelativeLayout)convertview.findViewById(R.id.rl_item);
            convertview.setTag(holder);

        }
        else
        {
            holder=(Holder)convertview.getTag();
        }
        // Both branches set a color because a recycled row may still carry the previous item's
        // highlight; a row whose state is true gets selection_backgroud, any other gets white.
        if(list.get(position).isState()){
            holder.rl_item.setBackgroundColor(context.getResources().getColor(R.color.selection_backgroud));
        }else{
            holder
                    .rl_item.setBackgroundColor(context.getResources().getColor(R.color.white));
        }
        holder.tv_title.setText(list.get(position).getCategory_name());
        return convertview;


    }


    class  Holder
    {
        TextView tv_title=null;
        RelativeLayout rl_item=null;
    }

}
