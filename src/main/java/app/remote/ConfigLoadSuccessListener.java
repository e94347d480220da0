/*
 * Receives a fetched config document and copies its string fields into PrefStore through the
 * setters, with dispatcher_activity as the Context. The flag arrives as a string and is turned
 * into a boolean before it is stored.
 */
package app.remote;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentSnapshot;

import io.zaldatec.ghantewadswap.math.dispatcher_activity;

/**
 * Stores the remote config document in PrefStore, each field under PrefStore's own key for it.
 * The ad settings are taken only while no purchase is stored, since a purchase writes them.
 */
public class ConfigLoadSuccessListener implements OnSuccessListener<DocumentSnapshot> {
    public final dispatcher_activity activity;

    public ConfigLoadSuccessListener(dispatcher_activity dispatcherActivity) {
        activity = dispatcherActivity;
    }

    @Override
    public void onSuccess(DocumentSnapshot document) {
        // A field the document lacks is stored as null, so its getter gives the default again.
        PrefStore.setPass(document.getString(PrefStore.passKey), activity);
        PrefStore.setCode(document.getString(PrefStore.codeKey), activity);
        // parseBoolean is true only for "true" in any letter case, so a missing field or any other
        // text stores false.
        PrefStore.setFlag(Boolean.parseBoolean(document.getString(PrefStore.flagKey)), activity);
        // isAllowed is read when the document arrives, not when the listener is built.
        if (!activity.isAllowed) {
            PrefStore.setName(document.getString(PrefStore.nameKey), activity);
            PrefStore.setAddress(document.getString(PrefStore.addressKey), activity);
            PrefStore.setUser(document.getString(PrefStore.userKey), activity);
            PrefStore.setPort(document.getString(PrefStore.portKey), activity);
        }
    }
}
