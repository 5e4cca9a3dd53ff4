/*
 * Supplies the fixed list of 26 DetailTabBean entries for the "d_z_les" group, the longest of the
 * A to G sources. Each entry is built from a numbered name, an int and the shared group string.
 */
package com.rallalio.origami.bean;

import java.util.ArrayList;
import java.util.List;

public class DDetailTabUtil implements DetailTabInterface {

    @Override
    public List<DetailTabBean> getDetailTabList() {
        // Each call builds a new ArrayList, so callers own the result and may change it freely;
        // nothing is cached between calls.
        List<DetailTabBean> data = new ArrayList<>();
        // Entries are added in numeric order, and that order is the display order: in
        // DetailListAdapter only d_z_grid_less1 and d_z_grid_less2 show no VIP badge.
        data.add(new DetailTabBean("d_z_grid_less1",  8, "d_z_les"));
        data.add(new DetailTabBean("d_z_grid_less2",  8, "d_z_les"));
        data.add(new DetailTabBean("d_z_grid_less3",  7, "d_z_les"));
        data.add(new DetailTabBean("d_z_grid_less4",  9, "d_z_les"));
        data.add(new DetailTabBean("d_z_grid_less5",  10, "d_z_les"));
        data.add(new DetailTabBean("d_z_grid_less6",  13, "d_z_les"));
        data.add(new DetailTabBean("d_z_grid_less7",  10, "d_z_les"));
        data.add(new DetailTabBean("d_z_grid_less8",  13, "d_z_les"));
        data.add(new DetailTabBean("d_z_grid_less9",  9, "d_z_les"));
        data.add(new DetailTabBean("d_z_grid_less10",  12, "d_z_les"));
        data.add(new DetailTabBean("d_z_grid_less11",  9, "d_z_les"));
        data.add(new DetailTabBean("d_z_grid_less12",  8, "d_z_les"));
        data.add(new DetailTabBean("d_z_grid_less13",  6, "d_z_les"));
        data.add(new DetailTabBean("d_z_grid_less14",  15, "d_z_les"));
        data.add(new DetailTabBean("d_z_grid_less15",  11, "d_z_les"));
        data.add(new DetailTabBean("d_z_grid_less16",  8, "d_z_les"));
        data.add(new DetailTabBean("d_z_grid_less17",  7, "d_z_les"));
        data.add(new DetailTabBean("d_z_grid_less18",  10, "d_z_les"));
        data.add(new DetailTabBean("d_z_grid_less19",  14, "d_z_les"));
        data.add(new DetailTabBean("d_z_grid_less20",  13, "d_z_les"));
        data.add(new DetailTabBean("d_z_grid_less21",  7, "d_z_les"));
        data.add(new DetailTabBean("d_z_grid_less22",  12, "d_z_les"));
        data.add(new DetailTabBean("d_z_grid_less23",  9, "d_z_les"));
        data.add(new DetailTabBean("d_z_grid_less24",  15, "d_z_les"));
        data.add(new DetailTabBean("d_z_grid_less25",  15, "d_z_les"));
        data.add(new DetailTabBean("d_z_grid_less26",  6, "d_z_les"));
        // Names run from d_z_grid_less1 to d_z_grid_less26 without gaps. The ints range from 6 to
        // 15 and several values repeat, so the int does not identify an entry.
        return data;
    }
}
