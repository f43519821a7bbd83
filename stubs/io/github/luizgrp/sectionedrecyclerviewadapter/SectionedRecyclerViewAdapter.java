/*
 * Stand-in for the sectioned-recyclerview-adapter library, which no reachable registry serves: a
 * RecyclerView adapter whose rows are those of its sections, one after another. A row's view type
 * is its section's index, and the section binds it with the row's position inside the section.
 */
package io.github.luizgrp.sectionedrecyclerviewadapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class SectionedRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<StatelessSection> sections = new ArrayList<>();

    public void addSection(StatelessSection section) {
        sections.add(section);
    }

    public void removeAllSections() {
        sections.clear();
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (StatelessSection section : sections) count += section.getContentItemsTotal();
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        int index = 0;
        for (StatelessSection section : sections) {
            position -= section.getContentItemsTotal();
            if (position < 0) return index;
            index++;
        }
        throw new IndexOutOfBoundsException("no row " + position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        StatelessSection section = sections.get(viewType);
        View view = LayoutInflater.from(parent.getContext()).inflate(section.getItemResourceId(), parent, false);
        return section.getItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        for (StatelessSection section : sections) {
            int total = section.getContentItemsTotal();
            if (position < total) {
                section.onBindItemViewHolder(holder, position);
                return;
            }
            position -= total;
        }
    }
}
