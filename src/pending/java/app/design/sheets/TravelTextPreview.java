/*
 * Shows the terms_and_condition string through LabelKt.TravelText_6U9s4tM in the theme's primary
 * colour, using a copy of the body-medium typography with ColorHolder.fontWeight supplied. The
 * generic invoke unboxes the int and delegates to the typed invoke, which may return early after
 * the flag test and otherwise looks up the string, builds the style and draws the text.
 */
package app.design.sheets;

import app.R;
import app.design.theme.ColorHolder;
import app.design.theme.TextStyle2;
import app.resources.StringResourcesKt;

import jp.co.valvilio.travel.andro.design.foundation.component.LabelKt;
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TravelTextPreview implements Function2 {
    public static final TravelTextPreview INSTANCE = new TravelTextPreview();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // Skip recomposition when nothing changed
        if ((i & 11) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.F()) {
                composerImpl.V();
                return;
            }
        }
        String stringResource = StringResourcesKt.stringResource(R.string.terms_and_condition, composer, 0);
        TravelTheme travelTheme = TravelTheme.INSTANCE;
        int i2 = TravelTheme.$stable;
        // Unlike LabelMediumPreview, which uses a theme style as is, this copies bodyMedium with
        // ColorHolder.fontWeight in the third slot, zero or null in the others, and the final int
        // passed as written.
        TextStyle2 bodyM = TextStyle2.copyWithDefaults(travelTheme.getTypography(composer, i2).getBodyMedium(), 0L, 0L, ColorHolder.fontWeight, null, 0L, null, null, 0, 0L, null, null, 16777211);
        // Same slot layout as LabelMediumPreview; only the text, colour and style differ.
        LabelKt.TravelText_6U9s4tM(stringResource, null, travelTheme.getColors(composer, i2).getPrimary_0d7_KjU(), bodyM, false, 0L, 0L, null, 0.0f, 0.0f, 0, 0, null, null, 0, 0, false, false, false, null, composer, 0, 0, 1048562);
    }
}
