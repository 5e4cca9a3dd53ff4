/*
 * One origami model of a category: the name of its thumbnail picture, how many step pictures it
 * has, and the name its step pictures share (the category's "?_z_les").
 */
package com.rallalio.origami.bean;

public class DetailTabBean {
    private String picName;
    private int picCount;
    private String stepPicName;

    public DetailTabBean(String picName, int picCount, String stepPicName) {
        this.picName = picName;
        this.picCount = picCount;
        this.stepPicName = stepPicName;
    }

    public String getPicName() {
        return picName;
    }

    public int getPicCount() {
        return picCount;
    }

    public String getStepPicName() {
        return stepPicName;
    }
}
