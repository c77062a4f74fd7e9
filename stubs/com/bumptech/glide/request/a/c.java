// Stand-in for Glide 3's GlideAnimation (shrunk name com.bumptech.glide.request.a.c): only a parameter type
// of SimpleTarget's onResourceReady; loads here are shown without animation and hand on null.
package com.bumptech.glide.request.a;

public interface c<R> {
}
