// Stand-in for Glide 3 (com.bumptech.glide.Glide): the entry points the app calls, with(..). Loads run in
// DrawableRequestBuilder.
package com.bumptech.glide;

import android.content.Context;
import android.support.v4.app.Fragment;

public class Glide {

    public static RequestManager with(Context context) {
        return new RequestManager(context);
    }

    public static RequestManager with(Fragment fragment) {
        // Glide ties these loads to the fragment's lifecycle; this stub does not.
        return new RequestManager(fragment.getActivity());
    }
}
