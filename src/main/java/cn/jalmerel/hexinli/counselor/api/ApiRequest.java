package cn.jalmerel.hexinli.counselor.api;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One call to the API: the address (the base URL setting "api.base" plus the given page and
 * action) and the form fields sent with it. A logged-in request (flag true, or no flag) also sends
 * the token saved at login; a request sent before login (flag false) does not.
 */
public class ApiRequest {

    public final String url;
    /**
     * The form fields: the given name/value pairs, plus "token" on a logged-in request.
     */
    public final Map<String, String> body;
    /**
     * The same map as body.
     */
    public final Map<String, String> params;

    public ApiRequest(String path, String[][] pairs) {
        this(true, path, pairs);
    }

    public ApiRequest(boolean loggedIn, String path, String[][] pairs) {
        url = System.getProperty("api.base", "http://127.0.0.1:8080/") + path;
        body = new LinkedHashMap<String, String>();
        for (String[] pair : pairs) {
            // Each pair needs two elements. A repeated name keeps its first position but takes the
            // last value.
            body.put(pair[0], pair[1]);
        }
        // Added after the caller's pairs, so it replaces any "token" pair passed in.
        if (loggedIn && AppConfig.token != null) {
            body.put("token", AppConfig.token);
        }
        params = body;
    }

    /**
     * The fields every request carries (the token on a logged-in one); callers add their own.
     */
    public Map<String, String> commonParams() {
        return body;
    }

    public static class AppConfig {
        /**
         * The session token the login answer gives; null while logged out.
         */
        public static String token;
    }
}
