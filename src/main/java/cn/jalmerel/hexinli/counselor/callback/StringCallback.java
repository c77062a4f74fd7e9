/*
 * Applies the same status check as GsonCallback, but the success result is the decoded JSON text
 * itself. Code 200 posts the text to onResponse through the handler and returns it. Other codes
 * post a message to onFailure, and code 0 also opens LoginActivity from the top activity unless
 * that activity is MainActivity. A body that fails to parse, or lacks "msg" or "msgbox", returns
 * null with nothing posted.
 */
package cn.jalmerel.hexinli.counselor.callback;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;

import cn.jalmerel.hexinli.counselor.user.LoginActivity;
import cn.jalmerel.hexinli.counselor.utils.ActivityStack;
import cn.jalmerel.hexinli.counselor.utils.Logger;
import cn.jalmerel.hexinli.counselor.utils.StringUtils;

import java.io.IOException;

import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class StringCallback extends com.zhy.http.okhttp.callback.StringCallback {

    /**
     * Bound to the constructing thread's Looper, so onResponse and onFailure run on that thread.
     */
    private Handler handler = new Handler();

    @Override
    public String parseNetworkResponse(Response response, int id) throws IOException {
        String json = StringUtils.decodeUnicode(response.body().string());
        try {
            JSONObject jsonObject = new JSONObject(json);
            int errorCode = jsonObject.getInt("msg");
            if (errorCode == 200) {
                // The same decoded string posted here is also returned to the caller, not the raw
                // body.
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
     * Codes -1 and -100 get a prefixed label; 1 and unknown codes show msgbox unchanged.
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

    /** Any msg but 200: the text to show. */
    public void onFailure(String message) {
    }
}
