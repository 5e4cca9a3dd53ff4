/*
 * Returns, via DetailTabInterface, a fixed ordered list of fourteen DetailTabBean entries that
 * shares the third argument "m_z_les" and is rebuilt from literals on every call.
 */
package com.rallalio.origami.bean;

import java.util.ArrayList;
import java.util.List;

public class MDetailTabUtil implements DetailTabInterface {
    /**
     * Each //n marker is the list index and the name's trailing number is one more, so index 5 is
     * "m_z_grid_less6" with 29, the largest int, and index 2 is "m_z_grid_less3" with 6, the
     * smallest.
     */
    @Override
    public List<DetailTabBean> getDetailTabList() {
        // New ArrayList each call; nothing is cached.
        List<DetailTabBean> detailTabList = new ArrayList<>();

        //0
        detailTabList.add(new DetailTabBean("m_z_grid_less1", 17, "m_z_les"));

        //1
        detailTabList.add(new DetailTabBean("m_z_grid_less2", 8, "m_z_les"));

        //2
        detailTabList.add(new DetailTabBean("m_z_grid_less3", 6, "m_z_les"));

        //3
        detailTabList.add(new DetailTabBean("m_z_grid_less4", 9, "m_z_les"));

        //4
        detailTabList.add(new DetailTabBean("m_z_grid_less5", 25, "m_z_les"));

        //5
        detailTabList.add(new DetailTabBean("m_z_grid_less6", 29, "m_z_les"));

        //6
        detailTabList.add(new DetailTabBean("m_z_grid_less7", 16, "m_z_les"));

        //7
        detailTabList.add(new DetailTabBean("m_z_grid_less8", 8, "m_z_les"));

        //8
        detailTabList.add(new DetailTabBean("m_z_grid_less9", 9, "m_z_les"));

        //9
        detailTabList.add(new DetailTabBean("m_z_grid_less10", 12, "m_z_les"));

        //10
        detailTabList.add(new DetailTabBean("m_z_grid_less11", 17, "m_z_les"));

        //11
        detailTabList.add(new DetailTabBean("m_z_grid_less12", 8, "m_z_les"));

        //12
        detailTabList.add(new DetailTabBean("m_z_grid_less13", 24, "m_z_les"));

        //13
        detailTabList.add(new DetailTabBean("m_z_grid_less14", 12, "m_z_les"));


        // Always 14 entries.
        return detailTabList;
    }
}
