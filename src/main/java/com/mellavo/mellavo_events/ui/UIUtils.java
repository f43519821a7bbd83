package com.mellavo.mellavo_events.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mellavo.mellavo_events.R;
import com.squareup.picasso.Picasso;

public class UIUtils {

    /**
     * Fills the empty view of container_recyclerview with an image, a title and a description, and
     * returns it; its visibility is left to the caller.
     */
    public static View setEmptyView(View root, int imageRes, String title, String desc) {
        ((ImageView) root.findViewById(R.id.iv_empty)).setImageResource(imageRes);
        ((TextView) root.findViewById(R.id.tv_empty_title)).setText(title);
        ((TextView) root.findViewById(R.id.tv_empty_desc)).setText(desc);
        return root.findViewById(R.id.empty_view);
    }

    /**
     * Loads the image at url into imageView; the placeholder shows while it loads, when it fails
     * and when there is no url.
     */
    public static void loadImageUsingPicasso(Context context, String url, ImageView imageView, int placeholderRes) {
        if (TextUtils.isEmpty(url)) {
            imageView.setImageResource(placeholderRes);
            return;
        }
        Picasso.with(context).load(url).placeholder(placeholderRes).error(placeholderRes).into(imageView);
    }
}
