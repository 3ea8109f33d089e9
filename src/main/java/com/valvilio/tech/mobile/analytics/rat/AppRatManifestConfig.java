/*
 * Reads analytics settings from the app's manifest meta-data once, at construction, and serves
 * them through the AppRat getters. Each getter falls back to a fixed default when its key is
 * absent.
 */
package com.valvilio.tech.mobile.analytics.rat;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

public final class AppRatManifestConfig implements RatTrackerFactory.AppRat {

    /**
     * Starts empty so that every getter returns its default when the package lookup fails or the
     * manifest declares no meta-data.
     */
    private Bundle bundle = new Bundle();

    public AppRatManifestConfig(Context context) {
        try {
            final ApplicationInfo info = context.getPackageManager()
                .getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);

            if (info.metaData != null) {
                this.bundle = info.metaData;
            }
        } catch (PackageManager.NameNotFoundException ignored) {
            // keep empty bundle
        }
    }

    @Override
    public String getEndpoint() {
        // Returns an empty string when no endpoint key is declared.
        return bundle.getString("com.valvilio.tech.mobile.analytics.RATEndpoint", "");
    }

    @Override
    public int getApplicationId() {
        return bundle.getInt("com.valvilio.tech.mobile.analytics.RATApplicationId", 0);
    }

    @Override
    public int getAccountId() {
        return bundle.getInt("com.valvilio.tech.mobile.analytics.RATAccountId", 0);
    }

    @Override
    public boolean isTrackAdvertisingId() {
        // Defaults to true, so advertising-ID tracking stays on unless the manifest sets this key
        // to false.
        return bundle.getBoolean("com.valvilio.tech.mobile.analytics.TrackAdvertisingId", true);
    }
}
