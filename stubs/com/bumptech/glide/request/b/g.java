// Stand-in for Glide 3's SimpleTarget (shrunk name com.bumptech.glide.request.b.g): subclasses receive the
// loaded resource in a(resource, animation) (= onResourceReady), on the main thread.
package com.bumptech.glide.request.b;

import com.bumptech.glide.request.a.c;
import com.bumptech.glide.request.target.Target;

public abstract class g<Z> implements Target<Z> {

    @Override
    public abstract void a(Z resource, c<? super Z> glideAnimation);
}
