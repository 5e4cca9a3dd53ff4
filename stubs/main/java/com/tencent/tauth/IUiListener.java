/*
 * Stand-in for the QQ SDK (not served by any registry; a sign-in service): how the SDK answers a
 * login. Only the members the app calls.
 */
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError uiError);

    void onCancel();
}
