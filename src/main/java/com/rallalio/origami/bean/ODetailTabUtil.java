/*
 * Builds, on each call made through DetailTabInterface, a new ordered list of twelve DetailTabBean
 * entries that share the third argument "o_z_les".
 */
package com.rallalio.origami.bean;

import java.util.ArrayList;
import java.util.List;

public class ODetailTabUtil implements DetailTabInterface {
    /**
     * List position n matches the name ending in n+1: index 4 gives "o_z_grid_less5" with 6, the
     * smallest int, while 12 is the largest and appears at indices 0, 6, 9 and 10.
     */
    @Override
    public List<DetailTabBean> getDetailTabList() {
        // Allocated fresh, so callers may modify their result.
        List<DetailTabBean> detailTabList = new ArrayList<>();

        //0
        detailTabList.add(new DetailTabBean("o_z_grid_less1", 12, "o_z_les"));

        //1
        detailTabList.add(new DetailTabBean("o_z_grid_less2", 9, "o_z_les"));

        //2
        detailTabList.add(new DetailTabBean("o_z_grid_less3", 7, "o_z_les"));

        //3
        detailTabList.add(new DetailTabBean("o_z_grid_less4", 9, "o_z_les"));

        //4
        detailTabList.add(new DetailTabBean("o_z_grid_less5", 6, "o_z_les"));

        //5
        detailTabList.add(new DetailTabBean("o_z_grid_less6", 9, "o_z_les"));

        //6
        detailTabList.add(new DetailTabBean("o_z_grid_less7", 12, "o_z_les"));

        //7
        detailTabList.add(new DetailTabBean("o_z_grid_less8", 10, "o_z_les"));

        //8
        detailTabList.add(new DetailTabBean("o_z_grid_less9", 10, "o_z_les"));

        //9
        detailTabList.add(new DetailTabBean("o_z_grid_less10", 12, "o_z_les"));

        //10
        detailTabList.add(new DetailTabBean("o_z_grid_less11", 12, "o_z_les"));

        //11
        detailTabList.add(new DetailTabBean("o_z_grid_less12", 8, "o_z_les"));


        // Always 12 entries.
        return detailTabList;
    }
}
