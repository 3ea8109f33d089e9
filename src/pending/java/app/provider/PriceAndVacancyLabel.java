/*
 * Composable body that renders the plan detail's price-and-vacancy label. The label is localized
 * text with a small calendar icon in the theme's primary color, tagged for UI tests.
 */
package app.provider;

import jp.co.valvilio.travel.andro.design.foundation.component.LabelKt;
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource;
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons;
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.CalendarKt;
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.TestTagKt;
import androidx.compose.ui.res.StringResources_androidKt;
import kotlin.Unit;

public final class PriceAndVacancyLabel implements kotlin.jvm.functions.Function2 {
    public static final PriceAndVacancyLabel INSTANCE = new PriceAndVacancyLabel();

    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        if ((i & 11) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return;
            }
        }
        // testTag attaches this exact string so Compose UI tests can find the node by it.
        Modifier modifier = TestTagKt.testTag(Modifier.Companion, "planDetailTravelGhostButtonButtonPriceAndVacancy");
        IconResource.ImageVector icon = new IconResource.ImageVector(CalendarKt.getCalendar(Icons.Outlined.INSTANCE));
        // The text is read through stringResource during composition, so it follows the current
        // resource configuration.
        String text = StringResources_androidKt.stringResource(jp.co.valvilio.travel.andro.provider.R.string.provider_label_plan_detail_price_and_vacancy, composer, 0);
        TravelTheme travelTheme = TravelTheme.INSTANCE;
        int stable = TravelTheme.$stable;
        // The icon size comes from the theme's small1 size rather than a fixed value.
        float iconSize = travelTheme.getIconSize(composer, stable).getSmall1_D9Ej5fM();
        m0.j alignment = m0.c_2.k;
        D.e_2 arrangement = D.o_2.a;
        // The style starts from labelMedium and is adjusted through W0.Z_2.a with a1.t_2.m. Text,
        // modifier, color, style, icon, icon size, alignment and arrangement are the values chosen
        // here; the rest are zeros, nulls, falses and fixed ints.
        LabelKt.TravelText_6U9s4tM(text, modifier, travelTheme.getColors(composer, stable).getPrimary_0d7_KjU(), W0.Z_2.a(travelTheme.getTypography(composer, stable).getLabelMedium(), 0L, 0L, a1.t_2.m, null, 0L, null, null, 0, 0L, null, null, 16777211), false, 0L, 0L, icon, 0.0f, iconSize, 0, 0, alignment, arrangement, 0, 0, false, false, false, null, composer, IconResource.ImageVector.$stable << 21 | 0x30, 3456, 1035632);
    }
}
