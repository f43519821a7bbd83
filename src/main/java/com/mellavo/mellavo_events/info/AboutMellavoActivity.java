/*
 * Shows details from the current event's ptc fields: name, description, link and logo. The
 * activity sets its toolbar title from the launching intent, logs an analytics view with the
 * stored event code, and on first creation places AboutMellavoFragment in the container. The
 * fragment attaches a Firebase value listener in onStart and removes it in onStop. Each callback
 * calls updateUI, which fills the views, or shows an error toast and closes the activity when the
 * stored Event is unusable.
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

public class AboutMellavoActivity extends FirebaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.container_toolbar_fragment);

        setupActionBar(true, getIntent().getStringExtra("com.mellavo.eesy.EXTRA_TITLE"));

        AnalyticsUtils.sendEvent("view_mellavo_detail", "item_name", PreferencesWrapper.getEventCode(this));

        // Runs only on first creation. After recreation the fragment manager restores the existing
        // fragment, so adding one here would stack a second copy.
        if (savedInstanceState == null) {
            FirebaseFragment fragment = new AboutMellavoFragment();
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
     * Uses the same layout and listener flow as the event details fragment, but reads the ptc
     * fields of the event.
     */
    public static class AboutMellavoFragment extends FirebaseFragment {
        private Event event;
        private DatabaseReference eventDatabaseReference;

        private TextView tvEventName;
        private TextView tvEventDesc;
        private TextView tvEventLink;
        private ImageView ivLogo;

        @Nullable
        @Override
        public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            View root = inflater.inflate(R.layout.detail_event, container, false);

            tvEventName = root.findViewById(R.id.tv_name);
            tvEventDesc = root.findViewById(R.id.tv_description);
            tvEventLink = root.findViewById(R.id.tv_link);
            ivLogo = root.findViewById(R.id.iv_company);

            return root;
        }

        /**
         * Validity is decided by event.name, while the displayed text, link and logo come from
         * ptcName, ptcDesc, ptcUrl and ptcLogoUrl. An empty ptcDesc becomes an empty string, and
         * an empty ptcUrl hides the link row.
         */
        protected void updateUI() {
            if (event != null && !TextUtils.isEmpty(event.name)) {
                tvEventName.setText(event.ptcName);
                tvEventDesc.setText(TextUtils.isEmpty(event.ptcDesc) ? "" : event.ptcDesc);

                if (!TextUtils.isEmpty(event.ptcUrl)) {
                    tvEventLink.setText(String.format(getString(R.string.label_url_info), event.ptcUrl));
                    tvEventLink.setVisibility(View.VISIBLE);
                } else
                    tvEventLink.setVisibility(View.GONE);

                AppUtils.applyImageCache(context, event.ptcLogoUrl, ivLogo, R.drawable.default_header_banner);
            } else {
                Toast.makeText(getActivity(), getString(R.string.error_invalid_data), Toast.LENGTH_SHORT).show();
                // The activity closes on the first callback that finds no usable event, such as a
                // cancellation before any data arrived.
                getActivity().finish();
            }
        }

        private ValueEventListener eventValueListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // A missing snapshot keeps the previously stored event, so earlier data stays on
                // screen.
                if (dataSnapshot.exists()) {
                    event = dataSnapshot.getValue(Event.class);
                }
                updateUI();
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                DebugLog.w(AboutMellavoFragment.this, "onCancelled databaseError:" + (databaseError != null ? databaseError.getDetails() : "NULL:") + "***");
                updateUI();
            }
        };

        @Override
        public void onStart() {
            super.onStart();
            // The returned reference is kept so onStop removes exactly this listener. Attaching on
            // each start reads the value again whenever the screen becomes visible.
            eventDatabaseReference = Event.query(contentDatabaseReference, eventValueListener);
        }

        @Override
        public void onStop() {
            // The null check covers a stop before onStart assigned the reference.
            if (eventDatabaseReference != null)
                eventDatabaseReference.removeEventListener(eventValueListener);
            super.onStop();
        }
    }
}
