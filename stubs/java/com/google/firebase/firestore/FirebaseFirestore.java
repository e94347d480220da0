package com.google.firebase.firestore;

import com.google.firebase.firestore.CollectionReference;

import java.io.File;

/**
 * Stand-in for the Firestore database, which can't be had here: a document store whose documents
 * are properties files, collection/document.properties, under the folder named by the system
 * property firestore.dir. Without that setting it holds no documents.
 */
public class FirebaseFirestore {
    public final File root;

    public FirebaseFirestore() {
        String dir = System.getProperty("firestore.dir");
        root = dir == null ? null : new File(dir);
    }

    public CollectionReference collection(String path) {
        return new CollectionReference(root == null ? null : new File(root, path));
    }
}
