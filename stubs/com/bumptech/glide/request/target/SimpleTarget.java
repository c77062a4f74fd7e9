// Stand-in for Glide 3's SimpleTarget: subclasses receive the loaded resource in onResourceReady, on
// the main thread.
package com.bumptech.glide.request.target;

import com.bumptech.glide.request.animation.GlideAnimation;

/**
 * Glide's SimpleTarget also takes a width and height, by default the original size; this stub
 * takes neither.
 */
public abstract class SimpleTarget<Z> implements Target<Z> {

    @Override
    public abstract void onResourceReady(Z resource, GlideAnimation<? super Z> glideAnimation);
}
