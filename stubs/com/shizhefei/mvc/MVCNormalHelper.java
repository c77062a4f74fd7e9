// Stand-in for the paging list helper over a plain content view (MVCNormalHelper).
package com.shizhefei.mvc;

import android.view.View;

public class MVCNormalHelper<DATA> extends MVCHelper<DATA> {

    public MVCNormalHelper(View contentView) {
        super(contentView, null);
    }
}
