/*
 * Common contract for the per-group sources, each of which returns a list of DetailTabBean
 * entries.
 */
package com.rallalio.origami.bean;

import java.util.List;

public interface DetailTabInterface {
    /**
     * 折纸步奏详情接口，重写此接口
     */
    List<DetailTabBean> getDetailTabList();
}
