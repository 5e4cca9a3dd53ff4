/*
 * Builds, on each call, a fixed ordered list of eighteen DetailTabBean entries for callers that
 * reach it through DetailTabInterface. Every entry's third argument is "i_z_les", while the first
 * carries its own number and the int differs from entry to entry.
 */
package com.rallalio.origami.bean;

import java.util.ArrayList;
import java.util.List;

public class IDetailTabUtil implements DetailTabInterface {
    /**
     * The //n markers are list indices, one below the number ending each first argument: index 4
     * holds "i_z_grid_less5" with 47, the largest int here; the smallest is 7.
     */
    @Override
    public List<DetailTabBean> getDetailTabList() {
        // New ArrayList each time, so callers own the result and may change it freely.
        List<DetailTabBean> detailTabList = new ArrayList<>();

        //0
        detailTabList.add(new DetailTabBean("i_z_grid_less1", 12, "i_z_les"));

        //1
        detailTabList.add(new DetailTabBean("i_z_grid_less2", 7, "i_z_les"));

        //2
        detailTabList.add(new DetailTabBean("i_z_grid_less3", 11, "i_z_les"));

        //3
        detailTabList.add(new DetailTabBean("i_z_grid_less4", 16, "i_z_les"));

        //4
        detailTabList.add(new DetailTabBean("i_z_grid_less5", 47, "i_z_les"));

        //5
        detailTabList.add(new DetailTabBean("i_z_grid_less6", 25, "i_z_les"));

        //6
        detailTabList.add(new DetailTabBean("i_z_grid_less7", 11, "i_z_les"));

        //7
        detailTabList.add(new DetailTabBean("i_z_grid_less8", 16, "i_z_les"));

        //8
        detailTabList.add(new DetailTabBean("i_z_grid_less9", 7, "i_z_les"));

        //9
        detailTabList.add(new DetailTabBean("i_z_grid_less10", 11, "i_z_les"));

        //10
        detailTabList.add(new DetailTabBean("i_z_grid_less11", 8, "i_z_les"));

        //11
        detailTabList.add(new DetailTabBean("i_z_grid_less12", 9, "i_z_les"));

        //12
        detailTabList.add(new DetailTabBean("i_z_grid_less13", 19, "i_z_les"));

        //13
        detailTabList.add(new DetailTabBean("i_z_grid_less14", 25, "i_z_les"));

        //14
        detailTabList.add(new DetailTabBean("i_z_grid_less15", 13, "i_z_les"));

        //15
        detailTabList.add(new DetailTabBean("i_z_grid_less16", 8, "i_z_les"));

        //16
        detailTabList.add(new DetailTabBean("i_z_grid_less17", 12, "i_z_les"));

        //17
        detailTabList.add(new DetailTabBean("i_z_grid_less18", 14, "i_z_les"));


        // Size is always 18; reordering the adds above shifts the index of every later entry.
        return detailTabList;
    }
}
