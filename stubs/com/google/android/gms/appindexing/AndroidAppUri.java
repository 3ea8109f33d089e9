// Stand-in for AndroidAppUri of Google Play services App Indexing (play-services-appindexing /
// firebase-appindexing), which no registry serves: only the members the old app calls. Reads an
// android-app://<package>/<scheme>/<host>/<path> URI; getPackageName is its host part.
package com.google.android.gms.appindexing;

import android.net.Uri;

public final class AndroidAppUri {
    private final Uri uri;

    private AndroidAppUri(Uri uri) {
        this.uri = uri;
    }

    /** Throws IllegalArgumentException unless the URI is android-app:// with a package name. */
    public static AndroidAppUri newAndroidAppUri(Uri uri) {
        if (uri == null || !"android-app".equals(uri.getScheme()) || uri.getHost() == null || uri.getHost().isEmpty()) {
            throw new IllegalArgumentException("android-app URI expected: " + uri);
        }
        return new AndroidAppUri(uri);
    }

    public String getPackageName() {
        return uri.getHost();
    }
}
