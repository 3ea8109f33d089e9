/*
 * Checkbox that can tint its button from theme colors: when useMaterialThemeColors is on, it
 * builds a four-entry ColorStateList keyed by enabled and checked states and sets it as the button
 * tint. The list is built lazily once and cached in tintList, and onAttachedToWindow reapplies it
 * if the flag is on and no tint is present at that time.
 */
package app.widget.checkbox;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import androidx.appcompat.widget.E_2;

public final class TintedCheckBox extends E_2 {

    public static final int[][] stateSets = {
            {android.R.attr.state_enabled, android.R.attr.state_checked},       // Enabled and checked
            {android.R.attr.state_enabled, -android.R.attr.state_checked},      // Enabled and unchecked
            {-android.R.attr.state_enabled, android.R.attr.state_checked},      // Disabled and checked
            {-android.R.attr.state_enabled, -android.R.attr.state_checked}      // Disabled and unchecked
    };

    public boolean useMaterialThemeColors;

    public ColorStateList tintList;

    public TintedCheckBox(Context context, AttributeSet viewAttrs) {
        super(context, viewAttrs);
    }

    private ColorStateList getMaterialThemeColorsTintList() {
        if (tintList == null) {
            // Despite its name, this array holds all four colors, indexed to match the rows of
            // stateSets.
            int[] enabledCheckedColor = new int[4];
            int colorPrimary = f7.a_2.q(this, 2130968857);
            int colorSurface = f7.a_2.q(this, 2130968876);
            int colorOnSurface = f7.a_2.q(this, 2130968899);

            // Each entry comes from f7.a_2.u with colorOnSurface, a second theme color and a
            // fraction: 1 with primary for enabled checked, 0.54 with surface for enabled
            // unchecked, 0.38 with surface for both disabled rows.
            enabledCheckedColor[0] = f7.a_2.u(colorOnSurface, colorPrimary, 1f);
            enabledCheckedColor[1] = f7.a_2.u(colorOnSurface, colorSurface, 0.54f);
            enabledCheckedColor[2] = f7.a_2.u(colorOnSurface, colorSurface, 0.38f);
            enabledCheckedColor[3] = f7.a_2.u(colorOnSurface, colorSurface, 0.38f);

            tintList = new ColorStateList(stateSets, enabledCheckedColor);
        }
        return tintList;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (useMaterialThemeColors) {
            if (getButtonTintList() == null) {
                setUseMaterialThemeColors(true);
            }
        }
    }

    public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
        this.useMaterialThemeColors = useMaterialThemeColors;
        if (useMaterialThemeColors) {
            setButtonTintList(getMaterialThemeColorsTintList());
        } else {
            setButtonTintList(null);
        }
    }
}
