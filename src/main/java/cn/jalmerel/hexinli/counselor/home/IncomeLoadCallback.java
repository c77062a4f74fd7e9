/*
 * Fills the income screen. The balance comes from the user info given at construction, while total
 * withdrawn, this month's income and today's income come from the response. Amounts are divided by
 * 100.0 for display, so 12345 shows as "123.45" and 1000 shows as "10.0".
 */
package cn.jalmerel.hexinli.counselor.home;

import android.os.Handler;

import cn.jalmerel.hexinli.counselor.bean.home.IncomeLatestContent;
import cn.jalmerel.hexinli.counselor.bean.home.IncomeLatestRoot;
import cn.jalmerel.hexinli.counselor.bean.user.UserAllInfoContent;
import cn.jalmerel.hexinli.counselor.callback.GsonCallback;

class IncomeLoadCallback extends GsonCallback<IncomeLatestRoot> {
  /**
   * Read by IncomeLoadTimeoutTask. It is set to true in onAfter so that loading is not shown after
   * the request ends.
   */
  boolean loaded;
  final IncomeActivity activity;
  /**
   * The balance is read from this user-info snapshot rather than from the response, so it reflects
   * the info as it was when this callback was created.
   */
  final UserAllInfoContent content;

  IncomeLoadCallback(IncomeActivity activity, UserAllInfoContent content){
    this.activity = activity;
    this.content = content;
  }

  @Override
  public void onBefore(okhttp3.Request request, int id) {
    super.onBefore(request, id);
    new Handler().postDelayed(new IncomeLoadTimeoutTask(this), 300);
  }

  @Override
  public void onAfter(int id) {
    super.onAfter(id);
    loaded = true;
    activity.dismissLoading();
  }

  @Override
  public void onResponse(final IncomeLatestRoot response, int id) {
    IncomeLatestContent latestContent = response.getOtherContent();
    // When the response has no content, all four amount views and the hint keep their previous
    // text.
    if (latestContent != null) {
      // 账户余额
      String balance = content.getAccountDou()/100.0 + "";
      activity.balanceView.setText(balance);
      // The hint reuses the formatted balance string, so the hint and the balance view always show
      // the same figure.
      activity.amountInput.setHint("本次最多可体现" + balance + "元");
      // 累计提现
      activity.incomeAllView.setText(latestContent.getTotalWithdraw()/100.0 + "");
      // 本月收入
      activity.monthIncomeView.setText(latestContent.getCurmonthDou()/100.0 + "");
      // 今日收入
      activity.dayIncomeView.setText(latestContent.getCurdayDou()/100.0 + "");
    }
  }

  @Override
  public void onFailure(String error) {
    activity.showToast(error);
  }
}
