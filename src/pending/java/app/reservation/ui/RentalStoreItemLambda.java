/*
 * Singleton preview content that draws one AccessInfoCards list item with a fixed label, a fixed
 * store text and the outlined chevron-right icon.
 */
package app.reservation.ui;

import jp.co.valvilio.travel.andro.design.foundation.icon.Icons;
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.ChevronRightKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RentalStoreItemLambda implements Function2 {
    public static final RentalStoreItemLambda INSTANCE = new RentalStoreItemLambda();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // When i & 11 is 2, for example i = 6, and F() is true, V() is called and the row is not
        // drawn.
        if ((i & 11) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.F()) {
                composerImpl.V();
                return;
            }
        }
        // Same list item call as CopyReservationItemLambda, but with the chevron icon and the int
        // arguments 1 and 2 where that row passes 0 and 0. The flag values also differ: 14155830
        // and 7980 here against 54 and 8172 there.
        AccessInfoCards.ListItem_bgoqz44("貸出店舗", "溝の口駅前店 (東京/東京23区内/東京駅・銀座・秋葉原・東陽町・葛西)", null, 0L, ChevronRightKt.getChevronRight(Icons.Outlined.INSTANCE), null, 1, 2, false, false, null, null, null, composer, 14155830, 0, 7980);
    }
}
