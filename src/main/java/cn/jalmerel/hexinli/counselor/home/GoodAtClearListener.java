/*
 * Click handler that empties the activity's chosen tags and resets the adapter's checked states,
 * so both the chosen row and the group list show nothing selected.
 */
package cn.jalmerel.hexinli.counselor.home;

import android.view.View;

class GoodAtClearListener implements View.OnClickListener {
    final GoodAtSettingActivity activity;

    GoodAtClearListener(GoodAtSettingActivity goodAtSettingActivity) {
        this.activity = goodAtSettingActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // With nothing chosen, the click does nothing at all.
        if (this.activity.selectedTags.size() > 0) {
            this.activity.selectedTags.clear();
            this.activity.refreshSelectedTags();
            // The adapter can be null, and then only the chosen-tag row is refreshed.
            if (this.activity.goodAtAdapter != null) {
                this.activity.goodAtAdapter.initCheckedStates();
                this.activity.goodAtAdapter.notifyDataSetChanged();
            }
        }
    }
}
