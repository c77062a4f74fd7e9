/*
 * Lets a counselor choose areas of expertise from grouped categories, keeping the chosen ones as
 * removable tags at the top and saving them to the server. An MVC helper over the root layout
 * loads the categories through GoodAtLoader and hands them to GoodAtDataListener;
 * requestGoodAtList fetches the counselor's saved choices, and bindGoodAtList maps them onto
 * category rows and tag positions. selectedTags is the shared selection state: bindGoodAtList
 * fills it, refreshSelectedTags renders it, containsTagText checks it and submitGoodAt sends its
 * ids.
 */
package cn.jalmerel.hexinli.counselor.home;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import cn.jalmerel.hexinli.counselor.R;
import cn.jalmerel.hexinli.counselor.adapter.GoodAtAdapter;
import cn.jalmerel.hexinli.counselor.api.ApiRequest;
import cn.jalmerel.hexinli.counselor.base.BaseActivity;
import cn.jalmerel.hexinli.counselor.bean.home.GoodAt;
import cn.jalmerel.hexinli.counselor.bean.home.GoodAtChild;
import cn.jalmerel.hexinli.counselor.loader.GoodAtLoader;
import cn.jalmerel.hexinli.counselor.utils.DensityUtils;
import cn.jalmerel.hexinli.counselor.utils.Logger;
import cn.jalmerel.hexinli.counselor.utils.StringUtils;
import cn.jalmerel.hexinli.counselor.views.flowlayout.TagAdapter;
import cn.jalmerel.hexinli.counselor.views.flowlayout.TagFlowLayout;

import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodAtSettingActivity extends BaseActivity {
    View topShowLayout;
    /**
     * Category list searched by findParentIndex and findChildIndex, so it must hold the categories
     * before saved choices are bound; initListAdapter's parameter of the same name shadows it and
     * does not set it.
     */
    List<GoodAt> goodAtList;
    private ListView listView;
    /**
     * Each entry holds string values under text, color, itemPostion, tagPos and id, as written by
     * bindGoodAtList.
     */
    List<Map<String, String>> selectedTags = new ArrayList<>();
    private TagFlowLayout tagFlowLayout;
    TextView selectCountText;
    TagAdapter tagAdapter;
    private View rootLayout;
    GoodAtAdapter goodAtAdapter;

    /**
     * Tag margins of 15 dp right and 12 dp bottom, converted to pixels in onCreate.
     */
    ViewGroup.MarginLayoutParams tagMarginParams;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_good_at_setting);
        tagMarginParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tagMarginParams.rightMargin = DensityUtils.dpToPx(getApplicationContext(), 15.0F);
        tagMarginParams.bottomMargin = DensityUtils.dpToPx(getApplicationContext(), 12.0F);
        initTitleBar();
        initViews();
        initLoader();
    }

    private void initLoader() {
        com.shizhefei.mvc.MVCHelper refreshHelper = new com.shizhefei.mvc.MVCNormalHelper<>(rootLayout);
        refreshHelper.setDataSource(new GoodAtLoader(this));
        // The loaded data goes to GoodAtDataListener rather than to a list adapter; the list
        // adapter is built separately in initListAdapter.
        refreshHelper.setAdapter(new GoodAtDataListener(this));
        refreshHelper.refresh();
    }

    final void requestGoodAtList() {
        // Posts an empty parameter set; GoodAtRequestCallback handles the reply.
        ApiRequest request = new ApiRequest("ZhuanJiaCenter.aspx?action=GetMybestConsultClassfys", new String[][]{});
        OkHttpUtils.post().url(request.url).tag(this).params(request.body).build().execute(new GoodAtRequestCallback(this));
    }

    /**
     * 加载服务端擅长问题
     */
    void bindGoodAtList(List<GoodAt> datas) {
        // Null or empty data changes nothing, and the top selection area stays hidden as set in
        // initViews.
        if (datas != null && datas.size() >= 1) {
            // goodAtAdapter must already exist here, so initListAdapter has to run before this
            // method.
            Map stateMap = goodAtAdapter.getCheckedStates();
            Logger.error("stateMap.size------------------->" + stateMap.size());
            for (int i = 0; i < datas.size(); i++) {
                // Server groups are matched to list rows by parent id; groups with no matching row
                // are skipped.
                int itemPosition = findParentIndex(datas.get(i).getParentId());
                Logger.error("itemPosition------------------------>" + itemPosition);
                if (itemPosition == -1) continue;
                List<GoodAtChild> children = datas.get(i).getChildList();
                if (children == null || children.size() <= 0) continue;
                // Example: if row 2 has parent id 7 and the server sends ids 12 and 30 for it,
                // found at child positions 0 and 3, tempMap becomes {0:true, 3:true} and two
                // entries with itemPostion "2" are added.
                Map<Integer, Boolean> tempMap = new HashMap<>();
                for (int j = 0; j < children.size(); j++) {
                    GoodAtChild child = children.get(j);
                    int tagPos = findChildIndex(itemPosition, child.getId());
                    Logger.error("tagPos--------------->" + tagPos);
                    // Children whose id is not in the row's child list are skipped and never reach
                    // selectedTags.
                    if (tagPos == -1) continue;

                    tempMap.put(tagPos, true);
                    Map<String, String> map = new HashMap<>();
                    map.put("text", child.getName());
                    map.put("color", datas.get(i).getColor());
                    map.put("itemPostion", itemPosition + "");
                    map.put("tagPos", tagPos + "");
                    map.put("id", child.getId() + "");
                    // Entries are appended without a duplicate check, so binding the same data
                    // twice lists each tag twice.
                    selectedTags.add(map);
                }
                // Replaces any earlier checked map for this row rather than merging with it.
                stateMap.put(itemPosition, tempMap);
            }
            goodAtAdapter.setCheckedStates(stateMap);
            goodAtAdapter.notifyDataSetChanged();
            Logger.error("tags.size------------------->" + selectedTags.size());
            refreshSelectedTags();
            topShowLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * @return 返回子问题在对应父问题中的索引，找不到返回 -1
     */
    private int findChildIndex(int parentPostion, int id) {
        // parentPostion must be a valid index into goodAtList; the search is linear and returns
        // the first child with a matching id.
        List<GoodAtChild> child = goodAtList.get(parentPostion).getChildList();
        for (int i = 0; i < child.size(); i++) {
            if (child.get(i).getId() == id) {
                return i;
            }
        }
        return -1;
    }

    /**
     * @param parentId 父问题id
     * @return 返回对应的父问题 item 索引
     */
    private int findParentIndex(int parentId) {
        // Compares against each item's getParentId and returns the first match.
        for (int i = 0; i < goodAtList.size(); i++) {
            if (parentId == goodAtList.get(i).getParentId()) {
                return i;
            }
        }
        return -1;
    }

    void initListAdapter(List<GoodAt> goodAtList) {
        goodAtAdapter = new GoodAtAdapter(getApplicationContext(), goodAtList);
        listView.setAdapter(goodAtAdapter);
        // The tag click listener gets the same list that backs the adapter.
        goodAtAdapter.setOnTagClickListener(new GoodAtTagClickListener(GoodAtSettingActivity.this, goodAtList));
        setupTagClick();
    }

    /**
     * 检测当前点击的子选项是否已经添加到selectedTags中
     */
    final boolean containsTagText(String content) {
        // Matching is by display text, not id, so two children with the same name count as one;
        // content that StringUtils treats as empty returns false.
        if (!StringUtils.isEmptyString(content)) {
            for (Map<String, String> map : selectedTags) {
                if (content.equals(map.get("text"))) {
                    return true;
                }
            }
        }
        return false;
    }

    final void refreshSelectedTags() {
        setTagLayoutsEnabled(true);
        listView.setHeaderDividersEnabled(false);
        // A new adapter is built on every call so the top flow layout shows the current contents
        // of selectedTags.
        tagAdapter = new GoodAtTagAdapter(GoodAtSettingActivity.this, selectedTags);
        // The count and the limit of 9 are only displayed here; nothing in this method caps
        // selectedTags.
        selectCountText.setText(Html.fromHtml("已选<font color='#FF5C3C' size='22'>" + selectedTags.size() + "</font>项擅长(最多可选择<font color='#FF5C3C' size='22'>9</font>项)"));
        tagFlowLayout.setAdapter(tagAdapter);
    }

    /**
     * 设置‘已经选择项’的点击事件
     */
    private void setupTagClick() {
        tagFlowLayout.setOnTagClickListener(new GoodAtTagRemoveListener(GoodAtSettingActivity.this));
    }

    /**
     * 设置底部擅长选项是否可点击
     */
    void setTagLayoutsEnabled(boolean enabled) {
        // A ListView's children are only the row views it currently holds, not every item. Rows
        // without an item_tagflow_layout, such as the header and footer views, give null and are
        // skipped.
        for (int i = 0; i < listView.getChildCount(); i++) {
            TagFlowLayout tfl = (TagFlowLayout) listView.getChildAt(i).findViewById(R.id.item_tagflow_layout);
            Logger.error("tagFlowLayout----------------> " + tfl);
            if (tfl != null) {
                tfl.setEnabled(enabled);
            }
        }
    }

    private void initViews() {
        selectCountText = (TextView) findViewById(R.id.select_count);
        findViewById(R.id.tv_reset).setOnClickListener(new GoodAtClearListener(GoodAtSettingActivity.this));
        rootLayout = findViewById(R.id.ll_root);
        listView = (ListView) findViewById(R.id.listview);
        topShowLayout = findViewById(R.id.tv_top_show_layout);
        topShowLayout.setVisibility(View.GONE);
        tagFlowLayout = (TagFlowLayout) findViewById(R.id.tag_flow_layout);
        View headerView = new View(getApplicationContext());
        headerView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, (int) DensityUtils.dpToPxFloat(getApplicationContext(), -1.0F)));
        headerView.setBackgroundResource(R.color.common_bg);
        listView.addHeaderView(headerView);
        listView.addFooterView(headerView);
    }

    /**
     * init titlebar
     */
    private void initTitleBar() {
        ((TextView) findViewById(R.id.tv_title)).setText("擅长设置");
        findViewById(R.id.btn_back).setOnClickListener(new GoodAtBackListener(GoodAtSettingActivity.this));
        TextView textView = (TextView) findViewById(R.id.tv_second_title);
        textView.setText("保存");
        textView.setVisibility(View.VISIBLE);
        textView.setOnClickListener(new GoodAtConfirmListener(GoodAtSettingActivity.this));
    }

    final void submitGoodAt() {
        // Nothing is sent when no tag is selected.
        if (selectedTags != null && selectedTags.size() >= 1) {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < selectedTags.size(); i++) {
                Map<String, String> map = selectedTags.get(i);
                // Ids are joined in selection order and the trailing comma removed, so ids 12 and
                // 30 give "12,30".
                builder.append(map.get("id") + ",");
                Logger.error(map.get("text"));
            }
            String selectTagIds = builder.toString();
            if (selectTagIds.contains(",")) {
                selectTagIds = selectTagIds.substring(0, selectTagIds.lastIndexOf(","));
            }
            Logger.error("selectTagIds---------------------->" + selectTagIds);
            ApiRequest request = new ApiRequest("ZhuanJiaCenter.aspx?action=EditQuestion", new String[][]{{"ConsultClassfyId", selectTagIds}});
            // Tagged with this activity; GoodAtSaveCallback handles the reply.
            OkHttpUtils.post().url(request.url).params(request.body).tag
                    (GoodAtSettingActivity.this).build().execute(new GoodAtSaveCallback(GoodAtSettingActivity.this));
        }
    }
}
