/*
 * Gathers app-wide constants and small helpers: intent extra keys, request field names, an
 * error-message table, shared caches, request codes, and storage and phone-URI helpers. The error
 * table and both cache maps are static mutable collections shared by the whole process.
 */
package cm.dzfk.alidd.nohttp;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.net.Uri;
import android.os.Environment;
import android.util.SparseArray;

import java.io.File;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

@SuppressLint("SimpleDateFormat")
public final class DzfkConstants {

	// 是否适用debug模式
	public static final boolean DEBUG = true;

	public static final String CHARSET_NAME = "utf-8";		// 编码
	public static final String INTENT_TYPE = "intent_type";
	public static final String INTENT_DATA = "intent_data";
	public static final String INTENT_BUNDLE = "intent_bundle";
	public static final String INTENT_TYPE_ADDITION = "intent_type_addition";
	public static final String INTENT_DATA_ADDITION = "intent_data_addition";

	public static String MY_ADDRESS = "未知位置信息";
	public static String MY_LOCATION = "39.547,116.2317";


	// 网络请求的key
	public static final class DzfkKey {
		public static final String URL = "url";
		public static final String HTTP_HEAD = "http://";
		public static final String HTTPS_HEAD = "https://";

		public static final String ERROR = "error";
		public static final String CODE = "code";
		public static final String MSG = "msg";
		public static final String DATA = "data";
		public static final String CONTENT = "content";
		public static final String COMMAND = "command";
		public static final String RESULT = "result";
		public static final String PAGE = "page";
		public static final String PAGE_SIZE = "pageSize";

		public static final String CITY = "city";
		public static final String ADDRESS = "address";
		public static final String LONGITUDE = "longitude";
		public static final String LATITUDE = "latitude";
		public static final String PICTURE = "picture";
		public static final String DATE = "date";

	}

	// 请求返回的码
	public static final class DzfkError {

		/** 没有连接网络 */
		public static final String NO_RESPONSE = "no response";
		/** json格式转换错误 */
		public static final String JSON_ERROR = "json error";

		public static final int CODE_SERVER_ERROR = 0x000500;

		/**
		 * The static block seeds one entry. put adds or overwrites entries at run time, and get
		 * returns null for any code that was never put.
		 */
		public static final SparseArray<String> ERROR_MAP = new SparseArray<String>();
		static {
			ERROR_MAP.put(CODE_SERVER_ERROR, "未知异常!");
		}

		public static final void put(int code, String show) {
			ERROR_MAP.put(code, show);
		}

		public static final String get(int code) {
			return ERROR_MAP.get(code);
		}
	}

	// 用来存储一些系统列表的状态
	public static final class DzfkCaches {
		/**
		 * A LinkedHashMap keeps activities in insertion order, and each one stays referenced until
		 * it is removed from the map.
		 */
		final public static Map<String, Activity> ACTIVITY_MAP = new LinkedHashMap<String, Activity>();
		/**
		 * A HashMap keeps no order, so iterating it gives selectors in no defined sequence.
		 */
		final public static Map<String, Integer> SELECTORS = new HashMap<String, Integer>();
	}

	public static final class DzfkRequestCode {
		/** 照相机 */
		public static final int REQUSET_CAMERA = 0x0502;
		public static final int REQUSET_LOOK = 0x0501;
		/** 选择图片 */
		public static final int REQUSET_PICTURE = 0x0500;
		/** 选择城市 **/
		public static final int REQUSET_CITY = 0x0503;
		public static final int REQUSET_SITE = 0x0504;
	}
	
	public static boolean isFirst = true;

	/**
	 * 获取SD卡
	 * @return SD卡路径obj
	 */
	public static String getSDPath() {
		File sdDir = null;
		if (isExistSD()) {// 判断是否存在sd卡
			sdDir = Environment.getExternalStorageDirectory();// 获取根目录
		} else {
			// When external storage is not mounted, this falls back to the system root directory,
			// so the method still returns a path instead of failing.
			sdDir = Environment.getRootDirectory();
		}
		return sdDir.toString();
	}

	/**
	 * 判断SD卡文件是否存在
	 * @return true SD卡文件或文件夹存在
	 */
	public static boolean isExistSD() {
		// Only the fully mounted state counts, so a read-only mount or a missing card returns
		// false.
		return Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED);
	}

	/**
	 *
	 * @param phone	电话号
	 * @return Uri
	 */
	public static final Uri getTelUri(String phone) {
		// Plain string concatenation: a null phone gives tel:null, and spaces or dashes are kept
		// exactly as passed.
		return Uri.parse("tel:" + phone);
	}
}
