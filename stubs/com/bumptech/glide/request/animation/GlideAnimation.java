// Stand-in for Glide 3's GlideAnimation: only a parameter type of SimpleTarget's onResourceReady; loads here are shown without animation and hand on null.
package com.bumptech.glide.request.animation;

/**
 * Glide's GlideAnimation declares animate; this stub declares nothing.
 */
public interface GlideAnimation<R> {
}
