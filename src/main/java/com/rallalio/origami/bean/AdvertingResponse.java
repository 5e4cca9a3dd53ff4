/*
 * The splash advertisement the server hands out: an AdEntity (url, image, type).
 */
package com.rallalio.origami.bean;

public class AdvertingResponse extends AdEntity {
}
