/*
 * Loads the counselor's withdrawal account info, keeps it on the income activity as withDrawInfo,
 * and shows the collection account, or the not-set label when the account is empty.
 */
package cn.jalmerel.hexinli.counselor.home;

import cn.jalmerel.hexinli.counselor.bean.user.GetWithDrawInfoRoot;
import cn.jalmerel.hexinli.counselor.callback.GsonCallback;
import cn.jalmerel.hexinli.counselor.utils.StringUtils;

class WithdrawInfoCallback extends GsonCallback<GetWithDrawInfoRoot> {
  final IncomeActivity activity;

  WithdrawInfoCallback(IncomeActivity activity){
    this.activity = activity;
  }

  @Override
  public void onResponse(final GetWithDrawInfoRoot response, int id) {
    // A null response or missing content leaves withDrawInfo and the account label unchanged.
    if(response != null && response.getOtherContent() != null){
      activity.withDrawInfo = response.getOtherContent();
      // An account that StringUtils.isEmptyString reports as empty shows "未设置" instead of the
      // stored value.
      if(!StringUtils.isEmptyString(activity.withDrawInfo.getGatherAccount())) {
        activity.accountView.setText(activity.withDrawInfo.getGatherAccount());
      }else {
        activity.accountView.setText("未设置");
      }
    }
  }

  @Override
  public void onFailure(String error) {
    activity.showToast(error);
  }
}
