package cm.dzfk.alidd.bean;

import java.util.List;

/**
 * The after-sales categories, one radio button each.
 */
public class LzSHLXDataBean {

    public List<LzSHLXListBean> list;

    public List<LzSHLXListBean> getList() {
        return list;
    }
}
