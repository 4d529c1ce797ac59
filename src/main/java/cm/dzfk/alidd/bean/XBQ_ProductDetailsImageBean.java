/*
 * Holds one picture String together with two int values, classType and type, which read 0 until
 * they are set; the class only stores and returns them.
 */
package cm.dzfk.alidd.bean;

public class XBQ_ProductDetailsImageBean {



    private String product_picture;

    public int getClassType() {
        return classType;
    }

    public void setClassType(int classType) {
        this.classType = classType;
    }

    private int classType;

    public String getProduct_picture() {
        return product_picture;
    }

    public void setProduct_picture(String product_picture) {
        this.product_picture = product_picture;
    }


    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    private int type;
}
