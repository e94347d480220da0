package com.google.firebase.firestore;

import java.util.Properties;

/** Stand-in for a Firestore document snapshot: the document's fields. */
public class DocumentSnapshot {
    public final Properties fields;

    public DocumentSnapshot(Properties fields) {
        this.fields = fields;
    }

    /** A text field, or null when the document has none. */
    public String getString(String field) {
        return fields.getProperty(field);
    }
}
