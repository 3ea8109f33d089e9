/*
 * Draws PaymentInfoSection for a PaymentMethod that lists seven card types, the flag true and
 * three identical strings. It has no shared INSTANCE, so SurfaceWithPaymentLambda creates a new
 * one each time it draws.
 */
package app.preview;

import androidx.compose.runtime.ComposerImpl;

import jp.co.valvilio.travel.andro.provider.data.PaymentCards;
import jp.co.valvilio.travel.andro.provider.data.PaymentMethod;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

public final class PaymentInfoLambda implements Function2 {
    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((androidx.compose.runtime.Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(androidx.compose.runtime.Composer composer, int changed) {
        if ((changed & 0xb) == 2) {
            ComposerImpl comp = (ComposerImpl) composer;
            if (comp.F()) { comp.V(); return; }
        }
        // The PaymentMethod and its card list are rebuilt on every call that gets past the early
        // return, because nothing here goes through comp.P().
        PaymentMethod paymentMethod = new PaymentMethod(CollectionsKt.listOf(new PaymentCards[]{PaymentCards.VISA, PaymentCards.JCB, PaymentCards.AMERICAN_EXPRESS, PaymentCards.DISCOVER, PaymentCards.MASTER_CARD, PaymentCards.DINERS_CLUB, PaymentCards.DEBIT_CARD}), true, "知イオソキ徹計ケヌ深兵ろ都白れふかだ審工でくよ表三ツ既文歳ひレ内山いゆがゅ会世エスラロ周聞クヒ型備", "知イオソキ徹計ケヌ深兵ろ都白れふかだ審工でくよ表三ツ既文歳ひレ内山いゆがゅ会世エスラロ周聞クヒ型備", "知イオソキ徹計ケヌ深兵ろ都白れふかだ審工でくよ表三ツ既文歳ひレ内山いゆがゅ会世エスラロ周聞クヒ型備");
        PaymentInfo.PaymentInfoSection(paymentMethod, null, composer, 8, 2);
    }
}
