package jp.co.valvilio.sdtd.user.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.common.api.GoogleApiClient;

import jp.co.valvilio.sdtd.user.R;
import jp.co.valvilio.sdtd.user.internal.Utils;

/**
 * General, private utilities for assisting with UI related tasks.
 */
final class UiUtils {

  /**
   * Builds an {@link Intent} that can be launched from an activity context in order
   * to open a resource identified by a {@code URI}.
   *
   * @param uri The URI from which to build the {@code ACTION_VIEW} intent.
   * @return An intent for resolution and use by the receiver, or {@code null} if
   *     {@code uri} is {@code null}.
   */
  static Intent buildViewIntent(CharSequence uri) {
    // Null in gives null out, which Builder relies on to drop the extra. Uri.parse does not check
    // the text.
    return (uri == null) ? null : new Intent(Intent.ACTION_VIEW, Uri.parse(uri.toString()));
  }

  /**
   * Starts the {@link Intent intent} from a given context (typically an activity),
   * logging and showing a toast with a helpful message if the intent cannot be
   * launched.
   *
   * @param context The context for launching the intent.
   * @param intent The intent to launch.
   */
  static void startActivitySafely(Context context, Intent intent) {
    // Only ActivityNotFoundException is caught; the failure is logged and shown as a short toast
    // instead of crashing the caller.
    try {
      context.startActivity(intent);
    } catch (ActivityNotFoundException e) {
      Log.e("UiUtils", "Unable to launch intent: " + e.toString());
      Toast.makeText(context, context.getString(R.string.j), Toast.LENGTH_SHORT).show();
    }
  }

  /**
   * Creates a {@link GoogleApiClient} for the given activity, auto-managed for the activity's
   * lifecycle under the given client ID, with {@link Auth#CREDENTIALS_API} added if available.
   *
   * <p>
   * <em>Note:</em> If {@link Utils#isPlayServicesAvailable(Context)} returns {@code false},
   * the value {@code null} is returned.
   * </p>
   *
   * @param activity The activity for use with the configured, returned client.
   * @param gpsClientId The client ID used for the auto-managed client.
   * @return The configured {@link GoogleApiClient}, or {@code null}.
   */
  static GoogleApiClient createGoogleApiClient(FragmentActivity activity, int gpsClientId) {
    // Without Play services this returns null, which SsoLoginActivity reads as Smart Lock being
    // unavailable. enableAutoManage ties connect and disconnect to the activity lifecycle.
    // addApiIfAvailable still builds the client when the Credentials API cannot be added.
    return Utils.isPlayServicesAvailable(activity)
      ? new GoogleApiClient.Builder(activity)
        .enableAutoManage(activity, gpsClientId, null)
        .addApiIfAvailable(Auth.CREDENTIALS_API)
        .build()
      : null;
  }

}
