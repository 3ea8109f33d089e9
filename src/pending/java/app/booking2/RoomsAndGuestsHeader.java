/*
 * Composable lambda that draws a screen header with a fixed title and a ghost-style close icon
 * whose click runs the callback given at construction. The title text uses the theme's on-canvas
 * primary color and a copy of the headline-small style with the emphasis color. Both are read
 * through the composer on each composition that is not skipped.
 */
package app.booking2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import text.TextStyle2;

import style.ColorHolder;

import jp.co.valvilio.travel.andro.design.foundation.component.IconButtonType;
import jp.co.valvilio.travel.andro.design.foundation.component.TravelHeaderKt;
import jp.co.valvilio.travel.andro.design.foundation.component.helper.HeaderNavigationIcon;
import jp.co.valvilio.travel.andro.design.foundation.component.helper.HeaderTitle;
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RoomsAndGuestsHeader implements Function2 {
    /**
     * Passed to the header as the navigation click handler; this class never calls it itself.
     */
    public final Function0 onBackClick;

    public RoomsAndGuestsHeader(Function0 function0) {
        this.onBackClick = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // Skip when nothing changed and the composer allows skipping
        if ((i & 11) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.F()) {
                composerImpl.V();
                return;
            }
        }
        HeaderTitle.Text text = new HeaderTitle.Text("ご利用部屋数・人数", null, TravelTheme.INSTANCE.getColors(composer, TravelTheme.$stable).getOnCanvasPrimary_0d7_KjU(), 0, 0, TextStyle2.copy(TravelTheme.INSTANCE.getTypography(composer, TravelTheme.$stable).getHeadlineSmall(), 0L, 0L, ColorHolder.emphasis, null, 0L, null, null, 0, 0L, null, null, 16777211), null, null, 218, null);
        HeaderNavigationIcon.Close close = new HeaderNavigationIcon.Close(IconButtonType.Ghost);
        int i2 = HeaderNavigationIcon.Close.$stable;
        int i3 = HeaderTitle.Text.$stable;
        // The stability values of the title and the close icon are packed into the change bits,
        // with the icon's value shifted left by 9.
        TravelHeaderKt.TravelHeader_TgFrcIs(text, null, 0L, close, this.onBackClick, null, null, composer, i3 | (i2 << 9), 102);
    }
}
