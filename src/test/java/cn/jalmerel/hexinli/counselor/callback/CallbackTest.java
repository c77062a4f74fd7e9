/*
 * Sends real form POSTs through OkHttpUtils to a local HttpServer and records each callback hook
 * in events. The server chooses the reply from the query string alone. The value of msg then
 * decides whether the success hook or onFailure is called, and a refused connection reaches
 * onError. post waits for the "after" hook, so each test compares the complete sequence of hooks.
 */
package cn.jalmerel.hexinli.counselor.callback;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import cn.jalmerel.hexinli.counselor.bean.user.UserInfoRootBean;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * GsonCallback and StringCallback driven through real POSTs to a local server: the answer's msg
 * decides which hook hears it.
 */
@RunWith(RobolectricTestRunner.class)
public class CallbackTest {

    /**
     * A fresh server is started before each test and stopped after it.
     */
    private HttpServer server;
    private String base;
    /**
     * The list is synchronized because the hooks add to it while post's loop reads it.
     */
    private final List<String> events = Collections.synchronizedList(new ArrayList<String>());

    @Before
    public void startServer() throws IOException {
        // Port 0 lets the system choose a free port. base is built from the port that was actually
        // assigned.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                String query = exchange.getRequestURI().getQuery();
                String json;
                // Only the query decides the reply. The path, Page.aspx, is ignored, and an
                // unknown action gets msg -1.
                if (query.equals("action=login")) {
                    // echoes the posted field, so the bean shows that the form arrived
                    json = "{\"msg\":200,\"msgbox\":\"登录成功\",\"Content\":\"" + field(form, "Mobile")
                            + "\",\"otherContent\":{}}";
                } else if (query.equals("action=taken")) {
                    json = "{\"msg\":1,\"msgbox\":\"该手机号已注册\"}";
                } else if (query.equals("action=save")) {
                    json = "{\"msg\":200,\"msgbox\":\"保存成功\"}";
                } else {
                    json = "{\"msg\":-1,\"msgbox\":\"数据库忙\"}";
                }
                byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
                // The length is given in UTF-8 bytes rather than characters, because the reply
                // contains Chinese text.
                exchange.sendResponseHeaders(200, bytes.length);
                OutputStream out = exchange.getResponseBody();
                out.write(bytes);
                out.close();
            }
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void gsonCallbackHearsParsedBeanOrMessage() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("Mobile", "13800000000");
        post("Page.aspx?action=login", params, new Recorder());
        // msg 200 leads to a parsed bean, whose Content is the Mobile value that the server echoed
        // back.
        assertEquals("[before, success 13800000000, after]", events.toString());

        events.clear();
        post("Page.aspx?action=taken", params, new Recorder());
        // msg 1 goes to onFailure with the msgbox text and without a parsed bean.
        assertEquals("[before, message 该手机号已注册, after]", events.toString());
    }

    @Test
    public void stringCallbackHearsAnswerOrMessage() {
        post("Page.aspx?action=save", new HashMap<String, String>(), new StringRecorder());
        // On success StringCallback receives the raw body unchanged.
        assertEquals("[before, success {\"msg\":200,\"msgbox\":\"保存成功\"}, after]", events.toString());

        events.clear();
        post("Page.aspx?action=fail", new HashMap<String, String>(), new StringRecorder());
        // For msg -1, onFailure receives msgbox with "系统错误：" in front of it.
        assertEquals("[before, message 系统错误：数据库忙, after]", events.toString());
    }

    @Test
    public void refusedConnectionReachesErrorHook() throws IOException {
        // A port is bound and released so that nothing listens on it. Posting to it is refused,
        // which goes to onError.
        ServerSocket closed = new ServerSocket(0);
        int port = closed.getLocalPort();
        closed.close();
        base = "http://127.0.0.1:" + port + "/";
        post("Page.aspx?action=login", new HashMap<String, String>(), new Recorder());
        assertEquals("[before, error, after]", events.toString());
    }

    /** Sends as the app does and runs the main looper until the after hook has run. */
    private void post(String path, Map<String, String> params, com.zhy.http.okhttp.callback.Callback<?> callback) {
        com.zhy.http.okhttp.OkHttpUtils.post().url(base + path).params(params).tag(this).build().execute(callback);
        // The hooks run on the main looper, so the loop idles it until "after" is recorded or 10
        // seconds have passed.
        long end = System.currentTimeMillis() + 10000;
        while (!events.contains("after") && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
    }

    private static String field(String form, String name) {
        // The form body is split at '&' and each pair at its first '='. The value is URL-decoded
        // as UTF-8, and null is returned if the name is missing.
        for (String pair : form.split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv[0].equals(name)) {
                return URLDecoder.decode(kv[1], StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    /**
     * Records which GsonCallback hooks run and in what order. The success entry includes the
     * bean's Content.
     */
    private class Recorder extends GsonCallback<UserInfoRootBean> {
        @Override
        public void onBefore(Request request, int id) {
            events.add("before");
        }

        @Override
        public void onResponse(UserInfoRootBean response, int id) {
            events.add("success " + response.getContent());
        }

        @Override
        public void onFailure(String message) {
            events.add("message " + message);
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            events.add("error");
        }

        @Override
        public void onAfter(int id) {
            events.add("after");
        }
    }

    /**
     * Records the StringCallback hooks, with the full body on success. onError is not overridden.
     */
    private class StringRecorder extends StringCallback {
        @Override
        public void onBefore(Request request, int id) {
            events.add("before");
        }

        @Override
        public void onResponse(String response, int id) {
            events.add("success " + response);
        }

        @Override
        public void onFailure(String message) {
            events.add("message " + message);
        }

        @Override
        public void onAfter(int id) {
            events.add("after");
        }
    }
}
