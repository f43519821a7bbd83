/*
 * One RecyclerView section holding a single category's companies. It inflates item_bayer_photo for
 * each item and binds each through BayerPhotoViewHolder. The list passed in is kept by reference,
 * not copied.
 */
package com.mellavo.mellavo_events.info;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.mellavo.mellavo_events.R;
import com.mellavo.mellavo_events.data.model.Company;

import io.github.luizgrp.sectionedrecyclerviewadapter.StatelessSection;

import java.util.List;

public class BayerPhotoSection extends StatelessSection {
    private List<Company> dataList;
    private Context context;

    BayerPhotoSection(Context context, List<Company> dataList) {
        super(R.layout.item_bayer_photo);
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public int getContentItemsTotal() {
        // A null list counts as an empty section.
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        return new BayerPhotoViewHolder(view);
    }

    /**
     * position is relative to this section, so it indexes dataList directly. The cast holds
     * because getItemViewHolder always creates a BayerPhotoViewHolder.
     */
    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((BayerPhotoViewHolder) holder).bindView(dataList.get(position), context);
    }
}
