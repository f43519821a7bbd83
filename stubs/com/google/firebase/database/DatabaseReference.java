/*
 * Stand-in for the Firebase Realtime Database client's reference: a path into the in-memory tree
 * that FirebaseDatabase holds.
 */
package com.google.firebase.database;

/**
 * The client's child rejects paths containing '.', '#', '$', '[' or ']'; this stub makes no such
 * check.
 */
public class DatabaseReference {
    private final FirebaseDatabase database;
    private final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    public DatabaseReference child(String pathString) {
        String joined = String.join("/", FirebaseDatabase.segments(path + "/" + pathString));
        return new DatabaseReference(database, joined);
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.addListener(path, listener);
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        database.removeListener(listener);
    }

    public void setValue(Object value) {
        database.write(path, value);
    }
}
