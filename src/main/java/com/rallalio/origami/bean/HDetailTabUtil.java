/*
 * Supplies a fixed, ordered table of DetailTabBean entries through DetailTabInterface, rebuilt
 * from literals on every call. Each entry pairs a numbered name with an int and a name shared by
 * the whole table.
 */
package com.rallalio.origami.bean;

import java.util.ArrayList;
import java.util.List;

public class HDetailTabUtil implements DetailTabInterface {
    /**
     * Positions are fixed by insertion order: get(11) always yields the entry made from
     * "h_z_grid_less12" and 29.
     */
    @Override
    public List<DetailTabBean> getDetailTabList() {
        // A fresh list per call, so a caller that edits its copy leaves later calls unaffected.
        List<DetailTabBean> detailTabList = new ArrayList<>();

        //0
        detailTabList.add(new DetailTabBean("h_z_grid_less1", 13, "h_z_les"));

        //1
        detailTabList.add(new DetailTabBean("h_z_grid_less2", 15, "h_z_les"));

        //2
        detailTabList.add(new DetailTabBean("h_z_grid_less3", 9, "h_z_les"));

        //3
        detailTabList.add(new DetailTabBean("h_z_grid_less4", 19, "h_z_les"));

        //4
        detailTabList.add(new DetailTabBean("h_z_grid_less5", 14, "h_z_les"));

        //5
        detailTabList.add(new DetailTabBean("h_z_grid_less6", 13, "h_z_les"));

        //6
        detailTabList.add(new DetailTabBean("h_z_grid_less7", 24, "h_z_les"));

        //7
        detailTabList.add(new DetailTabBean("h_z_grid_less8", 22, "h_z_les"));

        //8
        detailTabList.add(new DetailTabBean("h_z_grid_less9", 6, "h_z_les"));

        //9
        detailTabList.add(new DetailTabBean("h_z_grid_less10", 22, "h_z_les"));

        //10
        detailTabList.add(new DetailTabBean("h_z_grid_less11", 12, "h_z_les"));

        //11
        detailTabList.add(new DetailTabBean("h_z_grid_less12", 29, "h_z_les"));

        //12
        detailTabList.add(new DetailTabBean("h_z_grid_less13", 15, "h_z_les"));

        //13
        detailTabList.add(new DetailTabBean("h_z_grid_less14", 19, "h_z_les"));


        // Always 14 entries; ints repeat, 13 at indices 0 and 5, so only the first argument tells
        // entries apart.
        return detailTabList;
    }
}
