/*
 * List adapter that turns each SKU of a product detail reply into one row, with the size as its
 * title and the stock count as its value.
 */
package cm.dzfk.alidd.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cm.dzfk.alidd.R;
import cm.dzfk.alidd.bean.XBQ_ProductDetailsBean;

import java.util.List;

/**
 * 商品首页的可选规格列表：每行一个规格及其库存
 */
public class XBQ_SelectStandardAdapter extends BaseAdapter {

    private List<XBQ_ProductDetailsBean.DataBean.SkuDataBean> skuDataBeanList;
    private LayoutInflater mLayoutInflater;

    public XBQ_SelectStandardAdapter(Context context, List<XBQ_ProductDetailsBean.DataBean.SkuDataBean> skuDataBeanList) {
        this.skuDataBeanList = skuDataBeanList;
        // The inflater is fetched once here rather than on every getView call.
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return skuDataBeanList.size();
    }

    @Override
    public Object getItem(int position) {
        return skuDataBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Passing parent with attachToRoot false gives the row layout params matching the
            // list, without adding it to the parent, which the list does itself.
            convertView = mLayoutInflater.inflate(R.layout.parameter_item, parent, false);
        }
        // The title gets the size and the value gets the stock after the label; for example, a
        // stock of 12 shows as 库存：12.
        XBQ_ProductDetailsBean.DataBean.SkuDataBean skuDataBean = skuDataBeanList.get(position);
        ((TextView) convertView.findViewById(R.id.parameter_title)).setText(skuDataBean.getProduct_size());
        ((TextView) convertView.findViewById(R.id.parameter_value)).setText("库存：" + skuDataBean.getProduct_num());
        return convertView;
    }
}
