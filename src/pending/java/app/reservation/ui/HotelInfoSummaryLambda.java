/*
 * Renders AccommodationDetailScreenKt.HotelInfoSummary for a captured Hotel, passing the hotel's
 * phone number, name and address plus four callback objects. The callbacks are cached through the
 * composer: each stored value is compared with the sentinel n_2.a, and only on a match is a new
 * object built and stored with n0. Later passes therefore reuse the stored callback.
 * HotelSurfaceLambda builds this class and places it inside a TravelSurface.
 */
package app.reservation.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import app.reservation.RouteArgumentAction;
import app.reservation.data.SerializerFactoryFunction;
import composition.ComposerGroups;
import jp.co.valvilio.travel.andro.reservation.data.Hotel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class HotelInfoSummaryLambda implements Function2 {
    /**
     * Only its three getters are used, and they are called on every rendering pass rather than
     * once in the constructor; a null hotel fails at the first getter.
     */
    public final Hotel hotel;

    public HotelInfoSummaryLambda(Hotel hotel) {
        this.hotel = hotel;
    }

    public final void invoke(Composer composer, int i) {
        // Renders unless i & 11 equals 2 and F() returns true; in that case only V() is called.
        if ((i & 11) != 2 || !((ComposerImpl) composer).F()) {
            String hotelTelNo = this.hotel.getHotelTelNo();
            String hotelName = this.hotel.getHotelName();
            String address = this.hotel.getAddress();
            ComposerImpl composerImpl = (ComposerImpl) composer;
            // c0 runs with a fixed key before the first lookup, and s(false) runs only after the
            // fourth, so all four lookups sit between those two calls in this order.
            composerImpl.c0(1298200062);
            Object objRememberedValue = composerImpl.P();
            androidx.compose.runtime.o0_2 empty = androidx.compose.runtime.n_2.a;
            // Example: on a first pass P() returns the sentinel, so SerializerFactoryFunction(23)
            // is created and passed to n0. On a later pass P() returns that stored object, and
            // nothing new is built.
            if (objRememberedValue == empty) {
                objRememberedValue = new SerializerFactoryFunction(23);
                composerImpl.n0(objRememberedValue);
            }
            // The cast assumes the slot holds what this code stored: the SerializerFactoryFunction
            // values serve as Function0, and the RouteArgumentAction and CallbackAdapter2 values
            // serve as Function1.
            Function0 function0 = (Function0) objRememberedValue;
            // Each further callback is cached in the next replace group
            Object objRememberedValue2 = ComposerGroups.nextRememberedValue(1298202494, composerImpl, false);
            if (objRememberedValue2 == empty) {
                objRememberedValue2 = new SerializerFactoryFunction(24);
                composerImpl.n0(objRememberedValue2);
            }
            Function0 function02 = (Function0) objRememberedValue2;
            Object objRememberedValue3 = ComposerGroups.nextRememberedValue(1298201278, composerImpl, false);
            if (objRememberedValue3 == empty) {
                objRememberedValue3 = new RouteArgumentAction(29);
                composerImpl.n0(objRememberedValue3);
            }
            Function1 function2 = (Function1) objRememberedValue3;
            Object objRememberedValue4 = ComposerGroups.nextRememberedValue(1298203486, composerImpl, false);
            if (objRememberedValue4 == empty) {
                objRememberedValue4 = new CallbackAdapter2(0);
                composerImpl.n0(objRememberedValue4);
            }
            Function1 function3 = (Function1) objRememberedValue4;
            // Called after the last lookup and before rendering, so the summary itself is outside
            // the span opened by c0.
            composerImpl.s(false);
            AccommodationDetailScreenKt.HotelInfoSummary(hotelTelNo, hotelName, address, function0, function02, function2, function3, null, composerImpl, 1797120, 128);
            // Returns right after rendering, so V() below runs only on the skip path.
            return;
        }
        ((ComposerImpl) composer).V();
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
