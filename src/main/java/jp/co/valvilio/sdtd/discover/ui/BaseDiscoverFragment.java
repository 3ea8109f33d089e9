/*
 * Loads the app list for the Discover screens, keeps it across saved state and launches the app
 * the user taps. Subclasses receive lists through onSuccess and supply the broadcast event names.
 * In onStart the fragment registers for install changes, shows the current or cached list and
 * fetches a fresh one when needed. onStop cancels the running fetch and unregisters, so each start
 * is paired with a stop. loadApps cancels the previous fetch before starting a new one, so at most
 * one fetch started here is ever pending.
 */
package jp.co.valvilio.sdtd.discover.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.Fragment;

import java.util.concurrent.Future;

import jp.co.valvilio.sdtd.discover.DiscoverManager;
import jp.co.valvilio.sdtd.discover.DiscoverUtil;
import jp.co.valvilio.sdtd.discover.models.DiscoverApp;
import jp.co.valvilio.sdtd.discover.models.DiscoverAppList;

/**
 * Base class for the Discover fragments. Loads the app list and launches the tapped apps.
 */
abstract class BaseDiscoverFragment extends Fragment implements
        DiscoverManager.DiscoverListener,
        DiscoverManager.DiscoverErrorListener,
        AppInstallChangeHelper.AppInstallChangeInterface {

    /**
     * Bundle key for the app list; onSaveInstanceState writes under it and onCreate reads it back,
     * so both must keep using the same key.
     */
    private static final String stateKey = DiscoverPageFragment.class.getSimpleName();

    private static final String TAG = BaseDiscoverFragment.class.getSimpleName();

    /**
     * Future of the latest discoverApps call, or null before the first load.
     */
    private Future<?> pendingLoad = null;

    /**
     * Starts empty, is replaced by each onSuccess and may be restored in onCreate; onStart checks
     * its size to decide whether to fetch.
     */
    protected DiscoverAppList apps = new DiscoverAppList();

    private AppInstallChangeHelper installHelper;

    /**
     * A tap broadcast is sent first. Next the app's own launch intent is tried. A
     * SecurityException falls back to the package manager's launch intent for the app id. Any
     * other failure, including a null intent, opens the store page instead. The redirect broadcast
     * is sent only after a startActivity call returns, with "app launched" or the store URI as its
     * detail.
     */
    protected void onAppClick(DiscoverApp app) {
        DiscoverUtil.sendAppBroadcast(getActivity(), getTapEvent(), null, app.getAppId());

        try {
            try {
                Intent intent = app.getLaunchIntent(getActivity());
                if (intent == null) {
                    // Thrown only so that a missing launch intent takes the outer catch, which
                    // opens the store page.
                    throw new NullPointerException();
                }
                startActivity(intent);

                DiscoverUtil.sendAppBroadcast(getActivity(), getRedirectEvent(), "app launched", app.getAppId());
            } catch (SecurityException se) {
                Log.w(TAG, se.getMessage());

                // The app id is used as the package name to look up an installed launcher entry.
                Intent intent = getActivity().getPackageManager().getLaunchIntentForPackage(app.getAppId());
                if (intent == null) {
                    throw new NullPointerException();
                }
                startActivity(intent);

                DiscoverUtil.sendAppBroadcast(getActivity(), getRedirectEvent(), "app launched", app.getAppId());
            }
        } catch (Exception e) {
            // the app could not be launched, open its store page instead
            Intent intent = app.getStoreIntent(getActivity());
            // With no store intent either, the tap ends with nothing opened and only the tap event
            // sent.
            if (intent != null) {
                try {
                    startActivity(intent);
                    DiscoverUtil.sendAppBroadcast(getActivity(), getRedirectEvent(), intent.getDataString(), app.getAppId());
                } catch (Exception storeError) {
                    Log.e(TAG, storeError.getMessage());
                }
            }
        }
    }

    @Override
    public void onSuccess(DiscoverAppList apps) {
        // Subclasses call super first so this field stays equal to what they display and what gets
        // saved.
        this.apps = apps;
    }

    @Override
    public void onAppInstallChange() {
        // Any install change reported by the helper triggers a full reload of the list.
        loadApps();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            apps = savedInstanceState.getParcelable(stateKey);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(stateKey, apps);
    }

    @Override
    public void onStart() {
        super.onStart();

        // A new helper is created on every start because onStop unregisters the previous one.
        installHelper = new AppInstallChangeHelper();
        installHelper.register(getActivity(), this);

        // Empty list: the cached copy, if present, is shown at once, and a fetch runs regardless.
        // Non-empty list, for example after a restore: it is redisplayed without a network fetch.
        if (apps.size() == 0) {
            DiscoverAppList appsInCache = DiscoverUtil.readCache(getActivity());
            if (appsInCache != null) {
                onSuccess(appsInCache);
            }
            loadApps();
        } else {
            onSuccess(apps);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (pendingLoad != null) {
            // cancel(true) lets the running fetch be interrupted so its result does not reach a
            // stopped fragment.
            pendingLoad.cancel(true);
        }
        installHelper.unregister(getActivity());
    }

    protected void loadApps() {
        if (pendingLoad != null) {
            pendingLoad.cancel(true);
        }
        DiscoverManager manager = DiscoverManager.instance;
        pendingLoad = manager.discoverApps(this, this);
    }


    /**
     * Broadcast action sent when an app is tapped; getRedirectEvent gives the one sent after an
     * intent opens.
     */
    protected abstract String getTapEvent();
    protected abstract String getRedirectEvent();

}
