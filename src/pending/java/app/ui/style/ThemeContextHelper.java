package app.ui.style;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import themewrapper.ThemedContextWrapper;

/**
 * A helper class for creating themed contexts within a given context.
 * <p>
 * If a theme overlay style resource is defined for the given attribute set, the context is
 * wrapped with that overlay and any theme attribute of the attribute set is applied to the
 * wrapper. Otherwise, the original context is returned.
 */
public abstract class ThemeContextHelper {
    /**
     * Creates a themed context based on the current context and attribute set.
     * <p>
     * This method determines if a custom theme overlay should be applied based on
     * the provided attribute set. If a custom theme style resource is found and the
     * context does not already carry it, a new context with that theme applied is
     * created. Otherwise, the original context is returned unchanged.
     *
     * @param context      The current context from which the theme will be extracted.
     * @param attrs        The attribute set used to extract theme-related attributes.
     * @param defStyleAttr The default style attribute used when reading the overlay attribute.
     * @param i            The default style resource used when reading the overlay attribute.
     * @return A themed context if custom theme attributes are found, otherwise returns the original context.
     */
    public static Context createThemedContext(Context context, AttributeSet attrs, int defStyleAttr, int i) {
        // Obtain the custom style overlay from the current attribute set
        TypedArray t = context.obtainStyledAttributes(attrs, overlayAttrs, defStyleAttr, i);
        // A result of 0 means no overlay is set, either in attrs or through the default style
        // attribute or resource.
        int themeResId = t.getResourceId(0, 0);
        // Recycled before t is reused for the second lookup below. A TypedArray must not be read
        // after recycle().
        t.recycle(); // Recycle the TypedArray to free resources

        // Check if the provided context is already a themed context and whether it matches the extracted theme resource ID
        final boolean alreadyHasOverlay = context instanceof ThemedContextWrapper
                && ((ThemedContextWrapper) context).themeResId == themeResId;

        // If a custom theme overlay exists and is not already applied
        if (themeResId != 0 && !alreadyHasOverlay) {
            // The wrapper sits on top of the caller's context, so anything the overlay leaves
            // unset still resolves through the original theme.
            ThemedContextWrapper themedContext = new ThemedContextWrapper(context, themeResId);

            // Obtain the theme and alternative theme from the attribute set of the original context
            t = context.obtainStyledAttributes(attrs, themeAttrs);
            // Index 0 is android.R.attr.theme and index 1 is the second themeAttrs entry. The
            // lookup goes through the original context, not the wrapper.
            int themeResId2 = t.getResourceId(0, 0); // Primary theme attribute
            int themeResId3 = t.getResourceId(1, 0); // Alternative theme attribute (optional)
            t.recycle(); // Recycle the TypedArray

            // If the theme resource ID is not found, fallback to the alternative theme resource ID
            if (themeResId2 == 0) {
                // android:theme takes precedence. The second attribute is used only when the first
                // is unset.
                themeResId2 = themeResId3;
            }
            // Apply the theme if a valid resource ID is found
            if (themeResId2 != 0) {
                // Passing force=true lets these values replace any the overlay already set, so the
                // attribute set's own theme wins over the overlay.
                themedContext.getTheme().applyStyle(themeResId2, true);
            }
            // Each call that reaches this point builds a new wrapper. Only a context that already
            // carries the same overlay is returned unchanged.
            return themedContext;
        }
        // No overlay to apply: keep the original context
        return context;
    }

    // Array containing theme attribute identifiers for theme overrides
    public static final int[] themeAttrs = new int[] {
        android.R.attr.theme, 2130969936
    };

    // Array containing style overlay attributes used for themed contexts
    public static final int[] overlayAttrs = new int[] {
        2130969453
    };
}
