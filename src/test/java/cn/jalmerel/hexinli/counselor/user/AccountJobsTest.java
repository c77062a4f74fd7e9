/*
 * Walks the account flows screen by screen under Robolectric and checks two things: what the user
 * sees (toasts, field text, the next started activity) and what the app and server keep
 * (server.tokens, server.account, the saved token, GyApplication's user). Some checks are made by
 * a screen before it sends any request, and those are read straight from lastToast. Answers that
 * arrive later are awaited through waitFor, either on a toast having been shown or on an activity
 * having been started. The tests use PHONE and PASSWORD as an existing account: it logs in as user
 * 10001, and the reset test treats PASSWORD as the old password.
 */
package cn.jalmerel.hexinli.counselor.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.TextView;

import cn.jalmerel.hexinli.counselor.AppTestSupport;
import cn.jalmerel.hexinli.counselor.GyApplication;
import cn.jalmerel.hexinli.counselor.MainActivity;
import cn.jalmerel.hexinli.counselor.R;
import cn.jalmerel.hexinli.counselor.api.ApiRequest;
import cn.jalmerel.hexinli.counselor.utils.PreferenceUtils;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Log in, register, reset password, change password, log out, session expiry, each from the
 * app's start against the API server stand-in.
 */
public class AccountJobsTest extends AppTestSupport {

    /**
     * Number with no account at the start: the register test gets a code sent for it, while PHONE
     * is refused as already registered.
     */
    private static final String NEW_PHONE = "13700137000";

    /** Waits for a toast with this text. */
    private static void waitForToast(final String text) throws Exception {
        // showedToast is true if any toast shown since the last reset had this text, not only the
        // latest one. A toast with the same text shown earlier therefore also satisfies the wait.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return ShadowToast.showedToast(text);
            }
        });
    }

    /** Waits until the activity starts another one, then starts that one. */
    private static <T extends Activity> T waitForNext(final Activity from, Class<T> type) throws Exception {
        // peekNextStartedActivity leaves the intent in place, so next() can still take it and
        // build that activity.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return shadowOf(from).peekNextStartedActivity() != null;
            }
        });
        return next(from, type);
    }

    /**
     * MainActivity set up with no login starts LoginActivity, and next() builds that started
     * screen.
     */
    private LoginActivity loginScreen() {
        return next(Robolectric.buildActivity(MainActivity.class).setup().get(), LoginActivity.class);
    }

    private SettingActivity settingsFromMeTab() throws Exception {
        MainActivity main = loginFromStart();
        click(main, R.id.tab_user);
        // Lets the me tab's views come up after the tab switch, so that menu_setting exists when
        // it is clicked.
        settle();
        click(main, R.id.menu_setting);
        return next(main, SettingActivity.class);
    }

    @Test
    public void logIn() throws Exception {
        LoginActivity login = loginScreen();
        type(login, R.id.et_phone, PHONE);
        // The login button stays disabled while only the phone is filled in.
        assertFalse(login.findViewById(R.id.btn_login).isEnabled());
        // The hyphen fails the screen's own password check, so the toast is already there without
        // waiting for the server.
        type(login, R.id.et_password, "abc-123");
        click(login, R.id.btn_login);
        assertEquals("密码格式不正确", lastToast());
        // A short number with hyphens gets the empty-account message rather than a format message.
        type(login, R.id.et_phone, "138-0013");
        click(login, R.id.btn_login);
        assertEquals("登陆账号不能为空", lastToast());
        type(login, R.id.et_phone, PHONE);
        type(login, R.id.et_password, "wrong1");
        click(login, R.id.btn_login);
        // Well-formed but wrong credentials reach the server, so this toast comes asynchronously.
        // The login screen stays open afterwards.
        waitForToast("账号或密码错误");
        assertFalse(login.isFinishing());

        MainActivity main = loginFromStart();
        assertTrue(main.findViewById(R.id.tab_home).isSelected());
        // The token the app now holds is known to the server as user 10001.
        assertEquals(10001, (int) server.tokens.get(ApiRequest.AppConfig.token));
        assertEquals(ApiRequest.AppConfig.token, PreferenceUtils.getPrefString(main, "token"));
        assertEquals(10001, GyApplication.instance.getUserInfo().getUserId());

        // Next time the saved account is filled in; the password is not kept on the device.
        assertFalse(main.getSharedPreferences("user_account_cache", 0).contains("password"));
        // A fresh login screen reads the cached account, so the phone comes back filled while the
        // password field stays empty.
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals(PHONE, text(again, R.id.et_phone));
        assertEquals("", text(again, R.id.et_password));
    }

    @Test
    public void register() throws Exception {
        LoginActivity login = loginScreen();
        click(login, R.id.tv_second_title);
        RegisterActivity register = next(login, RegisterActivity.class);
        // The terms link opens PropyActivity; next() consumes that intent so later checks start
        // clean.
        click(register, R.id.tv_propy);
        next(register, PropyActivity.class);

        type(register, R.id.et_phone, PHONE);
        click(register, R.id.btn_get_code);
        waitForToast("该手机号已注册");
        // Ten digits fail the local format check, so no request is made and the toast is
        // immediate.
        type(register, R.id.et_phone, "1370013700");
        click(register, R.id.btn_get_code);
        assertEquals("手机号码格式不正确", lastToast());

        type(register, R.id.et_phone, NEW_PHONE);
        click(register, R.id.btn_get_code);
        waitForToast("验证码已发送");
        // After the code is sent, the get-code button stays disabled.
        assertFalse(register.findViewById(R.id.btn_get_code).isEnabled());
        String code = server.lastCode(NEW_PHONE);
        // Picks a code that surely differs from the real one: if the server sent "0000" it types
        // "1111", otherwise it types "0000".
        type(register, R.id.et_code, code.equals("0000") ? "1111" : "0000");
        type(register, R.id.et_password, "new123");
        click(register, R.id.btn_register);
        waitForToast("验证码错误");
        // A wrong code must not create the account.
        assertNull(server.account(NEW_PHONE));

        type(register, R.id.et_code, code);
        click(register, R.id.btn_register);
        // After a successful registration, both the new phone and the password are carried back to
        // the login screen, unlike a normal login, which keeps no password.
        LoginActivity filled = waitForNext(register, LoginActivity.class);
        assertEquals("new123", server.account(NEW_PHONE).get("Pwd"));
        assertEquals(NEW_PHONE, text(filled, R.id.et_phone));
        assertEquals("new123", text(filled, R.id.et_password));
    }

    @Test
    public void resetPassword() throws Exception {
        LoginActivity login = loginScreen();
        click(login, R.id.tv_to_reset_password);
        ResetPasswordActivity reset = next(login, ResetPasswordActivity.class);
        type(reset, R.id.et_phone, PHONE);
        click(reset, R.id.btn_get_code);
        waitForToast("验证码已发送，请注意查收");
        type(reset, R.id.et_code, server.lastCode(PHONE));
        type(reset, R.id.et_reset_password, "reset9");
        click(reset, R.id.btn_next);
        final LoginActivity back = waitForNext(reset, LoginActivity.class);
        assertEquals("密码重置成功", lastToast());
        assertEquals(PHONE, text(back, R.id.et_phone));

        // The old PASSWORD is refused after the reset, and only the new one logs in.
        type(back, R.id.et_password, PASSWORD);
        click(back, R.id.btn_login);
        waitForToast("账号或密码错误");
        type(back, R.id.et_password, "reset9");
        click(back, R.id.btn_login);
        waitForNext(back, MainActivity.class);
    }

    @Test
    public void changePassword() throws Exception {
        SettingActivity settings = settingsFromMeTab();
        click(settings, R.id.menu_item6);
        UpdatePasswordActivity update = next(settings, UpdatePasswordActivity.class);
        // et_account takes the current password on this screen.
        type(update, R.id.et_account, PASSWORD);
        type(update, R.id.et_password, PASSWORD);
        type(update, R.id.et_password_ensure, PASSWORD);
        click(update, R.id.btn_modify);
        // The first two refusals come from the screen itself, before any request.
        assertEquals("新密码不能与旧密码一样", lastToast());
        type(update, R.id.et_password, "new456");
        click(update, R.id.btn_modify);
        assertEquals("两次输入的密码不一致", lastToast());
        type(update, R.id.et_password_ensure, "new456");
        click(update, R.id.btn_modify);
        // A successful change logs the user out: both the user object and the token are cleared.
        LoginActivity login = waitForNext(update, LoginActivity.class);
        assertEquals("密码修改成功", lastToast());
        assertNull(GyApplication.instance.getUserInfo());
        assertNull(ApiRequest.AppConfig.token);

        // Only the password is typed here; the login succeeding shows that the phone field came
        // filled in.
        type(login, R.id.et_password, "new456");
        click(login, R.id.btn_login);
        waitForNext(login, MainActivity.class);
    }

    @Test
    public void logOut() throws Exception {
        SettingActivity settings = settingsFromMeTab();
        click(settings, R.id.btn_logout);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确定要退出登录吗?", shadowOf(dialog).getMessage().toString());
        // Confirming the dialog's positive button logs out; settle lets the click's work run.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        next(settings, LoginActivity.class);
        assertTrue(settings.isFinishing());
        assertNull(GyApplication.instance.getUserInfo());
        assertNull(ApiRequest.AppConfig.token);
        // The saved token is removed from preferences as well.
        assertNull(PreferenceUtils.getPrefString(settings, "token"));
    }

    @Test
    public void sessionExpiryOpensLoginExceptOnMain() throws Exception {
        MainActivity main = loginFromStart();
        // Emptying the server's token table makes the app's current token unknown, so the next
        // request is answered as expired.
        server.tokens.clear();
        // On MainActivity (the home tab's on-call toggle) the message shows, no login screen opens.
        click(main, R.id.horizontal_menu4);
        waitForToast("登录已过期，请重新登录");
        settle();
        // On MainActivity the expiry only shows the message, and no activity is started.
        assertNull(shadowOf(main).peekNextStartedActivity());

        click(main, R.id.tab_user);
        settle();
        click(main, R.id.menu_setting);
        SettingActivity settings = next(main, SettingActivity.class);
        click(settings, R.id.menu_item6);
        UpdatePasswordActivity update = next(settings, UpdatePasswordActivity.class);
        type(update, R.id.et_account, PASSWORD);
        type(update, R.id.et_password, "new456");
        type(update, R.id.et_password_ensure, "new456");
        // The same expiry text was already shown on the home tab. Clearing the toast record makes
        // the later check depend on a toast from this request.
        ShadowToast.reset();
        click(update, R.id.btn_modify);
        waitForNext(update, LoginActivity.class);
        assertEquals("登录已过期，请重新登录", lastToast());
        // The expired request changed nothing: the stored password is still the old one.
        assertEquals(PASSWORD, server.account(PHONE).get("Pwd"));
    }
}
