/*
 * Returns through DetailTabInterface a newly built, fixed-order list of fourteen DetailTabBean
 * entries, each made from a numbered "p_z_grid_less" name, an int and the shared name "p_z_les".
 */
package com.rallalio.origami.bean;

import java.util.ArrayList;
import java.util.List;

public class PDetailTabUtil implements DetailTabInterface {
    /**
     * Index n holds the name ending in n+1; ints span 6 to 15, with 6 at indices 0 and 8 and 15 at
     * indices 6 and 11.
     */
    @Override
    public List<DetailTabBean> getDetailTabList() {
        // No caching: every call allocates and fills a separate list.
        List<DetailTabBean> detailTabList = new ArrayList<>();

        //0
        detailTabList.add(new DetailTabBean("p_z_grid_less1", 6, "p_z_les"));

        //1
        detailTabList.add(new DetailTabBean("p_z_grid_less2", 12, "p_z_les"));

        //2
        detailTabList.add(new DetailTabBean("p_z_grid_less3", 8, "p_z_les"));

        //3
        detailTabList.add(new DetailTabBean("p_z_grid_less4", 14, "p_z_les"));

        //4
        detailTabList.add(new DetailTabBean("p_z_grid_less5", 7, "p_z_les"));

        //5
        detailTabList.add(new DetailTabBean("p_z_grid_less6", 13, "p_z_les"));

        //6
        detailTabList.add(new DetailTabBean("p_z_grid_less7", 15, "p_z_les"));

        //7
        detailTabList.add(new DetailTabBean("p_z_grid_less8", 7, "p_z_les"));

        //8
        detailTabList.add(new DetailTabBean("p_z_grid_less9", 6, "p_z_les"));

        //9
        detailTabList.add(new DetailTabBean("p_z_grid_less10", 14, "p_z_les"));

        //10
        detailTabList.add(new DetailTabBean("p_z_grid_less11", 9, "p_z_les"));

        //11
        detailTabList.add(new DetailTabBean("p_z_grid_less12", 15, "p_z_les"));

        //12
        detailTabList.add(new DetailTabBean("p_z_grid_less13", 9, "p_z_les"));

        //13
        detailTabList.add(new DetailTabBean("p_z_grid_less14", 8, "p_z_les"));


        // Always 14 entries, so index 13, "p_z_grid_less14" with 8, is the last valid one.
        return detailTabList;
    }
}
