// Stand-in for Glide 3's RequestManager: picks what to load (a URL, a file path or a File).
package com.bumptech.glide;

import android.content.Context;

import java.io.File;

public class RequestManager {
    private final Context context;

    RequestManager(Context context) {
        // Glide follows the activity's lifecycle; this stub always keeps the application context.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public DrawableRequestBuilder load(String urlOrPath) {
        return new DrawableRequestBuilder(context, urlOrPath);
    }

    public DrawableRequestBuilder load(File file) {
        return new DrawableRequestBuilder(context, file);
    }
}
