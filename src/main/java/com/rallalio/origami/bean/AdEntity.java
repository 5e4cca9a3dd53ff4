/*
 * Plain data holder with public url, image and type fields and no logic.
 */
package com.rallalio.origami.bean;

public class AdEntity {

    public String url;
    public String image;
    public int type;

}
