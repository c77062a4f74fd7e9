// Stand-in for Glide 3's Target: what a load hands its result to (see SimpleTarget, shrunk name request.b.g).
package com.bumptech.glide.request.target;

import com.bumptech.glide.request.a.c;

public interface Target<R> {

    /** onResourceReady under its shrunk name: called on the main thread with the loaded resource. */
    void a(R resource, c<? super R> glideAnimation);
}
