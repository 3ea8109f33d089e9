package app.compose.ui;

import android.view.accessibility.AccessibilityManager;

import androidx.compose.runtime.g1_2;
import androidx.compose.runtime.i1_2;
import androidx.compose.runtime.l0_2;

/**
 * On each services-state callback, reruns AccessibilityStateHolder.hasSwitchAccessService and
 * stores the result in isSwitchAccessEnabled, which AccessibilityStateHolder.getValue reads as its
 * last fallback. Until the first callback arrives, the flag reads false.
 */
public final class TalkBackServicesListener implements AccessibilityManager.AccessibilityServicesStateChangeListener {
    public final AccessibilityStateHolder owner;
    public final l0_2 isSwitchAccessEnabled;

    public TalkBackServicesListener(AccessibilityStateHolder accessibilityStateHolder) {
        this.owner = accessibilityStateHolder;
        this.isSwitchAccessEnabled = i1_2.e(Boolean.FALSE);
    }

    public final void onAccessibilityServicesStateChanged(AccessibilityManager accessibilityManager) {
        AccessibilityStateHolder accessibilityStateHolder = this.owner;
        // getClass() dereferences owner, so a null owner throws NullPointerException here before
        // the static check runs.
        accessibilityStateHolder.getClass();
        ((g1_2) this.isSwitchAccessEnabled).setValue(Boolean.valueOf(AccessibilityStateHolder.hasSwitchAccessService(accessibilityManager)));
    }
}
