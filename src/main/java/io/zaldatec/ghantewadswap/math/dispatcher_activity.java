/*
 * Splash screen that starts a one-off Firestore document read and hands the result to
 * ConfigLoadSuccessListener, or failures to IgnoreFailureListener. After 2200 ms it opens the next
 * screen and finishes itself. The next screen's class name comes from a saved preference and falls
 * back to Activity_Main. The Firestore instance and document reference are built in the
 * constructor, so FirebaseApp must be initialized before the system creates this activity.
 */
package io.zaldatec.ghantewadswap.math;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirestoreMultiDbComponent;

import app.remote.AdsInitActivity;
import app.remote.ConfigLoadSuccessListener;
import app.remote.IgnoreFailureListener;
import app.remote.PrefStore;

import app.strings.StringDecoder;

public class dispatcher_activity  extends AdsInitActivity {


    public final FirebaseFirestore firestore;
    public final DocumentReference documentRef;
    /** Runs the delayed start of the next screen; closing this screen first drops it. */
    public final Handler handler = new Handler();

    public dispatcher_activity() {
        // Inicializar o Firestore
        FirebaseApp app = FirebaseApp.getInstance();
        if (app == null) {
            throw new IllegalStateException("You must call FirebaseApp.initializeApp first.");
        }
        Preconditions.checkNotNull(app, "Provided FirebaseApp must not be null.");
        app.checkNotDeleted();
        // The multi-database component hands out one Firestore instance per database id;
        // "(default)" selects the project's default database.
        FirestoreMultiDbComponent component = app.componentRuntime.get(FirestoreMultiDbComponent.class);
        Preconditions.checkNotNull(component, "Firestore component is not present.");
        firestore = component.get("(default)");

        // Inicializar a referência ao documento no Firestore
        documentRef = firestore.collection(StringDecoder.decode(53)).document(StringDecoder.decode(54));
    }

    public Boolean isAllowed;
@Override
    public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
        setContentView(R.layout.dispatcher_layout);
    // Read once per creation from PrefStore; it is not refreshed when the Firestore read
    // completes.
    isAllowed = PrefStore.getToggle(dispatcher_activity.this);
    getSupportActionBar().hide();
    // The timer below does not wait for this read; if the read takes longer than 2200 ms, its
    // listeners run after the next screen has already been started.
    Task<DocumentSnapshot> task = documentRef.get();
    task.addOnSuccessListener(new ConfigLoadSuccessListener(dispatcher_activity.this));
    task.addOnFailureListener(new IgnoreFailureListener(dispatcher_activity.this));

        Class<?> tempActivity;
        try {
            // The stored value is a fully qualified class name; when the key is missing, the
            // default is Activity_Main's own name.
            tempActivity = Class.forName(getSharedPreferences(StringDecoder.decode(55), MODE_PRIVATE).getString(StringDecoder.decode(56) , Activity_Main.class.getName()));
        } catch (ClassNotFoundException e) {
            // A stored name that no longer matches a class also lands on Activity_Main instead of
            // crashing.
            tempActivity = Activity_Main.class;
        }
        final Class<?> activity = tempActivity;

            // The no-argument Handler uses the looper of the thread that built this screen, the main
            // one. finish() keeps this screen out of the back stack.
            handler.postDelayed(new Runnable() {
            @Override
            public void run() {
             // The captured class is resolved before posting, so the runnable only starts it and
             // does no lookup.
             startActivity(new Intent(dispatcher_activity.this, activity));
                finish();
                }
            }, 2200);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
    }

}
