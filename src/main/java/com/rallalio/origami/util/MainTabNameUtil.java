/*
 * The titles of the 17 origami categories, by category number (main_0 .. main_16).
 */
package com.rallalio.origami.util;

public class MainTabNameUtil {
    private static final String[] MAIN_TABS = {
            "动物折纸", "花卉折纸", "飞机折纸", "船只折纸", "昆虫折纸", "鸟类折纸",
            "爱心折纸", "星星折纸", "盒子折纸", "服饰折纸", "植物折纸", "海洋生物",
            "节日折纸", "玩具折纸", "字母数字", "立体折纸", "创意折纸"
    };

    public static String getMainTab(int index) {
        return MAIN_TABS[index];
    }
}
