/*
 * Mutable, Serializable pair of a name and an int, set together by the constructor and readable or
 * replaceable one at a time.
 */
package com.rallalio.origami.bean;

import java.io.Serializable;

public class StepBean implements Serializable {
    private String picName;
    private int picCount;

    /**
     * No checks: a null name or a negative count is stored as given.
     */
    public StepBean(String picName, int picCount) {
        this.picName = picName;
        this.picCount = picCount;
    }

    public String getPicName() {
        return picName;
    }

    public void setPicName(String picName) {
        this.picName = picName;
    }

    public int getPicCount() {
        return picCount;
    }

    public void setPicCount(int picCount) {
        this.picCount = picCount;
    }
}
