package jp.co.valvilio.sdtd.discover.models;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.net.URISyntaxException;

import jp.co.valvilio.sdtd.discover.R;

/**
 * POJO for a discover app.
 *
 */

public class DiscoverApp implements Parcelable, Serializable {
    private static final String TAG = DiscoverApp.class.getSimpleName();

    /**
     * These are the JSON key names; writeToParcel uses its own Bundle keys, for example "iconUrl"
     * where the JSON has "icon".
     */
    @SerializedName("appId") private final String appId;
    @SerializedName("name") private final String name;
    @SerializedName("alternativeName") private final String alternativeName;
    @SerializedName("icon") private final String iconUrl;
    @SerializedName("alternativeIcon") private final String alternativeIconUrl;
    @SerializedName("description") private final String description;
    @SerializedName("averageRating") private final double averageRating;
    @SerializedName("numRatings") private final int numRatings;
    @SerializedName("launchInfo") private final String launchIntentUrl;
    @SerializedName("storeUrl") private final String storeUrl;
    /**
     * Stays null when the JSON has no markNew object, which isMarkedNew treats as not new.
     */
    @SerializedName("markNew") private MarkNewInfo markNewInfo;

    /**
     * Returns the URL of an alternative app icon link.
     *
     * @return URL of an alternative app icon link
     */
    public String getAlternativeIconUrl() {
        return alternativeIconUrl;
    }

    /**
     * Returns the alternative app name.
     *
     * @return Alternative name of an app.
     */
    public String getAlternativeName() {
        return alternativeName;
    }

    /**
     * Returns the app id.
     *
     * @return app ID
     */
    public String getAppId() {
        return appId;
    }

    /**
     * Builds and returns an app launch intent. The method either parses the launch intent from
     * the launch info, or returns the default launch intent of the app's package.
     *
     * @param context the app context.
     *
     * @return App launch intent object.
     */
    public Intent getLaunchIntent(final Context context) {
        // A non-empty launchInfo is parsed as an intent URI. When it is empty or cannot be parsed,
        // the fallback is the package's launch intent, which is null when no launchable package
        // matches appId.
        if (!TextUtils.isEmpty(launchIntentUrl)) {
            try {
                Intent intent = Intent.parseUri(launchIntentUrl, 0);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                return intent;
            } catch (final URISyntaxException e) {
                Log.w(TAG, "Intent-Launch-Url cannot be parsed: " + e.getMessage());
            }
        }

        return context.getPackageManager().getLaunchIntentForPackage(appId);
    }

    /**
     * Builds and returns a market intent. The method either generates a market launch intent using
     * the market:// protocol or from https://play.google.com/store/apps/details.
     *
     * @param context the context.
     *
     * @return App launch intent object.
     */
    private Intent getMarketIntent(Context context) {
        Intent intent;
        try {
            intent = new Intent(Intent.ACTION_VIEW);
            Uri.Builder builder = Uri.parse("market://details").buildUpon();
            builder = builder.appendQueryParameter("id", appId);
            intent.setData(builder.build());
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (intent.resolveActivity(context.getPackageManager()) == null) {
                // No app opens market:// links, so the store page is opened on the web instead.
                throw new android.content.ActivityNotFoundException();
            }

            return intent;
        } catch (android.content.ActivityNotFoundException anfe) {
            try {
                intent = new Intent(Intent.ACTION_VIEW);
                Uri.Builder builder = Uri.parse("https://play.google.com/store/apps/details").buildUpon();
                builder = builder.appendQueryParameter("id", appId);
                intent.setData(builder.build());
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                return intent;
            } catch (android.content.ActivityNotFoundException anfe2) {
                Toast.makeText(context, R.string.discover_error_app_not_installed, Toast.LENGTH_SHORT).show();

                return null;
            }
        }
    }

    /**
     * Returns whether a DiscoverApp is labeled as new or not
     * @return true if marked as new, otherwise false
     */
    public boolean isMarkedNew() {
        return markNewInfo != null && markNewInfo.isActive();
    }

    /**
     * Returns an Intent to the app store. The store URL is used if it is set, otherwise
     * a market intent is returned.
     *
     * @param context context to generate the intent.
     *
     * @return Default store intent for the app.
     */
    public Intent getStoreIntent(final Context context) {
        // A non-empty store URL is used as is; otherwise the market intent built from appId is
        // returned.
        if (!TextUtils.isEmpty(storeUrl)) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                Uri.Builder builder = Uri.parse(storeUrl).buildUpon();
                intent.setData(builder.build());
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                return intent;
            } catch (android.content.ActivityNotFoundException anfe) {
                return getMarketIntent(context);
            }
        } else {
            return getMarketIntent(context);
        }
    }

    @Override
    public String toString() {
        return TAG + ":[appID=" + appId
                + ",name=" + name
                + ",alternativeName=" + alternativeName
                + ",description=" + description
                + ",iconUrl=" + iconUrl
                + ",alternativeIconUrl=" + alternativeIconUrl
                + ",averageRating=" + averageRating
                + ",launchInfo=" + launchIntentUrl
                + ",numRatings=" + numRatings
                + "markNewInfo=" + markNewInfo
                + "];";
    }

    /** {@inheritDoc} */
    @Override
    public int describeContents() {
        return 0;
    }

    /** {@inheritDoc} */
    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // The fields go into a Bundle under fixed keys, and the Parcel constructor must read back
        // the same keys. Renaming one side alone turns that field into null or 0.
        Bundle bundle = new Bundle();

        bundle.putString("appId", appId);
        bundle.putString("name", name);
        bundle.putString("alternativeName", alternativeName);
        bundle.putString("iconUrl", iconUrl);
        bundle.putString("alternativeIconUrl", alternativeIconUrl);
        bundle.putString("description", description);
        bundle.putDouble("averageRating", averageRating);
        bundle.putString("launchIntentUrl", launchIntentUrl);
        bundle.putString("storeUrl", storeUrl);
        bundle.putInt("numRatings", numRatings);
        bundle.putParcelable("markNewInfo", markNewInfo);

        dest.writeBundle(bundle);
    }

    public static final Creator<DiscoverApp> CREATOR = new Creator<DiscoverApp>() {
        @Override
        public DiscoverApp createFromParcel(final Parcel source) {
            return new DiscoverApp(source);
        }

        @Override
        public DiscoverApp[] newArray(final int size) {
            return new DiscoverApp[size];
        }
    };

    private DiscoverApp(final Parcel source) {
        // The class loader is needed so the nested MarkNewInfo parcelable can be recreated from
        // the Bundle.
        ClassLoader loader = DiscoverApp.class.getClassLoader();
        Bundle bundle = source.readBundle(loader);

        appId = bundle.getString("appId");
        name = bundle.getString("name");
        alternativeName = bundle.getString("alternativeName");
        iconUrl = bundle.getString("iconUrl");
        alternativeIconUrl = bundle.getString("alternativeIconUrl");
        description = bundle.getString("description");
        averageRating = bundle.getDouble("averageRating");

        storeUrl = bundle.getString("storeUrl");
        launchIntentUrl = bundle.getString("launchIntentUrl");
        numRatings = bundle.getInt("numRatings");
        // This is null when no markNewInfo was written.
        markNewInfo = bundle.getParcelable("markNewInfo");
    }
}
