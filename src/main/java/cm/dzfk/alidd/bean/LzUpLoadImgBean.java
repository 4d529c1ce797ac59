package cm.dzfk.alidd.bean;

/**
 * Reply to an image upload; data.src is the stored path.
 */
public class LzUpLoadImgBean {

    public LzUpLoadBack data;

    public LzUpLoadBack getData() {
        return data;
    }
}
