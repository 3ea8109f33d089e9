/*
 * Wraps an AuthCallback in a weak reference so that a running auth task does not keep the real
 * callback reachable. Each success or error is forwarded only while the delegate still exists and
 * is dropped once it has been collected.
 */
package jp.co.valvilio.sdtd.user.ui.internal;

import java.lang.ref.WeakReference;

import jp.co.valvilio.sdtd.user.util.LoginHelper;

public final class WeakAuthCallback implements LoginHelper.AuthCallback<Void> {
    private final WeakReference<LoginHelper.AuthCallback<Void>> delegateRef;

    public WeakAuthCallback(LoginHelper.AuthCallback<Void> delegate) {
        this.delegateRef = new WeakReference<LoginHelper.AuthCallback<Void>>(delegate);
    }

    @Override
    public void onSuccess(Void result) {
        LoginHelper.AuthSuccessCallback<Void> callback = this.delegateRef.get();
        if (callback != null) {
            callback.onSuccess(result);
        }
    }

    @Override
    public void onError(Exception error) {
        LoginHelper.AuthErrorCallback callback = this.delegateRef.get();
        if (callback != null) {
            callback.onError(error);
        }
    }
}
