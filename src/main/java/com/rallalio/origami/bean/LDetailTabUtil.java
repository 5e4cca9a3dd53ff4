/*
 * Builds a new ordered list of twelve DetailTabBean entries each time it is asked through
 * DetailTabInterface, all sharing the third argument "l_z_les".
 */
package com.rallalio.origami.bean;

import java.util.ArrayList;
import java.util.List;

public class LDetailTabUtil implements DetailTabInterface {
    /**
     * Index n maps to "l_z_grid_less" followed by n+1; for example index 7 gives "l_z_grid_less8"
     * with 17, the largest int here.
     */
    @Override
    public List<DetailTabBean> getDetailTabList() {
        // Fresh per call, so edits by one caller stay in that caller's copy.
        List<DetailTabBean> detailTabList = new ArrayList<>();

        //0
        detailTabList.add(new DetailTabBean("l_z_grid_less1", 12, "l_z_les"));

        //1
        detailTabList.add(new DetailTabBean("l_z_grid_less2", 16, "l_z_les"));

        //2
        detailTabList.add(new DetailTabBean("l_z_grid_less3", 13, "l_z_les"));

        //3
        detailTabList.add(new DetailTabBean("l_z_grid_less4", 11, "l_z_les"));

        //4
        detailTabList.add(new DetailTabBean("l_z_grid_less5", 14, "l_z_les"));

        //5
        detailTabList.add(new DetailTabBean("l_z_grid_less6", 11, "l_z_les"));

        //6
        detailTabList.add(new DetailTabBean("l_z_grid_less7", 11, "l_z_les"));

        //7
        detailTabList.add(new DetailTabBean("l_z_grid_less8", 17, "l_z_les"));

        //8
        detailTabList.add(new DetailTabBean("l_z_grid_less9", 11, "l_z_les"));

        //9
        detailTabList.add(new DetailTabBean("l_z_grid_less10", 11, "l_z_les"));

        //10
        detailTabList.add(new DetailTabBean("l_z_grid_less11", 6, "l_z_les"));

        //11
        detailTabList.add(new DetailTabBean("l_z_grid_less12", 13, "l_z_les"));


        // Always 12 entries; 11 appears five times, so only the name or the index tells those
        // entries apart.
        return detailTabList;
    }
}
