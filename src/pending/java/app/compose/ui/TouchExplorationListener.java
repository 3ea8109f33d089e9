package app.compose.ui;

import android.view.accessibility.AccessibilityManager;

import androidx.compose.runtime.g1_2;
import androidx.compose.runtime.i1_2;
import androidx.compose.runtime.l0_2;

/**
 * Mirrors the platform touch-exploration flag into isTouchExplorationEnabled, starting from false.
 * AccessibilityStateHolder.getValue returns true when this flag is set and accessibility is on.
 */
public final class TouchExplorationListener implements AccessibilityManager.TouchExplorationStateChangeListener {
    public final l0_2 isTouchExplorationEnabled = i1_2.e(Boolean.FALSE);

    @Override
    public final void onTouchExplorationStateChanged(boolean enabled) {
        ((g1_2) this.isTouchExplorationEnabled).setValue(Boolean.valueOf(enabled));
    }
}
