// Stand-in for Glide 3's Target: what a load hands its result to (see SimpleTarget).
package com.bumptech.glide.request.target;

import com.bumptech.glide.request.animation.GlideAnimation;

/**
 * Glide's Target also has getSize, onLoadStarted, onLoadFailed and the request accessors; this
 * stub has only onResourceReady.
 */
public interface Target<R> {

    /** Called on the main thread with the loaded resource. */
    void onResourceReady(R resource, GlideAnimation<? super R> glideAnimation);
}
