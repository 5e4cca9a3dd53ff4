/*
 * Returns, through DetailTabInterface, a newly built list of ten DetailTabBean entries in fixed
 * order, each pairing a numbered "j_z_grid_less" name and an int with the shared name "j_z_les".
 */
package com.rallalio.origami.bean;

import java.util.ArrayList;
import java.util.List;

public class JDetailTabUtil implements DetailTabInterface {
    /**
     * Index i holds the name ending in i+1; for example index 8 is "j_z_grid_less9" with 23, the
     * largest int here.
     */
    @Override
    public List<DetailTabBean> getDetailTabList() {
        List<DetailTabBean> detailTabList = new ArrayList<>();

        //0
        detailTabList.add(new DetailTabBean("j_z_grid_less1", 7, "j_z_les"));

        //1
        detailTabList.add(new DetailTabBean("j_z_grid_less2", 10, "j_z_les"));

        //2
        detailTabList.add(new DetailTabBean("j_z_grid_less3", 10, "j_z_les"));

        //3
        detailTabList.add(new DetailTabBean("j_z_grid_less4", 16, "j_z_les"));

        //4
        detailTabList.add(new DetailTabBean("j_z_grid_less5", 6, "j_z_les"));

        //5
        detailTabList.add(new DetailTabBean("j_z_grid_less6", 7, "j_z_les"));

        //6
        detailTabList.add(new DetailTabBean("j_z_grid_less7", 11, "j_z_les"));

        //7
        detailTabList.add(new DetailTabBean("j_z_grid_less8", 16, "j_z_les"));

        //8
        detailTabList.add(new DetailTabBean("j_z_grid_less9", 23, "j_z_les"));

        //9
        detailTabList.add(new DetailTabBean("j_z_grid_less10", 9, "j_z_les"));


        // Always 10 entries, valid indices 0 to 9.
        return detailTabList;
    }
}
