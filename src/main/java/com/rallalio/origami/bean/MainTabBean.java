/*
 * Mutable, Serializable holder for two names plus a paired sub-name and int; the constructor sets
 * all four, and getters and setters read or replace each one independently.
 */
package com.rallalio.origami.bean;

import java.io.Serializable;

public class MainTabBean implements Serializable {
    private String pngName;
    private String titleName;

    /**
     * subPngName and subPngCount are only stored here; nothing in this class ties the count to the
     * name, so a setter may change one without the other.
     */
    private String subPngName;
    private int subPngCount;

    public MainTabBean(String pngName, String titleName, String subPngName, int subPngCount) {
        this.pngName = pngName;
        this.titleName = titleName;
        this.subPngName = subPngName;
        this.subPngCount = subPngCount;
    }

    public String getSubPngName() {
        return subPngName;
    }

    public void setSubPngName(String subPngName) {
        this.subPngName = subPngName;
    }

    public int getSubPngCount() {
        return subPngCount;
    }

    public void setSubPngCount(int subPngCount) {
        this.subPngCount = subPngCount;
    }

    public String getPngName() {
        return pngName;
    }

    public void setPngName(String pngName) {
        this.pngName = pngName;
    }

    public String getTitleName() {
        return titleName;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }
}
