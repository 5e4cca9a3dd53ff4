/*
 * The envelope of every server answer: a code (200 means success), a message and the typed data.
 */
package com.rallalio.mylibrary.net;

public class BaseResponse<T> {
    public static final int SUCCESS = 200;

    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
