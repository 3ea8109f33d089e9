/*
 * Draws a label for the remaining room count, or nothing when the count is null. It chooses a
 * plural string resource for the count and replaces the "RemainedNumberOfRooms" token with the
 * number. The label uses the theme's labelMedium typography with one override and the accent
 * primary colour. The skip test on the changed flags with F() and V() runs first.
 */
package app.provider;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import jp.co.valvilio.travel.andro.common.extension.KotlinExtensionKt;
import jp.co.valvilio.travel.andro.design.foundation.component.LabelKt;
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RemainingRoomsLabel2 implements Function2 {
    /**
     * A null value means no label at all, not a label reading 0.
     */
    public final Integer remainingRooms;

    public RemainingRoomsLabel2(Integer remainingRooms) {
        this.remainingRooms = remainingRooms;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        invoke((Composer) composerArg, ((Number) changedArg).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        if ((i & 11) != 2 || !((ComposerImpl) composer).F()) {
            Integer num = this.remainingRooms;
            // Returns before any resource lookup, so a null count draws nothing.
            if (num == null) {
                return;
            }
            int intValue = num.intValue();
            // The count both selects the plural form and, below, fills the placeholder, so the two
            // always agree.
            String pluralText = R0.g_2.pluralStringResource(2131755036, intValue, composer, 0);
            Pair[] replacements = new Pair[1];
            // For a count of 3, every "RemainedNumberOfRooms" token in the chosen string is
            // replaced with "3".
            replacements[0] = TuplesKt.to("RemainedNumberOfRooms", String.valueOf(intValue));
            String text = KotlinExtensionKt.replace(pluralText, replacements);
            TravelTheme travelTheme = TravelTheme.INSTANCE;
            int stable = TravelTheme.$stable;
            // Starts from the theme's labelMedium style and overrides one field with a1.t_2.m; the
            // mask 16777211 is passed unchanged.
            W0.Z_2 textStyle = W0.Z_2.a(travelTheme.getTypography(composer, stable).getLabelMedium(), 0L, 0L, a1.t_2.m, null, 0L, null, null, 0,
                    0L, null, null, 16777211);
            // Only the text, colour and style are set; every other option is left at its zero,
            // false or null value.
            LabelKt.TravelText_6U9s4tM(text, null, travelTheme.getColors(composer, stable).getAccentPrimary_0d7_KjU(), textStyle, false, 0L,
                    0L, null, 0f, 0f, 0, 0, null, null,
                    0, 0, false, false, false,
                    null, composer, 0, 0, 1048562);
            return;
        } else {
            ((ComposerImpl) composer).V();
        }
    }
}
