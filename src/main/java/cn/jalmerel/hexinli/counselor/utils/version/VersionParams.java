package cn.jalmerel.hexinli.counselor.utils.version;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * What one version check needs: the address to ask, the form fields sent with it, and how long to
 * wait before asking again after a failed check (0 or less: no retry). It travels to
 * AVersionService in the start intent, under KEY.
 */
public class VersionParams implements Serializable {

    public static final String KEY = "versionParams";

    private final String requestUrl;
    private final HashMap<String, String> params;
    private final long retryDelay;

    public VersionParams(String requestUrl, Map<String, String> params, long retryDelay) {
        this.requestUrl = requestUrl;
        // A fresh HashMap lets the params serialize with the intent and keeps later changes to the
        // caller's map out; null becomes an empty map.
        this.params = params == null ? new HashMap<String, String>() : new HashMap<>(params);
        this.retryDelay = retryDelay;
    }

    public String getRequestUrl() {
        return requestUrl;
    }

    /**
     * This returns the inner map itself, not a copy.
     */
    public Map<String, String> getParams() {
        return params;
    }

    public long getRetryDelay() {
        return retryDelay;
    }
}
