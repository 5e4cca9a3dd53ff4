/*
 * Supplies the fixed list of 22 DetailTabBean entries for the "a_z_les" group, each built from a
 * numbered name, an int and the shared group string.
 */
package com.rallalio.origami.bean;

import java.util.ArrayList;
import java.util.List;

public class ADetailTabUtil implements DetailTabInterface {

    @Override
    public List<DetailTabBean> getDetailTabList() {
        // A new list is built on every call, so callers can add, remove or reorder entries without
        // affecting later calls.
        List<DetailTabBean> data = new ArrayList<>();
        // Insertion order is display order: if the list is shown through DetailListAdapter,
        // entries 1 and 2 sit at positions 0 and 1 and carry no VIP badge, while entry 3 onward
        // does.
        data.add(new DetailTabBean("a_z_grid_less1",  17, "a_z_les"));
        data.add(new DetailTabBean("a_z_grid_less2",  8, "a_z_les"));
        data.add(new DetailTabBean("a_z_grid_less3",  8, "a_z_les"));
        data.add(new DetailTabBean("a_z_grid_less4",  11, "a_z_les"));
        data.add(new DetailTabBean("a_z_grid_less5",  20, "a_z_les"));
        data.add(new DetailTabBean("a_z_grid_less6",  10, "a_z_les"));
        data.add(new DetailTabBean("a_z_grid_less7",  25, "a_z_les"));
        data.add(new DetailTabBean("a_z_grid_less8",  9, "a_z_les"));
        data.add(new DetailTabBean("a_z_grid_less9",  12, "a_z_les"));
        data.add(new DetailTabBean("a_z_grid_less10",  13, "a_z_les"));
        data.add(new DetailTabBean("a_z_grid_less11",  7, "a_z_les"));
        data.add(new DetailTabBean("a_z_grid_less12",  10, "a_z_les"));
        data.add(new DetailTabBean("a_z_grid_less13",  11, "a_z_les"));
        data.add(new DetailTabBean("a_z_grid_less14",  7, "a_z_les"));
        data.add(new DetailTabBean("a_z_grid_less15",  11, "a_z_les"));
        data.add(new DetailTabBean("a_z_grid_less16",  12, "a_z_les"));
        data.add(new DetailTabBean("a_z_grid_less17",  14, "a_z_les"));
        data.add(new DetailTabBean("a_z_grid_less18",  13, "a_z_les"));
        data.add(new DetailTabBean("a_z_grid_less19",  8, "a_z_les"));
        data.add(new DetailTabBean("a_z_grid_less20",  7, "a_z_les"));
        data.add(new DetailTabBean("a_z_grid_less21",  11, "a_z_les"));
        data.add(new DetailTabBean("a_z_grid_less22",  8, "a_z_les"));
        // Names run from a_z_grid_less1 to a_z_grid_less22 with no gaps, and the ints range from 7
        // to 25.
        return data;
    }
}
