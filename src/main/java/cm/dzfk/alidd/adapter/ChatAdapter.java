/*
 * Feeds a chat list from ChatBean messages, inflating one of two row layouts per message according
 * to its sender flag. An empty list still yields one row with a fixed avatar, name and greeting.
 * Avatars load through GlideLoad in circle form, and message text goes through EmojiconTextView so
 * emoji codes are rendered.
 */
package cm.dzfk.alidd.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cm.dzfk.alidd.R;
import cm.dzfk.alidd.bean.ChatBean;
import cm.dzfk.alidd.emojicon.EmojiconTextView;
import cm.dzfk.alidd.utils.GlideLoad;

import java.util.List;

public class ChatAdapter extends BaseAdapter {
    Context mContext;
    List<ChatBean> mList;

    public ChatAdapter(Context context, List<ChatBean> mList) {
        this.mContext = context;
        this.mList = mList;
    }

    @Override
    public int getCount() {
        // An empty list counts as one row, the placeholder greeting that getView builds for that
        // case.
        return mList.size() == 0 ? 1 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {

        return 0;
    }

    @SuppressLint("ViewHolder")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        // A fresh row is inflated on every call and convertView is never reused, so each position
        // always gets the layout for its own sender.
        if (mList.size() != 0) {
            // A chat_from of "1" selects the own-message layout; any other value selects the
            // other-side layout, and a null chat_from throws here.
            if (mList.get(position).getChat_from().equals("1"))
                view = LayoutInflater.from(mContext).inflate(R.layout.chat_my_string, null);
            else
                view = LayoutInflater.from(mContext).inflate(R.layout.chat_other_string, null);
        } else {
            view = LayoutInflater.from(mContext).inflate(R.layout.chat_other_string, null);
        }

        // The same chat_other_* ids are looked up whichever layout was inflated, so both layouts
        // must define them.
        ImageView head = view.findViewById(R.id.chat_other_head);
        TextView name = view.findViewById(R.id.chat_other_name);
        EmojiconTextView msg = view.findViewById(R.id.chat_other_msg);
        if (mList.size() == 0) {
            String headurl = "http://img4.duitang.com/uploads/item/201603/18/20160318160217_LzMSX.jpeg";
            new GlideLoad(mContext, headurl, head, "circle");
            name.setText("李华：");
            msg.setText("您好，请问有什么需要帮助的吗？");
        } else {
            new GlideLoad(mContext, mList.get(position).getHeadimg(), head, "circle");
            name.setText(mList.get(position).getUsername() + ":");
            msg.InsertEmoji(mList.get(position).getMessage());
        }
        return view;
    }
}
