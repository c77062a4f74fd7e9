/*
 * Handles taps on a chosen tag in the top row. It drops that tag's map from selectedTags and
 * unchecks the matching tag in the group list, using the positions stored in the map. Then it
 * updates the count text and re-enables choosing once fewer than nine tags are chosen.
 */
package cn.jalmerel.hexinli.counselor.home;

import android.text.Html;
import android.view.View;

import cn.jalmerel.hexinli.counselor.views.flowlayout.FlowLayout;
import cn.jalmerel.hexinli.counselor.views.flowlayout.TagFlowLayout;

import java.util.Map;

class GoodAtTagRemoveListener implements TagFlowLayout.OnTagClickListener {
    final GoodAtSettingActivity activity;

    GoodAtTagRemoveListener(GoodAtSettingActivity goodAtSettingActivity) {
        this.activity = goodAtSettingActivity;
    }

    @Override // cn.jalmerel.hexinli.counselor.views.flowlayout.TagFlowLayout.OnTagClickListener
    public boolean onTagClick(View view, int position, FlowLayout parent) {
        Map map = (Map) view.getTag();
        if (map != null && this.activity.selectedTags.contains(map)) {
            this.activity.selectedTags.remove(map);
            this.activity.tagAdapter.notifyDataChanged();
            // Positions are stored as strings under the keys written when the tag was chosen,
            // including the "itemPostion" spelling; if a key is missing, parseInt throws.
            int itemPosition = Integer.parseInt((String) map.get("itemPostion"));
            int tagPos = Integer.parseInt((String) map.get("tagPos"));
            this.activity.goodAtAdapter.getCheckedStates().get(itemPosition).put(tagPos, false);
            this.activity.goodAtAdapter.notifyDataSetChanged();
        }
        // The count text is rebuilt on every tap, even a tap that removed nothing.
        this.activity.selectCountText.setText(Html.fromHtml("已选<font color='#FF5C3C' size='22'>" + this.activity.selectedTags.size() + "</font>项擅长(最多可选择<font color='#FF5C3C' size='22'>9</font>项)"));
        // Nine is the same cap checked when tags are chosen, so dropping below it unlocks the tag
        // layouts; both paths return false.
        if (this.activity.selectedTags != null && this.activity.selectedTags.size() < 9) {
            this.activity.setTagLayoutsEnabled(true);
            return false;
        }
        return false;
    }
}
