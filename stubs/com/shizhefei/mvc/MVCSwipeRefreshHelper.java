// Stand-in for the paging list helper over a SwipeRefreshLayout under its real name
// (com.shizhefei.mvc.MVCSwipeRefreshHelper).
package com.shizhefei.mvc;

import android.support.v4.widget.SwipeRefreshLayout;

public class MVCSwipeRefreshHelper<DATA> extends MVCHelper<DATA> {

    public MVCSwipeRefreshHelper(SwipeRefreshLayout swipeLayout) {
        super(swipeLayout, swipeLayout);
    }
}
