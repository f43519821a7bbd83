package com.mellavo.mellavo_events.info;

import android.os.Bundle;

import com.mellavo.mellavo_events.R;
import com.mellavo.mellavo_events.data.model.Event;
import com.mellavo.mellavo_events.ui.FirebaseActivity;

public class BayerPhotoListActivity extends FirebaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Window bar colours are set before setContentView. setStatusBarColor and
        // setNavigationBarColor require API 21 or later.
        getWindow().setStatusBarColor(getResources().getColor(R.color.secondaryColor));
        getWindow().setNavigationBarColor(getResources().getColor(R.color.secondaryColor));

        //theme color
        setToolbarColor(getResources().getColor(R.color.primaryColor));

        setContentView(R.layout.container_toolbar_fragment);

        setupActionBar(true, getIntent().getStringExtra("com.mellavo.eesy.EXTRA_TITLE"));

        // Only adds the fragment when the layout provides the container.
        if (findViewById(R.id.main_container) != null) {
            // However, if we're being restored from a previous state, then we don't need to do anything and should return or else we could end up with overlapping fragments
            if (savedInstanceState != null) return;

            BayerPhotoListFragment companyListFragment = new BayerPhotoListFragment();
            // Forwards the intent extras as arguments, because the fragment reads its database
            // node key from them.
            companyListFragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.main_container, companyListFragment, "bayerPhotoList")
                    .commit();
        }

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
