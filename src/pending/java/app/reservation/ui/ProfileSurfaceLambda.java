/*
 * Puts a new SettingsLambda built from the stored booking into a TravelSurface, passing it through
 * i0.s_2.rememberComposableLambda with a fixed key.
 */
package app.reservation.ui;

import jp.co.valvilio.travel.andro.design.foundation.component.SurfaceKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import app.reservation.data.Booking;

public final class ProfileSurfaceLambda implements Function2 {

    /**
     * This booking is handed on unchanged. It is dereferenced only inside SettingsLambda, where
     * its passengers are read.
     */
    public final Booking state;

    public ProfileSurfaceLambda(Booking booking) {
        this.state = booking;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int intValue) {
        if ((intValue & 11) != 2 || !((ComposerImpl) composer).F()) {
            // A fresh SettingsLambda is constructed on every run of this body, while the key
            // 2036056166 stays the same.
            SurfaceKt.TravelSurface_qi6gXK8(null, 0L, 0L, null, null, i0.s_2.rememberComposableLambda(2036056166, true, new SettingsLambda(this.state), composer, 54), composer, 196608, 31);
        } else {
            ((ComposerImpl) composer).V();
        }
    }
}
