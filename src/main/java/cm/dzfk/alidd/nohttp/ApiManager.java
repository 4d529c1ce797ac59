/*
 * Builds NoHttp string requests against one base address, one method per server call, and queues
 * each through CallServer's shared instance with the owning activity and the caller's listener.
 * Each method adds the same AppVersioin header and 10-second connect and read timeouts. Most
 * methods also send the device's ANDROID_ID, read once in the constructor, as user_code. Most
 * methods also keep the built request in the request field, so cancelRequest reaches only the
 * latest of those. getPostStringURl, getStringURl, getXbqURl and getXBQPost keep theirs in a local
 * variable and cannot be cancelled that way.
 */
package cm.dzfk.alidd.nohttp;

import android.app.Activity;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.util.Log;

import com.yolanda.nohttp.Binary;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;

import java.util.List;

public class ApiManager {
    /**
     * Base address for every request built here; only the two-argument constructor or a direct
     * assignment to this public field sets it.
     */
    public String mUrl;
    public Activity mContext;
    public Fragment mFragment;
    /**
     * Read from Settings.Secure.ANDROID_ID once at construction and then reused unchanged as the
     * user_code form value by most request methods.
     */
    public String androidId;
    
    /**
     * Leaves mUrl null, so the caller must assign mUrl before calling any request method.
     */
    public ApiManager(Activity context){
        this.mContext = context;
        androidId = Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
    
    public ApiManager(Activity context, String url) {
        this.mContext = context;
        mUrl = url;
        androidId = Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
    
    /**
     * Holds the request built most recently by the methods that assign it, and cancelRequest
     * cancels only this one. Each such call overwrites the reference even if the previous request
     * is still running.
     */
    Request request;
    
    //检验电话号码
    public void getPostStringURl(String phonenum, HttpListener<String> requestlistener) {
        // Declared locally, so it shadows the request field: this request is never stored and
        // cancelRequest cannot cancel it.
        Request request = NoHttp.createStringRequest(mUrl, RequestMethod.POST);
        request.addHeader("AppVersioin", "2.0");
        request.add("user_name", phonenum);
        request.setConnectTimeout(10000);
        request.setReadTimeout(10000);
        // Hands the request to CallServer with the activity, the fixed code 0 and the listener.
        // Every method here passes the two trailing flags as true, true.
        CallServer.getRequestInstance().add(mContext, 0, request,
                requestlistener, true, true);
    }
    
    //登录
    public void getPostStringLogin(String phonenum, String pwd, HttpListener<String> requestlistener) {
        // Overwrites the shared field, so from here on cancelRequest targets this login request
        // until another assigning method runs.
        request = NoHttp.createStringRequest(mUrl, RequestMethod.POST);
        request.addHeader("AppVersioin", "2.0");
        request.add("user_name", phonenum);
        request.add("user_pwd", pwd);
        request.add("user_code", androidId);
        request.setConnectTimeout(10000);
        request.setReadTimeout(10000);
        CallServer.getRequestInstance().add(mContext, 0, request,
                requestlistener, true, true);
    }
    
    //登出
    public void getPostStringLogout(String token, HttpListener<String> requestlistener) {
        // Uses GET, so the token and device id travel as URL query parameters rather than in a
        // request body.
        request = NoHttp.createStringRequest(mUrl, RequestMethod.GET);
        request.addHeader("AppVersioin", "2.0");
        request.add("access_token", token);
        request.add("user_code", androidId);
        request.setConnectTimeout(10000);
        request.setReadTimeout(10000);
        CallServer.getRequestInstance().add(mContext, 0, request,
                requestlistener, true, true);
    }
    
    //获取验证码
    public void getPostStringCode(String phone, String act, HttpListener<String> requestlistener) {
        request = NoHttp.createStringRequest(mUrl, RequestMethod.POST);
        request.addHeader("AppVersioin", "2.0");
        request.add("user_code", androidId);
        request.add("user_mobile", phone);
        // The act value is passed through exactly as the caller gives it; this method adds no
        // default.
        request.add("act", act);
        request.setConnectTimeout(10000);
        request.setReadTimeout(10000);
        CallServer.getRequestInstance().add(mContext, 0, request,
                requestlistener, true, true);
    }
    
    //注册
    public void getPostStringRegister(String phone, String pwd, String pwd_a, String code, HttpListener<String> requestlistener) {
        request = NoHttp.createStringRequest(mUrl, RequestMethod.POST);
        request.addHeader("AppVersioin", "2.0");
        request.add("user_code", androidId);
        request.add("user_mobile", phone);
        request.add("pwd", pwd);
        request.add("confirmpwd", pwd_a);
        request.add("code", code);
        // The fixed user_from value is the only field that sets this request apart from
        // getPostStringResetPwd, which otherwise sends the same keys.
        request.add("user_from", "android");
        request.setConnectTimeout(10000);
        request.setReadTimeout(10000);
        // Queued with code 1 rather than the 0 used by the earlier methods.
        CallServer.getRequestInstance().add(mContext, 1, request, requestlistener, true, true);
    }
    
    //重置密码
    public void getPostStringResetPwd(String phone, String pwd, String pwd_a, String code, HttpListener<String> requestlistener) {
        request = NoHttp.createStringRequest(mUrl, RequestMethod.POST);
        request.addHeader("AppVersioin", "2.0");
        request.add("user_code", androidId);
        request.add("user_mobile", phone);
        request.add("pwd", pwd);
        request.add("confirmpwd", pwd_a);
        request.add("code", code);
        request.setConnectTimeout(10000);
        request.setReadTimeout(10000);
        CallServer.getRequestInstance().add(mContext, 1, request, requestlistener, true, true);
    }
    
    //获取历史记录
    public void getPostStringHistory(String token, int page,HttpListener<String> requestlistener) {
        request = NoHttp.createStringRequest(mUrl, RequestMethod.GET);
        request.addHeader("AppVersioin", "2.0");
        request.add("access_token", token);
        request.add("user_code", androidId);
        // The int page goes through the int overload of add; for example page 3 adds page=3 next
        // to the token and device id.
        request.add("page", page);
        request.setConnectTimeout(10000);
        request.setReadTimeout(10000);
        CallServer.getRequestInstance().add(mContext, 0, request,
                requestlistener, true, true);
    }
    
    //清空历史记录
    public void getPostStringClearHis(String token, HttpListener<String> requestlistener) {
        request = NoHttp.createStringRequest(mUrl, RequestMethod.POST);
        request.addHeader("AppVersioin", "2.0");
        request.add("access_token", token);
        request.add("user_code", androidId);
        // Sends the fixed act value del as a POST with code 1, whereas getPostStringShouHouDel
        // sends the same act through GET with a caller-chosen code.
        request.add("act","del");
        request.setConnectTimeout(10000);
        request.setReadTimeout(10000);
        CallServer.getRequestInstance().add(mContext, 1, request, requestlistener, true, true);
    }
    
    //获取优惠券列表
    public void getPostStringYouhui(HttpListener<String> requestlistener) {
        // Adds no access token; the device id is the only caller-specific value in this request.
        request = NoHttp.createStringRequest(mUrl, RequestMethod.GET);
        request.addHeader("AppVersioin", "2.0");
        request.add("user_code", androidId);
        request.setConnectTimeout(10000);
        request.setReadTimeout(10000);
        CallServer.getRequestInstance().add(mContext, 0, request,
                requestlistener, true, true);
    }
    
    //获取优惠券
    public void getPostStringgetYouhui(String youhui_id, String token, HttpListener<String> requestlistener) {
        request = NoHttp.createStringRequest(mUrl, RequestMethod.POST);
        request.addHeader("AppVersioin", "2.0");
        request.add("access_token", token);
        request.add("user_code", androidId);
        // The youhui_id argument is sent under the key coupon_no.
        request.add("coupon_no", youhui_id);
        request.setConnectTimeout(10000);
        request.setReadTimeout(10000);
        CallServer.getRequestInstance().add(mContext, 1, request, requestlistener, true, true);
    }
    
    //获取订单列表
    public void getPostStringOrderList(int order_status, int page, String token, HttpListener<String> requestlistener) {
        request = NoHttp.createStringRequest(mUrl, RequestMethod.GET);
        request.addHeader("AppVersioin", "2.0");
        request.add("access_token", token);
        request.add("user_code", androidId);
        // Both ints use add's int overload; for example status 1 and page 2 add order_status=1 and
        // page=2.
        request.add("order_status", order_status);
        request.add("page", page);
        request.setConnectTimeout(10000);
        request.setReadTimeout(10000);
        CallServer.getRequestInstance().add(mContext, 0, request,
                requestlistener, true, true);
    }
    
    //搜索订单
    public void getPostStringSearchOrder(String keyword, String token, HttpListener<String> requestlistener) {
        request = NoHttp.createStringRequest(mUrl, RequestMethod.GET);
        request.addHeader("AppVersioin", "2.0");
        request.add("access_token", token);
        request.add("user_code", androidId);
        request.add("keyword", keyword);
        request.setConnectTimeout(10000);
        request.setReadTimeout(10000);
        // Queued with code 1 even though it is a GET, unlike the other list fetches above, which
        // use 0.
        CallServer.getRequestInstance().add(mContext, 1, request,
                requestlistener, true, true);
    }
    
    //上传图片
    public void getPostStringupimg(List<Binary> list, String token, HttpListener<String> requestlistener,int requestCode) {
        // The field is assigned before the list is touched, so it is replaced even if the next
        // line throws.
        request = NoHttp.createStringRequest(mUrl, RequestMethod.POST);
        request.addHeader("AppVersioin", "2.0");
        // Calls list.size() before anything else uses the list, so a null list throws
        // NullPointerException here and nothing is queued.
        Log.d("fileList:",list.size()+"");
        request.add("access_token", token);
        request.add("user_code", androidId);
        // Adds the whole Binary list under the one key picture, so every file in it is sent under
        // that same name. The caller chooses the code passed to CallServer.
        request.add("picture", list);
        request.setConnectTimeout(10000);
        request.setReadTimeout(10000);
        CallServer.getRequestInstance().add(mContext, requestCode, request,
                requestlistener, true, true);
    }
    
    //商家认证
    public void getPostStringRenzheng(String contact_name, String phone, String dianpu_name, int priCode,
                                      int cityCode, int countyCode, String add, String area, String zhizhaopath,String photoPath,
                                      String token, HttpListener<String> requestlistener) {
        // The three area codes are ints sent through add's int overload. zhizhaopath and photoPath
        // are added as plain strings, not as Binary file parts.
        request = NoHttp.createStringRequest(mUrl, RequestMethod.POST);
        request.addHeader("AppVersioin", "2.0");
        request.add("access_token", token);
        request.add("user_code", androidId);
        request.add("contact_name", contact_name);
        request.add("contact_tel", phone);
        request.add("store_name", dianpu_name);
        request.add("store_address_province", priCode);
        request.add("store_address_city", cityCode);
        request.add("store_address_county", countyCode);
        request.add("store_address", add);
        request.add("store_area", area);
        request.add("store_card", zhizhaopath);
        request.add("store_photo", photoPath);
        request.add("data_from", "android");
        request.setConnectTimeout(10000);
        request.setReadTimeout(10000);
        // Queued with the fixed code 2, the only place in this class that uses it.
        CallServer.getRequestInstance().add(mContext, 2, request,
                requestlistener, true, true);
    }
    
    //关闭订单
    public void getPostStringCloseOrder(String token,String order_id,HttpListener<String> requestlistener,int requestCode) {
        // A GET whose code comes from the caller, so the same listener can handle several of these
        // calls and tell them apart.
        request = NoHttp.createStringRequest(mUrl, RequestMethod.GET);
        request.addHeader("AppVersioin", "2.0");
        request.add("access_token", token);
        request.add("user_code", androidId);
        request.add("order_id", order_id);
        request.setConnectTimeout(10000);
        request.setReadTimeout(10000);
        CallServer.getRequestInstance().add(mContext, requestCode, request,
                requestlistener, true, true);
    }
    
    //获取售后类型
    public void getPostStringShouHouLeiXing(String token, HttpListener<String> requestlistener,int requestCode) {
        request = NoHttp.createStringRequest(mUrl, RequestMethod.GET);
        request.addHeader("AppVersioin", "2.0");
        request.add("access_token", token);
        request.add("user_code", androidId);
        request.setConnectTimeout(10000);
        request.setReadTimeout(10000);
        CallServer.getRequestInstance().add(mContext, requestCode, request,
                requestlistener, true, true);
    }
    
    //申请售后
    public void getPostStringShenQinShouHou(String token, int order_id,int goods_id,int shouhou_leixing,
                                            String context, String photo_path,HttpListener<String> requestlistener,int requestCode) {
        request = NoHttp.createStringRequest(mUrl, RequestMethod.POST);
        request.addHeader("AppVersioin", "2.0");
        request.add("access_token", token);
        request.add("user_code", androidId);
        // order_id goes out as order_id, goods_id as order_info_id and shouhou_leixing as
        // question_category, all as ints. photo_path is sent as a string, not a file.
        request.add("order_id", order_id);
        request.add("order_info_id", goods_id);
        request.add("question_category", shouhou_leixing);
        request.add("question_content", context);
        request.add("question_picture", photo_path);
        request.setConnectTimeout(10000);
        request.setReadTimeout(10000);
        CallServer.getRequestInstance().add(mContext, requestCode, request,
                requestlistener, true, true);
    }
    
    //获取售后列表
    public void getPostStringShouHouList(String token, int page, HttpListener<String> requestlistener, int requestCode) {
        request = NoHttp.createStringRequest(mUrl, RequestMethod.GET);
        request.addHeader("AppVersioin", "2.0");
        request.add("access_token", token);
        request.add("user_code", androidId);
        request.add("page", page);
        request.setConnectTimeout(10000);
        request.setReadTimeout(10000);
        CallServer.getRequestInstance().add(mContext, requestCode, request,
                requestlistener, true, true);
    }
    
    //删除售后
    public void getPostStringShouHouDel(String token, String question_id,
                                        HttpListener<String> requestlistener,int requestCode) {
        request = NoHttp.createStringRequest(mUrl, RequestMethod.GET);
        request.addHeader("AppVersioin", "2.0");
        request.add("access_token", token);
        request.add("user_code", androidId);
        request.add("question_id", question_id);
        // Deletion is expressed by the fixed act=del pair on a GET, next to the question_id being
        // removed.
        request.add("act", "del");
        request.setConnectTimeout(10000);
        request.setReadTimeout(10000);
        CallServer.getRequestInstance().add(mContext, requestCode, request,
                requestlistener, true, true);
    }
    
    //修改用户信息
    public void getPostStringEditUser(String token, String dianpu_name, String user_name, String user_phone,
                                      HttpListener<String> requestlistener,int requestCode) {
        request = NoHttp.createStringRequest(mUrl, RequestMethod.POST);
        request.addHeader("AppVersioin", "2.0");
        request.add("access_token", token);
        request.add("user_code", androidId);
        // Reuses the key names of getPostStringRenzheng: dianpu_name goes out as store_name,
        // user_name as contact_name and user_phone as contact_tel.
        request.add("store_name", dianpu_name);
        request.add("contact_name", user_name);
        request.add("contact_tel", user_phone);
        request.setConnectTimeout(10000);
        request.setReadTimeout(10000);
        CallServer.getRequestInstance().add(mContext, requestCode, request,
                requestlistener, true, true);
    }
    
    //获取用户信息
    public void getPostStringGetUser(String token, HttpListener<String> requestlistener, int requestCode) {
        request = NoHttp.createStringRequest(mUrl, RequestMethod.GET);
        request.addHeader("AppVersioin", "2.0");
        request.add("access_token", token);
        request.add("user_code", androidId);
        request.setConnectTimeout(10000);
        request.setReadTimeout(10000);
        CallServer.getRequestInstance().add(mContext, requestCode, request,
                requestlistener, true, true);
    }
    
    //购物车
    public void getPostStringAddToCart(String token, String cart_data, HttpListener<String> requestlistener, int requestCode) {
        request = NoHttp.createStringRequest(mUrl, RequestMethod.POST);
        request.addHeader("AppVersioin", "2.0");
        request.add("access_token", token);
        request.add("user_code", androidId);
        // cart_data is forwarded as one opaque string; its format is entirely up to the caller.
        request.add("cart_data", cart_data);
        request.setConnectTimeout(10000);
        request.setReadTimeout(10000);
        CallServer.getRequestInstance().add(mContext, requestCode, request,
                requestlistener, true, true);
    }
    //版本更新
    public void getPostStringUpdata(HttpListener<String> requestlistener, int requestCode) {
        request = NoHttp.createStringRequest(mUrl, RequestMethod.GET);
        request.addHeader("AppVersioin", "2.0");
        // Like the coupon list, this sends only the device id and no token.
        request.add("user_code", androidId);
        request.setConnectTimeout(10000);
        request.setReadTimeout(10000);
        CallServer.getRequestInstance().add(mContext, requestCode, request,
                requestlistener, true, true);
    }

    
    //请求lzcart
    public void getStringURl( List<String> listkey, List<String> value, HttpListener<String> requestlistener) {
        Request request = NoHttp.createStringRequest(mUrl, RequestMethod.GET);
        request.addHeader("AppVersioin", "2.0");
        request.add("user_code", androidId);
        // Pairs keys and values by index, so value must be at least as long as listkey. With keys
        // [a, b] and values [1, 2, 3], it adds a=1 and b=2 and ignores the extra value. A shorter
        // value list throws IndexOutOfBoundsException, and an empty key list leaves only
        // user_code.
        for (int i=0;i<listkey.size();i++){
            request.add(listkey.get(i), value.get(i));
        }
        request.setConnectTimeout(10000);
        request.setReadTimeout(10000);
        CallServer.getRequestInstance().add(mContext, 0, request,
                requestlistener, true, true);
    }
    
    //请求XBQ
    public void getXbqURl(List<String> key,List<String> value, HttpListener<String> requestlistener,int requestCode) {
        // Unlike getStringURl, this adds no user_code, so only the caller's pairs are sent.
        Request request = NoHttp.createStringRequest(mUrl, RequestMethod.GET);
        request.addHeader("AppVersioin", "2.0");
        // Same index pairing as getStringURl. For example, keys [a] and values [x] give exactly
        // one form value, a=x.
        for (int i=0;i<key.size();i++){
            request.add(key.get(i), value.get(i));
           }
        request.setConnectTimeout(10000);
        request.setReadTimeout(10000);
        CallServer.getRequestInstance().add(mContext, requestCode, request,
                requestlistener, true, true);
    }
    
    //请求XBQPost
    public void getXBQPost(List<String> key,List<String> value, HttpListener<String> requestlistener,int requestCode) {
        // POST counterpart of getXbqURl, with the same pairing rules and the same lack of a
        // user_code.
        Request request = NoHttp.createStringRequest(mUrl, RequestMethod.POST);
        request.addHeader("AppVersioin", "2.0");
        for (int i=0;i<key.size();i++){
            request.add(key.get(i), value.get(i));
        }
        request.setConnectTimeout(10000);
        request.setReadTimeout(10000);
        CallServer.getRequestInstance().add(mContext, requestCode, request,
                requestlistener, true, true);
    }
    
    /**
     * Cancel the last request stored in the request field.
     */
    public void cancelRequest() {
        // Does nothing before any assigning method has run. Requests from earlier calls, and those
        // built in local variables, keep running.
        if (request != null) request.cancel();
    }
}
