package cn.jalmerel.hexinli.counselor;

import android.app.Application;

import cn.jalmerel.hexinli.counselor.api.ApiRequest;
import cn.jalmerel.hexinli.counselor.bean.user.UserAllInfoContent;
import cn.jalmerel.hexinli.counselor.crash.CrashHandler;
import cn.jalmerel.hexinli.counselor.utils.PreferenceUtils;

/**
 * The application: holds the logged-in user (kept under "user_info" in the default preferences)
 * and the session token (kept under "token"), and sends crash reports by mail.
 */
public class GyApplication extends Application {

    /**
     * Set in onCreate before any screen starts; screens and callbacks reach the saved user and
     * token through it.
     */
    public static GyApplication instance;

    private UserAllInfoContent userInfo;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // The crash handler goes in first, so a failure while the saved session is read back is
        // reported too.
        installCrashHandler();
        // The session saved by the last login carries on until logout.
        ApiRequest.AppConfig.token = PreferenceUtils.getPrefString(this, "token");
        loadUserInfo();
    }

    /**
     * Crash reports go by mail through the SMTP server these settings name (runs and tests point
     * them at this machine).
     */
    private void installCrashHandler() {
        CrashHandler crashHandler = CrashHandler.getInstance();
        crashHandler.setMailHost(System.getProperty("crash.mail.host", "localhost"));
        crashHandler.setMailUser(System.getProperty("crash.mail.user", "crash@mail.example"));
        crashHandler.setMailPassword(System.getProperty("crash.mail.password", ""));
        crashHandler.setMailTo(System.getProperty("crash.mail.to", "feedback@mail.example"));
        crashHandler.init(this);
    }

    /**
     * The logged-in user, or null when nobody is logged in.
     */
    public UserAllInfoContent getUserInfo() {
        return userInfo;
    }

    /**
     * Reads the user back from what the login or a refresh stored under "user_info".
     */
    public void loadUserInfo() {
        // MainActivity opens the login screen whenever this leaves null.
        userInfo = (UserAllInfoContent) PreferenceUtils.getPrefObject(this, "user_info");
    }

    /**
     * Ends the session here: the stored user and token go. The account kept for the login form
     * ("user_account_cache") stays.
     */
    public void logout() {
        PreferenceUtils.setPrefString(this, "user_info", null);
        PreferenceUtils.setPrefString(this, "token", null);
        // Requests built after this carry no token.
        ApiRequest.AppConfig.token = null;
        userInfo = null;
    }
}
