/*
 * Draws one list item with a fixed sample title and description, a copy icon from the outlined
 * icon set, and a body-small text style adjusted through W0.Z_2.a. A singleton exposes it as a
 * two-argument function.
 */
package app.reservation.ui;

import jp.co.valvilio.travel.andro.design.foundation.icon.Icons;
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.CopyKt;
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ListItemCopyComposable implements Function2 {
    public static final ListItemCopyComposable INSTANCE = new ListItemCopyComposable();

    public ListItemCopyComposable() {
    }

    public final void invoke(Composer it, int i) {
        // With i masked by 11 equal to 2 and F() true, V() runs and the method returns before
        // building any strings.
        if ((i & 11) == 2 && ((ComposerImpl) it).F()) {
            ((ComposerImpl) it).V();
            return;
        }
        String title = "貸出店舗電話";
        String description = "010-1234-4321";
        // The text style is derived from the theme's body-small typography for the current
        // composer, so it follows the active theme.
        AccessInfoCards.ListItem_bgoqz44(title, description, null, 0L, CopyKt.getCopy(Icons.Outlined.INSTANCE), W0.Z_2.a(TravelTheme.INSTANCE.getTypography(it, TravelTheme.$stable).getBodySmall(), 0L, 0L, a1.t_2.m, null, 0L, h1.l_2.c, null, 0, 0L, null, null, 16773115), 1, 2, false, false, null, null, null, it, 14155830, 0, 7948);
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
