/*
 * Checks the launch screen's two routes: with no saved user it hands over to the login screen and
 * finishes itself, and with a saved session it opens on the home tab. The user tab then shows the
 * name the server returns, which replaces the name saved in preferences.
 */
package cn.jalmerel.hexinli.counselor;

import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import cn.jalmerel.hexinli.counselor.api.ApiRequest;
import cn.jalmerel.hexinli.counselor.bean.user.UserAllInfoContent;
import cn.jalmerel.hexinli.counselor.user.LoginActivity;
import cn.jalmerel.hexinli.counselor.utils.PreferenceUtils;

import com.google.gson.Gson;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The start: the login screen without a saved user, else the tabs, with the user info refreshed
 * from the server.
 */
public class MainActivityTest extends AppTestSupport {

    @Test
    public void withoutSavedUserOpensLogin() {
        // Nothing is saved in this test, so building the launch screen with no user must lead
        // straight to login.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        next(activity, LoginActivity.class);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withSavedUserShowsTabsAndRefreshedUser() throws Exception {
        // A session of the seeded counsellor, saved under an old name.
        server.tokens.put("token-10001", 10001);
        // The server's token map and the app's token are given the same value, so the refresh
        // request is accepted as counsellor 10001.
        ApiRequest.AppConfig.token = "token-10001";
        PreferenceUtils.setPrefObject(GyApplication.instance, "user_info",
                new Gson().fromJson("{\"UserId\":10001,\"ShowUserName\":\"旧名字\"}", UserAllInfoContent.class));
        // The user is saved first and then loaded into the application, so the launch screen finds
        // a logged-in user when it is built.
        GyApplication.instance.loadUserInfo();

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(activity.findViewById(R.id.tab_home).isSelected());
        click(activity, R.id.tab_user);
        // settle runs the work the tab switch queued, so the user tab is built before its name
        // view is looked up.
        settle();
        assertTrue(activity.findViewById(R.id.tab_user).isSelected());
        final TextView userName = (TextView) activity.findViewById(R.id.tv_show_name);
        // The saved name is "旧名字", so this poll only succeeds once the answer from the server has
        // replaced it with the seeded counsellor's name.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return "林晓晴".equals(userName.getText().toString());
            }
        });
    }
}
