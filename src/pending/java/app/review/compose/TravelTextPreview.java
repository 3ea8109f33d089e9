/*
 * Renders one TravelText label whose text comes from a string resource and whose colour and style
 * come from TravelTheme. It is exposed through a shared INSTANCE that HotelPreviewComposables
 * wraps as previewSurfaceG.
 */
package app.review.compose;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import jp.co.valvilio.travel.andro.design.foundation.component.LabelKt;
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TravelTextPreview implements Function2 {
    public static final TravelTextPreview INSTANCE = new TravelTextPreview();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        invoke((Composer) composerObj, ((Number) changedObj).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // Skip only when nothing changed and the composer allows skipping.
        if ((changed & 11) != 2 || !((ComposerImpl) composer).F()) {
            // Text, colour and typography are all read during composition through the composer, so
            // this preview takes no input besides the composer and changed.
            String stringResource = R0.g_2.stringResource(2131886831, composer, 0);
            TravelTheme travelTheme = TravelTheme.INSTANCE;
            int stable = TravelTheme.$stable;
            // Colour and typography both come from TravelTheme.INSTANCE using the same $stable
            // value, read once into stable.
            LabelKt.TravelText_6U9s4tM(stringResource, SizeKt.e(m0.p_2.d, 1.0f), travelTheme.getColors(composer, stable).getOnCanvasPrimary_0d7_KjU(), travelTheme.getTypography(composer, stable).getBodySmall(), false, 0L, 0L, null, 0.0f, 0.0f, 0, 0, null, D.o_2.e, 3, 0, false, false, false, null, composer, 48, 3072, 1023984);
        } else {
            ((ComposerImpl) composer).V();
        }
    }
}
