/*
 * Composable that draws the campaign screen's body text. It reads a string resource, restyles the
 * theme's medium body typography with ColorHolder.DEFAULT, and renders the result through
 * TravelText, using one shared INSTANCE.
 */
package app.campaign2;

import app.resources.StringResourcesKt;

import app.text.TextStyle2;

import app.style.ColorHolder;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import jp.co.valvilio.travel.andro.design.foundation.component.LabelKt;
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Composable body text of the campaign screen.
 */
@SuppressWarnings("all")
public final class BodyTextContent implements Function2 {
    public static final BodyTextContent INSTANCE;

    public BodyTextContent() {
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Generic entry point: unboxes the changed flags and delegates to the typed overload.
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // When the masked changed flags equal 2 and the composer reports it can skip, nothing is
        // emitted and the group ends early.
        if ((changed & 0xb) == 2) {
            ComposerImpl composer1 = (ComposerImpl) composer;
            if (composer1.getSkipping()) {
                ((ComposerImpl) composer).skipToGroupEnd();
                return;
            }
        }
        String text = StringResourcesKt.stringResource(2131886318, composer, 0);
        // Typography is read through the composer, so the style follows whichever TravelTheme is
        // current.
        TextStyle2 textStyle = TextStyle2.copy(TravelTheme.INSTANCE.getTypography(composer, TravelTheme.$stable).getBodyMedium(), 0L, 0L, ColorHolder.DEFAULT, null, 0L, null, null, 0, 0L, null, null, 16777211);
        LabelKt.TravelText_6U9s4tM(text, null, 0L, textStyle, false, 0L, 0L, null, 0.0f, 0.0f, 0, 0, null, null, 0, 0, false, false, false, null, composer, 0, 0, 1048566);
    }

    static {
        INSTANCE = new BodyTextContent();
    }
}
