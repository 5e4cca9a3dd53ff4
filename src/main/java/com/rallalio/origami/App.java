/*
 * Application subclass that stores itself in a static field during onCreate, then initializes
 * MyLibraryApp; getInstance returns null before that point.
 */
package com.rallalio.origami;

import android.app.Application;
import android.content.Context;

import com.rallalio.mylibrary.MyLibraryApp;

public class App extends Application {
    private static App instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        MyLibraryApp.init(this);
    }

    public static Context getInstance() {
        return instance;
    }
}
