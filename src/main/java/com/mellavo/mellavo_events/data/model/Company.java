package com.mellavo.mellavo_events.data.model;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;

import java.util.Comparator;

/**
 * One company, or photo entry, of a list node such as the dress code or team logos.
 */
public class Company {
    public String name;
    public String categoryLabel;
    public String logoUrl;

    public static Company parse(DataSnapshot dataSnapshot) {
        return dataSnapshot.getValue(Company.class);
    }

    /**
     * Listens on the named list node under the given content reference and returns that node. A
     * null node, as when the screen was opened without one, listens on nothing and returns null.
     */
    public static DatabaseReference query(DatabaseReference contentDatabaseReference, String node, ValueEventListener listener) {
        if (node == null)
            return null;

        DatabaseReference listReference = contentDatabaseReference.child(node);
        listReference.addValueEventListener(listener);
        return listReference;
    }

    /**
     * Orders companies by name, ignoring case; a missing name sorts first.
     */
    public static class Sorter implements Comparator<Company> {
        @Override
        public int compare(Company lhs, Company rhs) {
            return String.CASE_INSENSITIVE_ORDER.compare(lhs.name == null ? "" : lhs.name, rhs.name == null ? "" : rhs.name);
        }
    }
}
