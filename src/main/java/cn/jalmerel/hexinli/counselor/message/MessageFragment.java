/*
 * Builds both message pages eagerly in onCreateView. Each page view gets its own
 * MVCSwipeRefreshHelper with a data source and adapter. Both lists refresh at once, and a
 * ViewPager with a TabPageIndicator then shows the prebuilt views by index. The titles, pages and
 * listManagers arrays are indexed in parallel, so index 0 is the system list and index 1 the user
 * list. onDestroyView calls destory on every helper.
 */
package cn.jalmerel.hexinli.counselor.message;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import cn.jalmerel.hexinli.counselor.R;
import cn.jalmerel.hexinli.counselor.adapter.MessageAdapter;
import cn.jalmerel.hexinli.counselor.adapter.MessageListAdapter;
import cn.jalmerel.hexinli.counselor.loader.SysMessageDataSource;
import cn.jalmerel.hexinli.counselor.loader.UserMessageDataSource;

import com.viewpagerindicator.TabPageIndicator;

/**
 * 消息: two pages, the system messages and the messages from users, each a paged list that pulls
 * to refresh.
 */
public class MessageFragment extends Fragment {

    private static final String[] titles = {"系统消息", "用户消息"};
    /**
     * Inflated once per onCreateView. PageAdapter adds and removes these same views instead of
     * building new ones for each position.
     */
    private final View[] pages = new View[2];
    private final com.shizhefei.mvc.MVCSwipeRefreshHelper[] listManagers = new com.shizhefei.mvc.MVCSwipeRefreshHelper[2];

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_message, container, false);
        for (int i = 0; i < pages.length; i++) {
            pages[i] = inflater.inflate(R.layout.fragment_message_page, container, false);
            // Each helper wraps its own page's SwipeRefreshLayout, so pulling on one page reloads
            // only that page's list.
            listManagers[i] = new com.shizhefei.mvc.MVCSwipeRefreshHelper<>((SwipeRefreshLayout) pages[i].findViewById(R.id.swipeLayout));
        }
        // The adapters take the activity on top (this fragment's) for their dialogs and toasts.
        listManagers[0].setDataSource(new SysMessageDataSource(getActivity()));
        listManagers[0].setAdapter(new MessageAdapter(getActivity(), listManagers[0]));
        listManagers[1].setDataSource(new UserMessageDataSource(getActivity()));
        // Unlike the system list, the user list adapter is also handed the page's ListView.
        listManagers[1].setAdapter(new MessageListAdapter(getActivity(), listManagers[1],
                (ListView) pages[1].findViewById(R.id.list_view)));
        // Both lists load now rather than when their page is first shown, so the second page
        // already has data when swiped to.
        for (com.shizhefei.mvc.MVCSwipeRefreshHelper listManager : listManagers) {
            listManager.refresh();
        }
        ViewPager pager = (ViewPager) rootView.findViewById(R.id.message_pager);
        pager.setAdapter(new PageAdapter());
        ((TabPageIndicator) rootView.findViewById(R.id.message_indicator)).setViewPager(pager);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        for (com.shizhefei.mvc.MVCSwipeRefreshHelper listManager : listManagers) {
            // Releases every helper along with the view; the next onCreateView creates fresh ones.
            listManager.destory();
        }
    }

    class PageAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return pages.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The titles array shares its order with pages, so position 0 is titled 系统消息 and
            // position 1 用户消息.
            return titles[position];
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The page view is added to the container and returned as its own key, which
            // isViewFromObject then matches by identity.
            container.addView(pages[position]);
            return pages[position];
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
