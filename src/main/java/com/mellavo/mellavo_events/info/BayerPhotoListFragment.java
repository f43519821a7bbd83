/*
 * Loads companies from the database node named in the fragment arguments and shows their images in
 * category sections. onStart turns on the spinner and attaches a value listener through
 * Company.query. Each data change rebuilds dataList from the snapshot's children, and every
 * callback calls updateUI. updateUI either shows the empty view or groups companies by
 * categoryLabel, sorts each group and replaces all adapter sections. onStop removes the listener.
 */
package com.mellavo.mellavo_events.info;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.mellavo.eesylib.util.DebugLog;
import com.mellavo.mellavo_events.R;
import com.mellavo.mellavo_events.data.model.Company;
import com.mellavo.mellavo_events.ui.FirebaseFragment;
import com.mellavo.mellavo_events.ui.UIUtils;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BayerPhotoListFragment extends FirebaseFragment {
    private View emptyView;
    private SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private SectionedRecyclerViewAdapter adapter;

    /**
     * Names the child node that Company.query reads. It stays null when the argument is missing.
     */
    private String databaseNode;
    private DatabaseReference bayerListDatabaseReference;
    private List<Company> dataList = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without the node argument there is nothing to query, so the fragment reports this and
        // closes its activity at once.
        if(getArguments() != null && getArguments().containsKey("com.mellavo.eesy.EXTRA_DB_NODE")) {
            databaseNode = getArguments().getString("com.mellavo.eesy.EXTRA_DB_NODE");
        } else {
            Toast.makeText(getActivity(), "No data to load", Toast.LENGTH_SHORT).show();
            getActivity().finish();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.container_recyclerview, container, false);

        emptyView = UIUtils.setEmptyView(root, R.drawable.ic_empty_sched, getString(R.string.empty_bayer_photos), getString(R.string.empty_companies_desc));
        refreshLayout = root.findViewById(R.id.swiperefresh);
        // The swipe layout serves only as a loading spinner. Pull-to-refresh is disabled, and the
        // spinner is turned on in onStart and off in updateUI.
        refreshLayout.setRefreshing(false);
        refreshLayout.setEnabled(false);

        recyclerView = root.findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        adapter = new SectionedRecyclerViewAdapter();
        recyclerView.setAdapter(adapter);

        return root;
    }

    private ValueEventListener bayerListEventListener = new ValueEventListener() {
        @Override
        public void onDataChange(DataSnapshot dataSnapshot) {
            // The list is cleared before refilling, so each data change replaces the previous
            // children instead of appending to them. A missing snapshot keeps the old list.
            if (dataSnapshot.exists()) {
                if (dataList == null)
                    dataList = new ArrayList<>();
                else
                    dataList.clear();

                for (DataSnapshot sp : dataSnapshot.getChildren()) {
                    // Children are added in the order the snapshot returns them, and that order
                    // decides which category section comes first.
                    dataList.add(Company.parse(sp));
                }
            } else {
                DebugLog.w(BayerPhotoListFragment.this, "snapshot doesn't exist");
            }

            updateUI();
        }

        @Override
        public void onCancelled(DatabaseError databaseError) {
            DebugLog.w(BayerPhotoListFragment.this, "onCancelled databaseError:" + (databaseError != null ? databaseError.getDetails() : "NULL:") + "***");
            // Shows the last loaded list, or the empty view, and stops the spinner.
            updateUI();
        }
    };

    @Override
    public void onStart() {
        super.onStart();
        refreshLayout.setRefreshing(true);
        bayerListDatabaseReference = Company.query(contentDatabaseReference, databaseNode, bayerListEventListener);
    }

    @Override
    public void onStop() {
        if (bayerListDatabaseReference != null)
            bayerListDatabaseReference.removeEventListener(bayerListEventListener);

        super.onStop();
    }

    protected void updateUI() {
        // Database callbacks can arrive while the fragment is not attached to an activity, so the
        // update is skipped then.
        if (isAdded()) {
            if (dataList == null || dataList.isEmpty()) {
                recyclerView.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
            } else {
                emptyView.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);

                // group companies by category label, keeping first-seen order
                Map<String, List<Company>> dataMap = new LinkedHashMap<>();
                List<Company> tempList;
                Company company;
                String key;
                for (int i = 0; i < dataList.size(); i++) {
                    company = dataList.get(i);
                    key = company.categoryLabel;
                    // Example: companies labelled A, B, A give A with the first and third company
                    // and B with the second, and sections appear A then B. A null categoryLabel is
                    // a valid LinkedHashMap key, so unlabelled companies form one group of their
                    // own.
                    if (dataMap.get(key) != null) {
                        dataMap.get(key).add(company);
                    } else {
                        tempList = new ArrayList<>();
                        tempList.add(company);
                        dataMap.put(key, tempList);
                    }
                }

                // All sections are removed before rebuilding, so repeated data changes do not
                // duplicate sections.
                adapter.removeAllSections();
                for (Map.Entry<String, List<Company>> entry : dataMap.entrySet()) {
                    tempList = entry.getValue();
                    // Each group is sorted in place, so order within a section comes from
                    // Company.Sorter while section order stays first-seen.
                    Collections.sort(tempList, new Company.Sorter());

                    BayerPhotoSection section = new BayerPhotoSection(getActivity(), tempList);
                    adapter.addSection(section);
                }

                adapter.notifyDataSetChanged();
            }
            // The spinner is turned off on both the empty and the filled branch.
            refreshLayout.setRefreshing(false);
        }
    }
}
