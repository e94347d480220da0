package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

import java.util.Properties;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/** Stand-in for a Firestore document reference: a file of the document store. */
public class DocumentReference {
    public final File file;

    public DocumentReference(File file) {
        this.file = file;
    }

    /** Reads the document; the task fails when there is none. */
    public Task<DocumentSnapshot> get() {
        Task<DocumentSnapshot> task = new Task<>();
        // A missing document fails the task here, whereas Firestore succeeds with a snapshot whose
        // document doesn't exist.
        if (file == null || !file.isFile()) {
            task.fail(new IOException("No document " + file));
            return task;
        }
        Properties fields = new Properties();
        try (InputStream in = new FileInputStream(file)) {
            fields.load(in);
            task.succeed(new DocumentSnapshot(fields));
        } catch (IOException e) {
            task.fail(e);
        }
        return task;
    }
}
