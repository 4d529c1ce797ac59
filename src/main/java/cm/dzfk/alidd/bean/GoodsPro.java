/*
 * Holds one browsed product: ids, title, prices, thumbnail, brand, seller location and a history
 * timestamp. Every field is a public string with a plain getter and setter, and LiulanListBean
 * lists these per histroy_day. Nothing checks or converts the values, so numbers and times stay as
 * text until a caller parses them.
 */
package cm.dzfk.alidd.bean;

public  class GoodsPro {

        public String product_id;
        public String product_no;
        public String product_title;
        public String product_buy;
        /**
         * The minimum and maximum price are text, so sorting them as strings puts "100" before
         * "99"; they have to be parsed before numeric comparison.
         */
        public String product_pricemin;
        public String product_pricemax;
        public String product_thumb;
        public String product_brand;
        /**
         * A separate string from product_brand, so keeping the name and id consistent is up to
         * whoever sets them.
         */
        public String product_brand_id;
        public String seller_location;
        /**
         * The timestamp is a single string in whatever format it was given; no parsing happens
         * here.
         */
        public String histroy_create_time;

        public String getProduct_id() {
                return product_id;
        }

        public void setProduct_id(String product_id) {
                this.product_id = product_id;
        }

        public String getProduct_no() {
                return product_no;
        }

        public void setProduct_no(String product_no) {
                this.product_no = product_no;
        }

        public String getProduct_title() {
                return product_title;
        }

        public void setProduct_title(String product_title) {
                this.product_title = product_title;
        }

        public String getProduct_buy() {
                return product_buy;
        }

        public void setProduct_buy(String product_buy) {
                this.product_buy = product_buy;
        }

        public String getProduct_pricemin() {
                return product_pricemin;
        }

        public void setProduct_pricemin(String product_pricemin) {
                this.product_pricemin = product_pricemin;
        }

        public String getProduct_pricemax() {
                return product_pricemax;
        }

        public void setProduct_pricemax(String product_pricemax) {
                this.product_pricemax = product_pricemax;
        }

        public String getProduct_thumb() {
                return product_thumb;
        }

        public void setProduct_thumb(String product_thumb) {
                this.product_thumb = product_thumb;
        }

        public String getProduct_brand() {
                return product_brand;
        }

        public void setProduct_brand(String product_brand) {
                this.product_brand = product_brand;
        }

        public String getProduct_brand_id() {
                return product_brand_id;
        }

        public void setProduct_brand_id(String product_brand_id) {
                this.product_brand_id = product_brand_id;
        }

        public String getSeller_location() {
                return seller_location;
        }

        public void setSeller_location(String seller_location) {
                this.seller_location = seller_location;
        }

        public String getHistroy_create_time() {
                return histroy_create_time;
        }

        public void setHistroy_create_time(String histroy_create_time) {
                this.histroy_create_time = histroy_create_time;
        }
}
