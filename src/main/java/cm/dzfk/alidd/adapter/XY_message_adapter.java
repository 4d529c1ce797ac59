/*
 * Lists message categories, each row an icon and a type name, from a list of XY_message_model1
 * items. getView reuses the MessageHolder from a recycled row's tag when one is passed in.
 * Otherwise it inflates xy_message_item and caches its two child views. It then sets the icon and
 * name from the item at that position.
 */
package cm.dzfk.alidd.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cm.dzfk.alidd.R;
import cm.dzfk.alidd.model.XY_message_model;

import com.bumptech.glide.Glide;

import java.util.List;

public class XY_message_adapter extends BaseAdapter {

    private Context context;

    private List<XY_message_model.XY_message_model1> list;

    public XY_message_adapter(Context context, List<XY_message_model.XY_message_model1> list){
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        MessageHolder holder = null;
        if (view == null){
            holder = new MessageHolder();
           view = View.inflate(context, R.layout.xy_message_item,null);
            holder.icon = (ImageView) view.findViewById(R.id.icon);
            holder.tv_name = (TextView) view.findViewById(R.id.tv_name);
            view.setTag(holder);
        }else {
            holder = (MessageHolder) view.getTag();
        }

        // The wite drawable shows while the icon loads, and no_data replaces it if loading fails.
        Glide.with(context).load(list.get(i).getType_icon()).placeholder(R.drawable.wite).error(R.drawable.no_data).into(holder.icon);
        holder.tv_name.setText(list.get(i).getType_name());
        return view;
    }

    /**
     * Keeps a row's icon and name views so that rebinding skips findViewById.
     */
    class MessageHolder{
        ImageView icon = null;
        TextView tv_name = null;
    }

}
