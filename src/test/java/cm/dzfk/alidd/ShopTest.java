package cm.dzfk.alidd;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import cm.dzfk.alidd.base.AliddApplication;
import shopserver.ShopServer;

/**
 * What the tests share: the shop server stand-in, started once in-process on a free port with the
 * app pointed at it (alidd.server), back to its seeded state before each test; waiting on the main
 * looper for answers; logging in through the app's own login screen. All tests keep the one
 * Robolectric configuration, so that they share one sandbox and so one server.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ShopTest {
    static ShopServer server;

    @Before
    public void startServer() throws Exception {
        if (server == null) {
            server = ShopServer.start(0);
            System.setProperty("alidd.server", server.baseUrl());
        }
        server.reset();
        // a device has an id, which the app sends as user_code; Robolectric's has none
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
    }

    /**
     * ButterKnife lets one click through at a time and opens the gate again from the main looper: run
     * it, so that a click a test ends on does not swallow the clicks of the next test.
     */
    @After
    public void openClickGate() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds, failing after ten seconds. */
    static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            Boolean ok;
            try {
                ok = condition.call();
            } catch (RuntimeException e) {
                ok = false;
            }
            if (Boolean.TRUE.equals(ok)) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("condition not met in time");
            }
            Thread.sleep(20);
        }
    }

    /** Lets requests in flight answer: runs the main looper for a short while. */
    static void settle() throws Exception {
        for (int i = 0; i < 25; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    static <T extends Activity> T open(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    static <T extends Activity> T open(Class<T> cls) {
        return open(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    /**
     * The launcher's screen once the home page has its data, as a user sees it before tapping on: the
     * home page's answers must not arrive after its views have gone.
     */
    static MainActivity home() throws Exception {
        MainActivity main = open(MainActivity.class);
        waitFor(() -> ((ViewGroup) main.findViewById(R.id.id_indicator)).getChildCount() > 0
                && ((TextView) main.findViewById(R.id.tv_order)).getText().length() > 0);
        settle();
        return main;
    }

    /** The Activity the given one started last, built and shown as Android would. */
    static Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            fail("no activity started");
        }
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** A click as a user makes it: ButterKnife takes it only after the main looper ran since the last one. */
    static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    static void click(View v) {
        shadowOf(Looper.getMainLooper()).idle();
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the launcher's floating cart; the special-sales page holds a cart button of the same id. */
    static void clickCart(Activity main) {
        click(main.findViewById(R.id.main_shop_cart).findViewById(R.id.product_shopcar));
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static List<Map<String, String>> table(String name) {
        return server.table(name);
    }

    /** Logs in through the login screen as a user would. */
    static void login(String phone) throws Exception {
        LoginActivity login = open(LoginActivity.class);
        type(login, R.id.phone, phone);
        type(login, R.id.pwd, "123456");
        click(login, R.id.submit);
        waitFor(() -> AliddApplication.instence.isLogin);
    }
}
