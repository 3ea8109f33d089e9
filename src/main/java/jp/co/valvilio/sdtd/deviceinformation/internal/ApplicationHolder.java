/*
 * Holds the application context in a static field so other SDK code can reach it without being
 * passed a Context. The provider is used only for its creation step: onCreate stores the
 * application, initializes PlatformHelpers with it, and then starts a background task that calls
 * DeviceInformation.getFingerprint(). Every data operation (query, getType, insert, delete,
 * update) does nothing and returns null or 0.
 */
package jp.co.valvilio.sdtd.deviceinformation.internal;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;

import jp.co.valvilio.sdtd.deviceinformation.DeviceInformation;

/**
 * A content provider that allows us to statically hold a reference to {@link Application} needed by
 * the SDK.
 */

public final class ApplicationHolder extends ContentProvider {

    /**
     * Shared process-wide and written only by onCreate, so getApplication returns null until this
     * provider has been created.
     */
    @SuppressLint("StaticFieldLeak")
    private static Application application;

    /**
     * Gets the {@link Application} reference.
     *
     * @return The application reference, or {@code null} if this provider has not been created.
     */

    public static Application getApplication() {
        return application;
    }

    private static void setApplication(final Application application) {
        ApplicationHolder.application = application;
    }

    @Override
    public boolean onCreate() {
        // getContext can return null; in that case the static field keeps its previous value and
        // that value is what PlatformHelpers receives.
        final Context context = getContext();
        if (context != null) {
            // getApplicationContext() is declared as Context but holds the Application.
            setApplication((Application) context.getApplicationContext());
        }
        // Runs synchronously, before the fingerprint task is queued, so the PlatformHelpers
        // singleton exists by the time the background work starts.
        PlatformHelpers.initialize(application);
        FingerprintLoader.start();
        return false;
    }

    @Override
    public Cursor query(
        final Uri uri,
        final String[] projection,
        final String selection,
        final String[] selectionArgs,
        final String sortOrder) {
        // The provider exposes no data, so queries always yield no cursor.
        return null;
    }

    @Override
    public String getType(final Uri uri) {
        return null;
    }

    @Override
    public Uri insert(final Uri uri, final ContentValues values) {
        return null;
    }

    @Override
    public int delete(final Uri uri, final String selection, final String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(
        final Uri uri,
        final ContentValues values,
        final String selection,
        final String[] selectionArgs) {
        return 0;
    }

    /**
     * Calls DeviceInformation.getFingerprint() off the calling thread and discards the result, so
     * the call is made only for what it does inside DeviceInformation.
     */
    private static class FingerprintLoader extends AsyncTask<Void, Void, Void> {
        static void start() {
            // executeOnExecutor with THREAD_POOL_EXECUTOR runs the task on AsyncTask's parallel
            // pool rather than its default serial executor, so it does not wait behind other
            // queued tasks.
            new FingerprintLoader().executeOnExecutor(THREAD_POOL_EXECUTOR);
        }

        @Override
        protected Void doInBackground(final Void... params) {
            DeviceInformation.getFingerprint();
            return null;
        }
    }
}
