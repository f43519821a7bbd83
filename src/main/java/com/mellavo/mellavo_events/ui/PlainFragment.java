package com.mellavo.mellavo_events.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mellavo.mellavo_events.R;

/**
 * A tab with a plain, empty layout, for the profile tabs whose content the app does not hold yet.
 */
public class PlainFragment extends FirebaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_plain, container, false);
    }
}
