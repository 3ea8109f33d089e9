package app.ui2;

import android.net.Uri;

/**
 * Single-method source of a Uri for any caller that needs one.
 */
public interface UriProvider {
    Uri getUri();
}
