/*
 * Static helpers that add or remove an accessibility-services state listener on a given
 * AccessibilityManager by calling the platform method directly. Removal needs the same listener
 * instance that was added. These platform methods exist from API level 33.
 */
package app.compose.ui;

import android.view.accessibility.AccessibilityManager;

import kotlin.jvm.JvmStatic;

public abstract class AccessibilityListenerKt {
    @JvmStatic
    public static final void addServicesStateListener(AccessibilityManager accessibilityManager, AccessibilityManager.AccessibilityServicesStateChangeListener listener) {
        accessibilityManager.addAccessibilityServicesStateChangeListener(listener);
    }

    @JvmStatic
    public static final void removeServicesStateListener(AccessibilityManager accessibilityManager, AccessibilityManager.AccessibilityServicesStateChangeListener listener) {
        accessibilityManager.removeAccessibilityServicesStateChangeListener(listener);
    }
}
