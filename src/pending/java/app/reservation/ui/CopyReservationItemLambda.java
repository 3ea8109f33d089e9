/*
 * Singleton preview content that draws one AccessInfoCards list item with a fixed label, a fixed
 * reservation-number string and the outlined copy icon.
 */
package app.reservation.ui;

import jp.co.valvilio.travel.andro.design.foundation.icon.Icons;
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.CopyKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CopyReservationItemLambda implements Function2 {
    public static final CopyReservationItemLambda INSTANCE = new CopyReservationItemLambda();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // When i & 11 is 2 and F() is true, V() is called and the row is not drawn.
        if ((i & 11) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.F()) {
                composerImpl.V();
                return;
            }
        }
        // Every argument is a literal, so each call draws the same row. The icon is a raw
        // ImageVector from CopyKt, not wrapped in IconResource as in ChevronIconLambda, and the
        // two int arguments are 0 and 0.
        AccessInfoCards.ListItem_bgoqz44("予約番号", "RC32460521515146865", null, 0L, CopyKt.getCopy(Icons.Outlined.INSTANCE), null, 0, 0, false, false, null, null, null, composer, 54, 0, 8172);
    }
}
