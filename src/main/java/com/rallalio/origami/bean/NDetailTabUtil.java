/*
 * Supplies a fixed ordered list of twelve DetailTabBean entries through DetailTabInterface, newly
 * allocated on every call and all sharing the third argument "n_z_les".
 */
package com.rallalio.origami.bean;

import java.util.ArrayList;
import java.util.List;

public class NDetailTabUtil implements DetailTabInterface {
    /**
     * Index n holds "n_z_grid_less" plus n+1; indices 1 and 9 both carry 24, so ints alone do not
     * identify an entry.
     */
    @Override
    public List<DetailTabBean> getDetailTabList() {
        // Each caller gets its own list, so changing it affects no other call.
        List<DetailTabBean> detailTabList = new ArrayList<>();

        //0
        detailTabList.add(new DetailTabBean("n_z_grid_less1", 8, "n_z_les"));

        //1
        detailTabList.add(new DetailTabBean("n_z_grid_less2", 24, "n_z_les"));

        //2
        detailTabList.add(new DetailTabBean("n_z_grid_less3", 15, "n_z_les"));

        //3
        detailTabList.add(new DetailTabBean("n_z_grid_less4", 8, "n_z_les"));

        //4
        detailTabList.add(new DetailTabBean("n_z_grid_less5", 12, "n_z_les"));

        //5
        detailTabList.add(new DetailTabBean("n_z_grid_less6", 17, "n_z_les"));

        //6
        detailTabList.add(new DetailTabBean("n_z_grid_less7", 9, "n_z_les"));

        //7
        detailTabList.add(new DetailTabBean("n_z_grid_less8", 11, "n_z_les"));

        //8
        detailTabList.add(new DetailTabBean("n_z_grid_less9", 7, "n_z_les"));

        //9
        detailTabList.add(new DetailTabBean("n_z_grid_less10", 24, "n_z_les"));

        //10
        detailTabList.add(new DetailTabBean("n_z_grid_less11", 10, "n_z_les"));

        //11
        detailTabList.add(new DetailTabBean("n_z_grid_less12", 11, "n_z_les"));


        // Always 12 entries, indices 0 through 11.
        return detailTabList;
    }
}
