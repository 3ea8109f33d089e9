/*
 * Draws the title of one BookmarkTab as TravelText. It resolves tab.titleRes to a string and uses
 * the theme's bodySmall style. The modifier is built through a_2.p, with the theme's small2
 * spacing as its only nonzero value. The typed invoke returns early when the bit test on i and F()
 * both pass.
 */
package app.bookmark;

import jp.co.valvilio.travel.andro.design.foundation.component.LabelKt;
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import app.modifier.ModifierCompanion;
import app.resources.StringResourcesKt;
import app.theme.TextStyle2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LabelTextContent implements Function2 {
    public final BookmarkTab tab;

    public LabelTextContent(BookmarkTab bookmarkTab) {
        this.tab = bookmarkTab;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        if ((i & 0xb) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.F()) {
                composerImpl.V();
                return;
            }
        }
        // The text is looked up again on every run from tab.titleRes, so the tab must carry a
        // valid string resource id.
        String stringResource = StringResourcesKt.stringResource(this.tab.titleRes, composer, 0);
        TravelTheme travelTheme = TravelTheme.INSTANCE;
        // This one $stable value is passed to both theme lookups, typography and spacing.
        int i2 = TravelTheme.$stable;
        TextStyle2 bodySmall = travelTheme.getTypography(composer, i2).getBodySmall();
        LabelKt.TravelText_6U9s4tM(stringResource,
                androidx.compose.foundation.layout.a_2.p(ModifierCompanion.INSTANCE, 0.0F,
                        travelTheme.getSpacing(composer, i2).getSmall2_D9Ej5fM(), 0.0F, 0.0F, 13),
                0L, bodySmall, false, 0L, 0L, null, 0.0F, 0.0F, 0, 1, null, null, 0, 1, false, false,
                false, null, composer, 0, 196656, 1013748);
    }
}
