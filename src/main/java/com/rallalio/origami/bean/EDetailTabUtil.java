/*
 * Returns a fresh list of 10 DetailTabBean entries for the "e_z_les" group, named e_z_grid_less1
 * to e_z_grid_less10 in order.
 */
package com.rallalio.origami.bean;

import java.util.ArrayList;
import java.util.List;

public class EDetailTabUtil implements DetailTabInterface {

    @Override
    public List<DetailTabBean> getDetailTabList() {
        List<DetailTabBean> data = new ArrayList<>();
        // The ints here run from 9 to 35, the widest spread of any group, and the first two
        // entries take positions 0 and 1.
        data.add(new DetailTabBean("e_z_grid_less1",33,"e_z_les"));
        data.add(new DetailTabBean("e_z_grid_less2",23,"e_z_les"));
        data.add(new DetailTabBean("e_z_grid_less3",13,"e_z_les"));
        data.add(new DetailTabBean("e_z_grid_less4",35,"e_z_les"));
        data.add(new DetailTabBean("e_z_grid_less5",21,"e_z_les"));
        data.add(new DetailTabBean("e_z_grid_less6",14,"e_z_les"));
        data.add(new DetailTabBean("e_z_grid_less7",26,"e_z_les"));
        data.add(new DetailTabBean("e_z_grid_less8",15,"e_z_les"));
        data.add(new DetailTabBean("e_z_grid_less9",16,"e_z_les"));
        data.add(new DetailTabBean("e_z_grid_less10",9,"e_z_les"));
        return data;
    }
}
