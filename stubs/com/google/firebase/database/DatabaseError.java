// Stand-in for Firebase Realtime Database's DatabaseError. The in-memory database has no server to
// refuse an operation, so it never reports one itself.
package com.google.firebase.database;

public class DatabaseError {
    private final String message;
    private final String details;

    DatabaseError(String message, String details) {
        this.message = message;
        this.details = details;
    }

    public String getDetails() {
        return details;
    }

    public DatabaseException toException() {
        return new DatabaseException(message);
    }
}
