/*
 * Emits a Spacer whose modifier is built from two theme spacing values, large1 and then small2,
 * read through the current composer. The class holds no state and is shared through INSTANCE.
 */
package app.reservation.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SpacingSpacer implements Function2 {
    public static final SpacingSpacer INSTANCE = new SpacingSpacer();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 11) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.F()) {
                composerImpl.V();
                return Unit.INSTANCE;
            }
        }
        m0.p_2 companion = m0.p_2.d;
        TravelTheme theme = TravelTheme.INSTANCE;
        // Both spacing values are looked up on each run, so a theme change takes effect on the
        // next run. large1 is passed before small2.
        D.a1_2.Spacer(androidx.compose.foundation.layout.d_2.p(companion, theme.getSpacing(composer, TravelTheme.$stable).getLarge1_D9Ej5fM(), theme.getSpacing(composer, TravelTheme.$stable).getSmall2_D9Ej5fM()), composer, 0);
        return Unit.INSTANCE;
    }
}
