/*
 * Hosts the two question tabs in a ViewPager linked to a TabPageIndicator. initViewPager runs
 * inside onCreateView after the layout is inflated, because it looks up the pager and the
 * indicator in rootView. The pager adapter uses the child fragment manager and builds an
 * AllQuestionFragment for each tab, passing the tab index as the "position" argument.
 */
package cn.jalmerel.hexinli.counselor.answerq;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.jalmerel.hexinli.counselor.R;

import com.viewpagerindicator.TabPageIndicator;

/**
 * 回答咨询
 */

public class QAFragment extends Fragment {

    private View rootView;
    private TabPageIndicator indicator;
    /**
     * The array length sets the tab count, and each title is looked up by page index.
     */
    private static final String[] titles = {"全部", "我的回答"};
    private AllQuestionFragment allQuestionFragment;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_qa, container, false);
        initViewPager();
        return rootView;
    }

    private void initViewPager() {
        TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager());
        ViewPager mViewPager = (ViewPager) rootView.findViewById(R.id.pager);
        mViewPager.setAdapter(adapter);
        indicator = (TabPageIndicator) rootView.findViewById(R.id.indicator);
        indicator.setViewPager(mViewPager);
    }

    class TabPagerAdapter extends FragmentPagerAdapter {

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls getItem only when the fragment for a page is not already
            // held, so this field keeps the most recently created one.
            allQuestionFragment = new AllQuestionFragment();
            Bundle bundle = new Bundle();
            // Tab 0 loads questions with -1 and tab 1 with the user's id, as chosen in
            // AllQuestionFragment.loadData.
            bundle.putInt("position", position);
            allQuestionFragment.setArguments(bundle);
            return allQuestionFragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The modulo keeps the lookup inside the array; with 2 titles, index 3 maps to 1.
            return titles[position % titles.length];
        }

        @Override
        public int getCount() {
            return titles.length;
        }
    }

}
