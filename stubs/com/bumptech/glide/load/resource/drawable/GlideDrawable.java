// Stand-in for Glide 3's GlideDrawable: the Drawable a load gives to its target.
package com.bumptech.glide.load.resource.drawable;

import android.graphics.drawable.Drawable;

/**
 * Glide's GlideDrawable is also Animatable, with isAnimated and setLoopCount; this stub declares
 * neither.
 */
public abstract class GlideDrawable extends Drawable {
}
