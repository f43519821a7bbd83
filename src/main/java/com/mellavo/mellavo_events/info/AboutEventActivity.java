/*
 * Shows the current event's name, description, link and logo. The activity sets its toolbar title
 * from the launching intent, logs an analytics view with the stored event code, and on first
 * creation places AboutEventFragment in the container. The fragment attaches a Firebase value
 * listener in onStart and detaches it in onStop. Each data change or cancellation calls updateUI,
 * which fills the views from the last stored Event, or shows an error toast and closes the
 * activity when there is no usable event.
 */
package com.mellavo.mellavo_events.info;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.mellavo.eesylib.util.AnalyticsUtils;
import com.mellavo.eesylib.util.DebugLog;
import com.mellavo.mellavo_events.R;
import com.mellavo.mellavo_events.data.model.Event;
import com.mellavo.mellavo_events.ui.FirebaseActivity;
import com.mellavo.mellavo_events.ui.FirebaseFragment;
import com.mellavo.mellavo_events.util.AppUtils;
import com.mellavo.mellavo_events.util.PreferencesWrapper;

public class AboutEventActivity extends FirebaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.container_toolbar_fragment);

        setupActionBar(true, getIntent().getStringExtra("com.mellavo.eesy.EXTRA_TITLE"));

        AnalyticsUtils.sendEvent("view_event_detail", "item_name", PreferencesWrapper.getEventCode(this));

        // Runs only on first creation. After recreation the fragment manager restores the fragment
        // it already holds, so adding another here would stack a second copy in main_container.
        if (savedInstanceState == null) {
            FirebaseFragment fragment = new AboutEventFragment();
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.main_container, fragment)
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

    /**
     * Keeps the last Event read from the database in event, so later callbacks that carry no data
     * still render the last good value.
     */
    public static class AboutEventFragment extends FirebaseFragment {
        private Event event;
        private DatabaseReference eventDatabaseReference;

        private TextView tvEventName;
        private TextView tvEventDesc;
        private TextView tvEventLink;
        private ImageView ivLogo;

        @Nullable
        @Override
        public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            // The views are kept in fields because updateUI runs later from database callbacks,
            // outside onCreateView.
            View root = inflater.inflate(R.layout.detail_event, container, false);

            tvEventName = root.findViewById(R.id.tv_name);
            tvEventDesc = root.findViewById(R.id.tv_description);
            tvEventLink = root.findViewById(R.id.tv_link);
            ivLogo = root.findViewById(R.id.iv_company);

            return root;
        }

        /**
         * A name is required to render, so an event that is null or has an empty name counts as
         * invalid data. The description falls back to an empty string, and the link row is hidden
         * when eventUrl is empty. The logo URL goes to AppUtils.applyImageCache together with a
         * default banner drawable.
         */
        protected void updateUI() {
            if (event != null && !TextUtils.isEmpty(event.name)) {
                tvEventName.setText(event.name);
                tvEventDesc.setText(TextUtils.isEmpty(event.description) ? "" : event.description);

                if (!TextUtils.isEmpty(event.eventUrl)) {
                    tvEventLink.setText(String.format(getString(R.string.label_url_info), event.eventUrl));
                    tvEventLink.setVisibility(View.VISIBLE);
                } else
                    tvEventLink.setVisibility(View.GONE);

                AppUtils.applyImageCache(context, event.eventLogoUrl, ivLogo, R.drawable.default_header_banner);
            } else {
                Toast.makeText(getActivity(), getString(R.string.error_invalid_data), Toast.LENGTH_SHORT).show();
                // The activity closes as soon as a callback finds no usable event, for example a
                // cancelled read before any data has arrived.
                getActivity().finish();
            }
        }

        private ValueEventListener eventValueListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // A missing snapshot leaves event unchanged. If data was shown before, it stays
                // shown. If none was ever loaded, updateUI then finishes the activity.
                if (dataSnapshot.exists()) {
                    event = dataSnapshot.getValue(Event.class);
                }
                updateUI();
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                DebugLog.w(AboutEventFragment.this, "onCancelled databaseError:" + (databaseError != null ? databaseError.getDetails() : "NULL:") + "***");
                updateUI();
            }
        };

        @Override
        public void onStart() {
            super.onStart();
            // Event.query is given the listener, and the returned reference is kept so onStop can
            // remove that same listener. Attaching on each start means the value is read again
            // whenever the screen becomes visible.
            eventDatabaseReference = Event.query(contentDatabaseReference, eventValueListener);
        }

        @Override
        public void onStop() {
            // The null check covers a stop that happens before onStart assigned the reference.
            if (eventDatabaseReference != null)
                eventDatabaseReference.removeEventListener(eventValueListener);
            super.onStop();
        }
    }
}
