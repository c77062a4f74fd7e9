// Stand-in for the paging list helper over a SwipeRefreshLayout (MVCSwipeRefreshHelper), under the
// shrunk name the app uses: the list inside the layout is paged, its spinner shows refreshes.
package com.shizhefei.a;

import android.support.v4.widget.SwipeRefreshLayout;

public class q<DATA> extends g<DATA> {

    public q(SwipeRefreshLayout swipeLayout) {
        super(swipeLayout, swipeLayout);
    }
}
