/*
 * Stands in for a fingerprint service on setups that cannot authenticate: it reports itself as
 * unsupported, and any authentication attempt fails right away through the callback.
 */
package jp.co.valvilio.sdtd.user.fingerprint;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

final class FingerprintServiceNull implements FingerprintService {
  @Override
  public void authenticate(
      FragmentActivity activity,
      String cryptoObject,
      Bundle bundle,
      FingerprintVerificationCallback callback) {
    // The failure is delivered synchronously on the caller's thread, before authenticate returns,
    // so callers must not assume the callback arrives later.
    callback.onFailure(
        new UnsupportedOperationException()
    );
  }

  @Override
  public boolean isSupported() {
    return false;
  }

  @Override
  public void cancel() {
    // no-op
  }
}
