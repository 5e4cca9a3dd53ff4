/*
 * Returns a fresh list of 10 DetailTabBean entries for the "g_z_les" group, named g_z_grid_less1
 * to g_z_grid_less10 in order.
 */
package com.rallalio.origami.bean;

import java.util.ArrayList;
import java.util.List;

public class GDetailTabUtil implements DetailTabInterface {

    @Override
    public List<DetailTabBean> getDetailTabList() {
        List<DetailTabBean> data = new ArrayList<>();
        // The first two entries take positions 0 and 1, and the ints in this list range from 6 to
        // 21.
        data.add(new DetailTabBean("g_z_grid_less1",8,"g_z_les"));
        data.add(new DetailTabBean("g_z_grid_less2",6,"g_z_les"));
        data.add(new DetailTabBean("g_z_grid_less3",7,"g_z_les"));
        data.add(new DetailTabBean("g_z_grid_less4",6,"g_z_les"));
        data.add(new DetailTabBean("g_z_grid_less5",10,"g_z_les"));
        data.add(new DetailTabBean("g_z_grid_less6",12,"g_z_les"));
        data.add(new DetailTabBean("g_z_grid_less7",15,"g_z_les"));
        data.add(new DetailTabBean("g_z_grid_less8",6,"g_z_les"));
        data.add(new DetailTabBean("g_z_grid_less9",18,"g_z_les"));
        data.add(new DetailTabBean("g_z_grid_less10",21,"g_z_les"));
        return data;
    }
}
