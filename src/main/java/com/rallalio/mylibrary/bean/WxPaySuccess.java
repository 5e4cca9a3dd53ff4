/*
 * Event posted on the EventBus when WeChat reports a payment as done.
 */
package com.rallalio.mylibrary.bean;

public class WxPaySuccess {
}
