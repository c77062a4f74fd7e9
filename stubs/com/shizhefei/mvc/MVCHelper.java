// Stand-in for the paging list helper under its real name (com.shizhefei.mvc.MVCHelper); it is the
// same helper as com.shizhefei.a.g and takes the same sources and adapters.
package com.shizhefei.mvc;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.shizhefei.a.a_2;
import com.shizhefei.a.b_2;
import com.shizhefei.a.g;

public class MVCHelper<DATA> extends g<DATA> {

    protected MVCHelper(View contentView, SwipeRefreshLayout swipeLayout) {
        super(contentView, swipeLayout);
    }

    public void setDataSource(a_2<DATA> dataSource) {
        a(dataSource);
    }

    public void setAdapter(b_2<DATA> dataAdapter) {
        a(dataAdapter);
    }

    public void destory() {
        d();
    }
}
