/*
 * Stand-in for ImageSelector (com.yancy.imageselector), which no registry serves: opens the picker
 * for a result under the config's request code; the result Intent holds the chosen paths as the
 * string list extra "select_result".
 */
package com.yancy.imageselector;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;

public class ImageSelector {

    public static void open(Activity activity, ImageConfig config) {
        ImageSelectorActivity.config = config;
        activity.startActivityForResult(new Intent(activity, ImageSelectorActivity.class), config.requestCode);
    }

    public static void open(Fragment fragment, ImageConfig config) {
        ImageSelectorActivity.config = config;
        fragment.startActivityForResult(new Intent(fragment.getActivity(), ImageSelectorActivity.class), config.requestCode);
    }
}
