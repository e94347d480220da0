package com.google.firebase.firestore;

import java.io.File;

/** Stand-in for a Firestore collection: a folder of the document store. */
public class CollectionReference {
    public final File folder;

    public CollectionReference(File folder) {
        this.folder = folder;
    }

    public DocumentReference document(String path) {
        return new DocumentReference(folder == null ? null : new File(folder, path + ".properties"));
    }
}
