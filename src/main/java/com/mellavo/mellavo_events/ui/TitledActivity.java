package com.mellavo.mellavo_events.ui;

import android.os.Bundle;

import com.mellavo.mellavo_events.R;
import com.mellavo.mellavo_events.data.model.Event;

/**
 * A screen that shows only the title it is opened with, for the menu's targets whose content the
 * app does not hold yet.
 */
public class TitledActivity extends FirebaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.container_toolbar_fragment);
        setupActionBar(true, getIntent().getStringExtra("com.mellavo.eesy.EXTRA_TITLE"));
    }

    @Override
    public boolean listenToEvent() {
        //do not generate event
        return false;
    }

    @Override
    public void eventOutput(Event event) {
        //do nothing
    }
}
