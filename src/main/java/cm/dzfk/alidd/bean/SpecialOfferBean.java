/*
 * Mutable holder for one list row that is filled through setters, not parsed from a reply. The
 * type field decides which fields matter: the two banner lists for a banner row and the product
 * fields for a product row. Each getter returns what was last set, or null or 0 if nothing was
 * set.
 */
package cm.dzfk.alidd.bean;

import java.util.List;

/**
 * One row of the special-offer list, built on the device: type 0 is the banner row (images and
 * their links), type 1 a product row.
 */
public class SpecialOfferBean {

    /**
     * An unset type defaults to 0, which is the banner row, so a product row must set 1.
     */
    private int type;
    /**
     * Images and links are parallel lists: the link at index i belongs to the image at index i, so
     * both lists should have the same length.
     */
    private List<String> bannerImage;
    private List<String> bannerUrl;
    private String productId;
    private String numberId;
    /**
     * Prices are doubles, so values like 0.1 are not exact; format them for display rather than
     * printing the raw double.
     */
    private double price;
    private double originalPrice;
    /**
     * Kept as text to show, not as a number.
     */
    private String browseNumber;
    /**
     * These are three separate fields rather than a list, so a product row carries at most three
     * pictures.
     */
    private String imageURLOne;
    private String imageURLTwo;
    private String imageURLThree;
    /**
     * Percent sold, 0 to 100.
     */
    private int saleProgressBar;
    /**
     * Sale end time as sent by the server (unix seconds).
     */
    private String timeDowen;
    private String sendOutAddress;
    /**
     * surplus is kept as a string and is not derived from saleProgressBar here.
     */
    private String surplus;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<String> getBannerImage() {
        return bannerImage;
    }

    public void setBannerImage(List<String> bannerImage) {
        this.bannerImage = bannerImage;
    }

    public List<String> getBannerUrl() {
        return bannerUrl;
    }

    public void setBannerUrl(List<String> bannerUrl) {
        this.bannerUrl = bannerUrl;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getNumberId() {
        return numberId;
    }

    public void setNumberId(String numberId) {
        this.numberId = numberId;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(double originalPrice) {
        this.originalPrice = originalPrice;
    }

    public String getBrowseNumber() {
        return browseNumber;
    }

    public void setBrowseNumber(String browseNumber) {
        this.browseNumber = browseNumber;
    }

    public String getImageURLOne() {
        return imageURLOne;
    }

    public void setImageURLOne(String imageURLOne) {
        this.imageURLOne = imageURLOne;
    }

    public String getImageURLTwo() {
        return imageURLTwo;
    }

    public void setImageURLTwo(String imageURLTwo) {
        this.imageURLTwo = imageURLTwo;
    }

    public String getImageURLThree() {
        return imageURLThree;
    }

    public void setImageURLThree(String imageURLThree) {
        this.imageURLThree = imageURLThree;
    }

    public int getSaleProgressBar() {
        return saleProgressBar;
    }

    public void setSaleProgressBar(int saleProgressBar) {
        this.saleProgressBar = saleProgressBar;
    }

    public String getTimeDowen() {
        return timeDowen;
    }

    public void setTimeDowen(String timeDowen) {
        this.timeDowen = timeDowen;
    }

    public String getSendOutAddress() {
        return sendOutAddress;
    }

    public void setSendOutAddress(String sendOutAddress) {
        this.sendOutAddress = sendOutAddress;
    }

    public String getSurplus() {
        return surplus;
    }

    public void setSurplus(String surplus) {
        this.surplus = surplus;
    }
}
