/*
 * Holds the Application that the app hands over at start, so library code without a Context of
 * its own (toasts, the request header) can reach one.
 */
package com.rallalio.mylibrary;

import android.app.Application;

public class MyLibraryApp {
    private static Application application;

    public static void init(Application app) {
        application = app;
    }

    public static Application getApplication() {
        return application;
    }
}
