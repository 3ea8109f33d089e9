/*
 * Stateless composable function object that draws a plan card's price-and-vacancy label: a string
 * resource shown with an outlined calendar icon and carrying a test tag. Text style, colour and
 * icon size all come from TravelTheme. TravelText also receives a centred vertical alignment and
 * the default horizontal arrangement.
 */
package app.provider;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.platform.TestTagKt;

import arrangement.Arrangements;
import arrangement.HorizontalArrangement;
import font.FontWeights;
import jp.co.valvilio.travel.andro.design.foundation.component.LabelKt;
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource;
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons;
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.CalendarKt;
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme;
import resources.StringResourceLoader;
import text.TypographyStyle;
import ui.Alignments;
import ui.ModifierCompanion;
import ui.UiModifier;
import app.lambdas.VerticalAlignment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PlanCardPriceVacancyContent implements Function2 {
    public static final PlanCardPriceVacancyContent INSTANCE = new PlanCardPriceVacancyContent();

    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        if ((changed & 11) != 2 || !((ComposerImpl) composer).getSkipping()) {
            // Tests find the label by the tag roomDetailPlanCardPriceAndVacancy, so any lookup
            // must use exactly this string.
            UiModifier vacancyModifier = TestTagKt.testTag(ModifierCompanion.INSTANCE, "roomDetailPlanCardPriceAndVacancy");
            // The outlined calendar vector is wrapped in IconResource.ImageVector so TravelText
            // can take it as its icon argument.
            IconResource.ImageVector vacancyIcon = new IconResource.ImageVector(CalendarKt.getCalendar(Icons.Outlined.INSTANCE));

            String vacancyLabel = StringResourceLoader.stringResource(2131886297, composer, 0);
            TravelTheme theme = TravelTheme.INSTANCE;

            int stable = TravelTheme.$stable;
            // The icon size is the theme's small1 size, read with the same $stable key as the
            // colours and typography.
            float iconSize = theme.getIconSize(composer, stable).getSmall1_D9Ej5fM();
            VerticalAlignment alignment = Alignments.centerVertically;
            HorizontalArrangement arrangement = Arrangements.horizontalDefault;

            // The style is labelMedium with emphasis weight, in the theme's primary colour. The
            // icon and iconSize fill their own slots after the text style.
            LabelKt.TravelText_6U9s4tM(vacancyLabel, vacancyModifier, theme.getColors(composer, stable).getPrimary_0d7_KjU(), TypographyStyle.copy(theme.getTypography(composer, stable).getLabelMedium(), 0L, 0L, FontWeights.emphasis, null, 0L, null, null, 0, 0L, null, null, 16777211), false, 0L, 0L, vacancyIcon, 0.0F, iconSize, 0, 0, alignment, arrangement, 0, 0, false, false, false, null, composer, IconResource.ImageVector.$stable << 21 | 0x30, 3456, 1035632);
        } else {
            ((ComposerImpl) composer).skipToGroupEnd();
        }
    }
}
