/*
 * Always returns the same app and never throws, unlike Firebase, whose getInstance throws when no
 * default app was initialized.
 */
package com.google.firebase;

import com.google.firebase.components.ComponentRuntime;

/**
 * Stand-in for the Firebase app: the default app exists from the start, as the platform's
 * start-up provider would make it, and its components are made on request.
 */
public class FirebaseApp {
    public static final FirebaseApp DEFAULT = new FirebaseApp();

    public final ComponentRuntime componentRuntime = new ComponentRuntime();

    public static FirebaseApp getInstance() {
        return DEFAULT;
    }

    /** This app is never deleted. */
    public void checkNotDeleted() {
    }
}
