package cm.dzfk.alidd.utils;

import android.util.Log;

import cm.dzfk.alidd.model.XY_Good_in_stock_viewpager_model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class XY_Good_stock_type_Json {

	/**
	 * Parses the category/sub-category/product JSON into a model. Returns null when "error" is
	 * non-zero or when any step throws, so callers must null-check; a missing "data", "sub_data"
	 * or "product_data" array makes optJSONArray return null and the length() call throws into the
	 * outer catch.
	 */
	public static XY_Good_in_stock_viewpager_model Json(String string) {
		try {
			JSONObject jso = new JSONObject(string);
			// optInt yields 0 when "error" is absent, so a response without the field is treated
			// as success.
			int error = jso.optInt("error");

			XY_Good_in_stock_viewpager_model xgm = new XY_Good_in_stock_viewpager_model();
			xgm.setError(error);

			List<XY_Good_in_stock_viewpager_model.XY_Good_in_stock_viewpager_model1> data = new ArrayList<>();

			if (error == 0) {
				JSONArray optJSONArray = jso.optJSONArray("data");
				for (int i = 0; i < optJSONArray.length(); i++) {
					JSONObject optJSONObject = optJSONArray.optJSONObject(i);

					String category_id = optJSONObject.optString("category_id");
					String category_name = optJSONObject
							.optString("category_name");
					List<XY_Good_in_stock_viewpager_model.XY_Good_in_stock_viewpager_model2> sub_data = new ArrayList<>();
					// The nested model classes are inner (non-static) classes, so each needs an
					// enclosing instance; a throwaway outer instance is created for every item.
					XY_Good_in_stock_viewpager_model.XY_Good_in_stock_viewpager_model1 category = new XY_Good_in_stock_viewpager_model().new XY_Good_in_stock_viewpager_model1();
					category.setCategory_id(category_id);
					category.setCategory_name(category_name);

					JSONArray optJSONArray2 = optJSONObject
							.optJSONArray("sub_data");
					for (int j = 0; j < optJSONArray2.length(); j++) {
						JSONObject optJSONObject2 = optJSONArray2
								.optJSONObject(j);
						String category_id1 = optJSONObject2
								.optString("category_id");
						String category_name1 = optJSONObject2
								.optString("category_name");

						String category_icon = optJSONObject2.optString("category_icon");
						String category_mob_bg = optJSONObject2.optString("category_mob_bg");
						String category_mob_bgcolor = optJSONObject2.optString("category_mob_bgcolor");



						XY_Good_in_stock_viewpager_model.XY_Good_in_stock_viewpager_model2 subCategory = new XY_Good_in_stock_viewpager_model().new XY_Good_in_stock_viewpager_model2();
						subCategory.setCategory_id(category_id1);
						subCategory.setCategory_name(category_name1);

						subCategory.setCategory_icon(category_icon);
						subCategory.setCategory_mob_bg(category_mob_bg);
						subCategory.setCategory_mob_bgcolor(category_mob_bgcolor);
						List<XY_Good_in_stock_viewpager_model.XY_Good_in_stock_viewpager_model3> product_data = new ArrayList<>();


						JSONArray optJSONArray3 = optJSONObject2
								.optJSONArray("product_data");

						for (int k = 0; k < optJSONArray3.length(); k++) {
							JSONObject optJSONObject3 = optJSONArray3
									.optJSONObject(k);
							String product_id = optJSONObject3
									.optString("product_id");

							String product_no = optJSONObject3.optString("product_no");
							String is_vip = optJSONObject3.optString("is_vip");
							String product_brand = optJSONObject3.optString("product_brand");
							String product_brand_id = optJSONObject3.optString("product_brand_id");

							String product_title = optJSONObject3
									.optString("product_title");
							String product_hits = optJSONObject3
									.optString("product_hits");
							String product_buy = optJSONObject3
									.optString("product_buy");
							String product_pricemin = optJSONObject3
									.optString("product_pricemin");
							String product_pricemax = optJSONObject3
									.optString("product_pricemax");
							String product_thumb = optJSONObject3
									.optString("product_thumb");


							String seller_location = optJSONObject3.optString("seller_location");
							String seller_location_id = optJSONObject3.optString("seller_location_id");
							long variable_id = optJSONObject3.optLong("variable_id");
							List<String> product_picture = new ArrayList<>();
							// Only the picture list is guarded separately: a missing
							// "product_picture" throws here and leaves the list empty instead of
							// discarding the whole response.
							try {
								JSONArray optJSONArray4 = optJSONObject3.optJSONArray("product_picture");
								for (int l = 0; l < optJSONArray4.length(); l++) {
									String product_Picture_String = optJSONArray4.optString(l);
									product_picture.add(product_Picture_String);
								}
							}catch (Exception e){
								// 图片列表缺失时忽略
							}

							XY_Good_in_stock_viewpager_model.XY_Good_in_stock_viewpager_model3 product = new XY_Good_in_stock_viewpager_model().new XY_Good_in_stock_viewpager_model3();
							product.setProduct_id(product_id);

							product.setProduct_no(product_no);
							product.setIs_vip(is_vip);
							product.setProduct_brand(product_brand);
							product.setProduct_brand_id(product_brand_id);


							product.setProduct_title(product_title);
							product.setProduct_hits(product_hits);
							product.setProduct_buy(product_buy);
							product.setProduct_pricemin(product_pricemin);
							product.setProduct_pricemax(product_pricemax);
							product.setProduct_thumb(product_thumb);

							product.setSeller_location(seller_location);
							product.setSeller_location_id(seller_location_id);
							product.setVariable_id(variable_id);
							product.setProduct_picture(product_picture);

							product_data.add(product);

						}
						subCategory.setProduct_data(product_data);
						sub_data.add(subCategory);

					}
					category.setSub_data(sub_data);
					data.add(category);

				}
				xgm.setData(data);
			} else {
				Log.i("htop", "没有数据");
				return null;
			}
			return xgm;
		} catch (Exception e) {
			Log.i("htop","大解析出错");
			// getMessage() can be null, in which case this line throws out of the catch block.
			Log.i("htop",e.getMessage().toString());
		}

		return null;
	}
}
