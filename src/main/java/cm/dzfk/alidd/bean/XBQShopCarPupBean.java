/*
 * Holds one selectable variant of a product for a cart pop-up: variant and product ids, thumbnail,
 * standard text, price, vendibility and the quantity chosen so far. Unlike the string-based beans
 * here, price and the counts are numeric and the fields are private behind getters and setters.
 */
package cm.dzfk.alidd.bean;

public class XBQShopCarPupBean {

    /**
     * variable_id : 47952
     * variable_thumb :
     * product_id : 7977
     * standard : x 黑色 正码M
     * price : 186.0
     * vendibility : 62
     * selecterNumber : 0
     */

    private String variable_id;
    private String variable_thumb;
    private String product_id;
    private String standard;
    /**
     * Price is a double, so it can be multiplied directly, e.g. 2 × 186.0 = 372.0, with no
     * parsing.
     */
    private double price;
    private int vendibility;
    /**
     * Starts at 0 and is not in the sample's data. setSelecterNumber stores any int, so a limit
     * against vendibility (62 in the sample) must be applied by the caller.
     */
    private int selecterNumber=0;

    public String getVariable_id() {
        return variable_id;
    }

    public void setVariable_id(String variable_id) {
        this.variable_id = variable_id;
    }

    public String getVariable_thumb() {
        return variable_thumb;
    }

    public void setVariable_thumb(String variable_thumb) {
        this.variable_thumb = variable_thumb;
    }

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public String getStandard() {
        return standard;
    }

    public void setStandard(String standard) {
        this.standard = standard;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getVendibility() {
        return vendibility;
    }

    public void setVendibility(int vendibility) {
        this.vendibility = vendibility;
    }

    public int getSelecterNumber() {
        return selecterNumber;
    }

    public void setSelecterNumber(int selecterNumber) {
        this.selecterNumber = selecterNumber;
    }

}
