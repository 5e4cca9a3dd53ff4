/*
 * Finds a picture by its resource name, as MainTabAdapter.getImage does; a name the app holds no
 * drawable for gives the plain placeholder picture.
 */
package com.rallalio.origami.util;

import android.content.Context;

import com.rallalio.origami.R;

public class ImageUtil {

    public static int getImage(Context context, String imageName) {
        int drawableId = context.getResources().getIdentifier(imageName, "drawable", context.getPackageName());
        return drawableId == 0 ? R.drawable.placeholder : drawableId;
    }
}
