/*
 * Holds the image view of one list item and loads a company's logoUrl into it through UIUtils with
 * Picasso, passing a small default drawable.
 */
package com.mellavo.mellavo_events.info;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.mellavo.mellavo_events.R;
import com.mellavo.mellavo_events.data.model.Company;
import com.mellavo.mellavo_events.ui.UIUtils;

public class BayerPhotoViewHolder extends RecyclerView.ViewHolder {
    private ImageView bayerPhotoView;

    public BayerPhotoViewHolder(View itemView) {
        super(itemView);
        bayerPhotoView = itemView.findViewById(R.id.bayer_photo);
    }

    public void bindView(final Company item, final Context context) {
        // An IllegalStateException from the image load is caught and ignored, so binding returns
        // normally for that item.
        try {
            UIUtils.loadImageUsingPicasso(context, item.logoUrl, bayerPhotoView, R.drawable.ic_image_default_small);
        } catch (IllegalStateException e) {
        }
    }
}
