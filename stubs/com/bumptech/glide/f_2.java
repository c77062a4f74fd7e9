// Stand-in for Glide 3 under its shrunk class name (com.bumptech.glide.f_2 = Glide): a(Activity) = with(Activity);
// b(Context) is inherited from Glide.
package com.bumptech.glide;

import android.app.Activity;

public class f_2 extends Glide {

    public static RequestManager a(Activity activity) {
        return with(activity);
    }
}
