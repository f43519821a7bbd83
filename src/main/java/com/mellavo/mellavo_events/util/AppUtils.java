package com.mellavo.mellavo_events.util;

import android.content.Context;
import android.widget.ImageView;

import com.mellavo.mellavo_events.ui.UIUtils;

public class AppUtils {

    /**
     * Loads the image at url into imageView, through Picasso's cache, with the placeholder shown
     * until it is there.
     */
    public static void applyImageCache(Context context, String url, ImageView imageView, int placeholderRes) {
        UIUtils.loadImageUsingPicasso(context, url, imageView, placeholderRes);
    }
}
