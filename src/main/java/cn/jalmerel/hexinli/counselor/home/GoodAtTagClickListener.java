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
 * items is indexed by group position, and each group's child list is indexed by tag position.
 */
class GoodAtTagClickListener implements GoodAtAdapter.OnTagSelectedListener {
    final GoodAtSettingActivity activity;
    final List items;

    GoodAtTagClickListener(GoodAtSettingActivity goodAtSettingActivity, List list) {
        this.activity = goodAtSettingActivity;
        this.items = list;
    }

    @Override // cn.jalmerel.hexinli.counselor.adapter.GoodAtAdapter.OnTagSelectedListener
    public void onTagSelected(int itemPosition, int tagPos, View view, FlowLayout parent) {
        TagView tagView = (TagView) parent.getChildAt(tagPos);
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
                checkedStates.get(itemPosition).put(tagPos, false);
                this.activity.setTagLayoutsEnabled(false);
                return;
            }
        }
        Logger.error("itemPostion------------------>" + itemPosition);
        Logger.error("tagPos------------------>" + tagPos);
        String text = textView.getText().toString();
        String color = ((GoodAt) this.items.get(itemPosition)).getColor();
        List childList = ((GoodAt) this.items.get(itemPosition)).getChildList();
        // The map is compared by equality in selectedTags, so every key put here must match the
        // key set of the stored entry.
        HashMap selectedTag = new HashMap();
        selectedTag.put("text", text);
        selectedTag.put("color", color);
        selectedTag.put("itemPostion", "" + itemPosition);
        selectedTag.put("tagPos", "" + tagPos);
        if (childList != null && childList.size() > 0) {
            // The id key is present only when the group has children, so tagPos must then be a
            // valid index into childList.
            selectedTag.put("id", "" + ((GoodAtChild) childList.get(tagPos)).getId());
        }
        // A checked tag is added once (the adapter clicks it again on each rebind); an unchecked one
        // is removed.
        if (tagView.isChecked() && !this.activity.selectedTags.contains(selectedTag)) {
            this.activity.selectedTags.add(selectedTag);
        } else if (!tagView.isChecked()) {
            this.activity.selectedTags.remove(selectedTag);
        }
        this.activity.topShowLayout.setVisibility(View.VISIBLE);
        this.activity.refreshSelectedTags();
    }
}
