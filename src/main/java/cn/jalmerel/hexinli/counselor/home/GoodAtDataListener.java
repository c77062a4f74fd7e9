package cn.jalmerel.hexinli.counselor.home;

import cn.jalmerel.hexinli.counselor.bean.home.GoodAtRoot;
import cn.jalmerel.hexinli.counselor.utils.GoodAtListBuilder;

import com.shizhefei.mvc.IDataAdapter;

/**
 * Receives loaded GoodAtRoot data, rebuilds the activity's list from it and then requests the saved
 * choice to mark in it.
 */
class GoodAtDataListener implements IDataAdapter {
    final GoodAtSettingActivity activity;
    private GoodAtRoot root;

    GoodAtDataListener(GoodAtSettingActivity goodAtSettingActivity) {
        this.activity = goodAtSettingActivity;
    }

    @Override // com.shizhefei.mvc.IDataAdapter
    public void notifyDataChanged(Object data, boolean isRefreshSuccess) {
        applyRoot((GoodAtRoot) data, isRefreshSuccess);
    }

    /**
     * isRefreshSuccess is not read.
     */
    public void applyRoot(GoodAtRoot root, boolean isRefreshSuccess) {
        this.root = root;
        this.activity.goodAtList = GoodAtListBuilder.getInstance().buildGoodAtList(root);
        this.activity.initListAdapter(this.activity.goodAtList);
        this.activity.requestGoodAtList();
    }

    @Override // com.shizhefei.mvc.IDataAdapter
    public boolean isEmpty() {
        // Reports empty until the first notifyDataChanged stores a root.
        return this.root == null;
    }
}
