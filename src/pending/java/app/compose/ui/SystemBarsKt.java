/*
 * Forwards to SystemInsets.getSystemBars and passes only the changed bits under mask 14, bits 1 to
 * 3, which form the first parameter's slot; other slots are dropped.
 */
package app.compose.ui;

import app.layout.Insets;
import app.layout.InsetsCompanion;
import app.layout.SystemInsets;

import androidx.compose.runtime.Composer;

import kotlin.jvm.JvmName;

public abstract class SystemBarsKt {
    @JvmName(name = "getSystemBarsForVisualComponents")
    public static final Insets getSystemBarsForVisualComponents(InsetsCompanion companion, Composer composer, int changed) {
        return SystemInsets.getSystemBars(companion, composer, changed & 14);
    }
}
