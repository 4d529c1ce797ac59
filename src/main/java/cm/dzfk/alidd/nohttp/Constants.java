/*
 * Holds server addresses, third-party app identifiers and the string fragments used to build API
 * addresses. Each address wrapped in host is computed once, while the class initialises, so the
 * alidd.server property must be set before Constants is first used; changing it later leaves these
 * fields as they were.
 */
package cm.dzfk.alidd.nohttp;

public class Constants {

    /** 设了 JVM 属性 alidd.server（如 http://127.0.0.1:8090）时，用它换掉地址里的协议和主机；没设时地址不变 */
    public static String host(String url) {
        // Read on each call, but in this file host is called only by the static field initialisers
        // below.
        String server = System.getProperty("alidd.server");
        return server == null ? url : url.replaceFirst("(https?://)?[\\w.-]+\\.example", java.util.regex.Matcher.quoteReplacement(server));
    }

	public static String APP_ID = "WECHAT_APP_ID";// 微信APP_ID
	public static String QQ_ID = "QQ_APP_ID";// QQ APP_ID
	public static String WeiBo_ID = "WEIBO_APP_ID";// 微博APP_ID
	public static String SHARE_URL = host("www.shop-app.example");		// 连接

    public static String SHARE_PREFERENCE_USERTOKEN = "alidd.sharepreference.token"; //用户信息
    public static String SERVIER_URL =host("https://api.shop-app.example/index.php?m=Api&c="); //服务器地址
    /**
     * The leading space lies outside the matched text, so it is kept in front of whichever scheme
     * ends up in the result.
     */
    public static String KEFU_URL =host(" https://m.shop-app.example/NewHome/User/index");//客服地址
    public static String SIGN_URL = host("https://api.shop-app.example/index.php?m=Api&c=Account&a=user_sign");//签到地址
    public static String YUE_URL = host("https://api.shop-app.example/index.php?m=Api&c=Account&a=balance");//余额
    public static String DSQ_URL = host("https://api.shop-app.example/index.php?m=Api&c=News&a=index");//等待取更多好货
    /**
     * Not passed through host, so the alidd.server property never changes it.
     */
    public static final String REDIRECT_URL = "http://www.sina.com"; // 授权回调页面
    /**
     * Made only of literals, so this concatenation is a compile-time constant yielding one
     * comma-separated list.
     */
    public static final String SCOPE = "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,"
                + "follow_app_official_microblog" + "," + "invitation_write"; //新浪微博的授权范围
    public static String ARGREEMENT_URL =host("https://api.shop-app.example/index.php?m=Api&c=Article&a=agreement"); //注册协议
    /**
     * Ends with an empty order_id= parameter, so an id appended directly after it completes the
     * address.
     */
    public static String ORDER_STATUS = host("https://api.shop-app.example/index.php?m=Api&c=Order&a=order_tracking&order_id="); //订单状态


    public final static class HttpError {
        public final static int CODE_1 = -1;
        public final static int CODE_2 = -2;
        public final static int CODE_3 = -3;
        public final static int CODE_200 = 200;

        public static void initErrorCode() {
        }
    }

    /**
     * Action names. As an example of concatenation, SERVIER_URL + HttpClaAction.LOGIN +
     * LOGIN_ACTION gives an address ending in c=Login&a=user.
     */
    public interface HttpAction {
        public static final String AD_IMG = "get_ad&ad_mark=";
        public static final String LOGIN_ACTION = "user";
        public static final String LOGIN_OUT = "logout";
        public static final String SUBMIT = "submit";
        public static final String USER_INFO = "user_info";
        public static final String DEL = "del";
        public static final String IMG = "image";
        public static final String REGISTER = "create_user";
        public static final String RESETPWD = "save_password";
        public static final String SUBMIT_CAT = "submit_cart";
        public static final String GETYANZHENG = "check_mobile";
        public static final String GETMYYOUHUI = "get_my_coupon";
        public static final String UPDATA = "app_update";
        public static final String RENZHENG = "user_authentication";
        public static final String CLOSE_ORDER = "close_order";
        public static final String SHOUHOUKLEIXING = "category";
        public static final String SAVE_USER_INFO ="save_user_info";
        public static final String ADDCOUPON= "add_coupon";
        public static final String SEARCH= "search";
        
    }
    
    /**
     * Controller fragments with mixed endings: some end in &a=, ready for an action name, some in
     * a bare &, and some in neither, so what a caller must append differs per entry.
     */
    public interface HttpClaAction {
        public static final String LOGIN = "Login&a=";
        public static final String ACCOUNT = "Account&a=";
        public static final String UPLOAD = "Upload&a=";
        public static final String AD = "Ad&a=";
        public static final String ad = "Ad&";
        public static final String HISTORY = "Histroy&a=";
        public static final String YOUHUIQUAN = "Coupon&a=";
        public static final String ORDER = "Order&a=";
        public static final String SHENQING = "Question&a=";
        public static final String COLLECT = "Favorite&a=";
        public static final String LZ_CART = "Cart&a=";
        public static final String Article_banner ="Ad&a=get_ad&";
        public static final String BRANK = "Brand&";
        public static final String Article = "Article&";
        public static final String Favorite = "Favorite";
        public static final String Consignee = "Consignee";
        public static final String Order = "Order&";
        public static final String Cart = "Cart";
        public static final String Scene = "Scene&";
        public static final String PLAN = "Plan&a=";
        public static final String Sales = "Sales&";
        public static final String Product = "Product&";
        public static final String Message = "Message&";
        public static final String Pay = "Pay";
        public static final String Search = "Search&";
    }
    
    
}
