/*
 * Stand-in for the sectioned-recyclerview-adapter library, which no reachable registry serves: a
 * section of rows, all made from one item layout, without header or footer.
 */
package io.github.luizgrp.sectionedrecyclerviewadapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class StatelessSection {
    private final int itemResourceId;

    public StatelessSection(int itemResourceId) {
        this.itemResourceId = itemResourceId;
    }

    int getItemResourceId() {
        return itemResourceId;
    }

    public abstract int getContentItemsTotal();

    public abstract RecyclerView.ViewHolder getItemViewHolder(View view);

    public abstract void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position);
}
