/*
 * Shows the call record list as a lazily loaded fragment that an event can refresh. createView
 * inflates the layout, adds a header view and wraps the SwipeRefreshLayout in a list helper.
 * loadData later gives that helper its loader and adapter and refreshes it. While the fragment
 * exists it is registered on the default EventBus, and an Integer event of 3 triggers another
 * refresh.
 */
package cn.jalmerel.hexinli.counselor.home;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;

import cn.jalmerel.hexinli.counselor.GyApplication;
import cn.jalmerel.hexinli.counselor.R;
import cn.jalmerel.hexinli.counselor.adapter.CallRecordAdapter;
import cn.jalmerel.hexinli.counselor.base.BaseLazyFragment;
import cn.jalmerel.hexinli.counselor.loader.CallRecordLoader;
import cn.jalmerel.hexinli.counselor.utils.DensityUtils;
import cn.jalmerel.hexinli.counselor.utils.Logger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CallRecordItemFragment extends BaseLazyFragment {

    private View rootView;
    private ListView listView;
    private SwipeRefreshLayout refreshLayout;
    private com.shizhefei.mvc.MVCHelper listManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate and unregistered in onDestroy, so the subscription lasts the
        // whole fragment lifetime, across view recreation.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Releases the list manager, which exists once the view was built.
        if (listManager != null) {
            listManager.destory();
        }
    }

    /**
     * Delivered on the main thread; Integer values other than 3 are only logged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Integer msg) {
        Logger.error("receive msg -> 更新咨询记录列表>>>>" + msg);
        if (msg == 3) {
            listManager.refresh();
        }
    }

    @Override
    protected void loadData() {
        Logger.error("initData>>>>>" + getClass().getSimpleName());
        // Lazy load gives the list manager its loader and adapter, then loads the first page.
        listManager.setDataSource(new CallRecordLoader(getActivity()));
        listManager.setAdapter(new CallRecordAdapter(getActivity()));
        listManager.refresh();
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // First inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_call_record, container, false);
        listView = (ListView) rootView.findViewById(R.id.list_view);
        View v = new View(GyApplication.instance);
        v.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) DensityUtils.dp2px(GyApplication.instance, -1.0F)));
        v.setBackgroundResource(R.color.common_bg);
        // Added in createView, before loadData sets the adapter, as ListView requires before API
        // 19.
        listView.addHeaderView(v);
        refreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipeLayout);
        // Built here so that loadData and onMessageEvent can use it once the view exists.
        listManager = new com.shizhefei.mvc.MVCSwipeRefreshHelper<>(refreshLayout);
        return rootView;
    }
}
