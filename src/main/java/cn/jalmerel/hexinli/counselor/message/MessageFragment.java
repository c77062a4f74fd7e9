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
    private final View[] pages = new View[2];
    private final com.shizhefei.a.q[] listManagers = new com.shizhefei.a.q[2];

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_message, container, false);
        for (int i = 0; i < pages.length; i++) {
            pages[i] = inflater.inflate(R.layout.fragment_message_page, container, false);
            listManagers[i] = new com.shizhefei.a.q<>((SwipeRefreshLayout) pages[i].findViewById(R.id.swipeLayout));
        }
        // The adapters take the activity on top (this fragment's) for their dialogs and toasts.
        listManagers[0].a(new SysMessageDataSource(getActivity()));
        listManagers[0].a(new MessageAdapter(getActivity(), listManagers[0]));
        listManagers[1].a(new UserMessageDataSource(getActivity()));
        listManagers[1].a(new MessageListAdapter(getActivity(), listManagers[1],
                (ListView) pages[1].findViewById(R.id.list_view)));
        for (com.shizhefei.a.q listManager : listManagers) {
            listManager.a();
        }
        ViewPager pager = (ViewPager) rootView.findViewById(R.id.message_pager);
        pager.setAdapter(new PageAdapter());
        ((TabPageIndicator) rootView.findViewById(R.id.message_indicator)).setViewPager(pager);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        for (com.shizhefei.a.q listManager : listManagers) {
            listManager.d();
        }
    }

    class PageAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return pages.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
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
