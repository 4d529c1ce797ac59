/*
 * Maps the checkout preview reply. Its data holds the default delivery address, the usable
 * coupons, the balance and discount, and one entry per cart line. Every value is a string except
 * the coupon list, so amounts must be parsed before any sum or comparison.
 */
package cm.dzfk.alidd.bean;

import java.util.List;

/**
 * Checkout preview of the chosen cart lines.
 */
public class XBQ_PaymentBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * This is null when the reply has no default_address, so the address section must handle
         * its absence.
         */
        private DefaultAddressBean default_address;
        /**
         * Usable coupons; only their number is shown.
         */
        private List<?> coupon_data;
        /**
         * Balance and discount are decimal strings; a balance of "0" means none.
         */
        private String order_balance;
        /**
         * This is a decimal string; for example, "12.50" must be parsed to a number before it is
         * subtracted from a total.
         */
        private String order_discount;
        /**
         * With lines of "30.00" and "15.50", parsing and adding their order_money gives 45.50.
         */
        private List<ListBean> list;

        public DefaultAddressBean getDefault_address() {
            return default_address;
        }

        public List<?> getCoupon_data() {
            return coupon_data;
        }

        public String getOrder_balance() {
            return order_balance;
        }

        public String getOrder_discount() {
            return order_discount;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * Province, city and county are region codes of assets/area.json, turned into names on
         * the device.
         */
        public static class DefaultAddressBean {
            /**
             * These fields are private and have only getters, so the parser fills them directly
             * and callers can only read them.
             */
            private String consignee_id;
            private String consignee_name;
            private String consignee_mobile;
            private String consignee_province;
            private String consignee_city;
            private String consignee_county;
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

            public String getConsignee_province() {
                return consignee_province;
            }

            public String getConsignee_city() {
                return consignee_city;
            }

            public String getConsignee_county() {
                return consignee_county;
            }

            public String getConsignee_address() {
                return consignee_address;
            }

            public String getConsignee_wuliu() {
                return consignee_wuliu;
            }
        }

        public static class ListBean {
            private String cart_id;
            private String product_variable_id;
            /**
             * order_number and order_price arrive as strings and need parsing before any
             * arithmetic.
             */
            private String order_number;
            private String order_price;
            /**
             * Line total, a decimal string; the lines are summed for the total price.
             */
            private String order_money;
            private String product_no;
            private String product_variable;
            /**
             * seller_location is kept as text and returned unchanged.
             */
            private String seller_location;
            /**
             * A path on the shop's image host, not a full address.
             */
            private String product_thumb;

            public String getCart_id() {
                return cart_id;
            }

            public String getProduct_variable_id() {
                return product_variable_id;
            }

            public String getOrder_number() {
                return order_number;
            }

            public String getOrder_price() {
                return order_price;
            }

            public String getOrder_money() {
                return order_money;
            }

            public String getProduct_no() {
                return product_no;
            }

            public String getProduct_variable() {
                return product_variable;
            }

            public String getSeller_location() {
                return seller_location;
            }

            public String getProduct_thumb() {
                return product_thumb;
            }
        }
    }
}
