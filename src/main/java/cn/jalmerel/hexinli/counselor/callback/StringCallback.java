package cn.jalmerel.hexinli.counselor.callback;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;

import cn.jalmerel.hexinli.counselor.user.LoginActivity;
import cn.jalmerel.hexinli.counselor.utils.ActivityStack;
import cn.jalmerel.hexinli.counselor.utils.Logger;
import cn.jalmerel.hexinli.counselor.utils.StringUtils;

import okhttp3.aj;
import okhttp3.ao;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Same response contract as GsonCallback, but success passes the raw decoded JSON string instead
 * of a mapped object.
 */
public abstract class StringCallback extends com.a.a.a.b.e {

    private Handler handler = new Handler();

    @Override
    public Object a(ao response, int id) {
        // Delegates to the typed variant so both entry points share one parse path.
        return b(response, id);
    }

    @Override
    public String b(ao response, int id) {
        String json = StringUtils.decodeUnicode(response.h().f());
        try {
            JSONObject jsonObject = new JSONObject(json);
            int errorCode = jsonObject.getInt("msg");
            if (errorCode == 200) {
                // The posted string is the decoded text, not the original body.
                handler.post(new StringSuccessRunnable(this, json, id));
                return json;
            }
            handleErrorCode(errorCode, jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Code 0 opens the login screen unless the top activity is named "MainActivity"; a missing top
     * activity skips the redirect.
     */
    private String handleErrorCode(int errorCode, JSONObject jsonObject) throws JSONException {
        String errorDesc = jsonObject.getString("msgbox");
        switch (errorCode) {
            case -1:
                postMessage("系统错误：" + errorDesc);
                break;
            case 1:
                postMessage(errorDesc);
                break;
            case 0:
                postMessage(errorDesc);
                Activity activity = ActivityStack.getInstance().getTopActivity();
                if (activity != null) {
                    Logger.error("current Activity name: " + activity.getClass().getSimpleName());
                    if (!activity.getClass().getSimpleName().equals("MainActivity")) {
                        activity.startActivity(new Intent(activity, LoginActivity.class));
                    }
                }
                break;
            case -100:
                postMessage("发现新版本：" + errorDesc);
                break;
            default:
                postMessage(errorDesc);
                break;
        }
        return null;
    }

    private void postMessage(String message) {
        handler.post(new StringMessageRunnable(this, message));
    }

    // The library calls the hooks by their shrunk names; subclasses override them under these
    // names as well, so each shrunk hook hands on to every name it goes by here.

    @Override
    public void a(aj request, int id) {
        onStart(request, id);
        onError(request, id);
        onFailure(request, id);
        parseResponse(request, id);
    }

    @Override
    public void a(int id) {
        onFinish(id);
        onError(id);
        onProgress(id);
    }

    @Override
    public void a(String response, int id) {
        onSuccess(response, id);
        onBusinessError(response, id);
    }

    @Override
    public void a(String message) {
        onFailure(message);
        onError(message);
        onMessage(message);
        showMessage(message);
    }

    /** Before the request. */
    public void onStart(aj request, int id) {
    }

    public void onError(aj request, int id) {
    }

    public void onFailure(aj request, int id) {
    }

    public void parseResponse(aj request, int id) {
    }

    /** After the request, whatever its outcome. */
    public void onFinish(int id) {
    }

    public void onError(int id) {
    }

    public void onProgress(int id) {
    }

    /** msg 200: the decoded answer. */
    public void onSuccess(String response, int id) {
    }

    public void onBusinessError(String response, int id) {
    }

    /** Any other msg: the text to show. */
    public void onFailure(String message) {
    }

    public void onError(String message) {
    }

    public void onMessage(String message) {
    }

    public void showMessage(String message) {
    }
}
