/*
 * Turns a JSON response string into an XY_Good_in_stock_viewpager_model tree with three levels:
 * categories from "data", each holding sub-categories from "sub_data", each holding products from
 * "product_data". One static method walks these arrays with nested loops and copies each field
 * through optString, optLong and the setters. Each finished list is attached to its parent only
 * after its inner loop ends. A nonzero "error" or any exception during parsing yields null instead
 * of a partial model.
 */
package cm.dzfk.alidd.utils;

import android.util.Log;

import cm.dzfk.alidd.model.XY_Good_in_stock_viewpager_model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class XY_Good_stock_type_Json {

	/**
	 * Returns the filled model only when "error" is 0 or absent, since optInt falls back to 0. A
	 * missing "data", "sub_data" or "product_data" array makes optJSONArray return null, so the
	 * length() call throws and the whole parse ends in the catch block with null. A missing string
	 * field just becomes an empty string.
	 */
	public static XY_Good_in_stock_viewpager_model Json(String string) {
		try {
			JSONObject json = new JSONObject(string);
			int error = json.optInt("error");

			XY_Good_in_stock_viewpager_model model = new XY_Good_in_stock_viewpager_model();
			model.setError(error);

			List<XY_Good_in_stock_viewpager_model.XY_Good_in_stock_viewpager_model1> data = new ArrayList<>();

			if (error == 0) {
				JSONArray categoryArray = json.optJSONArray("data");
				for (int i = 0; i < categoryArray.length(); i++) {
					JSONObject categoryJson = categoryArray.optJSONObject(i);

					String category_id = categoryJson.optString("category_id");
					String category_name = categoryJson
							.optString("category_name");
					List<XY_Good_in_stock_viewpager_model.XY_Good_in_stock_viewpager_model2> sub_data = new ArrayList<>();
					// Each inner-class instance is created through a fresh outer model object, not
					// through the model being returned; only the setters tie it into the tree.
					XY_Good_in_stock_viewpager_model.XY_Good_in_stock_viewpager_model1 category = new XY_Good_in_stock_viewpager_model().new XY_Good_in_stock_viewpager_model1();
					category.setCategory_id(category_id);
					category.setCategory_name(category_name);

					JSONArray subCategoryArray = categoryJson
							.optJSONArray("sub_data");
					for (int j = 0; j < subCategoryArray.length(); j++) {
						JSONObject subCategoryJson = subCategoryArray
								.optJSONObject(j);
						// Sub-categories reuse the "category_id" and "category_name" keys of the
						// level above, read from the nested object.
						String sub_category_id = subCategoryJson
								.optString("category_id");
						String sub_category_name = subCategoryJson
								.optString("category_name");

						String category_icon = subCategoryJson.optString("category_icon");
						String category_mob_bg = subCategoryJson.optString("category_mob_bg");
						String category_mob_bgcolor = subCategoryJson.optString("category_mob_bgcolor");



						XY_Good_in_stock_viewpager_model.XY_Good_in_stock_viewpager_model2 subCategory = new XY_Good_in_stock_viewpager_model().new XY_Good_in_stock_viewpager_model2();
						subCategory.setCategory_id(sub_category_id);
						subCategory.setCategory_name(sub_category_name);

						subCategory.setCategory_icon(category_icon);
						subCategory.setCategory_mob_bg(category_mob_bg);
						subCategory.setCategory_mob_bgcolor(category_mob_bgcolor);
						List<XY_Good_in_stock_viewpager_model.XY_Good_in_stock_viewpager_model3> product_data = new ArrayList<>();


						JSONArray productArray = subCategoryJson
								.optJSONArray("product_data");

						for (int k = 0; k < productArray.length(); k++) {
							JSONObject productJson = productArray
									.optJSONObject(k);
							String product_id = productJson
									.optString("product_id");

							String product_no = productJson.optString("product_no");
							String is_vip = productJson.optString("is_vip");
							String product_brand = productJson.optString("product_brand");
							String product_brand_id = productJson.optString("product_brand_id");

							String product_title = productJson
									.optString("product_title");
							String product_hits = productJson
									.optString("product_hits");
							String product_buy = productJson
									.optString("product_buy");
							String product_pricemin = productJson
									.optString("product_pricemin");
							String product_pricemax = productJson
									.optString("product_pricemax");
							String product_thumb = productJson
									.optString("product_thumb");


							String seller_location = productJson.optString("seller_location");
							String seller_location_id = productJson.optString("seller_location_id");
							// optLong gives 0 when "variable_id" is absent or not numeric.
							long variable_id = productJson.optLong("variable_id");
							List<String> product_picture = new ArrayList<>();
							// The picture list has its own catch, so a product without
							// "product_picture" still parses with an empty list instead of failing
							// the whole response.
							try {
								JSONArray pictureArray = productJson.optJSONArray("product_picture");
								for (int l = 0; l < pictureArray.length(); l++) {
									String picture = pictureArray.optString(l);
									product_picture.add(picture);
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
						// Lists are attached after each loop finishes, so an empty array gives an
						// empty list rather than null.
						subCategory.setProduct_data(product_data);
						sub_data.add(subCategory);

					}
					category.setSub_data(sub_data);
					data.add(category);

				}
				model.setData(data);
			} else {
				// A nonzero code returns null rather than a model carrying the error, so the value
				// passed to setError is only ever seen on success, where it is 0.
				Log.i("htop", "没有数据");
				return null;
			}
			return model;
		} catch (Exception e) {
			Log.i("htop","大解析出错");
			Log.i("htop",e.getMessage().toString());
		}

		return null;
	}
}
