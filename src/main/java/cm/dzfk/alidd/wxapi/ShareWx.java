/*
 * Builds a WeChat webpage share and sends it as soon as the object is constructed. The constructor
 * stores the title, URL, thumbnail resource id and description, then calls getRegist. getRegist
 * registers the app id, fills a WXMediaMessage and sends it. Each null or zero value falls back to
 * a default, and the isfriend flag chooses the target scene.
 */
package cm.dzfk.alidd.wxapi;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import cm.dzfk.alidd.R;
import cm.dzfk.alidd.nohttp.Constants;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class ShareWx {
	private IWXAPI api;
	
	private String mTitle;
	private String mUrl;
	private String mDescription;
	/**
	 * A value of 0 means no drawable was given, so getRegist uses the launcher icon instead.
	 */
	private int mDrawableid = 0;
	private Context mContext;
	public ShareWx(Context context, int isfriend, String title, String url, int drawableid, String description){
		mContext = context;
		mTitle = title;
		mUrl = url;
		mDescription = description;
		mDrawableid = drawableid;
		getRegist(isfriend);
		
	}
	
	public void getRegist(int isfriend) {
		// The app id is registered with this api instance before sendReq is called at the end.
		api = WXAPIFactory.createWXAPI(mContext, Constants.APP_ID);
		api.registerApp(Constants.APP_ID);  
		WXWebpageObject webpage = new WXWebpageObject();
		if(mUrl == null){
			webpage.webpageUrl = "www.baidu.com";
		}else{
			webpage.webpageUrl = mUrl; 
		}
       
        WXMediaMessage msg = new WXMediaMessage(webpage);
        if(mTitle == null){
	        msg.title = mContext.getPackageName();
        }else{
	        msg.title = mTitle; 
        }
        if(mDescription == null){
        	msg.description =  mContext.getPackageName();
        }else{
        	msg.description = mDescription; 
        }
        Bitmap thumb;
        if(mDrawableid == 0){
        	thumb = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.ic_launcher);
        }else{
        	thumb = BitmapFactory.decodeResource(mContext.getResources(), mDrawableid);
        }
        msg.setThumbImage(thumb);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds gives each request its transaction id, so two calls
        // within the same millisecond would share one.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        // A value of 0 sends to a chat session, and any other value, such as 1, posts to the
        // timeline.
        if(isfriend == 0){
        	req.scene =  SendMessageToWX.Req.WXSceneSession ;
        }else{
        	req.scene =  SendMessageToWX.Req.WXSceneTimeline ;
        }
        api.sendReq(req);
	}
}
