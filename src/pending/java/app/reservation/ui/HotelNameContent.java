/*
 * Renders AccommodationDetailScreenKt.HotelName with a fixed sample name, null as the second
 * argument and a SerializerFactoryFunction(25) as its Function0. The stateless INSTANCE gives the
 * same output on every call.
 */
package app.reservation.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.reservation.data.SerializerFactoryFunction;

public final class HotelNameContent implements Function2 {
    public static final HotelNameContent INSTANCE = new HotelNameContent();

    @Override
    public final Object invoke(Object composer, Object num) {
        invoke((Composer) composer, ((Number) num).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // When the masked flags equal 2 and F() is true, V() runs and the name is not drawn.
        if ((i & 11) == 2 && ((ComposerImpl) composer).F()) {
            ((ComposerImpl) composer).V();
            return;
        }
        String hotelName = "Seaside Example Inn (Example Inn) <Example Island>";
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.c0(408601303);
        Object cEmpty = composerImpl.P();
        // SerializerFactoryFunction(25) is made and passed to n0 only when P() returns the
        // sentinel; otherwise the object P() returned is reused.
        if (cEmpty == androidx.compose.runtime.n_2.a) {
            cEmpty = new SerializerFactoryFunction(25);
            composerImpl.n0(cEmpty);
        }
        composerImpl.s(false);
        AccommodationDetailScreenKt.HotelName(hotelName, null, (Function0) cEmpty, composer, 390, 2);
    }
}
