/*
 * Robolectric tests that drive the account screens as a user would. Each flow starts from
 * MainActivity, reaches a screen by clicking its entry point and taking next(), then types into
 * fields and clicks. Each result is checked against the last toast, the activity's finishing
 * state, AliddApplication's login state and the rows that table() returns for user, token, code
 * and upload. Static helpers build the shared steps: reaching the login and verification screens,
 * submitting a login, asking for an SMS code and filling the store form. Other helpers stand in
 * for parts of the UI: inDialog finds views inside shown dialogs, pick answers the image picker,
 * and turn sets a NumberPicker wheel.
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
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import cm.dzfk.alidd.base.AliddApplication;
import cm.dzfk.alidd.nohttp.Constants;

/**
 * The account jobs from the app's start: log in, register, reset the password, log out from the
 * "me" tab, verify the store, edit the profile; and the error branches they rest on.
 */
public class AccountTest extends ShopTest {

    /**
     * Scans the user rows for the one whose user_name equals phone, and returns null when none
     * matches; registerWithWrongCode relies on that null. phone must not be null, since equals is
     * called on it.
     */
    static Map<String, String> user(String phone) {
        for (Map<String, String> u : table("user")) if (phone.equals(u.get("user_name"))) return u;
        return null;
    }

    /** The login screen, reached from the launcher through the login-gated "kefu" tab. */
    static Activity loginScreen(MainActivity main) {
        click(main, R.id.bottom_kefu);
        return next(main);
    }

    static void submitLogin(Activity login, String phone, String pwd) throws Exception {
        type(login, R.id.phone, phone);
        type(login, R.id.pwd, pwd);
        click(login, R.id.submit);
        // Callers read toast() and the login state straight after this call, so the wait for
        // loading_ll to become GONE has to come first.
        waitFor(() -> login.findViewById(R.id.loading_ll).getVisibility() == View.GONE);
    }

    /**
     * Returns the newest still-showing dialog view with this id. A dismissed dialog that still
     * holds the id is passed over, and null means no shown dialog has it.
     */
    static View inDialog(int id) {
        List<Dialog> shown = ShadowDialog.getShownDialogs(); // newest last; the special-sales page's wait dialog may come after
        for (int i = shown.size() - 1; i >= 0; i--) {
            View v = shown.get(i).findViewById(id);
            if (v != null && shown.get(i).isShowing()) return v;
        }
        return null;
    }

    /** Asks for the SMS code on a register or reset screen and returns the code the server issued. */
    static String askCode(Activity a, String phone) throws Exception {
        type(a, R.id.phone, phone);
        click(a, R.id.huoqu);
        waitFor(() -> "验证码已发送".equals(toast()));
        // The countdown text on the button confirms that the resend timer started.
        assertTrue(((Button) a.findViewById(R.id.huoqu)).getText().toString().endsWith("秒后重新获取"));
        // Takes the first code row, so the test must ask for only one code; get(0) throws if the
        // table is empty.
        return table("code").get(0).get("code");
    }

    @Test
    public void logIn() throws Exception {
        MainActivity main = home();
        Activity login = loginScreen(main);
        assertTrue(login instanceof LoginActivity);
        submitLogin(login, "13800000001", "123456");
        assertEquals("登录成功", toast());
        assertTrue(login.isFinishing());
        assertTrue(AliddApplication.instence.isLogin);
        String token = AliddApplication.instence.userinfo.getData().getAccess_token();
        // The stored token row must match the session the app holds: user_id 1 and the same
        // access_token.
        assertEquals("1", table("token").get(0).get("user_id"));
        assertEquals(token, table("token").get(0).get("access_token"));
        assertEquals("1", AliddApplication.instence.userinfo.getData().getUser_authentication());
        // next time the form holds the saved name
        LoginActivity again = open(LoginActivity.class);
        assertEquals("13800000001", ((EditText) again.findViewById(R.id.phone)).getText().toString());
        // the password is not kept on the device
        assertFalse(again.getSharedPreferences(Constants.SHARE_PREFERENCE_USERTOKEN, 0).getAll().containsValue("123456"));
    }

    @Test
    public void logInErrors() throws Exception {
        Activity login = loginScreen(home());
        // 000000 is a wrong password for this user, so the screen stays open and the user stays
        // logged out.
        submitLogin(login, "13800000001", "000000");
        assertEquals("用户名或密码错误", toast());
        assertFalse(AliddApplication.instence.isLogin);
        assertFalse(login.isFinishing());
        // empty fields: the code's own toast, and nothing goes out (the server would answer with an error)
        type(login, R.id.phone, "");
        type(login, R.id.pwd, "123456");
        click(login, R.id.submit);
        settle();
        assertEquals("请输入手机号码", toast());
        type(login, R.id.phone, "13800000001");
        type(login, R.id.pwd, "");
        click(login, R.id.submit);
        settle();
        assertEquals("请输入密码", toast());
        // No token row comes from any of the attempts, including the wrong-password one.
        assertTrue(table("token").isEmpty());
    }

    @Test
    public void register() throws Exception {
        Activity login = loginScreen(home());
        click(login, R.id.register_user);
        Activity reg = next(login);
        String code = askCode(reg, "13900000003");
        type(reg, R.id.yanzhengma, code);
        type(reg, R.id.pwd, "abc12345");
        type(reg, R.id.pwd_again, "abc12345");
        click(reg, R.id.submit);
        waitFor(reg::isFinishing);
        assertEquals("注册成功", toast());
        // The user row keeps the password exactly as typed, and the login below depends on that.
        assertEquals("abc12345", user("13900000003").get("user_pwd"));
        // The login screen is still open beneath the finished register screen. A new account is
        // not verified, so its user_authentication is "0".
        submitLogin(login, "13900000003", "abc12345");
        assertTrue(AliddApplication.instence.isLogin);
        assertEquals("0", AliddApplication.instence.userinfo.getData().getUser_authentication());
    }

    @Test
    public void registerWithWrongCode() throws Exception {
        Activity login = loginScreen(home());
        click(login, R.id.register_user);
        Activity reg = next(login);
        // no code asked yet: the code's own prompt
        click(reg, R.id.submit);
        assertEquals("请先获取验证码", toast());
        String code = askCode(reg, "13900000003");
        // Picks a six-digit code that surely differs from the issued one: 111111 if the issued
        // code is 000000, else 000000.
        type(reg, R.id.yanzhengma, code.equals("000000") ? "111111" : "000000");
        type(reg, R.id.pwd, "abc12345");
        type(reg, R.id.pwd_again, "abc12345");
        click(reg, R.id.submit);
        waitFor(() -> "验证码错误".equals(toast()));
        assertFalse(reg.isFinishing());
        assertNull(user("13900000003"));
    }

    @Test
    public void resetPassword() throws Exception {
        Activity login = loginScreen(home());
        click(login, R.id.forget);
        Activity reset = next(login);
        assertTrue(reset instanceof ResetPwdActivity);
        String code = askCode(reset, "13800000002");
        type(reset, R.id.yanzhengma, code);
        type(reset, R.id.new_pwd, "654321");
        type(reset, R.id.pwd_again, "654321");
        click(reset, R.id.submit);
        waitFor(reset::isFinishing);
        assertEquals("密码修改成功", toast());
        // The same login screen must now reject the old password 123456 and accept the new one.
        submitLogin(login, "13800000002", "123456");
        assertEquals("用户名或密码错误", toast());
        submitLogin(login, "13800000002", "654321");
        assertTrue(AliddApplication.instence.isLogin);
    }

    @Test
    public void logOut() throws Exception {
        login("13800000001");
        // The token is read before logout so the token table can be checked for it afterwards.
        String token = AliddApplication.instence.userinfo.getData().getAccess_token();
        MainActivity main = home();
        click(main, R.id.bottom_wode);
        click(main, R.id.wode_logout);
        waitFor(() -> !AliddApplication.instence.isLogin);
        assertEquals("已退出登录", toast());
        // noneMatch rather than isEmpty: only this session's token must be gone.
        assertTrue(table("token").stream().noneMatch(t -> token.equals(t.get("access_token"))));
        // login-gated clicks open the login screen again
        click(main, R.id.wode_edit_info);
        assertTrue(next(main) instanceof LoginActivity);
        // Once logged out, both a login-gated field on the me tab and the kefu tab lead to
        // LoginActivity.
        assertTrue(loginScreen(main) instanceof LoginActivity);
    }

    static File jpg(String name) throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        // Writes a blank 40x30 RGB JPEG into the app's cache dir under name, replacing any file of
        // that name, so uploads get a real image file.
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "jpg", f);
        return f;
    }

    /** Answers the image picker the screen opened, as the picker does, with the given files. */
    static void pick(Activity a, File... files) {
        // Takes the next startActivityForResult request, so pick must follow the click that opened
        // the picker; the file paths go back under select_result.
        ShadowActivity.IntentForResult req = shadowOf(a).getNextStartedActivityForResult();
        ArrayList<String> paths = new ArrayList<>();
        for (File f : files) paths.add(f.getPath());
        shadowOf(a).receiveResult(req.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", paths));
    }

    /** The verification screen, from the launcher: a user who is not verified taps the cart, then "马上认证". */
    static Activity verifyScreen() throws Exception {
        // User 13800000002 is not verified (user_authentication "0"), so tapping the cart shows a
        // dialog whose btn_right leads on to verification.
        login("13800000002");
        MainActivity main = home();
        clickCart(main);
        inDialog(R.id.btn_right).performClick();
        return next(main);
    }

    static void fill(Activity a) {
        // Fills every text field of the store form but leaves the address picker and the photos
        // untouched, so each of those can be checked on its own.
        type(a, R.id.dianpu_name, "阳光灯具");
        type(a, R.id.dianpu_contact, "王五");
        type(a, R.id.dianpu_phone, "13900000009");
        type(a, R.id.dianpu_area, "80");
        type(a, R.id.dianpu_address, "天河路1号");
    }

    @Test
    public void verifyStore() throws Exception {
        Activity st = verifyScreen();
        assertTrue(st instanceof STRenZhengActivity);
        fill(st);
        click(st, R.id.city_pic);
        View picker = inDialog(R.id.cp);
        // the user turns the province wheel to 广东省 and the city wheel to its second city
        turn((NumberPicker) ((ViewGroup) picker).getChildAt(0), 4);
        turn((NumberPicker) ((ViewGroup) picker).getChildAt(1), 1);
        inDialog(R.id.positive).performClick();
        String place = ((TextView) st.findViewById(R.id.city_pic)).getText().toString();
        click(st, R.id.photo_zhizhao);
        pick(st, jpg("licence.jpg"));
        // Each upload is awaited before the next click; ZhizhaoPath set means the licence upload
        // has answered.
        waitFor(() -> ((STRenZhengActivity) st).ZhizhaoPath != null);
        assertEquals(View.VISIBLE, st.findViewById(R.id.photo_add_zhizhao).getVisibility());
        click(st, R.id.photo_dianpu);
        pick(st, jpg("shop1.jpg"), jpg("shop2.jpg"));
        // Two picked shop photos join PhotoPath as two comma-separated paths; the single re-pick
        // then replaces them with /Uploads/4.jpg.
        waitFor(() -> ((STRenZhengActivity) st).PhotoPath.toString().split(",").length == 2);
        // picked again, the new photo replaces both
        click(st, R.id.photo_dianpu);
        pick(st, jpg("shop3.jpg"));
        waitFor(() -> ((STRenZhengActivity) st).PhotoPath.toString().equals("/Uploads/4.jpg"));
        click(st, R.id.submit);
        waitFor(st::isFinishing);
        assertEquals("认证成功", toast());
        Map<String, String> u = user("13800000002");
        assertEquals("1", u.get("user_authentication"));
        assertEquals("/Uploads/1.jpg", u.get("store_card"));
        assertEquals("/Uploads/4.jpg", u.get("store_photo"));
        assertEquals("阳光灯具", u.get("store_name"));
        assertEquals("广东省深圳市福田区", place);
        assertEquals(Arrays.asList("440000", "440300", "440304"), Arrays.asList(u.get("store_address_province"),
                u.get("store_address_city"), u.get("store_address_county")));
        // The licence's progress field, read by reflection, reaches 100 once its upload ends.
        assertEquals(100, (int) ReflectionHelpers.getField(st.findViewById(R.id.photo_add_zhizhao), "progress"));
    }

    @Test
    public void verifyStoreMissingFields() throws Exception {
        login("13800000002");
        // the home page asks a user who is not verified to verify
        MainActivity main = home();
        // The prompt appears by itself after the home page loads, so it is polled for before the
        // click.
        waitFor(() -> inDialog(R.id.btn_go) != null);
        inDialog(R.id.btn_go).performClick();
        Activity st = next(main);
        click(st, R.id.submit);
        assertEquals("请输入店铺名字", toast());
        fill(st);
        click(st, R.id.submit);
        assertEquals("选择正确的地址", toast());
        click(st, R.id.photo_dianpu);
        assertEquals("请先上传营业执照", toast());
        click(st, R.id.city_pic);
        // Confirming the picker without turning any wheel passes the address check, so only the
        // licence is still missing.
        inDialog(R.id.positive).performClick();
        click(st, R.id.submit);
        assertEquals("请上传营业执照或者名片", toast());
        settle();
        assertFalse(st.isFinishing());
        assertEquals("0", user("13800000002").get("user_authentication"));
        // the session ended meanwhile: the licence upload is refused and its picture can be tapped again
        OrderTest.api("Login&a=logout");
        click(st, R.id.photo_zhizhao);
        pick(st, jpg("licence.jpg"));
        waitFor(() -> "请先登录".equals(toast()));
        // After the refusal the licence picture can be tapped again, its progress overlay stays
        // hidden and nothing reaches the upload table.
        assertEquals(View.VISIBLE, st.findViewById(R.id.photo_zhizhao).getVisibility());
        assertEquals(View.GONE, st.findViewById(R.id.photo_add_zhizhao).getVisibility());
        assertTrue(table("upload").isEmpty());
    }

    @Test
    public void editProfile() throws Exception {
        login("13800000001");
        MainActivity main = home();
        click(main, R.id.bottom_wode);
        click(main, R.id.wode_edit_info);
        Activity edit = next(main);
        EditText name = (EditText) edit.findViewById(R.id.dianpu_name);
        // The current profile shows as hints that fill in once the profile loads, so the first
        // hint is waited on.
        waitFor(() -> "店铺名：明亮灯饰店".equals(name.getHint().toString()));
        assertEquals("联系人：张明", ((EditText) edit.findViewById(R.id.contact_name)).getHint().toString());
        assertEquals("联系人电话：13800000001", ((EditText) edit.findViewById(R.id.contact_phone)).getHint().toString());
        type(edit, R.id.dianpu_name, "明亮灯饰二店");
        type(edit, R.id.contact_name, "张亮");
        type(edit, R.id.contact_phone, "13900000001");
        click(edit, R.id.submit);
        waitFor(edit::isFinishing);
        assertEquals("修改成功", toast());
        Map<String, String> u = user("13800000001");
        // The three edited fields are stored as store_name, contact_name and contact_tel.
        assertEquals(Arrays.asList("明亮灯饰二店", "张亮", "13900000001"), Arrays.asList(u.get("store_name"), u.get("contact_name"), u.get("contact_tel")));
    }

    static void turn(NumberPicker p, int value) {
        // Calls NumberPicker's private setValueInternal with notify true, so its value-change
        // listener fires as it would for a user's scroll; the public setValue does not notify.
        ReflectionHelpers.callInstanceMethod(p, "setValueInternal", ClassParameter.from(int.class, value), ClassParameter.from(boolean.class, true));
    }
}
