package com.mellavo.mellavo_events.data.model;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;

/**
 * The current event, stored under the "event" node of the event's content. The ptc* fields
 * describe the organiser.
 */
public class Event {
    public String name;
    public String description;
    public String eventUrl;
    public String eventLogoUrl;
    public String ptcName;
    public String ptcDesc;
    public String ptcUrl;
    public String ptcLogoUrl;

    /**
     * Listens on the event node under the given content reference and returns that node, so the
     * caller can detach the same listener from it later.
     */
    public static DatabaseReference query(DatabaseReference contentDatabaseReference, ValueEventListener listener) {
        DatabaseReference eventReference = contentDatabaseReference.child("event");
        eventReference.addValueEventListener(listener);
        return eventReference;
    }
}
