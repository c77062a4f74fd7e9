/*
 * After a click, records the tag's checked state into the outer adapter's checkedStates, then
 * forwards the click to the adapter's OnTagSelectedListener if one is set. One instance is bound
 * per group, so groupPosition picks which inner map is written.
 */
package cn.jalmerel.hexinli.counselor.adapter;

import android.view.View;

import cn.jalmerel.hexinli.counselor.views.flowlayout.FlowLayout;
import cn.jalmerel.hexinli.counselor.views.flowlayout.TagFlowLayout;
import cn.jalmerel.hexinli.counselor.views.flowlayout.TagView;

import java.util.Map;

//标签重写点击响应事件
class GoodAtTagClickListener implements TagFlowLayout.OnTagClickListener {
    /**
     * Reference to outer GoodAtAdapter object
     */
    final GoodAtAdapter adapter;

    final int groupPosition;

    /**
     * Creates a new tag click listener
     *
     * @param adapter The outer GoodAtAdapter
     */
    GoodAtTagClickListener(GoodAtAdapter adapter, int groupPosition) {
        this.adapter = adapter;
        this.groupPosition = groupPosition;
    }

    @Override
    public boolean onTagClick(View view, int position, FlowLayout parent) {
        // The view at the clicked position is read back as a TagView to get its checked flag.
        TagView tagView = (TagView) parent.getChildAt(position);
        Map<Integer, Boolean> checkedStatesMap = adapter.checkedStates.get(groupPosition);
        // Stores the flag the tag holds at this moment under its child position, so
        // GoodAtAdapter.getView can replay it later.
        checkedStatesMap.put(position, tagView.isChecked());
        adapter.checkedStates.put(groupPosition, checkedStatesMap);
        if(adapter.listener!=null){
            adapter.listener.onTagSelected(groupPosition, position, view, parent);
        }
        return false;
    }
}
