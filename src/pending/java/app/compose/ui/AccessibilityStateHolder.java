/*
 * Combines three accessibility signals into one Boolean exposed by getValue. The first is the
 * overall enabled flag, written by this object's own callback. The second is touch exploration,
 * held by an optional TouchExplorationListener. The third is a switch-access service check, held
 * by an optional TalkBackServicesListener. Every flag starts false and changes only when the
 * matching listener callback runs.
 */
package app.compose.ui;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.os.Build;
import android.view.accessibility.AccessibilityManager;

import androidx.compose.runtime.g1_2;
import androidx.compose.runtime.i1_2;
import androidx.compose.runtime.l0_2;
import androidx.compose.runtime.x1_2;

import java.util.List;

import kotlin.text.StringsKt;

public final class AccessibilityStateHolder implements AccessibilityManager.AccessibilityStateChangeListener, x1_2 {
    public final TalkBackServicesListener servicesListener;
    public final TouchExplorationListener touchExplorationListener;
    public final l0_2 isEnabledState;

    /**
     * servicesListener stays null when trackServices is false or the SDK is below 33, because the
     * services-state listener API starts at that level.
     */
    public AccessibilityStateHolder(boolean trackTouchExploration, boolean trackServices) {
        this.isEnabledState = i1_2.e(Boolean.FALSE);
        this.touchExplorationListener = trackTouchExploration ? new TouchExplorationListener() : null;
        this.servicesListener = (!trackServices || Build.VERSION.SDK_INT < 33) ? null : new TalkBackServicesListener(this);
    }

    /**
     * Scans the enabled services and returns true at the first one whose non-null settings
     * activity name passes the StringsKt.r check with "SwitchAccess". Services with a null name
     * are skipped, and an empty list yields false.
     */
    public static boolean hasSwitchAccessService(AccessibilityManager accessibilityManager) {
        List<AccessibilityServiceInfo> enabledAccessibilityServiceList = accessibilityManager.getEnabledAccessibilityServiceList(16);
        int size = enabledAccessibilityServiceList.size();
        for (int i = 0; i < size; i++) {
            String settingsActivityName = enabledAccessibilityServiceList.get(i).getSettingsActivityName();
            if (settingsActivityName != null && StringsKt.r(settingsActivityName, "SwitchAccess")) {
                return true;
            }
        }
        return false;
    }

    /**
     * The overall flag gates everything: when it is false the result is false whatever the other
     * listeners hold. Otherwise, enabled touch exploration wins. Failing that, the result is true
     * only if the services listener exists and reports switch access. Example: enabled with touch
     * exploration off on SDK 32 gives null servicesListener, so false.
     */
    @Override
    public final Object getValue() {
        boolean z = true;
        if (!((Boolean) ((g1_2) this.isEnabledState).getValue()).booleanValue()) {
            return Boolean.FALSE;
        }
        TouchExplorationListener touchExplorationListener = this.touchExplorationListener;
        if (touchExplorationListener != null && ((Boolean) ((g1_2) touchExplorationListener.isTouchExplorationEnabled).getValue()).booleanValue()) {
            return Boolean.TRUE;
        }
        TalkBackServicesListener talkBackServicesListener = this.servicesListener;
        if (talkBackServicesListener == null || !((Boolean) ((g1_2) talkBackServicesListener.isSwitchAccessEnabled).getValue()).booleanValue()) {
            z = false;
        }
        return Boolean.valueOf(z);
    }

    @Override
    public final void onAccessibilityStateChanged(boolean enabled) {
        ((g1_2) this.isEnabledState).setValue(Boolean.valueOf(enabled));
    }
}
