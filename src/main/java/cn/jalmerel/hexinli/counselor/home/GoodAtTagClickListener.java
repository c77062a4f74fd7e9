package cn.jalmerel.hexinli.counselor.home;

import android.view.View;
import android.widget.TextView;

import cn.jalmerel.hexinli.counselor.adapter.GoodAtAdapter;
import cn.jalmerel.hexinli.counselor.bean.home.GoodAt;
import cn.jalmerel.hexinli.counselor.bean.home.GoodAtChild;
import cn.jalmerel.hexinli.counselor.utils.Logger;
import cn.jalmerel.hexinli.counselor.views.flowlayout.FlowLayout;
import cn.jalmerel.hexinli.counselor.views.flowlayout.TagView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * items is indexed by group position i, and each group's child list is indexed by tag position i2.
 */
class GoodAtTagClickListener implements GoodAtAdapter.OnTagSelectedListener {
    final GoodAtSettingActivity activity;
    final List items;

    GoodAtTagClickListener(GoodAtSettingActivity goodAtSettingActivity, List list) {
        this.activity = goodAtSettingActivity;
        this.items = list;
    }

    @Override // cn.jalmerel.hexinli.counselor.adapter.GoodAtAdapter.OnTagSelectedListener
    public void onTagSelected(int i, int i2, View view, FlowLayout flowLayout) {
        TagView tagView = (TagView) flowLayout.getChildAt(i2);
        TextView textView = (TextView) view;
        // The limit is 9 selected tags. Once 9 are chosen, only tags whose text is already
        // selected can still be toggled, which unselects them.
        if (this.activity.selectedTags != null && this.activity.selectedTags.size() >= 9) {
            Map<Integer, Map<Integer, Boolean>> checkedStates = this.activity.goodAtAdapter.getCheckedStates();
            if (!this.activity.containsTagText(textView.getText().toString())) {
                this.activity.showToast("选择数量超过限制");
                tagView.setChecked(false);
                // The adapter's stored checked state is reset as well, so a rebind does not check
                // the tag again.
                checkedStates.get(Integer.valueOf(i)).put(Integer.valueOf(i2), false);
                this.activity.setTagLayoutsEnabled(false);
                return;
            }
        }
        Logger.error("itemPostion------------------>" + i);
        Logger.error("tagPos------------------>" + i2);
        String charSequence = textView.getText().toString();
        String color = ((GoodAt) this.items.get(i)).getColor();
        List childList = ((GoodAt) this.items.get(i)).getChildList();
        // The map is compared by equality in selectedTags, so every key put here must match the
        // key set of the stored entry.
        HashMap hashMap = new HashMap();
        hashMap.put("text", charSequence);
        hashMap.put("color", color);
        hashMap.put("itemPostion", "" + i);
        hashMap.put("tagPos", "" + i2);
        if (childList != null && childList.size() > 0) {
            // The id key is present only when the group has children, so i2 must then be a valid
            // index into childList.
            hashMap.put("id", "" + ((GoodAtChild) childList.get(i2)).getId());
        }
        // A checked tag is added once (the adapter clicks it again on each rebind); an unchecked one
        // is removed.
        if (tagView.isChecked() && !this.activity.selectedTags.contains(hashMap)) {
            this.activity.selectedTags.add(hashMap);
        } else if (!tagView.isChecked()) {
            this.activity.selectedTags.remove(hashMap);
        }
        this.activity.topShowLayout.setVisibility(0);
        this.activity.refreshSelectedTags();
    }
}
