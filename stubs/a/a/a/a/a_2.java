// Stand-in for glide-transformations 2.x BlurTransformation under its shrunk name (a.a.a.a.a_2).
package a.a.a.a;

import android.content.Context;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class a_2 extends BlurTransformation {

    public a_2(Context context, int radius) {
        super(context, radius);
    }
}
