/*
 * Provides a fixed, ordered table of twenty-four DetailTabBean entries by way of
 * DetailTabInterface. Each call to getDetailTabList allocates a new list and fills it from
 * literals, so no state is kept between calls and no call order matters.
 */
package com.rallalio.origami.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no fields; every instance returns equal content.
 */
public class KDetailTabUtil implements DetailTabInterface {
    /**
     * Entry order is the contract: index n carries the name ending in n+1, so get(23) is
     * "k_z_grid_less24" with 6, and get(2) is "k_z_grid_less3" with 24.
     */
    @Override
    public List<DetailTabBean> getDetailTabList() {
        // Owned by the caller once returned; changes to it never reach another call's list.
        List<DetailTabBean> detailTabList = new ArrayList<>();

        //0
        detailTabList.add(new DetailTabBean("k_z_grid_less1", 18, "k_z_les"));

        //1
        detailTabList.add(new DetailTabBean("k_z_grid_less2", 9, "k_z_les"));

        //2
        detailTabList.add(new DetailTabBean("k_z_grid_less3", 24, "k_z_les"));

        //3
        detailTabList.add(new DetailTabBean("k_z_grid_less4", 11, "k_z_les"));

        //4
        detailTabList.add(new DetailTabBean("k_z_grid_less5", 8, "k_z_les"));

        //5
        detailTabList.add(new DetailTabBean("k_z_grid_less6", 16, "k_z_les"));

        //6
        detailTabList.add(new DetailTabBean("k_z_grid_less7", 9, "k_z_les"));

        //7
        detailTabList.add(new DetailTabBean("k_z_grid_less8", 8, "k_z_les"));

        //8
        detailTabList.add(new DetailTabBean("k_z_grid_less9", 13, "k_z_les"));

        //9
        detailTabList.add(new DetailTabBean("k_z_grid_less10", 6, "k_z_les"));

        //10
        detailTabList.add(new DetailTabBean("k_z_grid_less11", 8, "k_z_les"));

        //11
        detailTabList.add(new DetailTabBean("k_z_grid_less12", 11, "k_z_les"));

        //12
        detailTabList.add(new DetailTabBean("k_z_grid_less13", 7, "k_z_les"));

        //13
        detailTabList.add(new DetailTabBean("k_z_grid_less14", 7, "k_z_les"));

        //14
        detailTabList.add(new DetailTabBean("k_z_grid_less15", 11, "k_z_les"));

        //15
        detailTabList.add(new DetailTabBean("k_z_grid_less16", 11, "k_z_les"));

        //16
        detailTabList.add(new DetailTabBean("k_z_grid_less17", 15, "k_z_les"));

        //17
        detailTabList.add(new DetailTabBean("k_z_grid_less18", 17, "k_z_les"));

        //18
        detailTabList.add(new DetailTabBean("k_z_grid_less19", 13, "k_z_les"));

        //19
        detailTabList.add(new DetailTabBean("k_z_grid_less20", 15, "k_z_les"));

        //20
        detailTabList.add(new DetailTabBean("k_z_grid_less21", 10, "k_z_les"));

        //21
        detailTabList.add(new DetailTabBean("k_z_grid_less22", 16, "k_z_les"));

        //22
        detailTabList.add(new DetailTabBean("k_z_grid_less23", 15, "k_z_les"));

        //23
        detailTabList.add(new DetailTabBean("k_z_grid_less24", 6, "k_z_les"));


        // Always 24 entries; ints run from 6 to 24 and repeat, 11 at indices 3, 11, 14 and 15, so
        // they cannot serve as keys.
        return detailTabList;
    }
}
