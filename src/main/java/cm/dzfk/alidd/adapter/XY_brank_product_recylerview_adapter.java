/*
 * Binds brand entries to a RecyclerView, each row showing a title and an image through the
 * Holder's img, tv_name and rl_item views. onBindViewHolder chooses the image URL and the title
 * color from the item's isData flag. When a listener has been set with setonclicklistener, a click
 * on rl_item reports that row's position to it.
 */
package cm.dzfk.alidd.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import cm.dzfk.alidd.R;
import cm.dzfk.alidd.model.XY_brank_product_model;

import com.bumptech.glide.Glide;

import java.util.List;

public class XY_brank_product_recylerview_adapter extends RecyclerView.Adapter<Holder> {

    private Context context;

    private List<XY_brank_product_model.XY_brank_product_model2> list;

    private  onclikListner listener;


    public XY_brank_product_recylerview_adapter(Context context, List<XY_brank_product_model.XY_brank_product_model2> list){
        this.context = context;
        this.list = list;
    }

    public void setonclicklistener(onclikListner listener){
        this.listener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent; RecyclerView attaches the returned view itself.
        View view = View.inflate(context, R.layout.xy_brank_product_item,null);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(final Holder holder, final int position) {
        // Items with isData true load src_fouse and use branktextcolor, while others load src and
        // use textcolor. Both branches set both values, so a reused holder never keeps the
        // previous row's look.
        if (list.get(position).isData()){
            Glide.with(context).load(list.get(position).getSrc_fouse()).placeholder(R.drawable.wite).error(R.drawable.no_data).into(holder.img);
            holder.tv_name.setTextColor(context.getResources().getColor(R.color.branktextcolor));
        }else {
            Glide.with(context).load(list.get(position).getSrc()).placeholder(R.drawable.wite).error(R.drawable.no_data).into(holder.img);
            holder.tv_name.setTextColor(context.getResources().getColor(R.color.textcolor));
        }
        holder.tv_name.setText(list.get(position).getTitle());
        //如果已设置监听器
        if(listener != null) {
            //添加Item点击事件
            holder.rl_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //调用接口中的点击方法
                    listener.onclick(holder.rl_item,position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface onclikListner{
        void onclick(View view, int id);
    }

}
