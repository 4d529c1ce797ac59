/*
 * Robolectric tests drive the shop's browsing screens against the in-process server inherited from
 * ShopTest, and assert on view texts, adapter contents and the intents each screen starts. A test
 * opens a screen, polls with waitFor until its asynchronous load shows, then acts through the
 * helpers at the bottom (clicks, scrolls, simulated pulls, camera frames) and checks product ids,
 * texts or the next started activity. Failures are forced mid-test by setting server.down or
 * server.answer. addProducts appends rows to the server's product and sku tables so that lists run
 * past one page. The helpers walk view trees and fragment managers generically and read adapter
 * items through named getters, so they fit any adapter whose items expose those methods.
 */
package cm.dzfk.alidd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import cm.dzfk.alidd.activity.ProductDetails;
import cm.dzfk.alidd.fragment.PinPaiFragment;
import cm.dzfk.alidd.fragment.TeMaiFragment;
import cm.dzfk.alidd.fragment.VpsimpleFragment;
import cm.dzfk.alidd.fragment.XY_brank_fragment;
import cm.dzfk.alidd.fragment.XianHuoFragment;
import cm.dzfk.alidd.view.MyScrollView;
import zxing.example.Activity.CaptureActivity;

/**
 * Browsing (J09-J17) from the app's start: the home page and its links, search, the QR scanner,
 * this week's new products, special sales, brands, the product list and the classification
 * filters; then the rules they rest on: filters and sorts reach the server, paging, no data.
 */
public class BrowseTest extends ShopTest {

    @Test
    public void j09HomePageRefreshesAndOpensACategory() throws Exception {
        // Logging in first is what gives the home page an order line to show; the later check that
        // it changes depends on it.
        login("13800000001");
        MainActivity main = open(MainActivity.class);
        View home = fragment(main, XianHuoFragment.class).getView();
        TextView order = (TextView) home.findViewById(R.id.tv_order);
        // The indicator titles and the order text are polled together, because both arrive
        // asynchronously and the counts below are only meaningful once the page has loaded.
        waitFor(() -> texts(home.findViewById(R.id.id_indicator)).equals(Arrays.asList("吊灯", "吸顶灯", "台灯"))
                && order.getText().toString().equals("订单号：1002"));
        assertEquals(2, banner(home).getAdapter().getCount());
        assertEquals(View.VISIBLE, home.findViewById(R.id.img_advertisement).getVisibility());
        View page = page(main, VpsimpleFragment.class, "state", "0");
        assertTrue(texts(page).containsAll(Arrays.asList("水晶吊灯", "铁艺吊灯", "更多", "¥1180.00")));
        // Index 1 picks the second view with the gridview id under page 0, the grid whose item 0
        // must open product 101.
        AdapterView<?> products = (AdapterView<?>) all(page, R.id.gridview).get(1);
        products.performItemClick(null, 0, 0);
        assertProduct(main, "101");

        MyScrollView scroll = (MyScrollView) home.findViewById(R.id.myscrollview);
        View strip = home.findViewById(R.id.recyclerview);
        scroll.scrollTo(0, scroll.getChildAt(0).getHeight()); // the category strip pins under the top
        // The scroll only takes effect after layout and listener callbacks run, so 200 ms of
        // looper time passes before the strip's visibility is read.
        frames(200);
        assertEquals(View.VISIBLE, strip.getVisibility());
        assertEquals(Arrays.asList("水晶吊灯", "铁艺吊灯"), texts(strip));
        scroll.scrollTo(0, 0);

        // The order line only changes if the pull-down refresh really asks the server again, so
        // the new number proves the refresh reached it.
        server.markPaid("1001");
        pull(home.findViewById(R.id.refreash), 400);
        waitFor(() -> order.getText().toString().equals("订单号：1001"));

        // The first 更多 link belongs to page 0's category, and the list it opens must hold only
        // that category, newest first, under the category's name.
        all(page, R.id.rl_more).get(0).performClick();
        XY_brank_Product_listActivity list = (XY_brank_Product_listActivity) next(main);
        waitFor(() -> ids(list).equals(Arrays.asList("103", "101")));
        assertEquals("水晶吊灯", ((TextView) list.findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void j10AdAndBannerLinksOpenInWebActivity() throws Exception {
        MainActivity main = open(MainActivity.class);
        View home = fragment(main, XianHuoFragment.class).getView();
        ViewPager banner = banner(home);
        waitFor(() -> banner.getAdapter().getCount() == 2 && banner.getChildCount() == 2);
        banner.getChildAt(0).performClick(); // its ad_url is "#"
        // A "#" link must start nothing, so the queue of started activities stays empty.
        assertNull(shadowOf(main).peekNextStartedActivity());
        banner.getChildAt(1).performClick();
        WebActivity web = (WebActivity) next(main);
        // The WebView is found by type among every view of the window, since the code holds no id
        // for it; get() fails the test if there is none.
        WebView view = (WebView) all(web.getWindow().getDecorView(), 0).stream().filter(v -> v instanceof WebView).findFirst().get();
        // getLastLoadedUrl proves the page was actually loaded, not only passed in the intent.
        assertEquals(server.baseUrl() + "/index.php?m=Api&c=News&a=index", shadowOf(view).getLastLoadedUrl());

        home.findViewById(R.id.img_advertisement).performClick();
        // The ad's intent is read without launching it; the url travels inside a bundle extra
        // named "values".
        Intent ad = shadowOf(main).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), ad.getComponent().getClassName());
        assertEquals(server.baseUrl() + "/index.php?m=Api&c=News&a=index", ad.getBundleExtra("values").getString("url"));
    }

    @Test
    public void j11SearchListsMatchesOrNoData() throws Exception {
        MainActivity main = open(MainActivity.class);
        click(main, R.id.btn_reseach);
        Activity search = next(main);
        type(search, R.id.reseach_edit, "水晶");
        click(search, R.id.btn_reseach);
        XY_brank_Product_listActivity list = (XY_brank_Product_listActivity) next(search);
        waitFor(() -> ids(list).equals(Arrays.asList("103", "101")));
        // Position 1 of the list 103, 101 is product 101.
        grid(list).performItemClick(null, 1, 1);
        assertProduct(list, "101");

        // The same search screen is reused for a second query; next(search) then yields the newer
        // list, not the first one.
        type(search, R.id.reseach_edit, "壁灯");
        click(search, R.id.btn_reseach);
        XY_brank_Product_listActivity none = (XY_brank_Product_listActivity) next(search);
        waitFor(() -> none.findViewById(R.id.img_nodata).getVisibility() == View.VISIBLE);
        // A query with no matches shows the no-data image and leaves the grid with zero items.
        assertEquals(0, grid(none).getCount());
    }

    @Test
    public void j12ScanOpensTheCodesUrl() throws Exception {
        MainActivity main = open(MainActivity.class);
        click(main, R.id.img_erwm);
        CaptureActivity capture = (CaptureActivity) next(main);
        SurfaceView surface = (SurfaceView) all(capture.getWindow().getDecorView(), 0).stream().filter(v -> v instanceof SurfaceView).findFirst().get();
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(surface).getFakeSurfaceHolder();
        // The callbacks are iterated over a copy so that any callback added or removed inside
        // surfaceCreated cannot break the loop.
        for (SurfaceHolder.Callback c : new ArrayList<>(holder.getCallbacks())) {
            c.surfaceCreated(holder); // the host makes the surface
        }
        // The capture screen's private camera field is read so that preview frames can be fed to
        // it directly.
        Camera camera = ReflectionHelpers.getField(capture, "camera");
        Camera.Size size = camera.getParameters().getPreviewSize();
        String url = server.baseUrl() + "/index.php?m=Api&c=Product&a=card&product_id=101";
        // width * height * 3 / 2 is the NV21 buffer size, for example 640 × 480 gives 460800
        // bytes; all zeros holds no code.
        shadowOf(camera).invokePreviewCallback(new byte[size.width * size.height * 3 / 2]); // no code in view
        // Waiting for the decoding flag to clear ensures the blank frame was fully processed, so
        // the following assertNull cannot pass merely because decoding had not run yet.
        waitFor(() -> !(Boolean) ReflectionHelpers.getField(capture, "decoding"));
        assertNull(shadowOf(capture).peekNextStartedActivity());
        // Only a frame that really holds the QR code leads to the web screen with exactly the
        // encoded url.
        shadowOf(camera).invokePreviewCallback(frame(url, size.width, size.height));
        waitFor(() -> shadowOf(capture).peekNextStartedActivity() != null);
        Intent web = shadowOf(capture).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(url, web.getBundleExtra("values").getString("url"));
        assertTrue(capture.isFinishing());
    }

    /** A camera that cannot be opened, as when another app holds it or the permission is off. */
    @Implements(Camera.class)
    public static class BusyCamera extends ShadowCamera {
        /**
         * Robolectric routes every Camera.open() in tests using this shadow here, so the capture
         * screen meets the same exception an unavailable camera service raises.
         */
        @Implementation
        protected static Camera open() {
            throw new RuntimeException("Fail to connect to camera service");
        }
    }

    @Test
    @Config(shadows = BusyCamera.class)
    public void j12CameraThatCannotOpenOffersTheSettings() throws Exception {
        MainActivity main = open(MainActivity.class);
        click(main, R.id.img_erwm);
        // With the camera failing, the scanner is never started; a dialog shows instead.
        assertNull(shadowOf(main).peekNextStartedActivity());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog's settings button must both open the system settings and dismiss the dialog.
        dialog.findViewById(R.id.id_button_gostting).performClick();
        assertEquals(Settings.ACTION_SETTINGS, shadowOf(main).getNextStartedActivity().getAction());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void j13NewProductsPageUpAndDown() throws Exception {
        addProducts(6); // 12 in all: two pages
        MainActivity main = home();
        click(main, R.id.img_advertisement_item2);
        Activity goods = next(main);
        AdapterView<?> all = (AdapterView<?>) goods.findViewById(R.id.gridview);
        // Page 1 holds the ten newest of the twelve products, 112 down to 103.
        waitFor(() -> ids(all).equals(Arrays.asList("112", "111", "110", "109", "108", "107", "106", "105", "104", "103")));
        // The grid must sit on its last row for the upward pull (dy -400) to load more instead of
        // bouncing.
        scroll(all, 9);
        pull(goods.findViewById(R.id.myrefresh), -400);
        waitFor(() -> all.getAdapter().getCount() == 12);
        // Load-more appends page 2, the two oldest products, after the ten already shown.
        assertEquals(Arrays.asList("102", "101"), ids(all).subList(10, 12));
        scroll(all, 0);
        // Pulling down from the top replaces both pages with page 1 again, so the count falls back
        // from 12 to 10.
        pull(goods.findViewById(R.id.myrefresh), 400);
        waitFor(() -> all.getAdapter().getCount() == 10);
        // Position 9 of the refreshed page 1 is product 103.
        all.performItemClick(null, 9, 9);
        assertProduct(goods, "103");
    }

    /** A failed load-more or an error page ends the pull and offers a retry from page 1; an error or empty page 1 shows no data. */
    @Test
    public void newProductsFailedPullsEndAndRetry() throws Exception {
        addProducts(6);
        XY_All_goods_Activity goods = open(XY_All_goods_Activity.class);
        AdapterView<?> all = grid(goods);
        View refresh = goods.findViewById(R.id.myrefresh), retry = goods.findViewById(R.id.rl_nonetwork), nodata = goods.findViewById(R.id.nodata);
        waitFor(() -> all.getAdapter().getCount() == 10);
        scroll(all, 9);
        // With the server down the load-more fails; the retry panel and 加载失败 must appear instead
        // of an endless spinner.
        server.down = true;
        pull(refresh, -400);
        waitFor(() -> retry.isShown());
        assertEquals("加载失败", ((TextView) goods.findViewById(R.id.loadstate_tv)).getText().toString());
        server.down = false;
        click(retry);
        // Retry reloads from page 1, so the grid is back to ten items, not twelve.
        waitFor(() -> refresh.isShown() && all.getCount() == 10);
        // An HTML page where JSON is expected must end the refresh as 刷新失败 and show the retry
        // panel.
        server.answer = "<html>502 Bad Gateway</html>";
        scroll(all, 0);
        pull(refresh, 400);
        waitFor(() -> retry.isShown());
        assertEquals("刷新失败", ((TextView) goods.findViewById(R.id.state_tv)).getText().toString());
        server.answer = null;
        click(retry);
        waitFor(() -> refresh.isShown());
        // An error answer with a message stands for an empty page 1, so the no-data view shows.
        server.answer = "{\"error\":1,\"msg\":\"没有数据\"}";
        pull(refresh, 400);
        // The state text leaving 正在刷新 shows the refresh header really ended, not merely that
        // no-data became visible.
        waitFor(() -> nodata.isShown() && !((TextView) goods.findViewById(R.id.state_tv)).getText().toString().equals("正在刷新"));
        server.answer = null;
        // A fresh screen, loaded normally, so that the following empty answer has a full grid to
        // clear.
        XY_All_goods_Activity emptied = open(XY_All_goods_Activity.class);
        waitFor(() -> grid(emptied).getCount() == 10);
        // A successful answer with an empty list must clear the ten items and show no-data.
        server.answer = "{\"error\":0,\"data\":{\"list\":[]}}";
        pull(emptied.findViewById(R.id.myrefresh), 400);
        waitFor(() -> emptied.findViewById(R.id.nodata).isShown());
        assertEquals(0, grid(emptied).getCount());
    }

    @Test
    public void j14SpecialSalesTab() throws Exception {
        MainActivity main = home();
        click(main, R.id.bottom_temai);
        View sales = fragment(main, TeMaiFragment.class).getView();
        RecyclerView rows = (RecyclerView) sales.findViewById(R.id.sale_recycler);
        // At least two rows must be laid out, because getChildAt(1) below reads only laid-out
        // children.
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 3 && rows.getChildCount() >= 2);
        // Row 0 is the banner row; its pager holds two pages.
        assertEquals(2, ((ViewPager) all(rows.getChildAt(0), 0).stream().filter(v -> v instanceof ViewPager).findFirst().get()).getAdapter().getCount());
        View item = rows.getChildAt(1);
        assertEquals("XC-201", ((TextView) item.findViewById(R.id.sale_id_number)).getText().toString());
        assertTrue(((TextView) item.findViewById(R.id.sale_time_downView)).getText().toString().startsWith("剩余 "));
        // The progress bar's value is read through its progress field by reflection.
        assertEquals(54, (int) ReflectionHelpers.getField(item.findViewById(R.id.sale_progressBar), "progress"));
        assertTrue(texts(item).containsAll(Arrays.asList("还剩10件", "佛山")));
        // Tapping the sale item opens product 103's details.
        item.findViewById(R.id.tamai_layout).performClick();
        assertProduct(main, "103");
    }

    @Test
    public void j15BrandTabsListTheirOwnBrands() throws Exception {
        MainActivity main = open(MainActivity.class);
        click(main, R.id.bottom_pinpaijie);
        View brands = fragment(main, PinPaiFragment.class).getView();
        waitFor(() -> texts(brands.findViewById(R.id.scrollIndicatorView)).equals(Arrays.asList("国内品牌", "国际品牌")));
        // Brand tabs are told apart by their position argument, which page() compares as a String.
        View tab0 = page(main, XY_brank_fragment.class, XY_brank_fragment.INTENT_INT_POSITION, "0");
        // values() reads each adapter item's getBrand_name, so the check is on the data, not on
        // the laid-out rows.
        waitFor(() -> values((AdapterView<?>) tab0.findViewById(R.id.listview), "getBrand_name").equals(Arrays.asList("明光", "星辰")));
        assertTrue(texts(tab0).containsAll(Arrays.asList("主营风格：现代", "共有2款产品", "¥1180.00")));
        ((ViewPager) brands.findViewById(R.id.moretab_viewPager)).setCurrentItem(1);
        // Tab 1 is looked up only after the pager moved to it.
        View tab1 = page(main, XY_brank_fragment.class, XY_brank_fragment.INTENT_INT_POSITION, "1");
        waitFor(() -> values((AdapterView<?>) tab1.findViewById(R.id.listview), "getBrand_name").equals(Arrays.asList("月影")));
        assertTrue(texts(tab1).containsAll(Arrays.asList("主营风格：中式", "共有2款产品")));
        ((AdapterView<?>) tab1.findViewById(R.id.listitem_gridview)).performItemClick(null, 1, 1);
        assertProduct(main, "106");
        // 全部 opens that brand's full product list, titled with the brand name.
        tab1.findViewById(R.id.btn_all).performClick();
        XY_brank_Product_listActivity list = (XY_brank_Product_listActivity) next(main);
        waitFor(() -> ids(list).equals(Arrays.asList("106", "105")));
        assertEquals("月影", ((TextView) list.findViewById(R.id.tv_name)).getText().toString());
    }

    /** Without the server a brand tab's load-more ends in 加载失败 with its brands kept, a refresh in 刷新失败 and the retry panel, which loads them again. */
    @Test
    public void brandTabFailuresEndTheirSpinnerAndRetry() throws Exception {
        MainActivity main = open(MainActivity.class);
        click(main, R.id.bottom_pinpaijie);
        // page() returns null until the tab fragment exists, so the test waits for it before
        // holding its view.
        waitFor(() -> page(main, XY_brank_fragment.class, XY_brank_fragment.INTENT_INT_POSITION, "0") != null);
        View tab0 = page(main, XY_brank_fragment.class, XY_brank_fragment.INTENT_INT_POSITION, "0");
        AdapterView<?> brands = (AdapterView<?>) tab0.findViewById(R.id.listview);
        View refresh = tab0.findViewById(R.id.refresh);
        waitFor(() -> brands.getAdapter().getCount() == 2 && refresh.getVisibility() == View.VISIBLE);
        server.down = true;
        // Scrolling to the last brand puts the list at its end, so the upward pull asks for the
        // next page.
        scroll(brands, 1);
        pull(refresh, -400);
        waitFor(() -> ((TextView) tab0.findViewById(R.id.loadstate_tv)).getText().toString().equals("加载失败"));
        // A failed load-more keeps the brands already shown and the refresh layout visible.
        assertEquals(View.VISIBLE, refresh.getVisibility());
        scroll(brands, 0);
        pull(refresh, 400);
        waitFor(() -> ((TextView) tab0.findViewById(R.id.state_tv)).getText().toString().equals("刷新失败"));
        View retry = tab0.findViewById(R.id.rl_nonetwork);
        assertEquals(View.VISIBLE, retry.getVisibility());
        server.down = false;
        click(retry);
        // Retry with the server back must restore the two brands and the refresh layout.
        waitFor(() -> refresh.getVisibility() == View.VISIBLE && brands.getAdapter().getCount() == 2);
    }

    @Test
    public void j16ProductListSortsAndCategoryStrip() throws Exception {
        MainActivity main = open(MainActivity.class);
        click(main, R.id.btn_reseach);
        Activity search = next(main);
        type(search, R.id.reseach_edit, "灯");
        click(search, R.id.btn_reseach);
        XY_brank_Product_listActivity list = (XY_brank_Product_listActivity) next(search);
        RecyclerView strip = (RecyclerView) list.findViewById(R.id.recyclerview);
        // Six products and four strip entries (全部 plus three categories) mark a finished load.
        waitFor(() -> ids(list).size() == 6 && strip.getChildCount() == 4);
        assertEquals(View.GONE, list.findViewById(R.id.lodinglayout).getVisibility());
        assertEquals(Arrays.asList("全部", "吊灯", "吸顶灯", "台灯"), texts(strip));
        assertEquals(Arrays.asList("106", "105", "104", "103", "102", "101"), ids(list));
        click(list, R.id.rl_sales);
        // Each sort button reorders through a new request, so these orders are the server's
        // answers for sales, then price, then time.
        waitFor(() -> ids(list).equals(Arrays.asList("104", "106", "101", "102", "103", "105")));
        click(list, R.id.rl_price);
        waitFor(() -> ids(list).equals(Arrays.asList("106", "104", "105", "102", "101", "103")));
        click(list, R.id.rl_time);
        // Sorting by time gives back the first order, newest first.
        waitFor(() -> ids(list).equals(Arrays.asList("106", "105", "104", "103", "102", "101")));
        // Strip child 2 is 吸顶灯 (全部 is child 0), which narrows the list to 105 and 104.
        strip.getChildAt(2).findViewById(R.id.rl_item).performClick();
        waitFor(() -> ids(list).equals(Arrays.asList("105", "104")));
        click(list, R.id.rl_price);
        // Sorting by price after picking a category keeps the category filter.
        waitFor(() -> ids(list).equals(Arrays.asList("104", "105")));
    }

    @Test
    public void j17ClassificationFromTheHomePageFilters() throws Exception {
        MainActivity main = open(MainActivity.class);
        View home = fragment(main, XianHuoFragment.class).getView();
        // The 吸顶灯 page fragment must exist before the pager is moved to it.
        waitFor(() -> page(main, VpsimpleFragment.class, "state", "1") != null);
        ((ViewPager) home.findViewById(R.id.id_viewpager)).setCurrentItem(1); // swipe to 吸顶灯
        View page = page(main, VpsimpleFragment.class, "state", "1");
        AdapterView<?> entries = (AdapterView<?>) page.findViewById(R.id.gridview);
        // The last entry of the page's grid is 更多, which opens the classification screen.
        entries.performItemClick(null, entries.getCount() - 1, 0); // 更多
        Activity filters = next(main);
        // The page's own state argument travels on as the "state" extra, "1" for the second page.
        assertEquals("1", filters.getIntent().getStringExtra("state"));
        AdapterView<?> groups = (AdapterView<?>) filters.findViewById(R.id.listview);
        AdapterView<?> picks = (AdapterView<?>) filters.findViewById(R.id.gridview);
        // Five filter groups on the left and, for this state, three picks on the right.
        waitFor(() -> groups.getAdapter().getCount() == 5 && picks.getAdapter().getCount() == 3);
        assertEquals(Arrays.asList("吊灯", "吸顶灯", "台灯"), texts(picks));
        // Picking 吸顶灯 opens a list whose product_type extra is "5", and which holds only that
        // type.
        picks.performItemClick(null, 1, 1);
        XY_brank_Product_listActivity list = (XY_brank_Product_listActivity) next(filters);
        assertEquals("5", list.getIntent().getStringExtra("product_type"));
        waitFor(() -> ids(list).equals(Arrays.asList("105", "104")));
    }

    /** Every group of the classification screen sends its own filter, and the list holds what it names. */
    @Test
    public void eachFilterReachesTheServer() throws Exception {
        Activity filters = open(Classifacation_and_selection_Activity.class,
                new Intent(RuntimeEnvironment.getApplication(), Classifacation_and_selection_Activity.class).putExtra("state", "0"));
        AdapterView<?> groups = (AdapterView<?>) filters.findViewById(R.id.listview);
        AdapterView<?> picks = (AdapterView<?>) filters.findViewById(R.id.gridview);
        waitFor(() -> groups.getAdapter().getCount() == 5);
        // Each row gives a group position, a pick position within that group, and the product ids
        // expected in the list the pick opens.
        String[][] cases = { // group, pick, products (newest first)
                {"0", "1", "103,101"},  // 风格 欧式
                {"2", "1", "105,102"},  // 灯体材料 铁艺
                {"3", "2", "106"},      // 空间 书房
                {"4", "1", "104,103"},  // 品牌 星辰
        };
        for (String[] c : cases) {
            int g = Integer.parseInt(c[0]), p = Integer.parseInt(c[1]);
            // Selecting a group refills the picks grid, so a pick position only means something
            // after its group was chosen.
            groups.performItemClick(null, g, g);
            picks.performItemClick(null, p, p);
            XY_brank_Product_listActivity list = (XY_brank_Product_listActivity) next(filters);
            // The ids are joined with commas so they compare directly against the case's third
            // field.
            waitFor(() -> String.join(",", ids(list)).equals(c[2]));
        }
    }

    /** Opened without a state the first group shows; an error page in place of the groups ends the loading. */
    @Test
    public void classificationWithoutStateOrWithAnErrorPage() throws Exception {
        // Opened with no state extra, the screen must still load its groups and fill the picks of
        // the first group.
        Activity filters = open(Classifacation_and_selection_Activity.class);
        AdapterView<?> picks = (AdapterView<?>) filters.findViewById(R.id.gridview);
        waitFor(() -> ((AdapterView<?>) filters.findViewById(R.id.listview)).getAdapter().getCount() == 5 && picks.getAdapter().getCount() > 0);
        server.answer = "<html>502 Bad Gateway</html>";
        Activity failed = open(Classifacation_and_selection_Activity.class);
        waitFor(() -> "数据异常".equals(toast()));
        // After an unreadable answer the toast 数据异常 shows and the loading layout is hidden.
        assertEquals(View.GONE, failed.findViewById(R.id.rl_lodinglayout).getVisibility());
    }

    /** Pull-up asks for the next page with the same filter and sort; past the end nothing is added. */
    @Test
    public void pagingKeepsFilterAndSortAndEnds() throws Exception {
        addProducts(6);
        // The product_space extra restricts the list to space 12, where 106 and the six copies of
        // it live.
        XY_brank_Product_listActivity list = open(XY_brank_Product_listActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), XY_brank_Product_listActivity.class).putExtra("product_space", "12"));
        // Space 12 holds seven products, 106 and 107 to 112, newest first.
        waitFor(() -> ids(list).equals(Arrays.asList("112", "111", "110", "109", "108", "107", "106")));
        click(list, R.id.rl_price);
        // By price, ascending: the copies cost 107.00 to 112.00, all below 106's 168, so 106 comes
        // last.
        waitFor(() -> ids(list).equals(Arrays.asList("107", "108", "109", "110", "111", "112", "106")));
        // Six more copies, 113 to 118, bring the space to 13, which is over one page of ten.
        addProducts(6); // 13 in that space now, the new ones cheaper than 106
        View refresh = list.findViewById(R.id.refrash);
        pull(refresh, 400);
        // A refresh keeps the price sort: page 1 is 107 to 116 in price order, so the tenth id is
        // 116.
        waitFor(() -> ids(list).size() == 10 && ids(list).get(9).equals("116"));
        scroll(grid(list), 9);
        pull(refresh, -400);
        // Load-more must ask for page 2 with the same space and price sort, appending 117, 118 and
        // then the dearest, 106.
        waitFor(() -> ids(list).size() == 13);
        assertEquals(Arrays.asList("117", "118", "106"), ids(list).subList(10, 13));
        scroll(grid(list), 12);
        pull(refresh, -400);
        // Past the end nothing is added, and the footer shows 没有更多了.
        waitFor(() -> ((TextView) list.findViewById(R.id.loadstate_tv)).getText().toString().equals("没有更多了"));
        assertEquals(13, ids(list).size());
    }

    // ---------------------------------------------------------------- helpers

    /** n more products like 106 (the same space), ids on from the last, each priced at its id (below 106's 168). */
    static void addProducts(int n) {
        // The next id assumes ids run from 101 without gaps; with six products it is 107.
        List<Map<String, String>> products = table("product");
        int next = products.size() + 101;
        for (int i = 0; i < n; i++) {
            // Each copy starts from row 5 (product 106), so it shares 106's space and other
            // fields; only the id changes.
            Map<String, String> p = new LinkedHashMap<>(products.get(5));
            String id = String.valueOf(next + i);
            p.put("product_id", id);
            server.add("product", p);
            // The sku copies row 8 of the sku table, then gets its own variable id (id + "1", e.g.
            // "1071") and a price equal to its id (e.g. "107.00").
            Map<String, String> sku = new LinkedHashMap<>(table("sku").get(8));
            sku.put("variable_id", id + "1");
            sku.put("product_id", id);
            sku.put("sales_price", id + ".00");
            server.add("sku", sku);
        }
    }

    /**
     * getNextStartedActivity removes the intent it returns, so consecutive calls check consecutive
     * launches.
     */
    static void assertProduct(Activity from, String id) {
        Intent i = shadowOf(from).getNextStartedActivity();
        assertEquals(ProductDetails.class.getName(), i.getComponent().getClassName());
        assertEquals(id, i.getStringExtra("product_id"));
    }

    /** The fragment of that class, also among the fragments that fragments hold (the launcher's pages). */
    static <T extends Fragment> T fragment(FragmentActivity a, Class<T> cls) {
        // The list is searched breadth-first: children are appended while looping, and the loop
        // rereads size() on each pass. It returns null if no fragment matches.
        List<Fragment> all = new ArrayList<>(a.getSupportFragmentManager().getFragments());
        for (int i = 0; i < all.size(); i++) {
            Fragment f = all.get(i);
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
            // Only added fragments are descended into, so fragments not attached are not searched
            // for children.
            if (f.isAdded()) {
                all.addAll(f.getChildFragmentManager().getFragments());
            }
        }
        return null;
    }

    /** The view of the fragment of that class whose argument key is value. */
    static View page(FragmentActivity a, Class<? extends Fragment> cls, String key, String value) {
        // Only the activity's top-level fragments are searched, not nested ones; a matching
        // fragment must carry arguments.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f) && value.equals(f.getArguments().getString(key))) {
                return f.getView();
            }
        }
        return null;
    }

    static ViewPager banner(View home) {
        // The banner's pager is taken as the first child of the banner container.
        return (ViewPager) ((ViewGroup) home.findViewById(R.id.convenientbanner)).getChildAt(0);
    }

    static AdapterView<?> grid(Activity a) {
        return (AdapterView<?>) a.findViewById(R.id.gridview);
    }

    static List<String> ids(Activity list) throws Exception {
        return ids(grid(list));
    }

    /** The product ids the grid's adapter holds, in order. */
    static List<String> ids(AdapterView<?> grid) throws Exception {
        return values(grid, "getProduct_id");
    }

    /** What that getter gives for each item the adapter holds, in order. */
    static List<String> values(AdapterView<?> grid, String getter) throws Exception {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            Object item = grid.getAdapter().getItem(i);
            // getMethod finds only public methods, inherited ones included; setAccessible lets
            // them be called even when the item's class is not public. The getter must return a
            // String.
            java.lang.reflect.Method m = item.getClass().getMethod(getter);
            m.setAccessible(true);
            out.add((String) m.invoke(item));
        }
        return out;
    }

    /** Views under root with that id (0: every view), in drawing order. */
    static List<View> all(View root, int id) {
        List<View> out = new ArrayList<>();
        // Parents come before their children, so the list is in drawing order; id 0 collects every
        // view.
        if (id == 0 || root.getId() == id) {
            out.add(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(all(((ViewGroup) root).getChildAt(i), id));
            }
        }
        return out;
    }

    /** The texts of the shown TextViews under v. */
    static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        for (View x : all(v, 0)) {
            // isShown also checks ancestors, so text inside hidden containers is skipped; empty
            // texts are dropped. Buttons count, as they are TextViews.
            if (x instanceof TextView && x.isShown() && ((TextView) x).getText().length() > 0) {
                out.add(((TextView) x).getText().toString());
            }
        }
        return out;
    }

    /** Runs the main looper with its clock moving on by ms (layout passes, animations, delays). */
    static void frames(long ms) {
        // Time moves in 50 ms steps, so a value that is not a multiple of 50 is rounded up:
        // frames(120) runs three steps, 150 ms.
        for (long t = 0; t < ms; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
        }
    }

    /** Scrolls a grid to the row of that position. */
    static void scroll(AdapterView<?> grid, int position) {
        // The frames afterwards let the grid lay out the new rows and fire its scroll callbacks.
        grid.setSelection(position);
        frames(200);
    }

    /** A finger drags the pull-to-refresh layout by dy pixels (down > 0, up < 0) and lets go. */
    static void pull(View layout, float dy) {
        frames(1500); // the last refresh or load has gone back up
        long t = SystemClock.uptimeMillis();
        // The drag starts from the centre of the layout.
        float x = layout.getWidth() / 2f, y = layout.getHeight() / 2f;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten moves, 10 ms apart, each a tenth further; dy 400 gives 40, 80 … 400 px.
        for (int i = 1; i <= 10; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y + dy * i / 10, 0));
        }
        // Lifting at the full distance is what triggers the refresh or load-more.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, x, y + dy, 0));
        // The release animation and the request start run in these frames.
        frames(300);
    }

    /** A camera preview frame (NV21) showing a QR code of text. */
    static byte[] frame(String text, int width, int height) throws Exception {
        // The code is encoded at the full preview size, so one matrix cell maps to one luma byte.
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, width, height);
        // In NV21 the first width × height bytes are the luma plane; the chroma bytes after them
        // stay zero.
        byte[] frame = new byte[width * height * 3 / 2];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Dark modules become luma 0 and light ones 255, giving the decoder full contrast.
                frame[y * width + x] = (byte) (code.get(x, y) ? 0 : 255);
            }
        }
        return frame;
    }
}
