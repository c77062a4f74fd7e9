// Stand-in for the paging list helper's network check (com.shizhefei.utils.NetworkUtils), under the
// shrunk name the app uses.
package com.shizhefei.c;

import android.content.Context;

import com.shizhefei.utils.NetworkUtils;

public class b {

    /** Whether a connected network is active. */
    public static boolean a(Context context) {
        return NetworkUtils.hasNetwork(context);
    }
}
