// Stand-in for Glide 3's CenterCrop under its shrunk name (com.bumptech.glide.load.resource.bitmap.e).
package com.bumptech.glide.load.resource.bitmap;

import android.content.Context;

public class e extends CenterCrop {

    public e(Context context) {
        super(context);
    }
}
