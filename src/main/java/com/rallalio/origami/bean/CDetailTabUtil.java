/*
 * Returns a fresh list of 10 DetailTabBean entries for the "c_z_les" group, named c_z_grid_less1
 * to c_z_grid_less10 in order.
 */
package com.rallalio.origami.bean;

import java.util.ArrayList;
import java.util.List;

public class CDetailTabUtil implements DetailTabInterface {

    @Override
    public List<DetailTabBean> getDetailTabList() {
        List<DetailTabBean> data = new ArrayList<>();
        // Insertion order is display order, so adding an entry before the first two changes which
        // entries fall at positions 0 and 1.
        data.add(new DetailTabBean("c_z_grid_less1", 13, "c_z_les"));
        data.add(new DetailTabBean("c_z_grid_less2", 15, "c_z_les"));
        data.add(new DetailTabBean("c_z_grid_less3", 10, "c_z_les"));
        data.add(new DetailTabBean("c_z_grid_less4", 8, "c_z_les"));
        data.add(new DetailTabBean("c_z_grid_less5", 10, "c_z_les"));
        data.add(new DetailTabBean("c_z_grid_less6", 13, "c_z_les"));
        data.add(new DetailTabBean("c_z_grid_less7", 13, "c_z_les"));
        data.add(new DetailTabBean("c_z_grid_less8", 12, "c_z_les"));
        data.add(new DetailTabBean("c_z_grid_less9", 9, "c_z_les"));
        data.add(new DetailTabBean("c_z_grid_less10", 16, "c_z_les"));
        // The ints in this list range from 8 to 16.
        return data;
    }
}
