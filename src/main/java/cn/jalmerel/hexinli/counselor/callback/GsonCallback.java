/*
 * Turns a response body into a typed result for the okhttputils callback chain. The body's integer
 * "msg" field is read first: on 200 the whole JSON object is deserialized by Gson into the
 * subclass's type argument and posted to onResponse. Any other code goes to handleErrorCode, which
 * posts text to onFailure and, for code 0, may open the login screen. Both posts go through one
 * Handler, so the callbacks run on its thread.
 */
package cn.jalmerel.hexinli.counselor.callback;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;

import cn.jalmerel.hexinli.counselor.user.LoginActivity;
import cn.jalmerel.hexinli.counselor.utils.ActivityStack;
import cn.jalmerel.hexinli.counselor.utils.Logger;
import cn.jalmerel.hexinli.counselor.utils.StringUtils;

import com.google.gson.Gson;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;

import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class GsonCallback<T> extends com.zhy.http.okhttp.callback.Callback<T> {

    private Gson gson = new Gson();
    /**
     * Bound to the Looper of the thread that constructs the callback, so posted runnables run on
     * that thread.
     */
    private Handler handler = new Handler();

    @Override
    public T parseNetworkResponse(Response response, int id) throws IOException {
        String json = StringUtils.decodeUnicode(response.body().string());
        try {
            JSONObject jsonObject = new JSONObject(json);
            int errorCode = jsonObject.getInt("msg");
            Logger.error("code= " + errorCode);
            if (errorCode == 200) {
                return handleSuccess(jsonObject, id);
            }
            handleErrorCode(errorCode, jsonObject);
        } catch (JSONException e) {
            // A body that is not a JSON object, or a missing or non-integer "msg", or a missing
            // "msgbox", lands here: the method returns null and posts nothing.
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Code -1 gets a system-error prefix and -100 a new-version prefix; code 1 and any unknown
     * code show msgbox unchanged.
     */
    private T handleErrorCode(int errorCode, JSONObject jsonObject) throws JSONException {
        String errorDesc = jsonObject.getString("msgbox");
        switch (errorCode) {
            case -1:
                showMessage("系统错误：" + errorDesc);
                break;
            case 1:
                showMessage(errorDesc);
                break;
            case 0:
                showMessage(errorDesc);
                Activity activity = ActivityStack.getInstance().getTopActivity();
                if (activity == null) {
                    return null;
                }
                Logger.error("current Activity name: " + activity.getClass().getSimpleName());
                // With no top activity, or when its simple class name is MainActivity, the login
                // screen is not opened; the message is still posted.
                if (!activity.getClass().getSimpleName().equals("MainActivity")) {
                    activity.startActivity(new Intent(activity, LoginActivity.class));
                }
                break;
            case -100:
                showMessage("发现新版本：" + errorDesc);
                break;
            default:
                showMessage(errorDesc);
                break;
        }
        return null;
    }

    private T showMessage(String message) {
        handler.post(new GsonMessageRunnable(this, message));
        return null;
    }

    private T handleSuccess(JSONObject jsonObject, final int id) {
        Logger.error("1>>>>>");
        // The subclass must extend GsonCallback directly with a concrete class, e.g. new
        // GsonCallback<Foo>(){} gives Foo; otherwise one of the casts throws ClassCastException.
        final Class<T> entityClass = (Class<T>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];

        Logger.error("2>>>>>");
        final T result = fromJson(jsonObject.toString(), entityClass);
        Logger.error("3>>>>>");
        handler.post(new GsonSuccessRunnable(this, result, id));
        return result;
    }


    public <T> T fromJson(String json, Class<T> clazz) {
        return gson.fromJson(json, clazz);
    }

    /** Any msg but 200: the text to show. */
    public void onFailure(String message) {
    }
}
