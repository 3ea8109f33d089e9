/*
 * Draws one caption label. On each composition it reads a string resource, the accent-primary
 * colour, the labelMedium style and two spacing values from TravelTheme. It then hands these, with
 * the captured modifierPadding, to LabelKt.TravelText_6U9s4tM. The boxed invoke unboxes its
 * arguments and delegates to the typed invoke, which can return early when the composer allows it.
 */
package app.preview;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import jp.co.valvilio.travel.andro.design.foundation.component.LabelKt;
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CaptionTextLambda implements Function2 {
    /**
     * Set once at construction and reused on every invocation; it is the base given to a_2.m
     * together with small2 and small1.
     */
    public final m0.s_2 modifierPadding;

    public CaptionTextLambda(m0.s_2 modifierPadding) {
        this.modifierPadding = modifierPadding;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // Masked test: changed 2 gives 2 & 0xb = 2, so the composer is asked whether it is
        // skipping. Changed 3 gives 3, so it falls straight through to drawing.
        if ((changed & 0xb) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return;
            }
        }
        String text = R0.g_2.stringResource(2131886392, composer, 0);
        TravelTheme theme = TravelTheme.INSTANCE;
        int stable = TravelTheme.$stable;
        long accentPrimary = theme.getColors(composer, stable).getAccentPrimary_0d7_KjU();
        W0.Z_2 labelMedium = theme.getTypography(composer, stable).getLabelMedium();
        float small2 = theme.getSpacing(composer, stable).getSmall2_D9Ej5fM();
        float small1 = theme.getSpacing(composer, stable).getSmall1_D9Ej5fM();
        LabelKt.TravelText_6U9s4tM(
                text,
                androidx.compose.foundation.layout.a_2.m(modifierPadding, small2, small1),
                accentPrimary,
                labelMedium,
                false,
                0L,
                0L,
                null,
                0.0f,
                0.0f,
                0,
                0,
                null,
                null,
                0,
                0,
                false,
                false,
                false,
                null,
                composer,
                0,
                0,
                1048560
        );
    }
}
