/*
 * Preview that draws one Spacer sized from the TravelTheme spacing tokens Large1 and Small2, so it
 * follows the theme values rather than fixed numbers. It is exposed as
 * CancelPreviewLambdas.spacerPreviewLambda.
 */
package app.cancelcharge;

import D.a1_2;

import androidx.compose.runtime.Composer;

import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SpacerPreview implements Function2 {
    public static final SpacerPreview INSTANCE = new SpacerPreview();

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        invoke((Composer) composer, ((Number) changedFlags).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changedFlags) {
        if ((changedFlags & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        m0.p_2 companion = m0.p_2.d;
        TravelTheme travelTheme = TravelTheme.INSTANCE;
        int i2 = TravelTheme.$stable;
        // getSpacing is called once per dimension, each time with the composer and
        // TravelTheme.$stable.
        a1_2.Spacer(androidx.compose.foundation.layout.d_2.p(companion, travelTheme.getSpacing(composer, i2).getLarge1_D9Ej5fM(), travelTheme.getSpacing(composer, i2).getSmall2_D9Ej5fM()), composer, 0);
    }
}
