/*
 * Drives the order list and after-sales screens through Robolectric, then checks what they show
 * against the server's order, cart, question and upload tables. Each test logs in and reaches a
 * screen by taps. It changes state with taps, drags, web-view callbacks, direct api() calls or
 * server.down, then waits for list rows, footers or toasts to match what the tables hold. The
 * helpers sit between the two sides: pager, page, list, rows and ids read the UI, while held and
 * record read the data. TABS, ENTRIES and STATUS are parallel arrays, and one tab index 0-4 picks
 * the radio button, the "me" entry and the order_status filter together.
 */
package cm.dzfk.alidd;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.net.Uri;
import android.os.SystemClock;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.yancy.imageselector.ImageBrowserActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import cm.dzfk.alidd.activity.ShopCarActivity;
import cm.dzfk.alidd.base.AliddApplication;
import cm.dzfk.alidd.nohttp.Constants;

/**
 * My orders and after-sales (J31-J37) from the app's start, logged in as 13800000001, who has the
 * seeded orders 1001 (unpaid), 1002 (not received), 1003 (not shipped) and 1004 (complete).
 */
public class OrderTest extends ShopTest {
    /**
     * Index i is both the radio button and the pager page it selects; ordersByStatus asserts
     * getCurrentItem() == i after each click.
     */
    static final int[] TABS = {R.id.tab_all, R.id.tab_no_pay, R.id.tab_no_touser, R.id.tab_no_get, R.id.tab_order_complete};
    /**
     * The "me" tab shortcuts, in the same order as TABS, so ENTRIES[3] opens the screen on
     * TABS[3].
     */
    static final int[] ENTRIES = {R.id.wode_order_all, R.id.wode_order_no_pay, R.id.wode_order_no_touser, R.id.wode_order_no_get, R.id.wode_order_complete};
    /**
     * The order_status each tab filters on, where "0" means no filter in held(). For example, tab
     * 2 pairs R.id.tab_no_touser with "16", and held("16") keeps only rows whose order_status is
     * 16.
     */
    static final String[] STATUS = {"0", "15", "16", "17", "21"};

    /** Logged in, on the home page. */
    static MainActivity loggedIn() throws Exception {
        login("13800000001");
        return ShopTest.home();
    }

    /** My orders, opened from the "me" tab's entry of the tab (0 all .. 4 complete). */
    static Activity orders(MainActivity main, int tab) {
        click(main, R.id.bottom_wode);
        click(main, ENTRIES[tab]);
        // The order screen is the activity that the entry tap launched, taken from main.
        return next(main);
    }


    static ViewPager pager(Activity a) {
        return (ViewPager) a.findViewById(R.id.order_list_pager);
    }

    /** The page of a tab of the order screen. */
    static View page(Activity a, int tab) {
        // getView() is null until a fragment has created its view, so this only works for a page
        // the pager has already built.
        return ((FragmentPagerAdapter) pager(a).getAdapter()).getItem(tab).getView();
    }

    static ListView list(Activity a, int tab) {
        return (ListView) page(a, tab).findViewById(R.id.order_list);
    }

    /** The order numbers a list shows, top down. */
    static List<String> ids(ListView list) {
        List<String> out = new ArrayList<>();
        // Every non-digit is stripped, so text around the number is dropped; a label such as
        // "订单：1004" yields "1004".
        for (View row : rows(list)) out.add(text(row, R.id.order_id).replaceAll("\\D", ""));
        return out;
    }

    /** The rows of a list as its adapter makes them (footers left out). */
    static List<View> rows(ListView list) {
        List<View> out = new ArrayList<>();
        ListAdapter ad = list.getAdapter();
        // A list with no adapter yet gives an empty result instead of failing, which lets waitFor
        // poll before the first answer arrives.
        for (int i = 0; ad != null && i < ad.getCount(); i++) {
            // A null convertView makes the adapter build a new row for position i rather than
            // recycle one.
            View row = ad.getView(i, null, list);
            // Footer and loading views carry no R.id.order_id, and this check is what leaves them
            // out.
            if (row.findViewById(R.id.order_id) != null) out.add(row);
        }
        return out;
    }

    static View row(ListView list, String orderId) {
        // Matches by suffix and returns the first hit, so a short id such as "4" would also match
        // "1004".
        for (View row : rows(list)) if (text(row, R.id.order_id).endsWith(orderId)) return row;
        throw new IllegalStateException("no row " + orderId);
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    static boolean shown(View v, int id) {
        // Only VISIBLE counts; INVISIBLE and GONE both give false.
        return v.findViewById(id).getVisibility() == View.VISIBLE;
    }

    static boolean footer(ListView list, String text) {
        // Unlike rows(), this walks every adapter position, including footer views the list
        // appended, and matches a plain TextView whose whole text equals the given text.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View v = list.getAdapter().getView(i, null, list);
            if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return true;
        }
        return false;
    }

    /** The server's orders of the user with that status ("0": all), newest first, as the lists order them. */
    static List<String> held(String status) {
        List<Map<String, String>> all = new ArrayList<>();
        for (Map<String, String> o : table("order"))
            if (o.get("user_id").equals("1") && (status.equals("0") || status.equals(o.get("order_status")))) all.add(o);
        // Sorts descending by create time parsed as a long, so times 200 and 100 give 200 first.
        // List.sort is stable, so ties keep table order.
        all.sort((x, y) -> Long.compare(Long.parseLong(y.get("order_create_time")), Long.parseLong(x.get("order_create_time"))));
        List<String> out = new ArrayList<>();
        for (Map<String, String> o : all) out.add(o.get("order_id"));
        return out;
    }

    static Map<String, String> record(String table, String key, String value) {
        // value.equals(...) tolerates rows missing the key; the first matching row wins, and null
        // means no match.
        for (Map<String, String> r : table(table)) if (value.equals(r.get(key))) return r;
        return null;
    }

    /** A finger drawn over a view from one height to another. */
    static void drag(View v, float fromY, float toY) {
        // All events share one downTime, t; the move times step 30 ms apart and the up comes at
        // t+330, after the last move at t+300.
        long t = SystemClock.uptimeMillis();
        float x = v.getWidth() / 2f;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, fromY, 0));
        for (int i = 1; i <= 10; i++)
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + 30 * i, MotionEvent.ACTION_MOVE, x, fromY + (toY - fromY) * i / 10, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 330, MotionEvent.ACTION_UP, x, toY, 0));
        // Running the main looper 100 ms lets callbacks posted by the gesture, such as a refresh
        // or load-more trigger, fire before the caller checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Pull up: the list is drawn up until the refresh layout asks for the next page. */
    static void pullUp(ListView list) {
        View refresh = (View) list.getParent();
        int footers = list.getFooterViewsCount();
        // Drags from near the bottom to near the top, up to 40 times, until a new footer appears;
        // the new footer is taken as the sign that the next page was requested.
        for (int i = 0; i < 40 && list.getFooterViewsCount() == footers; i++) drag(refresh, refresh.getHeight() - 20, 20);
        // Fails if 40 drags never added a footer.
        assertTrue("no load-more", list.getFooterViewsCount() > footers);
    }

    /**
     * Pull down at the top of a tab's list. The host draws no frames, so the spinner's animation
     * never ends: once the layout shows it refreshing, its listener (the tab) is called as that end would.
     */
    static void pullDown(Activity a, int tab) {
        ListView list = list(a, tab);
        // Scrolling to the top first makes the downward drag reach the refresh layout instead of
        // scrolling the list.
        list.setSelection(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        SwipeRefreshLayout refresh = (SwipeRefreshLayout) list.getParent();
        drag(refresh, 10, refresh.getHeight() - 10);
        // Calling onRefresh below is only valid once the layout itself has entered the refreshing
        // state, so this check guards that step.
        assertTrue(refresh.isRefreshing());
        ((SwipeRefreshLayout.OnRefreshListener) ((FragmentPagerAdapter) pager(a).getAdapter()).getItem(tab)).onRefresh();
    }

    static String get(String url) throws Exception {
        // trim() removes stray whitespace around the URL before it is parsed; try-with-resources
        // closes the stream even when reading fails.
        try (InputStream in = new URL(url.trim()).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    static String api(String query) throws Exception {
        // The query is appended as-is after the server URL, and the logged-in user's access token
        // is always added last.
        return get(Constants.SERVIER_URL + query + "&access_token=" + AliddApplication.instence.userinfo.getData().getAccess_token());
    }

    static String enc(String s) throws Exception {
        return URLEncoder.encode(s, "UTF-8");
    }

    /** An unpaid order of one table lamp made on the server, as checking out in the app makes it. */
    static void newOrder() throws Exception {
        // Puts one unit of variant 1061 in the server cart, as the cart screen's submit would.
        api("Cart&a=submit_cart&cart_data=" + enc("[{\"variable_id\":\"1061\",\"product_number\":\"1\",\"order_remark\":\"\"}]"));
        // Relies on the newly added row being the first row table("cart") lists.
        String cart = table("cart").get(0).get("cart_id");
        // Turns that cart row into an order with consignee 1 and alipay, which is what leaves it
        // unpaid.
        api("Cart&a=submit_order&consignee_id=1&order_payment=alipay&cart_data=" + enc("[{\"cart_id\":\"" + cart + "\",\"product_number\":\"1\"}]"));
    }

    @Test
    public void ordersByStatus() throws Exception { // J31
        MainActivity main = loggedIn();
        // The home page's first advertisement shortcut also opens the order screen, on the "all"
        // tab.
        click(main, R.id.img_advertisement_item1);
        Activity a = next(main);
        assertTrue(((RadioButton) a.findViewById(R.id.tab_all)).isChecked());
        for (int tab = 0; tab < 5; tab++) {
            // Copied into t because the waitFor lambda needs an effectively final value.
            int t = tab;
            click(a, TABS[t]);
            assertEquals(t, pager(a).getCurrentItem());
            waitFor(() -> ids(list(a, t)).equals(held(STATUS[t])));
        }
        // With no orders added, the seeded creation times put 1001 newest and 1004 oldest.
        assertEquals(asList("1001", "1002", "1003", "1004"), ids(list(a, 0)));
        for (int tab = 0; tab < 5; tab++) {
            int t = tab;
            Activity b = orders(main, t);
            assertTrue(((RadioButton) b.findViewById(TABS[t])).isChecked());
            assertEquals(t, pager(b).getCurrentItem());
            // Each seeded order has its own status, so a single-status tab holds exactly one order
            // and "all" holds four.
            waitFor(() -> ids(list(b, t)).equals(held(STATUS[t])) && ids(list(b, t)).size() == (t == 0 ? 4 : 1));
        }
        // turned on its side, the order screen is made again
        click(main, R.id.bottom_wode);
        click(main, ENTRIES[3]);
        // Rebuilding the launched intent through a controller lets the test recreate the activity,
        // as rotation would.
        ActivityController<?> turned = Robolectric.buildActivity(OrderListActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        turned.recreate();
        // The recreated screen must restore page 3, not fall back to "all".
        assertEquals(3, pager(turned.get()).getCurrentItem());
    }

    @Test
    public void searchOrder() throws Exception { // J32
        Activity a = orders(loggedIn(), 0);
        ListView all = list(a, 0);
        // Waits for the first page so the search result below cannot be mistaken for the initial
        // load.
        waitFor(() -> ids(all).size() == 4);
        EditText search = (EditText) a.findViewById(R.id.tab_search);
        search.setText("1003");
        long t = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) // a tap on the search icon at its right
            search.dispatchTouchEvent(MotionEvent.obtain(t, t, action, search.getWidth() - 10, search.getHeight() / 2f, 0));
        waitFor(() -> ids(all).equals(asList("1003")));
        assertEquals("待发货", text(row(all, "1003"), R.id.order_statu));
        search.setText("");
        // Checked without waiting: clearing the field restores the full list at once.
        assertEquals(held("0"), ids(all));
        // after a load-more to the end, a search the server refuses (the session ended) shows no orders
        pullUp(all);
        waitFor(() -> footer(all, "加载完成"));
        // Ending the session on the server makes the next search request fail.
        api("Login&a=logout");
        search.setText("1003");
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP})
            search.dispatchTouchEvent(MotionEvent.obtain(t, t, action, search.getWidth() - 10, search.getHeight() / 2f, 0));
        // The failed search leaves the page's no_msg view showing instead of stale rows.
        waitFor(() -> shown(page(a, 0), R.id.no_msg));
    }

    @Test
    public void cancelOrder() throws Exception { // J33
        Activity a = orders(loggedIn(), 1);
        // Both the unpaid tab and "all" must be loaded first, since the cancel is expected to
        // update both.
        waitFor(() -> ids(list(a, 1)).equals(asList("1001")) && ids(list(a, 0)).size() == 4);
        row(list(a, 1), "1001").findViewById(R.id.order_del).performClick();
        waitFor(() -> "已取消订单".equals(toast()));
        // A cancelled order moves to order_status 22, which no tab filters on.
        assertEquals("22", record("order", "order_id", "1001").get("order_status"));
        waitFor(() -> shown(page(a, 1), R.id.no_msg) && "已取消".equals(text(row(list(a, 0), "1001"), R.id.order_statu)));
        // Cancelling changes the status, not the creation time, so the order of "all" is
        // unchanged.
        assertEquals(held("0"), ids(list(a, 0)));
    }

    @Test
    public void trackOrder() throws Exception { // J34
        MainActivity main = loggedIn();
        Activity a = orders(main, 0);
        waitFor(() -> ids(list(a, 0)).size() == 4);
        // The tracking button on order 1002, which is waiting for receipt.
        row(list(a, 0), "1002").findViewById(R.id.order_genzhong).performClick();
        Activity track = next(a);
        assertTrue(track instanceof WebActivity);
        assertEquals("状态跟踪", text(track.getWindow().getDecorView(), R.id.title_text));
        WebView web = (WebView) track.findViewById(R.id.web);
        // The page is fetched over HTTP by the test, and its text is checked for the order's
        // number, status and product.
        String page = get(shadowOf(web).getLastLoadedUrl());
        assertTrue(page, page.contains("订单号：1002") && page.contains("状态：待收货") && page.contains("水晶吊灯 八头"));

        // the service page (the "kefu" tab) holds a tel: link; tapped there or in a WebActivity, it dials its number
        click(main, R.id.bottom_kefu);
        WebView kefu = (WebView) main.findViewById(R.id.web);
        // Captures the first tel: href in the service page.
        Matcher tel = Pattern.compile("href=\"(tel:[^\"]+)\"").matcher(get(shadowOf(kefu).getLastLoadedUrl()));
        assertTrue(tel.find());
        // true means the web client took the link itself instead of letting the WebView load it.
        assertTrue(shadowOf(kefu).getWebViewClient().shouldOverrideUrlLoading(kefu, tel.group(1)));
        assertEquals("tel:4000000001", shadowOf(main).getNextStartedActivity().getDataString());
        // The same link through WebActivity's client; it starts ACTION_CALL where the service
        // tab's intent is only checked for its number.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, tel.group(1)));
        Intent call = shadowOf(track).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:4000000001", call.getDataString());

        // an older WebView's file chooser takes one Uri; a result with no chooser waiting is let be
        Object chrome = shadowOf(web).getWebChromeClient();
        Object[] got = new Object[1];
        ValueCallback<Uri> one = u -> got[0] = u;
        // getMethod only finds a public method, and setAccessible lets invoke() through even when
        // the declaring class itself is not public.
        Method chooser = chrome.getClass().getMethod("openFileChooser", ValueCallback.class);
        chooser.setAccessible(true);
        // Registering the one-Uri callback makes the activity start its image picker for a result.
        chooser.invoke(chrome, one);
        File photo = File.createTempFile("photo", ".png");
        // Answers the picker with a select_result list holding one file path, in the form the
        // picker returns.
        shadowOf(track).receiveResult(shadowOf(track).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", new ArrayList<>(asList(photo.getPath()))));
        assertEquals(Uri.fromFile(photo), got[0]);
        ((WebActivity) track).onActivityResult(WebActivity.REQUEST_CODE, Activity.RESULT_CANCELED, null);
        // A cancelled result with no callback waiting leaves the activity running.
        assertFalse(track.isFinishing());
    }

    @Test
    public void buyAgain() throws Exception { // J35: "buy again" on a complete order, "pay" on a received one
        Activity a = orders(loggedIn(), 0);
        waitFor(() -> ids(list(a, 0)).size() == 4);
        // The "buy again" button of complete order 1004.
        row(list(a, 0), "1004").findViewById(R.id.order_buhuo).performClick();
        // The cart screen is started only after the server answers, so the test waits for it
        // before reading the toast.
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals("添加成功", toast());
        Activity cart = next(a);
        assertTrue(cart instanceof ShopCarActivity);
        // Checked on the server's table, so it proves the request reached the cart, not just the
        // screen.
        assertEquals("2", record("cart", "product_variable_id", "1061").get("order_number"));
        waitFor(() -> ((ListView) cart.findViewById(R.id.shop_car_list)).getAdapter().getCount() == 1);

        // The "pay" button of order 1002 also goes through the cart.
        row(list(a, 0), "1002").findViewById(R.id.order_pay).performClick();
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Activity cart2 = next(a);
        assertEquals("1", record("cart", "product_variable_id", "1011").get("order_number"));
        // The cart now holds two rows: 1061 from above and 1011 from this order.
        waitFor(() -> ((ListView) cart2.findViewById(R.id.shop_car_list)).getAdapter().getCount() == 2);
    }

    @Test
    public void applyAfterSales() throws Exception { // J36
        Activity a = orders(loggedIn(), 4);
        waitFor(() -> ids(list(a, 4)).equals(asList("1004")));
        for (int i = 0; i < 3; i++) View.generateViewId(); // as views made before would: the buttons' ids then differ from the category ids 1-3
        row(list(a, 4), "1004").findViewById(R.id.order_getshouhou).performClick();
        SQSHActivity sq = (SQSHActivity) next(a);
        assertEquals("1004", text(sq.getWindow().getDecorView(), R.id.order_id));
        ViewGroup kinds = (ViewGroup) sq.findViewById(R.id.radio_group);
        // The categories arrive in a later answer, as three radio children.
        waitFor(() -> kinds.getChildCount() == 3);
        click(sq, R.id.submit);
        assertEquals("请选择售后类型", toast());
        // Picks the category by its label, not by position.
        for (int i = 0; i < 3; i++) if (((TextView) kinds.getChildAt(i)).getText().toString().equals("换货")) kinds.getChildAt(i).performClick();
        click(sq, R.id.submit);
        assertEquals("请上传附件照片", toast());

        click(sq, R.id.shouhou_add);
        ShadowActivity.IntentForResult pick = shadowOf(sq).getNextStartedActivityForResult();
        ArrayList<String> photos = new ArrayList<>();
        // Real 40×30 PNG files, so the upload has image bytes to send.
        for (int i = 0; i < 2; i++) {
            File f = File.createTempFile("photo", ".png");
            try (FileOutputStream out = new FileOutputStream(f)) {
                Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            photos.add(f.getPath());
        }
        shadowOf(sq).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", photos));
        // PhotoPath holds the uploaded server paths joined by commas, two here.
        waitFor(() -> sq.PhotoPath.toString().split(",").length == 2);
        // picked again: the new photo replaces the earlier two
        click(sq, R.id.shouhou_add);
        shadowOf(sq).receiveResult(shadowOf(sq).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", new ArrayList<>(photos.subList(0, 1))));
        // The third upload overall; the uploads table count of 3 at the end matches two uploads
        // plus this one.
        waitFor(() -> sq.PhotoPath.toString().equals("/Uploads/3.jpg"));

        type(sq, R.id.shouhou_miaoshu, "底座有划痕");
        click(sq, R.id.submit);
        assertEquals("请输入描述信息", toast());
        // Lets any stray request finish, so the unchanged count proves no question was created;
        // the table starts with one seeded row.
        settle();
        assertEquals(1, table("question").size());

        type(sq, R.id.shouhou_miaoshu, "灯罩有裂纹，底座也有划痕，想换一台");
        server.down = true; // no network: the wait overlay goes away again
        click(sq, R.id.submit);
        waitFor(() -> "出问题了".equals(toast()));
        // The loading overlay must be hidden again after the failure, or the screen would stay
        // blocked.
        assertFalse(shown(sq.getWindow().getDecorView(), R.id.loading_ll));
        server.down = false;
        click(sq, R.id.submit);
        waitFor(() -> "售后申请已提交，请等待工作人员联系！".equals(toast()));
        assertTrue(sq.isFinishing());
        // Row 0 is the seeded question, so the new one is row 1.
        Map<String, String> q = table("question").get(1);
        assertEquals("1004", q.get("order_id"));
        assertEquals("5004", q.get("order_info_id"));
        assertEquals("换货", q.get("question_categoryname"));
        assertEquals("灯罩有裂纹，底座也有划痕，想换一台", q.get("question_content"));
        // The stored picture list is exactly the replacement path, not the two earlier photos.
        assertEquals(sq.PhotoPath.toString(), q.get("question_picture"));
        assertEquals(3, table("upload").size());
    }

    @Test
    public void afterSalesRequests() throws Exception { // J37
        MainActivity main = loggedIn();
        click(main, R.id.bottom_wode);
        click(main, R.id.wode_after_sale);
        Activity m = next(main);
        ListView list = (ListView) m.findViewById(R.id.Shouhou_list);
        // The seeded question of order 1004 is the only one.
        waitFor(() -> list.getAdapter().getCount() == 1);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("订单：1004", text(row, R.id.order_id));
        assertEquals("台灯底座有划痕，希望换一台新的。", text(row, R.id.tv_content));
        ViewGroup photos = (ViewGroup) row.findViewById(R.id.img_ll);
        assertEquals(1, photos.getChildCount());
        photos.getChildAt(0).performClick();
        Intent browse = shadowOf(m).getNextStartedActivity();
        assertEquals(ImageBrowserActivity.class.getName(), browse.getComponent().getClassName());
        // The browser gets absolute URLs, built from the server base and the stored relative path.
        assertEquals(asList(server.baseUrl() + "/Uploads/q1.jpg"), browse.getStringArrayListExtra("image_urls"));

        row.findViewById(R.id.shouhou_del).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The delete only happens after the confirm dialog's positive button.
        confirm.findViewById(R.id.positive).performClick();
        waitFor(() -> "删除完成".equals(toast()));
        assertTrue(table("question").isEmpty());
        // With the last question gone, the screen shows no_msg.
        waitFor(() -> shown(m.getWindow().getDecorView(), R.id.no_msg));
    }

    @Test
    public void afterSalesPages() throws Exception { // the after-sales list pages by ten as well, "加载完成" at its end
        MainActivity main = loggedIn();
        // Ten submitted plus one seeded makes 11 questions, one more than a page.
        for (int i = 0; i < 10; i++)
            api("Question&a=submit&order_id=1004&order_info_id=5004&question_category=3&question_picture=&question_content=" + enc("第" + i + "盏灯通电以后一直不亮"));
        click(main, R.id.bottom_wode);
        click(main, R.id.wode_after_sale);
        Activity m = next(main);
        ListView list = (ListView) m.findViewById(R.id.Shouhou_list);
        waitFor(() -> rows(list).size() == 10);
        pullUp(list);
        // Page 2 brings the one remaining question, and its loading footer is removed afterwards.
        waitFor(() -> rows(list).size() == 11 && list.getFooterViewsCount() == 0);
        pullUp(list);
        // Page 3 is empty; the "加载完成" footer must appear even though the list moved before the
        // answer came.
        list.setSelection(0); // scrolled back up before the answer comes
        waitFor(() -> footer(list, "加载完成"));
        // a delete reloads page 1 with paging open again
        rows(list).get(0).findViewById(R.id.shouhou_del).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.positive).performClick();
        waitFor(() -> "删除完成".equals(toast()));
        // After the delete, ten questions remain and all of them fit on the reloaded page 1.
        waitFor(() -> rows(list).size() == 10 && !footer(list, "加载完成"));
        pullUp(list);
        // The next page is empty, so the end footer shows again.
        waitFor(() -> footer(list, "加载完成"));
    }

    @Test
    public void pagesAndRefreshes() throws Exception { // pull up pages by ten, "加载完成" at the end; pull down reloads
        MainActivity main = loggedIn();
        // Eight new orders plus the four seeded make 12, two more than one page.
        for (int i = 0; i < 8; i++) newOrder();
        Activity a = orders(main, 0);
        ListView all = list(a, 0);
        waitFor(() -> ids(all).size() == 10);
        // The first page is the ten newest, in held()'s order.
        assertEquals(held("0").subList(0, 10), ids(all));
        server.down = true; // a load-more without network stops its spinner and asks for the same page next time
        pullUp(all);
        waitFor(() -> all.getFooterViewsCount() == 0);
        server.down = false;
        pullUp(all);
        // The retry fetches page 2, which holds the remaining two, so nothing is skipped or
        // repeated.
        waitFor(() -> ids(all).equals(held("0")) && ids(all).size() == 12);
        pullUp(all);
        waitFor(() -> footer(all, "加载完成"));
        // The empty third page adds no rows.
        assertEquals(12, ids(all).size());

        // Closes the newest order directly on the server, with no tap in the app.
        api("Order&a=close_order&order_id=" + held("0").get(0));
        pullDown(a, 0);
        // Only page 1 is reloaded. The closed order keeps its creation time, so it stays first,
        // now showing "已取消".
        waitFor(() -> ids(all).size() == 10 && "已取消".equals(text(rows(all).get(0), R.id.order_statu)));
        // A reload clears the end footer so paging can start again.
        assertFalse(footer(all, "加载完成"));
    }

    @Test
    public void pullDownOfflineOnEachTab() throws Exception { // the emptied list lays out, the spinner stops, the next pull reloads
        Activity a = orders(loggedIn(), 0);
        for (int tab = 0; tab < 5; tab++) {
            int t = tab;
            click(a, TABS[t]);
            // Each tab holds one seeded order, so a non-empty list proves this tab's first load is
            // done.
            waitFor(() -> !ids(list(a, t)).isEmpty() && ids(list(a, t)).equals(held(STATUS[t])));
            SwipeRefreshLayout refresh = (SwipeRefreshLayout) list(a, t).getParent();
            server.down = true;
            pullDown(a, t);
            drag(list(a, t), list(a, t).getHeight() - 20, 20); // the list is scrolled during the one-second wait
            // The spinner must stop even though the request failed.
            waitFor(() -> !refresh.isRefreshing());
            server.down = false;
            pullDown(a, t);
            // The retry after the network returns reloads the tab's full contents.
            waitFor(() -> !refresh.isRefreshing() && ids(list(a, t)).equals(held(STATUS[t])));
        }
    }

    @Test
    public void cancelFromLaterTab() throws Exception { // opened on "not received", cancel from "not shipped": all tabs refresh
        Activity a = orders(loggedIn(), 3);
        click(a, R.id.tab_no_touser);
        // The tab switch is checked before the cancel, so the cancel below comes from tab 2, not
        // the opening tab.
        assertTrue(((RadioButton) a.findViewById(R.id.tab_no_touser)).isChecked());
        waitFor(() -> ids(list(a, 2)).equals(asList("1003")) && ids(list(a, 0)).size() == 4);
        row(list(a, 2), "1003").findViewById(R.id.order_del).performClick();
        waitFor(() -> "已取消订单".equals(toast()));
        assertEquals("22", record("order", "order_id", "1003").get("order_status"));
        // The status change shows on "all", and the unpaid tab still lists 1001, so every tab
        // reloaded.
        waitFor(() -> "已取消".equals(text(row(list(a, 0), "1003"), R.id.order_statu)) && ids(list(a, 1)).equals(asList("1001")));
    }
}
