package cn.jalmerel.hexinli.counselor.utils;

import cn.jalmerel.hexinli.counselor.bean.home.GoodAt;
import cn.jalmerel.hexinli.counselor.bean.home.GoodAtChild;
import cn.jalmerel.hexinli.counselor.bean.home.GoodAtPageContent;
import cn.jalmerel.hexinli.counselor.bean.home.GoodAtRoot;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Groups the flat good-at rows of a GoodAtRoot into parents with their children: a row whose
 * SuperConsultClassfyId is 0 is a parent, any other row is a child of the parent with that id.
 * Each parent gets a color from its id, so the same parent has the same color in every list.
 */
public class GoodAtListBuilder {

    /**
     * The parent id picks the color by |id| mod 6: id 8 gets index 2, id -3 gets index 3.
     */
    private static final String[] COLORS = {"#FF7F50", "#4A90E2", "#50B86C", "#9B6BD3", "#F5A623", "#E85D75"};
    private static final GoodAtListBuilder INSTANCE = new GoodAtListBuilder();

    public static GoodAtListBuilder getInstance() {
        return INSTANCE;
    }

    /**
     * All categories, grouped.
     */
    public List<GoodAt> buildGoodAtList(GoodAtRoot root) {
        return buildGoodAtParents(root);
    }

    /**
     * The parents met in the rows, in order, each with the child rows under it; a parent that has
     * only child rows keeps a null name.
     */
    public List<GoodAt> buildGoodAtParents(GoodAtRoot root) {
        // Parents keep the order in which each id is first met, whether on its own row or on a
        // child's row.
        Map<Integer, GoodAt> parents = new LinkedHashMap<>();
        if (root != null && root.getPageContent() != null) {
            for (GoodAtPageContent row : root.getPageContent()) {
                if (row.getSuperConsultClassfyId() == 0) {
                    // A repeated parent row only replaces the name; the children gathered so far
                    // stay.
                    findOrAdd(parents, row.getConsultClassfyId()).setParentName(row.getTitleName());
                } else {
                    findOrAdd(parents, row.getSuperConsultClassfyId()).getChildList()
                            .add(new GoodAtChild(row.getConsultClassfyId(), row.getTitleName()));
                }
            }
        }
        // The list is empty when root or its page content is null.
        return new ArrayList<>(parents.values());
    }

    private GoodAt findOrAdd(Map<Integer, GoodAt> parents, int parentId) {
        GoodAt parent = parents.get(parentId);
        if (parent == null) {
            // The name stays null until the parent's own row is met.
            parent = new GoodAt(parentId, null, COLORS[Math.abs(parentId) % COLORS.length]);
            parents.put(parentId, parent);
        }
        return parent;
    }
}
