/*
 * Supplies, via DetailTabInterface, a fixed ordered list of twelve DetailTabBean entries rebuilt
 * on every call and sharing the third argument "q_z_les".
 */
package com.rallalio.origami.bean;

import java.util.ArrayList;
import java.util.List;

public class QDetailTabUtil implements DetailTabInterface {
    /**
     * Index n holds "q_z_grid_less" plus n+1; for example index 10 is "q_z_grid_less11" with 7,
     * the smallest int, and 14 appears three times, at indices 5, 7 and 8.
     */
    @Override
    public List<DetailTabBean> getDetailTabList() {
        // Callers receive their own list and may edit it.
        List<DetailTabBean> detailTabList = new ArrayList<>();

        //0
        detailTabList.add(new DetailTabBean("q_z_grid_less1", 10, "q_z_les"));

        //1
        detailTabList.add(new DetailTabBean("q_z_grid_less2", 16, "q_z_les"));

        //2
        detailTabList.add(new DetailTabBean("q_z_grid_less3", 9, "q_z_les"));

        //3
        detailTabList.add(new DetailTabBean("q_z_grid_less4", 10, "q_z_les"));

        //4
        detailTabList.add(new DetailTabBean("q_z_grid_less5", 9, "q_z_les"));

        //5
        detailTabList.add(new DetailTabBean("q_z_grid_less6", 14, "q_z_les"));

        //6
        detailTabList.add(new DetailTabBean("q_z_grid_less7", 15, "q_z_les"));

        //7
        detailTabList.add(new DetailTabBean("q_z_grid_less8", 14, "q_z_les"));

        //8
        detailTabList.add(new DetailTabBean("q_z_grid_less9", 14, "q_z_les"));

        //9
        detailTabList.add(new DetailTabBean("q_z_grid_less10", 16, "q_z_les"));

        //10
        detailTabList.add(new DetailTabBean("q_z_grid_less11", 7, "q_z_les"));

        //11
        detailTabList.add(new DetailTabBean("q_z_grid_less12", 12, "q_z_les"));


        // Always 12 entries.
        return detailTabList;
    }
}
