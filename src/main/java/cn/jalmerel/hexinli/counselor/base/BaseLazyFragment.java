package cn.jalmerel.hexinli.counselor.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A page that builds its view once (createView) and loads its data once, the first time it is
 * shown (loadData): a pager's page that is only kept ready off screen loads nothing yet.
 */
public abstract class BaseLazyFragment extends Fragment {

    private View rootView;
    private boolean loaded;

    protected abstract View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    protected abstract void loadData();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is built only once and is kept when the view is asked for again.
        if (rootView == null) {
            rootView = createView(inflater, container, savedInstanceState);
        }
        loadIfShown();
        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        loadIfShown();
    }

    private void loadIfShown() {
        // The visible hint can arrive before the view exists, so both are needed. loaded makes
        // sure loadData runs only once.
        if (!loaded && rootView != null && getUserVisibleHint()) {
            // Set before loadData, so a call made again during the load does not start a second
            // load.
            loaded = true;
            loadData();
        }
    }
}
