/*
 * Returns a fresh list of 12 DetailTabBean entries for the "f_z_les" group, named f_z_grid_less1
 * to f_z_grid_less12 in order.
 */
package com.rallalio.origami.bean;

import java.util.ArrayList;
import java.util.List;

public class FDetailTabUtil implements DetailTabInterface {

    @Override
    public List<DetailTabBean> getDetailTabList() {
        List<DetailTabBean> data = new ArrayList<>();
        // Display follows insertion order, so in DetailListAdapter f_z_grid_less1 and
        // f_z_grid_less2 are the two entries shown without the VIP badge.
        data.add(new DetailTabBean("f_z_grid_less1",8,"f_z_les"));
        data.add(new DetailTabBean("f_z_grid_less2",19,"f_z_les"));
        data.add(new DetailTabBean("f_z_grid_less3",16,"f_z_les"));
        data.add(new DetailTabBean("f_z_grid_less4",19,"f_z_les"));
        data.add(new DetailTabBean("f_z_grid_less5",13,"f_z_les"));
        data.add(new DetailTabBean("f_z_grid_less6",17,"f_z_les"));
        data.add(new DetailTabBean("f_z_grid_less7",17,"f_z_les"));
        data.add(new DetailTabBean("f_z_grid_less8",14,"f_z_les"));
        data.add(new DetailTabBean("f_z_grid_less9",31,"f_z_les"));
        data.add(new DetailTabBean("f_z_grid_less10",19,"f_z_les"));
        data.add(new DetailTabBean("f_z_grid_less11",13,"f_z_les"));
        data.add(new DetailTabBean("f_z_grid_less12",13,"f_z_les"));
        // The ints in this list range from 8 to 31.
        return data;
    }
}
