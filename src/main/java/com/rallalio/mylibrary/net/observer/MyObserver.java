/*
 * A BaseObserver tied to a screen: with no network it drops the request before it is sent and
 * reports that through onFail.
 */
package com.rallalio.mylibrary.net.observer;

import android.content.Context;

import com.rallalio.mylibrary.net.util.NetWorkUtil;

import io.reactivex.disposables.Disposable;

public abstract class MyObserver<T> extends BaseObserver<T> {
    private final Context context;

    public MyObserver(Context context) {
        this.context = context;
    }

    @Override
    public void onSubscribe(Disposable d) {
        if (!NetWorkUtil.currentNetConn(context)) {
            d.dispose();
            onFail("请确认网络连接");
        }
    }
}
