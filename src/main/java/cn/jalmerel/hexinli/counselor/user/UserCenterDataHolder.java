/*
 * Data adapter for the user center page. It keeps the latest CounselorDetailInfoRoot it receives
 * and binds that object's otherContent to UserCenterActivity, and it reports empty while no data
 * is held.
 */
package cn.jalmerel.hexinli.counselor.user;

import cn.jalmerel.hexinli.counselor.bean.home.CounselorDetailInfoRoot;

import com.shizhefei.mvc.IDataAdapter;

class UserCenterDataHolder implements IDataAdapter {

    CounselorDetailInfoRoot info;
    final UserCenterActivity activity;

    UserCenterDataHolder(UserCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void notifyDataChanged(Object data, boolean isReload) {
        // data must be a CounselorDetailInfoRoot or null; any other type makes this cast throw
        // ClassCastException.
        setInfo((CounselorDetailInfoRoot) data, isReload);
    }

    public void setInfo(CounselorDetailInfoRoot info, boolean isReload) {
        this.info = info;
        // Null data still replaces info, so isEmpty turns true, but the views already bound on the
        // activity are left as they were.
        if (info != null) {
            activity.bindContent(info.getOtherContent());
        }
    }

    @Override
    public boolean isEmpty() {
        return info == null;
    }
}
