/*
 * Tests the product page opened by a product_id extra, checking its text, dialogs and pop-ups
 * against the server's product, cart, favourite and history tables. shown() is the gate every test
 * passes before reading the page: it waits for the content view and the detail header, then
 * settles outstanding requests. text, dialog and pup read the latest window of each kind, so each
 * test reads them right after the step that made it. mine() narrows a table to user_id "1", the
 * account most tests log in as. Lifecycle tests use ActivityController so they can pause, stop and
 * destroy pages in a chosen order.
 */
package cm.dzfk.alidd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import com.facebook.cache.common.CacheKey;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import cm.dzfk.alidd.activity.ProductDetails;
import cm.dzfk.alidd.fragment.ShopDetailsFragment;
import cm.dzfk.alidd.fragment.XBQRecommendFragment;
import cm.dzfk.alidd.model.Light_distribution_model;
import cm.dzfk.alidd.utils.CustomProgressDialog;
import cm.dzfk.alidd.view.XBQ_Image_Move;

/** The product page (J18-J24): reached from a product link, against the shop server stand-in. */
public class ProductTest extends ShopTest {

    /** Waits until the page has its detail, SKU and same-products answers and shows its content. */
    static ProductDetails shown(ProductDetails p) throws Exception {
        // Both conditions are needed: the content may be visible before the detail answer has
        // added the id_number view.
        waitFor(() -> p.findViewById(R.id.activity_product_details_rl).getVisibility() == View.VISIBLE
                && p.findViewById(R.id.id_number) != null);
        // Lets the SKU and same-products requests finish as well before the test reads them.
        settle();
        return p;
    }

    /** The page of a product as a product link opens it. */
    static ProductDetails product(String id) throws Exception {
        Bundle bundle = new Bundle();
        bundle.putString("product_id", id);
        // Carries only product_id, the same extra the newGoods grid tap sends.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductDetails.class).putExtras(bundle);
        return shown(open(ProductDetails.class, intent));
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity a, int id) {
        // Searches the decor view, so title bar and content ids are both found.
        return text(a.getWindow().getDecorView(), id);
    }

    static View dialog() {
        // Always the latest dialog, so a test must read it right after the step that shows it.
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    static PopupWindow pup() {
        // Null when no pop-up has been shown; addToCartGates relies on this.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Taps + or - of a row of the SKU pop-up. */
    static void tap(int row, int button) {
        ListView list = (ListView) pup().getContentView().findViewById(R.id.shopcar_pup_list);
        // The new row view comes from the adapter for that position, and its button click updates
        // the pop-up's quantities.
        list.getAdapter().getView(row, null, list).findViewById(button).performClick();
    }

    /** Taps a product of this week's new products, opened from the home page's shortcut; returns that list. */
    static Activity newGoods(MainActivity main, int position) throws Exception {
        click(main, R.id.img_advertisement_item2);
        Activity goods = next(main);
        AdapterView<?> grid = (AdapterView<?>) goods.findViewById(R.id.gridview);
        // Waits until the grid holds the position, since items arrive in a later answer.
        waitFor(() -> grid.getAdapter().getCount() > position);
        // A null view with the position as id is enough to trigger the grid's item click.
        grid.performItemClick(null, position, position);
        return goods;
    }

    static List<Map<String, String>> mine(String table) {
        List<Map<String, String>> rows = table(table);
        // Modifies the list table() returned, keeping only user 1's rows.
        rows.removeIf(r -> !"1".equals(r.get("user_id")));
        return rows;
    }

    @Test
    public void j18ProductPageFromTheNewProductsGrid() throws Exception {
        login("13800000001");
        ProductDetails p = shown((ProductDetails) next(newGoods(home(), 2))); // newest first: 106, 105, 104

        assertEquals("编号：104", text(p, R.id.id_number));
        assertEquals("1/3", text(p, R.id.indicator_text));
        assertEquals("420.0", text(p, R.id.price_number));
        assertEquals("批发价：¥320.0", text(p, R.id.trade_price));
        // The deal count, service provider and SKU row count all come from product 104's detail
        // answer.
        assertEquals("已成交88笔", text(p, R.id.chengjiaonnumber_text));
        assertEquals("灯城发货中心 0760-80000001", text(p, R.id.fuwu_name));
        assertEquals(2, ((ListView) p.findViewById(R.id.select_standard_listview)).getAdapter().getCount());
        assertEquals(1, ((RecyclerView) p.findViewById(R.id.same_product_recycler)).getAdapter().getItemCount());

        click(p, R.id.details_text);
        settle();
        // The details tab lists eight entries.
        assertEquals(8, ((RecyclerView) BrowseTest.fragment(p, ShopDetailsFragment.class).getView()).getAdapter().getItemCount());
        click(p, R.id.parameter_text);
        settle();
        ListView params = (ListView) p.findViewById(R.id.product_parameter_list);
        // The first parameter row shows product 104's first value.
        assertEquals("36W", text(params.getAdapter().getView(0, null, params), R.id.parameter_value));
        click(p, R.id.transaction_text);
        waitFor(() -> ((AdapterView<?>) BrowseTest.fragment(p, XBQRecommendFragment.class).getView()
                .findViewById(R.id.recommend_gridvie)).getAdapter().getCount() == 5);

        List<Map<String, String>> history = mine("histroy");
        // The last history row is the most recent visit, so opening the page recorded 104.
        assertEquals("104", history.get(history.size() - 1).get("product_id"));
    }

    /** The page closed before its recommendations answer: the answer finds no views to fill. */
    @Test
    public void recommendationsAnsweredAfterThePageClosed() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductDetails.class).putExtra("product_id", "104");
        ActivityController<ProductDetails> page = Robolectric.buildActivity(ProductDetails.class, intent).setup();
        shown(page.get());
        // The server cannot answer while this test holds its monitor, so the click's request stays
        // pending until the page is destroyed.
        synchronized (server) { // the server answers once the page has gone
            click(page.get(), R.id.transaction_text);
            page.pause().stop().destroy();
        }
        // Letting the late answer arrive is the check: the test fails only if filling the
        // destroyed page throws.
        settle();
    }

    @Test
    public void j19CallTheServiceProvider() throws Exception {
        ProductDetails p = product("104");
        click(p, R.id.lianxi_fuwushang);
        // btn_right confirms the call dialog.
        dialog().findViewById(R.id.btn_right).performClick();
        Intent dial = shadowOf(p).getNextStartedActivity();
        // ACTION_DIAL only opens the dialer, unlike WebActivity's tel: links, which use
        // ACTION_CALL.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0760-80000001", dial.getDataString());
    }

    @Test
    public void j20AddAndRemoveFavourite() throws Exception {
        login("13800000001");
        ProductDetails p = product("106");
        ImageView icon = (ImageView) p.findViewById(R.id.collect_image_icon);
        click(p, R.id.product_collect);
        waitFor(() -> shadowOf(icon.getDrawable()).getCreatedFromResId() == R.drawable.cllecter);
        // The user already has one favourite, so the new one is row 1.
        assertEquals("106", mine("favorite").get(1).get("product_id"));
        click(p, R.id.product_collect);
        waitFor(() -> shadowOf(icon.getDrawable()).getCreatedFromResId() == R.drawable.collect);
        // Removing leaves only the earlier favourite.
        assertEquals(1, mine("favorite").size());
        assertEquals("操作成功", text(dialog(), R.id.tv_details));
        click(p, R.id.product_collect);
        waitFor(() -> shadowOf(icon.getDrawable()).getCreatedFromResId() == R.drawable.cllecter);
        assertEquals("106", mine("favorite").get(1).get("product_id"));
    }

    /** A favourite request with no answer closes its wait dialog and says so; the page stays. */
    @Test
    public void unansweredFavouriteKeepsThePage() throws Exception {
        login("13800000001");
        ProductDetails p = product("106");
        server.down = true;
        click(p, R.id.product_collect);
        // Waits until no progress dialog is still showing; the failure must close it.
        waitFor(() -> ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof CustomProgressDialog && d.isShowing()));
        assertEquals("操作失败", text(dialog(), R.id.tv_details));
        // The failure leaves the page in place rather than closing it or swapping in the no-data
        // view.
        assertEquals(View.VISIBLE, p.findViewById(R.id.activity_product_details_rl).getVisibility());
    }

    /** An unknown product shows the no-data view, not the spinner for ever. */
    @Test
    public void unknownProductShowsNoData() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductDetails.class).putExtra("product_id", "999");
        ProductDetails p = open(ProductDetails.class, intent);
        // The no-data view stands in for the content when the detail answer has no product.
        waitFor(() -> p.findViewById(R.id.product_details_nodata).getVisibility() == View.VISIBLE);
    }

    @Test
    public void j21QrCardOfTheProduct() throws Exception {
        ProductDetails p = product("104");
        click(p, R.id.product_code);
        // The card's layout is the first child of the dialog's content frame: image, then number,
        // then price.
        ViewGroup card = (ViewGroup) ((ViewGroup) dialog().findViewById(android.R.id.content)).getChildAt(0);
        Bitmap qr = ((BitmapDrawable) ((ImageView) card.getChildAt(0)).getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        // ARGB pixels go through a luminance source and HybridBinarizer to QRCodeReader, so the
        // test reads the encoded URL itself.
        String url = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText();
        assertEquals(server.baseUrl() + "/index.php?m=Api&c=Product&a=card&product_id=104", url);
        assertEquals("商品编号：XC-202", ((TextView) card.getChildAt(1)).getText().toString());
        assertEquals("价格：￥320.0", ((TextView) card.getChildAt(2)).getText().toString());
    }

    @Test
    public void j22LampSceneWithTheBrandsProducts() throws Exception {
        ProductDetails p = product("104");
        click(p, R.id.product_peideng);
        Activity scene = next(p);
        AdapterView<?> gallery = (AdapterView<?>) scene.findViewById(R.id.gallery);
        // The gallery count and the gallery's visibility come from separate steps, so both are
        // awaited.
        waitFor(() -> gallery.getAdapter().getCount() == 2 && scene.findViewById(R.id.rl_gallery).getVisibility() == View.VISIBLE);
        settle();
        // After settling, the count is still 2, so later answers did not append the scenes again.
        assertEquals(2, gallery.getAdapter().getCount()); // each scene once
        assertEquals(server.baseUrl() + "/img/scene2t.jpg", ((Light_distribution_model.Light_distribution_model2) gallery.getAdapter().getItem(1)).getScene_thumb());
        click(scene, R.id.rl_product); // brand 2: products 103 and 104
        // Switching to the brand's products keeps two items.
        assertEquals(2, gallery.getAdapter().getCount());
        gallery.performItemClick(null, 1, 1);
        XBQ_Image_Move overlay = (XBQ_Image_Move) scene.findViewById(R.id.layout);
        assertEquals(View.VISIBLE, overlay.getVisibility());
        // The controller has no public getter for the URI it requests, so its private cache key is
        // read by reflection.
        Field key = PipelineDraweeController.class.getDeclaredField("mCacheKey"); // the picture it shows
        key.setAccessible(true);
        assertTrue(((CacheKey) key.get(overlay.img.getController())).containsUri(Uri.parse(server.baseUrl() + "/img/p104a.jpg")));
    }

    @Test
    public void j23ChatWithService() throws Exception {
        login("13800000001");
        ProductDetails p = product("104");
        click(p, R.id.product_customer);
        Activity web = next(p);
        assertEquals("客服", text(web, R.id.title_text));
        // Ends with clerk_id=1, the product's service clerk.
        assertTrue(shadowOf((WebView) web.findViewById(R.id.web)).getLastLoadedUrl().endsWith("/NewHome/User/index?clerk_id=1"));
    }

    @Test
    public void j24AddToCartFromTheSkuPopup() throws Exception {
        login("13800000001");
        ProductDetails p = product("104");
        click(p, R.id.add_shopcar);
        tap(0, R.id.shopcar_add);
        tap(0, R.id.shopcar_add);
        tap(1, R.id.shopcar_add);
        // Row 0 at 2 units and row 1 at 1 unit give this subtotal.
        assertEquals("小计：￥1060.0", text(pup().getContentView(), R.id.total_price_pup));
        pup().getContentView().findViewById(R.id.add_shopcar_pup).performClick();
        // A successful add closes the pop-up.
        waitFor(() -> !pup().isShowing());
        List<Map<String, String>> cart = mine("cart");
        assertEquals("1041", cart.get(0).get("product_variable_id"));
        assertEquals("2", cart.get(0).get("order_number"));
        assertEquals("1042", cart.get(1).get("product_variable_id"));
        assertEquals("1", cart.get(1).get("order_number"));
        // The badge counts cart rows, 2 here, not units, which total 3.
        assertEquals("2", text(p, R.id.shop_car_text_number));
        assertEquals("操作成功", text(dialog(), R.id.tv_details));
    }

    /** BACK from a same product brings the first page's own product back, and its tabs still switch. */
    @Test
    public void backFromASameProductShowsTheFirstAgain() throws Exception {
        Activity goods = newGoods(home(), 3); // 106, 105, 104, 103
        // A controller lets the test drive this page's lifecycle alongside the second page.
        ActivityController<ProductDetails> a = Robolectric.buildActivity(ProductDetails.class, shadowOf(goods).getNextStartedActivity()).setup();
        ProductDetails p = shown(a.get());
        assertEquals("编号：103", text(p, R.id.id_number));
        String price = text(p, R.id.price_number);
        RecyclerView same = (RecyclerView) p.findViewById(R.id.same_product_recycler);
        waitFor(() -> same.getChildCount() == 1);
        same.getChildAt(0).performClick();
        // Built without setup so the lifecycle order below can match a real forward and back move.
        ActivityController<ProductDetails> b = Robolectric.buildActivity(ProductDetails.class, shadowOf(p).getNextStartedActivity());
        a.pause();
        shown(b.setup().get());
        assertEquals("编号：101", text(b.get(), R.id.id_number));
        a.stop();
        b.pause();
        // Page a pauses before b starts and stops after b shows; on back, b pauses before a
        // returns, then b is destroyed.
        a.restart().resume();
        b.stop().destroy();
        settle();
        assertEquals("编号：103", text(p, R.id.id_number));
        // The first page shows its own product and price again, not those of the page it returned
        // from.
        assertEquals(price, text(p, R.id.price_number));
        click(p, R.id.shop_detail_pull_up);
        // Pulling up switches to the details tab, so the tabs still respond after the return.
        assertTrue(((RadioButton) p.findViewById(R.id.details_text)).isChecked());
    }

    /** get_sku answers an error: the page still builds, and the SKU pop-up opens with no rows. */
    @Test
    public void skuErrorKeepsThePage() throws Exception {
        // Makes get_sku answer an error for product 106.
        server.withdrawSkus("106");
        login("13800000001");
        ProductDetails p = product("106");
        assertEquals("编号：106", text(p, R.id.id_number));
        click(p, R.id.add_shopcar);
        assertTrue(pup().isShowing());
        // No SKU rows, yet the pop-up still opens.
        assertEquals(0, ((ListView) pup().getContentView().findViewById(R.id.shopcar_pup_list)).getAdapter().getCount());
    }

    /** The wholesale price shows only to a verified user; a guest and an unverified user get the hint. */
    @Test
    public void wholesalePriceOnlyWhenLoggedInAndVerified() throws Exception {
        ProductDetails guest = product("104");
        assertEquals(View.GONE, guest.findViewById(R.id.trade_price).getVisibility());
        assertEquals("(提示：登录并认证后显示批发价)", text(guest, R.id.hint_text));
        login("13800000002");
        ProductDetails unverified = product("104");
        assertEquals(View.GONE, unverified.findViewById(R.id.trade_price).getVisibility());
        assertEquals("(提示：登录并认证后显示批发价)", text(unverified, R.id.hint_text));
        // The retail price still shows to an unverified user.
        assertEquals("420.0", text(unverified, R.id.price_number));
    }

    /** Add to cart: a guest is sent to log in, an unverified user gets the "verify now" pop-up. */
    @Test
    public void addToCartGates() throws Exception {
        ProductDetails guest = product("104");
        click(guest, R.id.add_shopcar);
        // A guest is sent to the login screen instead of seeing the pop-up.
        assertEquals(LoginActivity.class.getName(), shadowOf(guest).getNextStartedActivity().getComponent().getClassName());
        login("13800000002");
        ProductDetails unverified = product("104");
        click(unverified, R.id.add_shopcar);
        assertEquals("认证后才能下单！", text(dialog(), R.id.tv_details));
        dialog().findViewById(R.id.btn_right).performClick();
        assertEquals(STRenZhengActivity.class.getName(), shadowOf(unverified).getNextStartedActivity().getComponent().getClassName());
        // No pop-up was shown for either user.
        assertNull(pup());
        // Neither gate added anything to the server cart.
        assertTrue(table("cart").isEmpty());
    }

    /** The pop-up's quantity stops at the SKU's stock and at zero; the server's cart takes the capped amount. */
    @Test
    public void skuPopupCapsQuantityAtStock() throws Exception {
        login("13800000001");
        ProductDetails p = product("103");
        click(p, R.id.add_shopcar);
        tap(1, R.id.shopcar_subtract);
        // The quantity starts at zero, and going lower is refused with a toast.
        assertEquals("不能再少了", toast());
        for (int i = 0; i < 5; i++) {
            tap(1, R.id.shopcar_add); // 金色 十八头, stock 4
        }
        // The fifth tap is refused, so the quantity stops at 4.
        assertEquals("只能购买4件", toast());
        // Four units at 2880 each make 11520.
        assertEquals("小计：￥11520.0", text(pup().getContentView(), R.id.total_price_pup));
        pup().getContentView().findViewById(R.id.add_shopcar_pup).performClick();
        waitFor(() -> !pup().isShowing());
        assertEquals("4", mine("cart").get(0).get("order_number"));
        // Only the capped SKU was added.
        assertEquals(1, mine("cart").size());
    }
}
