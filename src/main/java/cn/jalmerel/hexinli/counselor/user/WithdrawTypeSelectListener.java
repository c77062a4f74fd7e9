/*
 * Applies the choice from the withdraw-type bottom list: it shows the type name, stores the type
 * id and sets a matching card-number hint.
 */
package cn.jalmerel.hexinli.counselor.user;

import cn.jalmerel.hexinli.counselor.views.BottomListDialog;

class WithdrawTypeSelectListener implements BottomListDialog.OnItemClickListener {

    final WithdrawSettingActivity activity;

    WithdrawTypeSelectListener(WithdrawSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position) {
        activity.withdrawTypeText.setText(activity.withdrawTypeNames[position]);
        // position indexes both withdrawTypeNames and withdrawTypes, so the two must stay in the
        // same order.
        activity.withdrawTypeId = activity.withdrawTypes.get(position).getWithdrawType();

        if (activity.withdrawTypeId == 1) { //支付宝
            activity.cardNoEdit.setHint("请输入支付宝账号");
        } else if (activity.withdrawTypeId == 2) { //财付通
            activity.cardNoEdit.setHint("请输入财付通账号");
        } else {
            // Any id other than 1 or 2 gets the bank-card hint.
            activity.cardNoEdit.setHint("请输入银行卡卡号");
        }
    }

}
