/*
 * Composable function object that shows one Plan's remaining-rooms count as an emphasised label in
 * the accent colour. It picks a plural string for the count, puts the count into a named
 * placeholder, and renders the result with TravelText. When there is no count it renders nothing.
 */
package app.provider;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import font.FontWeights;
import jp.co.valvilio.travel.andro.common.extension.KotlinExtensionKt;
import jp.co.valvilio.travel.andro.design.foundation.component.LabelKt;
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme;
import provider.data.Plan;
import resources.StringResourceLoader;
import text.TypographyStyle;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RemainingRoomsLabel implements Function2 {
    public final Plan summary;

    public RemainingRoomsLabel(final Plan summary) {
        super();
        this.summary = summary;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        if (((changed & 11) != 2) || !((ComposerImpl) composer).getSkipping()) {
            Number roomCount = this.summary.availabilityCount;
            // A null availabilityCount ends the call at once, before any resource or theme lookup.
            if (roomCount == null) {
                return;
            } else {
                // intValue drops any fraction, so a Double of 2.7 is shown as 2.
                int count = roomCount.intValue();

                // The count both picks the plural form and is passed as its format argument.
                String pluralLabel = StringResourceLoader.pluralStringResource(2131755036, count, new Object[]{count}, composer, 512);

                // The RemainedNumberOfRooms placeholder is then replaced with the count's text, so
                // for 3 rooms it becomes "3".
                String label = KotlinExtensionKt.replace(pluralLabel, new Pair[]{TuplesKt.to("RemainedNumberOfRooms", String.valueOf(count))});

                TravelTheme theme = TravelTheme.INSTANCE;

                int stable = TravelTheme.$stable;

                TypographyStyle labelStyle = TypographyStyle.copy(theme.getTypography(composer, stable).getLabelMedium(), 0L, 0L, FontWeights.emphasis, null, 0L, null, null, 0, 0L, null, null, 16777211);

                // The label is drawn with labelMedium at emphasis weight in the theme's
                // accentPrimary colour, with no modifier or icon.
                LabelKt.TravelText_6U9s4tM(label, null, theme.getColors(composer, stable).getAccentPrimary_0d7_KjU(), labelStyle, false, 0L, 0L, null, 0.0F, 0.0F, 0, 0, null, null, 0, 0, false, false, false, null, composer, 0, 0, 1048562);
            }

        } else {
            ((ComposerImpl) composer).skipToGroupEnd();
        }

    }
}
