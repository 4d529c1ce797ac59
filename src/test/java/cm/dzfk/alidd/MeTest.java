/*
 * Robolectric tests drive the me tab of MainActivity and the screens it opens: favourites,
 * browsing history, service centre, messages, customer service, sign-in and WeChat sharing. The
 * app talks to a local HTTP server whose answers each test can change through server.answer,
 * server.down and server.reset(). The static helpers set up the me tab for a user, read text from
 * views and adapter rows, and fetch URLs directly so a test can change server data or check a page
 * the app loaded. A typical test logs in, opens a screen with a click and next(), and waits until
 * an asynchronous load fills the adapter. It then checks rows, footers, toasts, started intents
 * and the rows that table() returns.
 */
package cm.dzfk.alidd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.io.InputStream;
import java.net.URL;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import cm.dzfk.alidd.activity.ProductDetails;
import cm.dzfk.alidd.base.AliddApplication;
import cm.dzfk.alidd.nohttp.Constants;
import cm.dzfk.alidd.wxapi.ShareWx;

/** The me tab and the account screens it opens, messages, customer service and sharing to WeChat. */
public class MeTest extends ShopTest {
    /**
     * Account used by most tests. emptyAndUnknownSession logs in with a second number whose
     * account has no favourites.
     */
    static final String USER = "13800000001";

    /** MainActivity showing the me tab, after logging in as the given user (null: logged out). */
    static MainActivity me(String phone) throws Exception {
        // A null phone skips login, so the app stays logged out; meEntriesNeedAUser and
        // signInAndLightingCircleOpenAndClose depend on this.
        if (phone != null) {
            login(phone);
        }
        MainActivity main = home();
        settle();
        click(main, R.id.bottom_wode);
        // Drops the intents started while home was built and the tab was selected, so started()
        // and next() in the caller only see activities launched by the test's own clicks.
        shadowOf(main).clearNextStartedActivities();
        return main;
    }

    /**
     * The cast and the lookup are not guarded, so a wrong id or a view that is not a TextView
     * fails the test with an exception rather than a false match.
     */
    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /**
     * Searches the whole decor view, so ids in the title bar are found as well as ids in the
     * content.
     */
    static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /**
     * Depth-first search for a TextView whose full text equals s; a substring does not match. For
     * a view that is not a ViewGroup, the loop condition is false at once and the method returns
     * false.
     */
    static boolean shows(View v, String s) {
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(s)) {
            return true;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (shows(((ViewGroup) v).getChildAt(i), s)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Pops the next started intent, so each call consumes one launch. If nothing was started,
     * getNextStartedActivity() returns null and the call throws.
     */
    static String started(Activity a) {
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    /** Row i of a list, as the list's adapter draws it. */
    static View row(ListView list, int i) {
        // A null convertView makes the adapter build a fresh row, so row i can be read whichever
        // rows the ListView currently has on screen.
        return list.getAdapter().getView(i, null, list);
    }

    /** Product i of the day row of a favourites or history list. */
    static View product(View day, int i) {
        // Each day row holds a GridView of products, and each product is drawn through that grid's
        // adapter in the same way.
        GridView grid = day.findViewById(R.id.grid);
        return grid.getAdapter().getView(i, null, grid);
    }

    /** A page or an API answer of the server stand-in, fetched as another client would. */
    static String fetch(String url) throws Exception {
        // trim() strips stray whitespace from the URL constants. The \A delimiter makes next()
        // return the whole body as one token; an empty body makes next() throw
        // NoSuchElementException.
        try (InputStream in = new URL(url.trim()).openStream()) {
            return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
    }

    /**
     * The query is appended directly, so it starts with the controller name, as in
     * "Favorite&a=update&product_id=102". The token comes from the logged-in user info, so this
     * helper only works after login.
     */
    static String api(String query) throws Exception {
        return fetch(Constants.SERVIER_URL + query + "&access_token=" + AliddApplication.instence.userinfo.getData().getAccess_token());
    }

    /** Logged out, the me entries that need a user open the login screen; logged in, each opens its screen. */
    @Test
    public void meEntriesNeedAUser() throws Exception {
        // ids and screens are parallel arrays: entry ids[i] is expected to open screens[i].
        int[] ids = {R.id.wode_collect, R.id.wode_history, R.id.wode_after_sale, R.id.wode_edit_info, R.id.wode_serv_center};
        Class<?>[] screens = {MyCollectActivity.class, LiuLanActivity.class, AfterManagerActivity.class,
                EditUserInfoActivity.class, ServCenterActivity.class};
        MainActivity main = me(null);
        // Each logged-out click must both start the login screen and show the login toast;
        // started() consumes the intent on every pass.
        for (int id : ids) {
            click(main, id);
            assertEquals(LoginActivity.class.getName(), started(main));
            assertEquals("请先登录系统", toast());
        }
        // Logs in and builds a fresh MainActivity on the me tab for the second pass.
        main = me(USER);
        for (int i = 0; i < ids.length; i++) {
            click(main, ids[i]);
            assertEquals(screens[i].getName(), started(main));
        }
    }

    @Test
    public void favouritesByDayOpenTheirProduct() throws Exception {
        MainActivity main = me(USER);
        // Favouriting product 102 through the API before the screen opens makes the list show two
        // day rows, with 102 in row 0 and the seeded 104 in row 1.
        api("Favorite&a=update&product_id=102");
        click(main, R.id.wode_collect);
        MyCollectActivity collect = (MyCollectActivity) next(main);
        ListView list = collect.findViewById(R.id.collect_list);
        // The adapter is only set once the first page has arrived.
        waitFor(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("编号：102", text(product(row(list, 0), 0), R.id.goods_id));
        View day = row(list, 1);
        assertEquals("2024-12-03", text(day, R.id.tv_date));
        View item = product(day, 0);
        assertEquals("编号：104", text(item, R.id.goods_id));
        assertEquals("¥420.00", text(item, R.id.goods_price));
        // Opening the product page must record a history row for 104, checked through
        // table("histroy"), while the favourites table keeps the two rows added so far.
        item.performClick();
        ProductDetails page = (ProductDetails) next(collect);
        assertEquals("104", page.getIntent().getStringExtra("product_id"));
        waitFor(() -> table("histroy").stream().anyMatch(h -> h.get("product_id").equals("104")));
        assertEquals(2, table("favorite").size());
    }

    /** Past the last page the list ends with one "加载完成" footer and keeps its rows; a pull-down reloads page 1 without doubling. */
    @Test
    public void favouritesPageToTheEnd() throws Exception {
        MainActivity main = me(USER);
        click(main, R.id.wode_collect);
        MyCollectActivity collect = (MyCollectActivity) next(main);
        ListView list = collect.findViewById(R.id.collect_list);
        // One day group is the whole first page.
        waitFor(() -> collect.mList.size() == 1);
        // The first onLoad asks for a page past the end; the footer appears when that request
        // finishes.
        collect.onLoad();
        waitFor(() -> list.getFooterViewsCount() == 1);
        // A second onLoad past the end must add neither a footer nor rows. The two settle() calls
        // let any late callbacks run before the checks.
        collect.onLoad();
        settle();
        settle();
        assertEquals(1, list.getFooterViewsCount());
        assertEquals("加载完成", ((TextView) collect.footview).getText().toString());
        assertEquals(1, collect.mList.size());
        // onRefresh removes the footer synchronously and then reloads page 1. The later settle()
        // calls catch a delayed append that would double mList to 2.
        collect.onRefresh();
        assertEquals(0, list.getFooterViewsCount());
        waitFor(() -> collect.mList.size() == 1);
        settle();
        settle();
        assertEquals(1, collect.mList.size());
    }

    /** A pull-down with rows shown empties the list at once; without a network a pull ends and a load-more takes its page back; an error page is no crash. */
    @Test
    public void favouritesAndHistoryPullsWithoutNetwork() throws Exception {
        MainActivity main = me(USER);
        // Viewing product 102 as another client with user_id=1 adds a history entry, giving
        // history two day groups.
        fetch(Constants.SERVIER_URL + "Product&a=detail&product_id=102&user_id=1");
        click(main, R.id.wode_collect);
        MyCollectActivity collect = (MyCollectActivity) next(main);
        click(main, R.id.wode_history);
        LiuLanActivity liulan = (LiuLanActivity) next(main);
        waitFor(() -> collect.mList.size() == 1 && liulan.mList.size() == 2);
        // From here on, every request fails.
        server.down = true;
        collect.refresh.setRefreshing(true);
        collect.onRefresh();
        liulan.refresh.setRefreshing(true);
        liulan.onRefresh();
        assertEquals(0, collect.collectList.getCount()); // the lists know their rows are gone
        assertEquals(0, liulan.jilvList.getCount());
        // Both spinners stopping shows that the failed pulls have finished.
        waitFor(() -> !collect.refresh.isRefreshing() && !liulan.refresh.isRefreshing());
        // setLoading(true) stands for the load-more gesture. A failed load must take mPage back:
        // onLoad moves it from 1 to 2, the failure returns it to 1, and no footer stays.
        collect.refresh.setLoading(true);
        collect.onLoad();
        liulan.refresh.setLoading(true);
        liulan.onLoad();
        waitFor(() -> collect.collectList.getFooterViewsCount() == 0 && liulan.jilvList.getFooterViewsCount() == 0);
        assertEquals(1, collect.mPage);
        assertEquals(1, liulan.mPage);
        server.down = false;
        // An HTML error page replaces the JSON answers; this part has no assertions, so it passes
        // as long as parsing the page throws nothing on the main looper.
        server.answer = "<html>502 Bad Gateway</html>";
        collect.onRefresh();
        liulan.onRefresh();
        Thread.sleep(1500); // the requests go out a second after the pull
        settle();
        settle();
    }

    @Test
    public void historyByDayAndClear() throws Exception {
        MainActivity main = me(USER);
        // Adds the second history entry, as in the previous test.
        fetch(Constants.SERVIER_URL + "Product&a=detail&product_id=102&user_id=1");
        click(main, R.id.wode_history);
        LiuLanActivity liulan = (LiuLanActivity) next(main);
        ListView list = liulan.findViewById(R.id.jilv_list);
        waitFor(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("编号：102", text(product(row(list, 0), 0), R.id.goods_id));
        assertEquals("2024-12-03", text(row(list, 1), R.id.tv_date));
        assertEquals("编号：101", text(product(row(list, 1), 0), R.id.goods_id));
        // Clearing must show the empty view, hide the refresh container, show the toast and empty
        // the history table.
        click(liulan, R.id.title_clear);
        waitFor(() -> liulan.findViewById(R.id.no_msg).getVisibility() == View.VISIBLE);
        assertEquals("浏览记录已清空", toast());
        assertEquals(View.GONE, liulan.findViewById(R.id.refresh).getVisibility());
        assertEquals(0, table("histroy").size());
    }

    /** A user with none shows the empty view; a session the server no longer knows shows the same, and no messages. */
    @Test
    public void emptyAndUnknownSession() throws Exception {
        // This account has no favourites, so only the empty view shows.
        MainActivity main = me("13800000002");
        click(main, R.id.wode_collect);
        MyCollectActivity collect = (MyCollectActivity) next(main);
        waitFor(() -> collect.findViewById(R.id.no_msg).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, collect.findViewById(R.id.collect_refresh).getVisibility());
        // After the reset the app still holds its token, but the server no longer knows it, so
        // history and the message types must also fall back to empty views.
        server.reset();
        click(main, R.id.wode_history);
        Activity liulan = next(main);
        waitFor(() -> liulan.findViewById(R.id.no_msg).getVisibility() == View.VISIBLE);
        // The message icon is reached from the xianhuo tab, so the test switches tabs before
        // clicking it.
        click(main, R.id.bottom_xianhuo);
        click(main, R.id.img_message);
        Activity types = next(main);
        waitFor(() -> types.findViewById(R.id.rl_nodata).getVisibility() == View.VISIBLE);
        assertEquals(0, ((ListView) types.findViewById(R.id.listview)).getAdapter().getCount());
    }

    @Test
    public void serviceCentreDialsAndShowsTheAgreement() throws Exception {
        MainActivity main = me(USER);
        click(main, R.id.wode_serv_center);
        Activity serv = next(main);
        assertEquals("服务中心", text(serv, R.id.title_text));
        click(serv, R.id.call);
        Intent call = shadowOf(serv).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The service centre dials its number directly with ACTION_CALL instead of opening the
        // dialler.
        assertEquals("tel:0000-00000000", call.getData().toString());
        click(serv, R.id.show_xieyi);
        Activity web = next(serv);
        assertEquals("服务协议", text(web, R.id.title_text));
        String url = shadowOf((WebView) web.findViewById(R.id.web)).getLastLoadedUrl();
        // The agreement URL is the constant plus the token stored in the token table. startsWith
        // allows further parameters after it, and the URL is passed as the message so a failure
        // prints it.
        assertTrue(url, url.startsWith(Constants.ARGREEMENT_URL + "&access_token=" + table("token").get(0).get("access_token")));
        // Fetching the same URL checks that it serves the agreement text.
        assertTrue(fetch(url).contains("用户注册并使用本商城"));
    }

    @Test
    public void messagesByCategoryPaged() throws Exception {
        // Stays on the tab that home() opens, where img_message can be clicked.
        login(USER);
        MainActivity main = home();
        settle();
        click(main, R.id.img_message);
        Activity types = next(main);
        ListView list = types.findViewById(R.id.listview);
        // The three seeded message types must appear in the same order as table("msgtype").
        waitFor(() -> list.getAdapter().getCount() == 3);
        List<Map<String, String>> seeded = table("msgtype");
        for (int i = 0; i < 3; i++) {
            assertEquals(seeded.get(i).get("type_name"), text(row(list, i), R.id.tv_name));
        }
        // Position 1 is the second seeded type, whose details screen is titled with the
        // order-messages name.
        list.performItemClick(row(list, 1), 1, 1);
        Activity details = next(types);
        assertEquals("订单消息", text(details, R.id.tv_name));
        ListView messages = details.findViewById(R.id.listview);
        waitFor(() -> messages.getAdapter().getCount() == 1);
        View m = row(messages, 0);
        assertEquals("订单已发货", text(m, R.id.tv_title));
        // The day depends on the device's time zone, so only the prefix up to the first digit of
        // the day is fixed. The hour and minute are then worked out from the same epoch
        // milliseconds with Calendar.
        assertTrue(text(m, R.id.tv_time), text(m, R.id.tv_time).startsWith("2024年12月0"));
        Calendar sent = Calendar.getInstance(); // 1733184000 as this device's 24-hour clock reads it
        sent.setTimeInMillis(1733184000000L);
        // The seconds are always 00 because 1733184000 divided by 60 is the whole number 28886400.
        assertTrue(text(m, R.id.tv_time), text(m, R.id.tv_time).endsWith(String.format(" %02d:%02d:00", sent.get(Calendar.HOUR_OF_DAY), sent.get(Calendar.MINUTE))));
        // pull the list up for the next page: there is none
        View refresh = details.findViewById(R.id.refrash);
        // All three events share one timestamp. Dragging from y=800 to y=0 is an upward pull that
        // asks for the next page at the end of the list.
        long t = SystemClock.uptimeMillis();
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 800, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, 0, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 0, 0));
        // With a single message and no further page, the load state reads the no-more text and the
        // count stays at 1.
        waitFor(() -> text(details, R.id.loadstate_tv).equals("没有更多了"));
        assertEquals(1, messages.getAdapter().getCount());
    }

    /** An error page offers the retry, no message types show no data; a retry after a failed pull-down shows page 1. */
    @Test
    public void messagesFailuresAndRetry() throws Exception {
        login(USER);
        // An error page for the message types must lead to the no-network view with its retry
        // image.
        server.answer = "<html>502 Bad Gateway</html>";
        XY_message_Activity types = open(XY_message_Activity.class);
        waitFor(() -> types.findViewById(R.id.rl_nonetwork).isShown());
        // An empty data array on retry must show the no-data view and hide the loading view.
        server.answer = "{\"error\":0,\"data\":[]}";
        click(types, R.id.img_nonetwork);
        waitFor(() -> types.findViewById(R.id.rl_nodata).isShown() && !types.findViewById(R.id.rl_loding).isShown());
        // A null answer lets the normal answers through again, which is why the details list then
        // loads its one message.
        server.answer = null;
        // Opened directly, with the type extra set to the second seeded type id.
        XY_message_details_activity details = open(XY_message_details_activity.class, new Intent(RuntimeEnvironment.getApplication(),
                XY_message_details_activity.class).putExtra("type", table("msgtype").get(1).get("type_id")));
        ListView messages = details.findViewById(R.id.listview);
        waitFor(() -> messages.isShown() && messages.getAdapter().getCount() == 1);
        server.down = true;
        // A pull of 400 while the server is down must end in the refresh-failed text and the
        // no-network view.
        BrowseTest.pull(details.findViewById(R.id.refrash), 400);
        waitFor(() -> details.findViewById(R.id.rl_nonetwork).isShown());
        assertEquals("刷新失败", text(details, R.id.state_tv));
        server.down = false;
        // Retrying once the server is back shows the list again.
        click(details, R.id.img_nonetwork);
        waitFor(() -> messages.isShown());
    }

    @Test
    public void customerServiceLoadsOnce() throws Exception {
        // The activity is built without logging in, so the customer-service tab sends the user to
        // login.
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = c.get();
        settle();
        click(main, R.id.bottom_kefu);
        assertEquals(LoginActivity.class.getName(), started(main));
        assertEquals("请先登录系统", toast());
        login(USER);
        // After login, the activity goes through pause and resume, as it would on returning from
        // the login screen, before the tab is clicked again.
        c.pause().resume();
        click(main, R.id.bottom_kefu);
        WebView web = main.findViewById(R.id.web);
        // The expected page carries clerk_id=1 and no user_code.
        String page = Constants.KEFU_URL + "?clerk_id=1";
        assertEquals(page, shadowOf(web).getLastLoadedUrl());
        assertTrue(fetch(page).contains("客服小林 为您服务"));
        // back on the tab from another screen: no second load (which would add &user_code=)
        c.pause().resume();
        assertEquals(page, shadowOf(web).getLastLoadedUrl());
        // the page's phone link dials the clerk
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "tel:4000000001");
        assertEquals("tel:4000000001", shadowOf(main).getNextStartedActivity().getData().toString());
    }

    @Test
    public void signInAndLightingCircleOpenAndClose() throws Exception {
        // Both entries open without a logged-in user.
        MainActivity main = me(null);
        click(main, R.id.wode_sign);
        Activity sign = next(main);
        // The sign-in screen's text is looked for anywhere in its content tree, since no id is
        // used.
        assertTrue(shows(sign.findViewById(android.R.id.content), "签到"));
        // The back press must finish the sign-in screen.
        sign.onBackPressed();
        assertTrue(sign.isFinishing());
        click(main, R.id.wode_dsq);
        Activity dsq = next(main);
        assertEquals("灯饰圈", text(dsq, R.id.title_text));
        click(dsq, R.id.title_back);
        assertTrue(dsq.isFinishing());
    }

    @Test
    public void shareToWeChatWithoutWeChat() throws Exception {
        // Constructing ShareWx is expected to attempt the send at once. Without a WeChat app, the
        // SDK only logs a failure under its tag.
        new ShareWx(RuntimeEnvironment.getApplication(), 0, "水晶吊灯 八头", Constants.SHARE_URL, 0, "客厅主灯");
        boolean sent = false;
        for (ShadowLog.LogItem l : ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10")) {
            // The |= means one matching log line among any number is enough.
            sent |= l.msg.equals("sendReq failed for wechat app signature check failed");
        }
        assertTrue(sent);
        // A failed send must not launch any activity.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
