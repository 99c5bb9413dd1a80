/*
 * Builds once, at class load, a shared list of eight maps, each with an Integer under key and a
 * category label under name, in array order.
 */
package com.daltalix.fhrinstruments.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FoodCategories {
    public static List<Map<String, Object>> categories = new ArrayList<Map<String, Object>>();

    static {
        final String[] categoryNames = {"蔬菜类", "水果类", "谷薯类", "乳制品类", "肉蛋类", "油脂类", "豆制品类", "坚果类"};
        // Paired with categoryNames by index; the loop bound comes from categoryNames, so both
        // arrays must stay the same length.
        final int[] categoryValues = {1,2,3,4,5,6,7,8};
        for (int i = 0; i < categoryNames.length; i++) {
            Map<String, Object> category = new HashMap<String, Object>();
            category.put("key", categoryValues[i]);
            category.put("name", categoryNames[i]);
            categories.add(category);
        }
    }
}
