// Stand-in for the paging list helper over a plain content view (MVCNormalHelper), under the shrunk
// name the app uses.
package com.shizhefei.a;

import android.view.View;

public class p<DATA> extends g<DATA> {

    public p(View contentView) {
        super(contentView, null);
    }
}
