/*
 * Gets the current Android Resources during composition. It reads two composition locals from the
 * composer and returns getResources() of the Context that one of them holds.
 */
package app.resources;

import android.content.Context;
import android.content.res.Resources;

import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

public abstract class ResourcesKt {
    public static final Resources resources(androidx.compose.runtime.Composer $composer, int $changed) {
        // Requires the ComposerImpl implementation; any other Composer throws ClassCastException.
        // $changed is never read.
        ComposerImpl composerImpl = (ComposerImpl)$composer;
        // Read the configuration local before the context
        composerImpl.m(AndroidCompositionLocals_androidKt.a);
        // Throws ClassCastException if the local holds something other than a Context.
        return ((Context)composerImpl.m(AndroidCompositionLocals_androidKt.b)).getResources();
    }
}
