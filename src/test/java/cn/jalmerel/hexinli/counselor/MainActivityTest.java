package cn.jalmerel.hexinli.counselor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import apiserver.ApiServer;

import cn.jalmerel.hexinli.counselor.api.ApiRequest;
import cn.jalmerel.hexinli.counselor.bean.user.UserAllInfoContent;
import cn.jalmerel.hexinli.counselor.user.LoginActivity;
import cn.jalmerel.hexinli.counselor.utils.PreferenceUtils;

import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: the login screen without a saved user, else the tabs, with the user info refreshed
 * from the server.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private ApiServer server;

    @Before
    public void startServer() {
        server = ApiServer.start(0);
        System.setProperty("api.base", server.baseUrl());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void withoutSavedUserOpensLogin() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withSavedUserShowsTabsAndRefreshedUser() throws InterruptedException {
        // A session of the seeded counsellor 10001, saved under an old name.
        server.tokens.put("token-10001", 10001);
        ApiRequest.AppConfig.token = "token-10001";
        PreferenceUtils.setPrefObject(GyApplication.instance, "user_info",
                new Gson().fromJson("{\"UserId\":10001,\"ShowUserName\":\"旧名字\"}", UserAllInfoContent.class));
        GyApplication.instance.loadUserInfo();

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(activity.findViewById(R.id.tab_home).isSelected());
        activity.findViewById(R.id.tab_user).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.findViewById(R.id.tab_user).isSelected());

        TextView userName = (TextView) activity.findViewById(R.id.tv_show_name);
        for (int i = 0; i < 100 && !"林晓晴".equals(userName.getText().toString()); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("林晓晴", userName.getText().toString());
    }
}
