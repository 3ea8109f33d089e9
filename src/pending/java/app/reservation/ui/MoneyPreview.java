/*
 * Stateless singleton that shows the point detail for a fixed Money value of 681. It does this
 * through BookingDetailKt2.showPointDetail, unless the flag check ends the call early.
 */
package app.reservation.ui;

import java.math.BigDecimal;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import jp.co.valvilio.travel.andro.currency.Money;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MoneyPreview implements Function2 {
    public static final MoneyPreview INSTANCE = new MoneyPreview();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // For example, i = 2 gives 2 & 11 = 2 and may stop after V(); i = 0 gives 0 and always
        // proceeds.
        if ((i & 11) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.F()) {
                composerImpl.V();
                return;
            }
        }
        // A new Money is built on each call from BigDecimal 681; its other constructor slots are
        // null, plus the int 6.
        BookingDetailKt2.showPointDetail(new Money(new BigDecimal(681), null, null, 6, null), composer);
    }
}
