package androidx.lifecycle;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

/**
 * Stand-in for the lifecycle library's start-up provider: the platform creates it before the
 * application's onCreate, and it attaches the process lifecycle owner to the application.
 */
public class ProcessLifecycleInitializer extends ContentProvider {
    @Override
    public boolean onCreate() {
        // Only the process owner is attached; the library's initializer also sets up
        // LifecycleDispatcher.
        ProcessLifecycleOwner.get().attach((Application) getContext().getApplicationContext());
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
