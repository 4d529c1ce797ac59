/*
 * Lists product parameters as title/value rows, reusing recycled rows through a holder that is
 * stored in the view tag and filled by ButterKnife.
 */
package cm.dzfk.alidd.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cm.dzfk.alidd.R;
import cm.dzfk.alidd.bean.XBQ_ProductDetailsBean;

import java.util.List;

/**产品参数Adapter
 *
 */
public class ProductParameterAdapter extends BaseAdapter {

    //参数容器
    private List<XBQ_ProductDetailsBean.DataBean.ParameterDataBean> parameterDataBeanList;
    //布局填充器
    private LayoutInflater mLayoutInflater;
    private Context context;

    public ProductParameterAdapter(List<XBQ_ProductDetailsBean.DataBean.ParameterDataBean> parameterDataBeanList, Context context) {
        this.parameterDataBeanList = parameterDataBeanList;
        this.context = context;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list view asks for no rows and does not call getItem
        // or getView on a null list.
        return parameterDataBeanList == null ? 0 : parameterDataBeanList.size();
    }

    @Override
    public Object getItem(int position) {
        return parameterDataBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            // Inflating against parent with attachToRoot false gives the row the parent's layout
            // params without adding it, since the list view adds the row itself.
            convertView  = mLayoutInflater.inflate(R.layout.parameter_item, parent, false);
            // The holder is built once per inflated row and kept in the tag, so recycled rows skip
            // the view lookups.
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        XBQ_ProductDetailsBean.DataBean.ParameterDataBean parameterDataBean = parameterDataBeanList.get(position);
        holder.parameterTitle.setText(parameterDataBean.getTitle());
        holder.parameterValue.setText(parameterDataBean.getValue());
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.parameter_title)
        TextView parameterTitle;
        @Bind(R.id.parameter_value)
        TextView parameterValue;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
