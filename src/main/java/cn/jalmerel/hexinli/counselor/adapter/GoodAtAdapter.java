/*
 * Lists specialty groups, each with a title, a color strip and a flow of tag chips for its child
 * items, and remembers which chips are checked. checkedStates maps a group position to a map from
 * child position to checked flag. initCheckedStates sets every child to false,
 * GoodAtTagClickListener writes into the map on each tag click, and getView replays it onto the
 * freshly bound tags. An optional OnTagSelectedListener is told about each tag click.
 */
package cn.jalmerel.hexinli.counselor.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.jalmerel.hexinli.counselor.R;
import cn.jalmerel.hexinli.counselor.bean.home.GoodAt;
import cn.jalmerel.hexinli.counselor.bean.home.GoodAtChild;
import cn.jalmerel.hexinli.counselor.utils.Logger;
import cn.jalmerel.hexinli.counselor.views.flowlayout.FlowLayout;
import cn.jalmerel.hexinli.counselor.views.flowlayout.TagFlowLayout;
import cn.jalmerel.hexinli.counselor.views.flowlayout.TagView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodAtAdapter extends BaseAdapter {
	/**
	 * Package-visible so the tag adapter and the click listener can build views and read state.
	 */
	Context context;
	private final LayoutInflater inflater;
	private List<GoodAt> goodAtList;
	/**
	 * The outer key is group position and the inner key is child position. Every group that is
	 * shown must have an entry, because getView reads its inner map without a null check.
	 */
	Map<Integer, Map<Integer, Boolean>> checkedStates = new HashMap<>();

	public GoodAtAdapter(Context context, List<GoodAt> goodAtList) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.goodAtList = goodAtList;
		initCheckedStates();
	}

	/**
	 * Needs a non-null group list and a non-null child list in every group; it resets all flags to
	 * false.
	 */
	public void initCheckedStates() {
		for (int groupPosition = 0; groupPosition < goodAtList.size(); groupPosition++) {
			Map<Integer, Boolean> checkedState = new HashMap<Integer, Boolean>();
			List<GoodAtChild> childList = goodAtList.get(groupPosition).getChildList();
			for (int childPos = 0; childPos < childList.size(); childPos++) {
				checkedState.put(childPos, false);
			}
			checkedStates.put(groupPosition, checkedState);
		}
		Logger.error("initCheckedTagState........finish..........");
	}

	/**
	 * Replaces the whole map, so the map passed in must cover every group position that will be
	 * shown.
	 */
	public void setCheckedStates(Map<Integer, Map<Integer, Boolean>> checkedStates) {
		this.checkedStates = checkedStates;
	}

	public Map<Integer, Map<Integer, Boolean>> getCheckedStates() {
		return this.checkedStates;
	}

	@Override
	public int getCount() {
		return goodAtList == null ? 0 : goodAtList.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		Logger.error("getview...............");
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.activity_good_at_list_item, parent, false);
		}

		// Views are looked up on every call because no holder is stored on the row.
		TagFlowLayout tagFlowLayout = (TagFlowLayout) convertView.findViewById(R.id.item_tagflow_layout);
		TextView tvSecondLevelTitle = (TextView) convertView.findViewById(R.id.tv_second_title);
		View leftLine = convertView.findViewById(R.id.left_line);

		final GoodAt element = goodAtList.get(position);
		tagFlowLayout.setTag(element.getParentId());
		if (element != null) {
			tvSecondLevelTitle.setText(element.getParentName());
			// Color.parseColor accepts "#RRGGBB" or "#AARRGGBB" and throws
			// IllegalArgumentException on other text; the same group color tints both the chips
			// and the left strip.
			bindChildTags(position, tagFlowLayout, Color.parseColor(element.getColor()), element.getChildList());
			leftLine.setBackgroundColor(Color.parseColor(element.getColor()));
		}
		//check Current Position
		Map<Integer, Boolean> checkedState = checkedStates.get(position);

		Boolean checkedState0 = checkedState.get(0);
		if (checkedState0 != null) {
			Logger.error("pos0------checkState---------->" + checkedState0.booleanValue());
		}
		// bindChildTags rebuilds the tags on every bind, so saved states are replayed here. Each
		// tag that has a stored flag is set to the inverse of that flag and then clicked through
		// performChildClick.
		for (int i = 0; i < tagFlowLayout.getChildCount(); i++) {
			Boolean isChecked = checkedState.get(i);
			TagView childAt = (TagView) tagFlowLayout.getChildAt(i);
			if(isChecked != null){
				childAt.setChecked(!isChecked);
				tagFlowLayout.performChildClick(childAt, i);
			}
		}
		return convertView;
	}

	/**
	 * 绑定二级标签的子标签
	 * @param groupPosition  二级标签的position
	 * @param tagFlowLayout  相应的流布局
	 * @param childList  子标签的内容集合
	 */
	private void bindChildTags(final int groupPosition, TagFlowLayout tagFlowLayout, final int color, List<GoodAtChild> childList) {
		// A new tag adapter and click listener are made on each bind, tied to this group's
		// position; a null or empty child list hides the tag area.
		if (childList != null && childList.size() > 0) {
			Logger.error("childList.size-------------------->" + childList.size());
			GoodAtTagAdapter adapter = new GoodAtTagAdapter(this, childList, childList, color);
			tagFlowLayout.setAdapter(adapter);
			tagFlowLayout.setVisibility(View.VISIBLE);
			tagFlowLayout.setOnTagClickListener(new GoodAtTagClickListener(this, groupPosition));
		} else {
			tagFlowLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * 擅长标签的item的选中状态的监听接口
	 */
	public interface OnTagSelectedListener {
		void onTagSelected(int groupPosition, int childPosition, View view, FlowLayout parent);
	}

	/**
	 * Package-visible so GoodAtTagClickListener can call it; when it is null, no one is told.
	 */
	OnTagSelectedListener listener;

	public void setOnTagClickListener(OnTagSelectedListener listener) {
		this.listener = listener;
	}

}
