/*
 * Runs process-wide setup from a ContentProvider, whose onCreate the system calls at process
 * start, before Application.onCreate. It migrates the old token database, builds the LoginManager
 * if none exists yet, and broadcasts an init event carrying device state flags. It also counts
 * started activities and sends credential strategies whenever the app goes from no started
 * activity to one. The provider's data methods only return null or 0.
 */
package jp.co.valvilio.sdtd.user.internal;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import java.util.HashMap;

import jp.co.valvilio.sdtd.analytics.EventBroadcaster;
import jp.co.valvilio.sdtd.user.LoginManager;

public class ProcessInit extends ContentProvider implements Application.ActivityLifecycleCallbacks {
    /**
     * Changed only from lifecycle callbacks on the main thread. Each start adds one and each stop
     * subtracts one.
     */
    private int startedActivityCount;

    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    public void onActivityDestroyed(Activity activity) {
    }

    public void onActivityPaused(Activity activity) {
    }

    public void onActivityResumed(Activity activity) {
    }

    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    public boolean onCreate() {
        Context context = getContext();
        if (context == null) {
            return false;
        }
        Application application = (Application) context.getApplicationContext();
        application.registerActivityLifecycleCallbacks(this);
        init(application);
        return false;
    }

    private void init(Application application) {
        // Runs before LoginManager is built, so old tokens are already in the encrypted store when
        // it is built.
        TokenCacheMigrator.migrate(application);
        // The host app's start (the old App class) is not in the build: the login SDK is built here
        // with its defaults, once per process.
        if (LoginManager.getInstance() == null) {
            LoginManager.configure(application).build();
        }
        HashMap hashMap = new HashMap();
        hashMap.put("flags", Analytics.deviceStateFlags(application));
        EventBroadcaster.broadcastEvent(application, "_rem_user_init", hashMap);
    }

    public void onActivityStarted(Activity activity) {
        int count = this.startedActivityCount + 1;
        this.startedActivityCount = count;
        // Only the step from zero to one triggers tracking. If A starts (1, tracked), B starts
        // before A stops (2), and A then stops (1), nothing more is sent until all have stopped
        // and one starts again.
        if (count == 1) {
            trackActivity(activity);
        }
    }

    public void onActivityStopped(Activity activity) {
        this.startedActivityCount--;
    }

    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    public String getType(Uri uri) {
        return null;
    }

    public Uri insert(Uri uri, ContentValues contentValues) {
        return null;
    }

    public int update(Uri uri, ContentValues contentValues, String selection, String[] selectionArgs) {
        return 0;
    }

    private void trackActivity(Activity activity) {
        Analytics.sendCredentialStrategies(activity);
    }
}
