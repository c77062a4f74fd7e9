// Stand-in for Glide 3's GlideDrawable (shrunk name com.bumptech.glide.load.resource.a.b): the Drawable a load
// gives to its target.
package com.bumptech.glide.load.resource.a;

import android.graphics.drawable.Drawable;

public abstract class b extends Drawable {
}
