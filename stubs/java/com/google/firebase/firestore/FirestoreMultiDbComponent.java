package com.google.firebase.firestore;

import com.google.firebase.firestore.FirebaseFirestore;

/** Stand-in for Firestore's component, which hands out a database by id. */
public class FirestoreMultiDbComponent {
    public FirebaseFirestore get(String databaseId) {
        // A new database on each call, unlike Firestore's component, which keeps one per id.
        return new FirebaseFirestore();
    }
}
