/*
 * Returns a fresh list of 12 DetailTabBean entries for the "b_z_les" group, named b_z_grid_less1
 * to b_z_grid_less12 in order.
 */
package com.rallalio.origami.bean;

import java.util.ArrayList;
import java.util.List;

public class BDetailTabUtil implements DetailTabInterface {

    @Override
    public List<DetailTabBean> getDetailTabList() {
        List<DetailTabBean> data = new ArrayList<>();
        // List order sets position, so in DetailListAdapter only the first two entries appear
        // without the VIP badge.
        data.add(new DetailTabBean("b_z_grid_less1",  20, "b_z_les"));
        data.add(new DetailTabBean("b_z_grid_less2",  14, "b_z_les"));
        data.add(new DetailTabBean("b_z_grid_less3",  15, "b_z_les"));
        data.add(new DetailTabBean("b_z_grid_less4",  26, "b_z_les"));
        data.add(new DetailTabBean("b_z_grid_less5",  17, "b_z_les"));
        data.add(new DetailTabBean("b_z_grid_less6",  19, "b_z_les"));
        data.add(new DetailTabBean("b_z_grid_less7",  15, "b_z_les"));
        data.add(new DetailTabBean("b_z_grid_less8",  10, "b_z_les"));
        data.add(new DetailTabBean("b_z_grid_less9",  18, "b_z_les"));
        data.add(new DetailTabBean("b_z_grid_less10",  15, "b_z_les"));
        data.add(new DetailTabBean("b_z_grid_less11",  16, "b_z_les"));
        data.add(new DetailTabBean("b_z_grid_less12",  16, "b_z_les"));
        // The ints here range from 10 to 26, and every entry repeats "b_z_les".
        return data;
    }
}
