/*
 * Maps an address list reply in which data.list holds one entry per saved address. Each entry has
 * an id, a recipient name, a phone, an address line and a wuliu value. The fields are private and
 * have only getters, so the parser writes them directly and callers can only read them.
 */
package cm.dzfk.alidd.bean;

import java.util.List;

/**
 * The user's delivery addresses.
 */
public class XBQ_AddressBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * This is null when the reply carries no list, so callers should check it before
         * iterating.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String consignee_id;
            private String consignee_name;
            private String consignee_mobile;
            private String consignee_address;
            private String consignee_wuliu;

            public String getConsignee_id() {
                return consignee_id;
            }

            public String getConsignee_name() {
                return consignee_name;
            }

            public String getConsignee_mobile() {
                return consignee_mobile;
            }

            public String getConsignee_address() {
                return consignee_address;
            }

            public String getConsignee_wuliu() {
                return consignee_wuliu;
            }
        }
    }
}
