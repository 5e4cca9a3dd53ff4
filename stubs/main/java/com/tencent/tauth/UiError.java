/*
 * Stand-in for the QQ SDK (a sign-in service, not served): an error answer. Only the members the
 * app calls.
 */
package com.tencent.tauth;

public class UiError {
    public final String errorMessage;

    public UiError(String errorMessage) {
        this.errorMessage = errorMessage;
    }
}
