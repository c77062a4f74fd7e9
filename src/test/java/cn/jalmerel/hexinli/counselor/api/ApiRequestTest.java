/*
 * Checks how the saved session reaches requests. After a restart the saved user and token are
 * loaded again. Requests made with true, and requests made with the path-only constructor, carry
 * the token. A request made with false does not. After logout, neither the user nor the token is
 * restored on the next start.
 */
package cn.jalmerel.hexinli.counselor.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.jalmerel.hexinli.counselor.GyApplication;
import cn.jalmerel.hexinli.counselor.bean.user.UserAllInfoContent;
import cn.jalmerel.hexinli.counselor.utils.PreferenceUtils;

@RunWith(RobolectricTestRunner.class)
public class ApiRequestTest {

    @Test
    public void savedSessionGoesWithLoggedInRequestsUntilLogout() {
        // Robolectric's application is the app's own GyApplication.
        GyApplication app = (GyApplication) RuntimeEnvironment.getApplication();
        // What a login leaves behind (LoginRequestCallback, LoginUserInfoCallback), then the next start.
        UserAllInfoContent user = new UserAllInfoContent();
        user.setUserId(7);
        PreferenceUtils.setPrefString(app, "token", "T-42");
        PreferenceUtils.setPrefObject(app, "user_info", user);
        // Calling onCreate again acts as the next app start, which reads the saved preferences.
        app.onCreate();

        assertEquals(7, GyApplication.instance.getUserInfo().getUserId());
        assertEquals("T-42", new ApiRequest(true, "SelfUserInfo.aspx?action=getUserAllinfo", new String[0][]).body.get("token"));
        // The path-only constructor puts the token into params, not into body.
        assertEquals("T-42", new ApiRequest("ZhuanJiaCenter.aspx?action=callTime", new String[0][]).params.get("token"));
        Map<String, String> login = new ApiRequest(false, "SelfUserInfo.aspx?action=login",
                new String[][]{{"username", "13800138000"}, {"password", "abc123"}}).body;
        assertEquals("13800138000", login.get("username"));
        // A request made with false carries only its own fields, so the login form is sent without
        // the token.
        assertFalse(login.containsKey("token"));

        app.logout();
        assertNull(app.getUserInfo());
        assertFalse(new ApiRequest(true, "SelfUserInfo.aspx?action=getUserAllinfo", new String[0][]).body.containsKey("token"));
        // Starting again after logout must restore neither the user nor the token.
        app.onCreate();
        assertNull(app.getUserInfo());
        assertNull(ApiRequest.AppConfig.token);
    }
}
