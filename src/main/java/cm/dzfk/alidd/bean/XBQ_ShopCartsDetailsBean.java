/*
 * Holds one shopping-cart line as mutable String fields plus three boolean flags, with plain
 * getters and setters that do no validation or conversion. product_number starts as the string
 * "0", the booleans start false, and every other String starts null. The boolean accessors follow
 * the isX/setX pattern, so their JavaBeans property names are selecter, deleteSele and edit, not
 * the field names.
 */
package cm.dzfk.alidd.bean;

public class XBQ_ShopCartsDetailsBean {


        private String cart_id;
        private String variable_id;
        /**
         * 商品数量
         */
        private String product_num;
        /**
         * Plain text with no length or content checks; null until set.
         */
        private String product_remark;

        /**
         * 设置红色数字
         */
        private String product_number="0";


        private String seller_location;
        /**
         * Read through isSelecter() and written through setSelecter(); the explicit false matches
         * the language default for a boolean field.
         */
        private boolean isSelecter=false;

        public String getProduct_variable() {
            return product_variable;
        }

        public void setProduct_variable(String product_variable) {
            this.product_variable = product_variable;
        }

        private String product_variable;

        public String getOrder_money() {
            return order_money;
        }

        public void setOrder_money(String order_money) {
            this.order_money = order_money;
        }

        public String getOrder_price() {
            return order_price;
        }

        public void setOrder_price(String order_price) {
            this.order_price = order_price;
        }

        public String getSeller_location() {
            return seller_location;
        }

        public void setSeller_location(String seller_location) {
            this.seller_location = seller_location;
        }

        /**
         * Money and price are kept as Strings, so any total has to parse them first.
         * Double.parseDouble throws a NullPointerException on null and a NumberFormatException on
         * non-numeric text.
         */
        private String order_money;
        private String order_price;

    public String getProduct_thumb() {
        return product_thumb;
    }

    public void setProduct_thumb(String product_thumb) {
        this.product_thumb = product_thumb;
    }

    private String product_thumb;


        public String getCart_id() {
            return cart_id;
        }

        public void setCart_id(String cart_id) {
            this.cart_id = cart_id;
        }

        public String getVariable_id() {
            return variable_id;
        }

        public void setVariable_id(String variable_id) {
            this.variable_id = variable_id;
        }



        public String getProduct_number() {
            return product_number;
        }

        public void setProduct_number(String product_number) {
            this.product_number = product_number;
        }

        public String getProduct_remark() {
            return product_remark;
        }

        public void setProduct_remark(String product_remark) {
            this.product_remark = product_remark;
        }

    public boolean isDeleteSele() {
        return isDeleteSele;
    }

    public void setDeleteSele(boolean deleteSele) {
        isDeleteSele = deleteSele;
    }



    /**
     * Kept separate from isSelecter and isEdit, so one line can carry all three flags in any
     * combination.
     */
    private boolean isDeleteSele=false;



    public boolean isEdit() {
        return isEdit;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    private boolean isEdit=false;

    public String getProduct_num() {
        return product_num;
    }

    public void setProduct_num(String product_num) {
        this.product_num = product_num;
    }

    public boolean isSelecter() {
        return isSelecter;
    }

    public void setSelecter(boolean selecter) {
        isSelecter = selecter;
    }


}
