/*
 * Composable-style wrappers that fetch Resources through ResourcesKt.resources and look up a
 * string, a plural or a string array by id. Each one passes 0 as the flags and ignores its own
 * $changed.
 */
package app.resources;

import androidx.compose.runtime.Composer;

import java.util.Arrays;

public abstract class StringResourcesKt {
    public static final String pluralStringResource(int id, int quantity, androidx.compose.runtime.Composer $composer, int $changed) {
        // The form returned depends on quantity and the current locale's plural rules. quantity is
        // not inserted into the text by this overload.
        return ResourcesKt.resources(((Composer)$composer), 0).getQuantityString(id, quantity);
    }

    public static final String stringResource(int id, androidx.compose.runtime.Composer $composer, int $changed) {
        return ResourcesKt.resources(((Composer)$composer), 0).getString(id);
    }

    public static final String pluralStringResource(int id, int quantity, Object[] formatArgs, androidx.compose.runtime.Composer $composer, int $changed) {
        // formatArgs is copied before use. A null array throws NullPointerException when its
        // length is read. quantity only selects the form, and appears in the text only if it is
        // also among formatArgs.
        return ResourcesKt.resources(((Composer)$composer), 0).getQuantityString(id, quantity, Arrays.copyOf(formatArgs, formatArgs.length));
    }

    public static final String stringResource(int id, Object[] formatArgs, androidx.compose.runtime.Composer $composer, int $changed) {
        return ResourcesKt.resources(((Composer)$composer), 0).getString(id, Arrays.copyOf(formatArgs, formatArgs.length));
    }

    public static final String[] stringArrayResource(int id, androidx.compose.runtime.Composer $composer, int $changed) {
        // An id with no matching array throws Resources.NotFoundException, as the other lookups
        // do.
        return ResourcesKt.resources(((Composer)$composer), 0).getStringArray(id);
    }
}
