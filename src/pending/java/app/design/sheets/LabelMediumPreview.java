/*
 * Shows the placeholder_label_medium string through LabelKt.TravelText_6U9s4tM, styled with the
 * theme's labelMedium typography and its onCanvasPrimary colour. The generic invoke unboxes the
 * int flag and delegates to the typed invoke, which may return early after the flag test and
 * otherwise does the resource lookup, then the theme lookups, then the text call.
 */
package app.design.sheets;

import app.R;
import app.design.theme.TextStyle2;
import app.resources.StringResourcesKt;

import jp.co.valvilio.travel.andro.design.foundation.component.LabelKt;
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LabelMediumPreview implements Function2 {
    public static final LabelMediumPreview INSTANCE = new LabelMediumPreview();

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
        String stringResource = StringResourcesKt.stringResource(R.string.placeholder_label_medium, composer, 0);
        TravelTheme travelTheme = TravelTheme.INSTANCE;
        // Typography and colours are both fetched with this one TravelTheme.$stable value, read
        // once into i2 and reused for each lookup.
        int i2 = TravelTheme.$stable;
        TextStyle2 labelMedium = travelTheme.getTypography(composer, i2).getLabelMedium();
        // The style and colour from the theme fill the third and fourth slots; every other
        // optional slot gets null, zero or false, and the trailing ints are passed unchanged.
        LabelKt.TravelText_6U9s4tM(stringResource, null, travelTheme.getColors(composer, i2).getOnCanvasPrimary_0d7_KjU(), labelMedium, false, 0L, 0L, null, 0.0f, 0.0f, 0, 0, null, null, 0, 0, false, false, false, null, composer, 0, 0, 1048562);
    }
}
