/*
 * Lists message details, each row showing a title, a message body and a creation time from a list
 * of XY_message_model2 items. getView caches a row's three text views in a MessageHolder tag and
 * rebinds them for each position. The time goes through getStrTime, which reads create_time as a
 * count of seconds.
 */
package cm.dzfk.alidd.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cm.dzfk.alidd.R;
import cm.dzfk.alidd.model.XY_message_details_model;

import java.text.SimpleDateFormat;
import java.util.List;

public class XY_message_details_adapter extends BaseAdapter {

    private Context context;

    private List<XY_message_details_model.XY_message_model2> list;

    public XY_message_details_adapter(Context context, List<XY_message_details_model.XY_message_model2> list){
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
        if (view ==null){
            holder = new MessageHolder();
            view =View.inflate(context, R.layout.xu_message_details_item,null);
            holder.tv_details = (TextView) view.findViewById(R.id.tv_details);
            holder.tv_title = (TextView) view.findViewById(R.id.tv_title);
            holder.tv_time = (TextView) view.findViewById(R.id.tv_time);
            view.setTag(holder);
        }else {
            holder = (MessageHolder) view.getTag();
        }
        holder.tv_details.setText(list.get(i).getMessage());
        holder.tv_title.setText(list.get(i).getTitle());
        Log.i("saddsasdasda","time"+list.get(i).getCreate_time());

        // A create_time that is not a whole number makes Long.valueOf throw. The exception is
        // caught here so the row is still returned, with its time text not set by this call.
        try {
            holder.tv_time.setText(getStrTime(list.get(i).getCreate_time()));

        } catch (Exception e) {

        }
        return view;
    }

    // 时间戳为秒，转换为毫秒后格式化
    private String getStrTime(String time) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
        long seconds = Long.valueOf(time);
        // format takes milliseconds, so "60" becomes 60000; the pattern is applied in the
        // formatter's default time zone.
        return sdf.format(seconds * 1000);
                                             }

    class MessageHolder{
        TextView tv_title = null;
        TextView tv_details = null;
        TextView tv_time = null;
    }
}
