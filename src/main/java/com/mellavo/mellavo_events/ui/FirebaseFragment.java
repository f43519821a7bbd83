package com.mellavo.mellavo_events.ui;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.mellavo.mellavo_events.util.PreferencesWrapper;

/**
 * Base of the app's fragments: the host's context and the database node of the stored event code
 * are ready from onAttach on, before onCreateView.
 */
public class FirebaseFragment extends Fragment {
    protected Context context;
    protected DatabaseReference contentDatabaseReference;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        contentDatabaseReference = FirebaseDatabase.getInstance().getReference(PreferencesWrapper.getEventCode(context));
    }
}
