/*
 * Robolectric tests of the cart, checkout, payment answers, coupons and addresses, logged in as
 * the test user against ShopTest's server. A cart is seeded by posting submit_cart straight to the
 * server with the session's access token, as JSON rows of a variable id and a count. Screens are
 * then opened, and their rows, texts and toasts are checked together with the server's order,
 * cart, consignee and mycoupon tables. Several tests reload a screen by cycling its
 * ActivityController through pause, stop, restart and resume so that it fetches again. Failures
 * are forced with server.down, server.answer, a null active network, an expired token or a changed
 * server URL.
 */
package cm.dzfk.alidd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.tencent.mm.opensdk.modelpay.PayResp;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;
import java.util.Map;

import cm.dzfk.alidd.activity.ShopCarActivity;
import cm.dzfk.alidd.activity.activity.AddressActivity;
import cm.dzfk.alidd.activity.activity.AmendAddressActivity;
import cm.dzfk.alidd.activity.activity.PaymentActivity;
import cm.dzfk.alidd.base.AliddApplication;
import cm.dzfk.alidd.nohttp.Constants;
import cm.dzfk.alidd.utils.CustomProgressDialog;
import cm.dzfk.alidd.wxapi.WXPayEntryActivity;

/** J25-J30: the cart, checkout, Alipay and WeChat pay, coupons and addresses, as the verified user. */
public class CartTest extends ShopTest {
    /**
     * Two cart rows: 1011 × 2 and 1041 × 3; at 1280 and 320 each they make 2560 + 960 = 3520.
     */
    static final String TWO_ROWS = "[{\"variable_id\":\"1011\",\"product_number\":\"2\",\"order_remark\":\"\"},"
            + "{\"variable_id\":\"1041\",\"product_number\":\"3\",\"order_remark\":\"\"}]";

    /** Logs in and puts rows in the cart on the server, as the product page would. */
    static void loginWithCart(String rows) throws Exception {
        login("13800000001");
        // The rows are URL-encoded because they go into a form body.
        post("Cart", "a=submit_cart&cart_data=" + URLEncoder.encode(rows, "UTF-8"));
    }

    static void post(String c, String body) throws Exception {
        // The request goes to the Api endpoint with c as its controller; the action comes in the
        // body.
        HttpURLConnection h = (HttpURLConnection) new URL(server.baseUrl() + "/index.php?m=Api&c=" + c).openConnection();
        h.setDoOutput(true);
        try (OutputStream o = h.getOutputStream()) {
            // The access token is appended to every body, so login must have run first or userinfo
            // is unset.
            o.write((body + "&access_token=" + AliddApplication.instence.userinfo.getData().getAccess_token()).getBytes("UTF-8"));
        }
        // Reading the response makes the request actually run; its content is discarded.
        h.getInputStream().close();
    }

    /** The cart as the floating cart opens it (no extras), kept with its controller, rows loaded. */
    static ActivityController<ShopCarActivity> cart(int rows) throws Exception {
        // setup() takes the activity through create, start and resume; the controller is returned
        // so tests can later restart it.
        ActivityController<ShopCarActivity> c = Robolectric.buildActivity(ShopCarActivity.class).setup();
        ListView list = c.get().findViewById(R.id.shop_car_list);
        // The wait ends only when exactly rows rows are laid out.
        waitFor(() -> list.getAdapter() != null && list.getChildCount() == rows);
        return c;
    }

    /** Checkout of the rows chosen in the cart, its settlement loaded. */
    static PaymentActivity checkout(Activity cart) throws Exception {
        click(cart, R.id.shop_car_sum);
        PaymentActivity pay = (PaymentActivity) next(cart);
        ListView items = pay.findViewById(R.id.payment_list_view);
        waitFor(() -> items.getAdapter() != null);
        return pay;
    }


    static int count(Activity a, int list) {
        ListView l = a.findViewById(list);
        // -1 tells a list whose adapter is not set yet from a loaded but empty one.
        return l.getAdapter() == null ? -1 : l.getAdapter().getCount();
    }

    static View row(Activity a, int list, int i) {
        // getChildAt counts laid-out rows, which equal positions only while the list is scrolled
        // to its top.
        return ((ListView) a.findViewById(list)).getChildAt(i);
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    static void tap(View v, int id) {
        v.findViewById(id).performClick();
        // Idling the main looper runs the click's posted work before the caller reads any text.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Whether a screen's own wait dialog still shows. */
    static boolean waiting() {
        // Only CustomProgressDialog counts, so other dialogs do not make a screen seem to be
        // waiting.
        return ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof CustomProgressDialog && d.isShowing());
    }

    static Map<String, String> lastOrder() {
        List<Map<String, String>> orders = table("order");
        // The newest order is taken to be the table's last row.
        return orders.get(orders.size() - 1);
    }

    @Test
    public void cartShowsServerRowsAndDeletesInEditMode() throws Exception {
        loginWithCart(TWO_ROWS);
        MainActivity main = home();
        clickCart(main);
        Activity cart = next(main);
        ListView list = cart.findViewById(R.id.shop_car_list);
        waitFor(() -> list.getChildCount() == 2);
        View first = row(cart, R.id.shop_car_list, 0);
        // The row shows the variable id, a line break, then the spec.
        assertEquals("1011\n规格:金色 八头", text(first, R.id.shop_car_standard));
        assertEquals("¥1280.00", text(first, R.id.shop_car_list_item_price));
        assertEquals("可售：20", text(first, R.id.shop_car_product_number));
        assertEquals("2", text(first, R.id.shop_car_list_item_number));
        // The app's cart count follows the number of rows, here 2.
        assertEquals(2, AliddApplication.instence.cartNumber);

        // Edit mode turns the sum button into 删除.
        click(cart, R.id.title_right_text_ll);
        assertEquals("删除", text(cart, R.id.shop_car_sum));
        tap(row(cart, R.id.shop_car_list, 1), R.id.shop_car_list_item_radio);
        // In edit mode the footer counts the chosen rows instead of summing prices.
        assertEquals("选择：1个", text(cart, R.id.sum_shop_car_money));
        click(cart, R.id.shop_car_sum);
        // The delete must remove the row both on the server and in the list.
        waitFor(() -> table("cart").size() == 1 && list.getChildCount() == 1);
        assertEquals("1011", table("cart").get(0).get("product_variable_id"));
        assertEquals("删除成功", toast());
    }

    @Test
    public void checkoutShowsSettlementAndSubmitsChosenRows() throws Exception {
        loginWithCart(TWO_ROWS);
        ShopCarActivity cart = cart(2).get();
        tap(row(cart, R.id.shop_car_list, 0), R.id.shop_car_list_item_radio);
        // Only row 0 is chosen: 1280 × 2 = 2560.
        assertEquals("小计：￥2560.0", text(cart, R.id.sum_shop_car_money));
        PaymentActivity pay = checkout(cart);
        assertEquals("联系人：张明 | 13800000001", text(pay, R.id.payment_user_name_phone));
        assertEquals("地址：广东省广州市天河区天河路100号", text(pay, R.id.payment_user_address));
        assertEquals("物流：德邦物流", text(pay, R.id.payment_user_wuliu));
        assertEquals("￥1280.00×2", text(row(pay, R.id.payment_list_view, 0), R.id.payment_list_number_price));
        assertEquals("您有1张优惠券", text(pay, R.id.payment_youhuiquan_next));
        assertEquals("总价：2560.0", text(pay, R.id.payment_total_prices_text_infor));
        assertEquals("应付：2560.0", text(pay, R.id.payment_pay_number_text_infor));
        assertEquals("￥2560.0", text(pay, R.id.payment_bottom_pay_number));

        type(pay, R.id.payment_remark, "周五前送到");
        click(pay, R.id.payment_goto_pay);
        // The test data starts with four orders, so a fifth means this checkout created one.
        waitFor(() -> table("order").size() == 5);
        Map<String, String> order = lastOrder();
        assertEquals("15", order.get("order_status"));
        assertEquals("2560.00", order.get("order_money"));
        assertEquals("周五前送到", order.get("order_remark"));
        assertEquals("1", order.get("consignee_id"));
        // Only the checked-out row leaves the cart; 1041 stays.
        assertEquals(1, table("cart").size());
        assertEquals("1041", table("cart").get(0).get("product_variable_id"));
    }

    @Test
    public void alipayAnswersUnpaidAndPayWorksAgain() throws Exception {
        loginWithCart(TWO_ROWS);
        ShopCarActivity cart = cart(2).get();
        // Selecting all puts both rows, 3520 in all, into the order.
        click(cart, R.id.shop_car_all_select);
        PaymentActivity pay = checkout(cart);
        click(pay, R.id.payment_zhifubao_pay_ll);
        click(pay, R.id.payment_goto_pay);
        // The pay answer here is unpaid, so 支付失败 shows and the pay button is usable again.
        waitFor(() -> "支付失败".equals(toast()));
        assertTrue(pay.findViewById(R.id.payment_goto_pay).isClickable());
        assertEquals("15", lastOrder().get("order_status"));
        assertEquals("alipay", lastOrder().get("order_payment"));
        // The order consumed every cart row even though it was not paid.
        assertTrue(table("cart").isEmpty());

        // The toast is reset so the next wait cannot match the earlier 支付失败.
        ShadowToast.reset();
        click(pay, R.id.payment_goto_pay);
        waitFor(() -> "支付失败".equals(toast()));
        assertTrue(pay.findViewById(R.id.payment_goto_pay).isClickable());
        // Paying again reuses the same order, so there are still five.
        assertEquals(5, table("order").size());
        assertEquals("15", lastOrder().get("order_status"));
    }

    @Test
    public void wechatPayWithoutWechatSaysSo() throws Exception {
        loginWithCart(TWO_ROWS);
        ShopCarActivity cart = cart(2).get();
        click(cart, R.id.shop_car_all_select);
        PaymentActivity pay = checkout(cart);
        click(pay, R.id.payment_weixin_pay_ll);
        click(pay, R.id.payment_goto_pay);
        // Without WeChat installed the pay screen says so and keeps the order unpaid with the
        // wxpay method.
        waitFor(() -> "您还没有安装微信".equals(toast()));
        assertTrue(pay.findViewById(R.id.payment_goto_pay).isClickable());
        assertEquals("15", lastOrder().get("order_status"));
        assertEquals("wxpay", lastOrder().get("order_payment"));
    }

    @Test
    public void couponsListAndAddByNumber() throws Exception {
        loginWithCart(TWO_ROWS);
        ShopCarActivity cart = cart(2).get();
        click(cart, R.id.shop_car_all_select);
        PaymentActivity pay = checkout(cart);
        click(pay, R.id.payment_youhuiquan_next);
        Activity sale = next(pay);
        ListView list = sale.findViewById(R.id.list);
        // One coupon is listed as unused before any code is entered.
        waitFor(() -> list.getChildCount() == 1);
        assertEquals("新店满减券", text(row(sale, R.id.list, 0), R.id.name));
        assertEquals("未使用", text(row(sale, R.id.list, 0), R.id.zhuangtai));

        type(sale, R.id.enter_id, "VIP200");
        click(sale, R.id.bt_add);
        waitFor(() -> "领取成功".equals(toast()));
        // The code VIP200 stores a second mycoupon row linking coupon 2 to user 1.
        assertEquals("2", table("mycoupon").get(1).get("coupon_mid"));
        assertEquals("1", table("mycoupon").get(1).get("user_id"));
        type(sale, R.id.enter_id, "NOPE1");
        click(sale, R.id.bt_add);
        waitFor(() -> "优惠券不存在".equals(toast()));
        // An unknown code adds nothing.
        assertEquals(2, table("mycoupon").size());
        // no network: a failed add says so, and a list that cannot load stops its spinner
        server.down = true;
        // The add reuses the code still in the field; only the network failure differs.
        click(sale, R.id.bt_add);
        waitFor(() -> "网络错误，请检查网络".equals(toast()));
        click(pay, R.id.payment_youhuiquan_next);
        Activity offline = next(pay);
        // Opening the list again while offline must end its spinner with 加载失败.
        waitFor(() -> "加载失败".equals(((TextView) offline.findViewById(R.id.load_text)).getText().toString()));
    }

    @Test
    public void addressesListAddAndDelete() throws Exception {
        loginWithCart(TWO_ROWS);
        ShopCarActivity cart = cart(2).get();
        click(cart, R.id.shop_car_all_select);
        PaymentActivity pay = checkout(cart);
        click(pay, R.id.payment_add_address_next);
        Intent intent = shadowOf(pay).getNextStartedActivity();
        // The list is built from the captured intent with its own controller so it can be
        // restarted later.
        ActivityController<AddressActivity> c = Robolectric.buildActivity(AddressActivity.class, intent).setup();
        AddressActivity list = c.get();
        waitFor(() -> count(list, R.id.address_list) == 2);
        assertEquals("您已经创建2个收货地址，最多可以创建20个", text(list, R.id.show_tishi));
        assertEquals("乐从灯饰大道8号", text(row(list, R.id.address_list, 1), R.id.address_infor));

        click(list, R.id.addr_title_right_text_ll);
        AmendAddressActivity form = (AmendAddressActivity) next(list);
        type(form, R.id.name_editText, "王芳");
        type(form, R.id.phone_editText, "13900000003");
        type(form, R.id.address_infor_edit, "南京路1号");
        type(form, R.id.beizhu_edit, "中通快递");
        click(form, R.id.select_address_text);
        // Confirming the region dialog unchanged keeps its first choice, 北京市北京市东城区, which is saved
        // as the codes asserted below.
        ShadowDialog.getLatestDialog().findViewById(R.id.positive).performClick();
        assertEquals("北京市北京市东城区", text(form, R.id.select_address_text));
        click(form, R.id.save_address);
        waitFor(form::isFinishing);
        Map<String, String> added = table("consignee").get(2);
        assertEquals("王芳", added.get("consignee_name"));
        assertEquals("110000", added.get("consignee_province"));
        assertEquals("110101", added.get("consignee_county"));
        assertEquals("中通快递", added.get("consignee_wuliu"));
        // The restart makes the list fetch again and show the new address.
        c.pause().stop().restart().resume();
        waitFor(() -> count(list, R.id.address_list) == 3);

        tap(row(list, R.id.address_list, 0), R.id.delete_addr_ll);
        waitFor(() -> table("consignee").size() == 2 && count(list, R.id.address_list) == 2);
        // Deleting row 0 removes consignee 1, so consignee 2 is first.
        assertEquals("2", table("consignee").get(0).get("consignee_id"));
    }

    /** The address list when a request gets no answer or an unreadable one, offline, and with no addresses. */
    @Test
    public void addressListFailuresAndNoAddresses() throws Exception {
        login("13800000001");
        ActivityController<AddressActivity> c = Robolectric.buildActivity(AddressActivity.class).setup();
        AddressActivity list = c.get();
        waitFor(() -> count(list, R.id.address_list) == 2);
        server.down = true;
        // A delete with the server down must close its wait dialog and remove nothing.
        tap(row(list, R.id.address_list, 0), R.id.delete_addr_ll);
        waitFor(() -> !waiting());
        assertEquals(2, table("consignee").size());
        c.pause().stop().restart().resume();
        // Reloading while down shows the no-internet panel instead of a spinner.
        waitFor(() -> list.findViewById(R.id.xbq_no_internet).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.findViewById(R.id.loding).getVisibility());
        server.down = false;
        // An HTML answer to the retry keeps the panel up.
        server.answer = "<html>502 Bad Gateway</html>";
        click(list, R.id.xbq_no_internet);
        waitFor(() -> list.findViewById(R.id.xbq_no_internet).getVisibility() == View.VISIBLE);
        server.answer = null;
        click(list, R.id.xbq_no_internet);
        waitFor(() -> list.findViewById(R.id.activity_address).getVisibility() == View.VISIBLE);

        ConnectivityManager net = (ConnectivityManager) list.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo on = net.getActiveNetworkInfo();
        // With no active network the delete is refused at once with a toast, and the list stays.
        shadowOf(net).setActiveNetworkInfo(null);
        tap(row(list, R.id.address_list, 0), R.id.delete_addr_ll);
        assertEquals("网络异常，请检查网络是否链接", toast());
        assertEquals(View.VISIBLE, list.findViewById(R.id.activity_address).getVisibility());
        shadowOf(net).setActiveNetworkInfo(on);
        // Both addresses are removed on the server so the reload has none to show.
        post("Consignee", "a=del&act=del&consignee_id=1");
        post("Consignee", "a=del&act=del&consignee_id=2");
        c.pause().stop().restart().resume();
        waitFor(() -> list.findViewById(R.id.product_details_nodata).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.findViewById(R.id.loding).getVisibility());
    }

    @Test
    public void addressFormNeedsFieldsAndAmends() throws Exception {
        login("13800000001");
        AddressActivity list = Robolectric.buildActivity(AddressActivity.class).setup().get();
        waitFor(() -> count(list, R.id.address_list) == 2);
        tap(row(list, R.id.address_list, 1), R.id.amend_addr_ll);
        AmendAddressActivity form = (AmendAddressActivity) next(list);
        type(form, R.id.name_editText, "李四");
        click(form, R.id.save_address);
        // With the phone and address empty the save is refused with a toast.
        assertEquals("请填写收货人、手机号码和详细地址", toast());
        // Pending work settles before the server row is checked, so a late save would show here.
        settle();
        assertEquals("张明", table("consignee").get(1).get("consignee_name"));
        type(form, R.id.phone_editText, "13900000004");
        type(form, R.id.address_infor_edit, "灯饰大道9号");
        click(form, R.id.save_address);
        waitFor(form::isFinishing);
        Map<String, String> amended = table("consignee").get(1);
        assertEquals("李四", amended.get("consignee_name"));
        assertEquals("13900000004", amended.get("consignee_mobile"));
        assertEquals("灯饰大道9号", amended.get("consignee_address"));
        // Fields the form did not change keep their stored values.
        assertEquals("440600", amended.get("consignee_city"));
        assertEquals("顺丰速运", amended.get("consignee_wuliu"));
        assertEquals(2, table("consignee").size());

        click(list, R.id.addr_title_right_text_ll);
        AmendAddressActivity add = (AmendAddressActivity) next(list);
        type(add, R.id.name_editText, "王芳");
        // A five-digit phone is refused, and the form stays open with nothing saved.
        type(add, R.id.phone_editText, "12345");
        type(add, R.id.address_infor_edit, "南京路1号");
        click(add, R.id.save_address);
        waitFor(() -> "请输入正确的手机号".equals(toast()));
        assertFalse(add.isFinishing());
        assertEquals(2, table("consignee").size());
        // Back closes the form without saving.
        click(add, R.id.address_title_left_back);
        assertTrue(add.isFinishing());
    }

    @Test
    public void cartStockCapSelectAllAndSubtotal() throws Exception {
        // Rows 1032 × 3 and 1061 × 2; 1032 allows at most 4, 1061 costs 168.
        loginWithCart("[{\"variable_id\":\"1032\",\"product_number\":\"3\",\"order_remark\":\"\"},"
                + "{\"variable_id\":\"1061\",\"product_number\":\"2\",\"order_remark\":\"\"}]");
        ActivityController<ShopCarActivity> c = cart(2);
        ShopCarActivity cart = c.get();
        // The first plus reaches 4; the second hits the stock cap, shows a toast and leaves 4.
        tap(row(cart, R.id.shop_car_list, 0), R.id.shop_car_add);
        assertEquals("4", text(row(cart, R.id.shop_car_list, 0), R.id.shop_car_list_item_number));
        tap(row(cart, R.id.shop_car_list, 0), R.id.shop_car_add);
        assertEquals("数量已达上限，不能再加了！", toast());
        assertEquals("4", text(row(cart, R.id.shop_car_list, 0), R.id.shop_car_list_item_number));

        click(cart, R.id.shop_car_all_select);
        // 4 × 2880 + 2 × 168 = 11520 + 336 = 11856.
        assertEquals("小计：￥11856.0", text(cart, R.id.sum_shop_car_money));
        tap(row(cart, R.id.shop_car_list, 1), R.id.shop_car_add);
        // One more 1061 adds 168: 12024.
        assertEquals("小计：￥12024.0", text(cart, R.id.sum_shop_car_money));
        tap(row(cart, R.id.shop_car_list, 0), R.id.shop_car_list_item_radio);
        // Unchoosing row 0 leaves 3 × 168 = 504.
        assertEquals("小计：￥504.0", text(cart, R.id.sum_shop_car_money));
        PaymentActivity pay = checkout(cart);
        assertEquals("￥168.00×3", text(row(pay, R.id.payment_list_view, 0), R.id.payment_list_number_price));
        // Only the chosen row reaches checkout.
        assertEquals(1, ((ListView) pay.findViewById(R.id.payment_list_view)).getCount());

        pay.finish();
        // The old adapter is kept so the wait below can tell when the reload has set a new one.
        Object before = ((ListView) cart.findViewById(R.id.shop_car_list)).getAdapter();
        c.pause().stop().restart().resume();
        waitFor(() -> ((ListView) cart.findViewById(R.id.shop_car_list)).getAdapter() != before);
        shadowOf(Looper.getMainLooper()).idle();
        // A reloaded cart starts with nothing chosen.
        assertEquals("小计：￥0.0", text(cart, R.id.sum_shop_car_money));
        tap(row(cart, R.id.shop_car_list, 1), R.id.shop_car_list_item_radio);
        // The reloaded row counts 2 again: 2 × 168 = 336.
        assertEquals("小计：￥336.0", text(cart, R.id.sum_shop_car_money));
        tap(row(cart, R.id.shop_car_list, 1), R.id.shop_car_list_item_radio);
        click(cart, R.id.shop_car_sum);
        // With nothing chosen, checkout shows a toast and starts nothing.
        assertEquals("选择商品为空!", toast());
        assertNull(shadowOf(cart).getNextStartedActivity());
    }

    /** Row taps count in the subtotal; edit mode, done, a delete and cent prices leave no stale selection. */
    @Test
    public void cartSelectionFollowsRowTapsEditModeAndCents() throws Exception {
        // Two cheap skus test cent sums: in doubles 0.1 + 0.2 is 0.30000000000000004, yet the
        // subtotal must read 0.3.
        server.add("sku", Map.of("variable_id", "1071", "product_id", "101", "product_size", "A", "sales_price", "0.10", "product_num", "9", "variable_thumb", ""));
        server.add("sku", Map.of("variable_id", "1072", "product_id", "101", "product_size", "B", "sales_price", "0.20", "product_num", "9", "variable_thumb", ""));
        String second = "[{\"variable_id\":\"1072\",\"product_number\":\"1\",\"order_remark\":\"\"}]";
        loginWithCart("[{\"variable_id\":\"1071\",\"product_number\":\"1\",\"order_remark\":\"\"}]");
        // The second post adds 1072 as a second row.
        post("Cart", "a=submit_cart&cart_data=" + URLEncoder.encode(second, "UTF-8"));
        ActivityController<ShopCarActivity> c = cart(2);
        ShopCarActivity cart = c.get();
        ListView list = cart.findViewById(R.id.shop_car_list);
        // Clicking the row itself chooses it, like its radio: 0.2.
        list.performItemClick(row(cart, R.id.shop_car_list, 1), 1, 1);
        assertEquals("小计：￥0.2", text(cart, R.id.sum_shop_car_money));
        click(cart, R.id.title_right_text_ll);
        // A choice made before edit mode does not carry into it, so delete has nothing chosen.
        click(cart, R.id.shop_car_sum);
        assertEquals("选择商品为空!", toast());
        tap(row(cart, R.id.shop_car_list, 1), R.id.shop_car_list_item_radio);
        // A choice made in edit mode is dropped on leaving it.
        click(cart, R.id.title_right_text_ll);
        ShadowToast.reset();
        click(cart, R.id.shop_car_sum);
        assertEquals("选择商品为空!", toast());
        assertNull(shadowOf(cart).getNextStartedActivity());

        click(cart, R.id.title_right_text_ll);
        tap(row(cart, R.id.shop_car_list, 1), R.id.shop_car_list_item_radio);
        click(cart, R.id.shop_car_sum);
        // The row chosen in edit mode is deleted on the server and in the list.
        waitFor(() -> table("cart").size() == 1 && list.getChildCount() == 1);
        post("Cart", "a=submit_cart&cart_data=" + URLEncoder.encode(second, "UTF-8"));
        // 1072 is put back and the cart reloaded to test both rows together.
        c.pause().stop().restart().resume();
        waitFor(() -> list.getChildCount() == 2);
        tap(row(cart, R.id.shop_car_list, 0), R.id.shop_car_list_item_radio);
        tap(row(cart, R.id.shop_car_list, 1), R.id.shop_car_list_item_radio);
        // Both rows: 0.1 + 0.2 shows 0.3.
        assertEquals("小计：￥0.3", text(cart, R.id.sum_shop_car_money));
        tap(row(cart, R.id.shop_car_list, 0), R.id.shop_car_list_item_radio);
        // Unchoosing both leaves nothing to check out.
        tap(row(cart, R.id.shop_car_list, 1), R.id.shop_car_list_item_radio);
        ShadowToast.reset();
        click(cart, R.id.shop_car_sum);
        assertEquals("选择商品为空!", toast());
        assertNull(shadowOf(cart).getNextStartedActivity());
    }

    /** A cart shown empty shows its rows once they come; an unreadable answer shows the reload panel. */
    @Test
    public void cartAfterEmptyAndUnreadableAnswer() throws Exception {
        login("13800000001");
        ActivityController<ShopCarActivity> c = Robolectric.buildActivity(ShopCarActivity.class).setup();
        ShopCarActivity cart = c.get();
        // An empty cart shows its empty panel.
        waitFor(() -> cart.findViewById(R.id.shop_cart_nodata).getVisibility() == View.VISIBLE);
        post("Cart", "a=submit_cart&cart_data=" + URLEncoder.encode(TWO_ROWS, "UTF-8"));
        // Rows added on the server appear after reloading, and the empty panel goes.
        c.pause().stop().restart().resume();
        waitFor(() -> count(cart, R.id.shop_car_list) == 2);
        assertEquals(View.VISIBLE, cart.findViewById(R.id.shop_car_list).getVisibility());
        assertEquals(View.GONE, cart.findViewById(R.id.shop_cart_nodata).getVisibility());
        server.answer = "<html>502 Bad Gateway</html>";
        c.pause().stop().restart().resume();
        // An HTML answer shows the error panel.
        waitFor(() -> cart.findViewById(R.id.product_details_nodata).getVisibility() == View.VISIBLE);
    }

    /** Checkout: a pay request with no answer closes its dialog, the retry keeps the total, no address says so. */
    @Test
    public void checkoutUnansweredRetryAndNoAddress() throws Exception {
        loginWithCart(TWO_ROWS);
        ShopCarActivity cart = cart(2).get();
        click(cart, R.id.shop_car_all_select);
        PaymentActivity pay = checkout(cart);
        server.down = true;
        click(pay, R.id.payment_goto_pay);
        // A pay request with the server down shows the no-internet panel and closes the wait
        // dialog.
        waitFor(() -> pay.findViewById(R.id.xbq_no_internet).getVisibility() == View.VISIBLE);
        assertFalse(waiting());
        server.down = false;
        click(pay, R.id.xbq_no_internet);
        waitFor(() -> pay.findViewById(R.id.activity_payment).getVisibility() == View.VISIBLE);
        // The retry reloads the settlement with the same total, 3520.
        assertEquals("总价：3520.0", text(pay, R.id.payment_total_prices_text_infor));
        assertEquals("应付：3520.0", text(pay, R.id.payment_pay_number_text_infor));

        post("Consignee", "a=del&act=del&consignee_id=1");
        post("Consignee", "a=del&act=del&consignee_id=2");
        // Both addresses are gone before this second checkout opens.
        PaymentActivity none = checkout(cart);
        click(none, R.id.payment_goto_pay);
        // With no address the pay is refused at once, with no dialog and no new order.
        assertEquals("请添加收货地址", toast());
        assertFalse(waiting());
        assertTrue(none.findViewById(R.id.payment_goto_pay).isClickable());
        assertEquals(4, table("order").size());
    }

    @Test
    public void emptyCartAndErrorBranches() throws Exception {
        login("13800000001");
        ShopCarActivity cart = Robolectric.buildActivity(ShopCarActivity.class).setup().get();
        waitFor(() -> cart.findViewById(R.id.shop_cart_nodata).getVisibility() == View.VISIBLE);
        // The app's cart count is 0 for an empty cart.
        assertEquals(0, AliddApplication.instence.cartNumber);

        post("Cart", "a=submit_cart&cart_data=" + URLEncoder.encode(TWO_ROWS, "UTF-8"));
        ShopCarActivity full = cart(2).get();
        click(full, R.id.shop_car_all_select);
        // A chosen row is deleted on the server so the checkout asks for a row that no longer
        // exists.
        post("Cart", "a=del&cart_id=" + table("cart").get(0).get("cart_id"));
        click(full, R.id.shop_car_sum);
        PaymentActivity pay = (PaymentActivity) next(full);
        waitFor(pay::isFinishing);
        // The pay screen then closes with 购物车中没有该商品.
        assertEquals("购物车中没有该商品", toast());

        // A token the server does not accept makes the cart load fail: the error panel shows and
        // the main layout does not.
        AliddApplication.instence.userinfo.data.access_token = "expired";
        ShopCarActivity out = Robolectric.buildActivity(ShopCarActivity.class).setup().get();
        waitFor(() -> out.findViewById(R.id.product_details_nodata).getVisibility() == View.VISIBLE);
        assertFalse(out.findViewById(R.id.activity_shop_car_rl).getVisibility() == View.VISIBLE);
    }

    @Test
    public void payAnswerPaidUnpaidOrUnreadable() throws Exception {
        loginWithCart(TWO_ROWS);
        ShopCarActivity cart = cart(2).get();
        click(cart, R.id.shop_car_all_select);
        PaymentActivity pay = checkout(cart);
        click(pay, R.id.payment_weixin_pay_ll);
        click(pay, R.id.payment_goto_pay);
        waitFor(() -> "您还没有安装微信".equals(toast()));
        // WeChat's answer to the app, played by the test: paid, but the server does not hold it paid
        PayResp paid = new PayResp();
        // errCode 0 is the SDK's success code.
        paid.errCode = 0;
        WXPayEntryActivity wx = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        // onResp is called directly; the order is still unpaid on the server, so 支付失败 shows.
        wx.onResp(paid);
        waitFor(() -> "支付失败".equals(toast()));

        // SERVIER_URL is static, so it is restored in finally to keep later tests on the real
        // address.
        String url = Constants.SERVIER_URL;
        // This address makes the pay check get an answer it cannot read, so 网络不给力 shows.
        Constants.SERVIER_URL = server.baseUrl() + "/unreadable.png?m=Api&c=";
        try {
            pay.isPay();
            waitFor(() -> "网络不给力".equals(toast()));
        } finally {
            Constants.SERVIER_URL = url;
        }
        // The screen the pay screen started is built from its intent; it opens on the all tab.
        ActivityController<OrderListActivity> orders = Robolectric.buildActivity(OrderListActivity.class, shadowOf(pay).getNextStartedActivity()).setup();
        assertTrue(orders.get().tabAll.isChecked());
        orders.destroy(); // its lists load from timer threads, which must not outlive the test

        // Once the newest order is paid on the server, a success answer makes the pay screen start
        // its next activity.
        server.markPaid(lastOrder().get("order_id"));
        Robolectric.buildActivity(WXPayEntryActivity.class).setup().get().onResp(paid);
        waitFor(() -> shadowOf(pay).peekNextStartedActivity() != null);
        Activity result = next(pay);
        assertTrue(result instanceof WXPayEntryActivity);
    }
}
