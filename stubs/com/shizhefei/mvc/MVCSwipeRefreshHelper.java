// Stand-in for the paging list helper over a SwipeRefreshLayout (MVCSwipeRefreshHelper): the list
// inside the layout is paged, its spinner shows refreshes.
package com.shizhefei.mvc;

import android.support.v4.widget.SwipeRefreshLayout;

public class MVCSwipeRefreshHelper<DATA> extends MVCHelper<DATA> {

    public MVCSwipeRefreshHelper(SwipeRefreshLayout swipeLayout) {
        super(swipeLayout, swipeLayout);
    }
}
