package app.compose.ui;

import app.interaction.ClickableKt;
import app.modifier.Modifier2;
import app.modifier.ModifierCompanion;

/**
 * Builds two shared values at class load: a spacing of 10, and a modifier. The modifier is a
 * layout modifier from MeasureLambda, made clickable with BookingStepTwoParams and then passed
 * with that spacing, 0 and 2.
 */
public abstract class LayoutDefaultsKt {
    public static final float defaultSpacing;
    public static final Modifier2 defaultModifier;

    static {
        // The same 10 feeds both defaultSpacing and the modifier, so changing it here moves both
        // together.
        float defaultValue = 10;
        defaultSpacing = defaultValue;
        Modifier2 layout = androidx.compose.ui.layout.a_2.b(ModifierCompanion.INSTANCE, MeasureLambda.INSTANCE);
        defaultModifier = androidx.compose.foundation.layout.a_2.n(ClickableKt.clickable(layout, true, BookingStepTwoParams.INSTANCE), defaultValue, 0, 2);
    }
}
