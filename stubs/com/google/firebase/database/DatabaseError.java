/*
 * Stand-in for the Firebase Realtime Database client's error, which a listener's onCancelled gets.
 */
package com.google.firebase.database;

public class DatabaseError {
    private final String details;

    public DatabaseError(String details) {
        this.details = details;
    }

    public String getDetails() {
        return details;
    }
}
