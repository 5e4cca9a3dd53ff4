/*
 * Stand-in for the ad network's dialog ad: no ad network is part of this build, so no ad is
 * loaded and the screen is left as it is.
 */
package com.rallalio.origami.util;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;

public class AdView {

    public static void loadDialogAd(Activity activity, ViewGroup container) {
        Log.i("AdView", "no ad network in this build: no dialog ad for " + activity.getClass().getSimpleName());
    }
}
