/*
 * Puts the domestic reservation content inside a TravelSurface. The held reservation goes into a
 * new DomesticCardContent, which is installed as the surface's remembered composable content.
 */
package app.reservation.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.reservation.data.DomesticDpReservation;

import jp.co.valvilio.travel.andro.design.foundation.component.SurfaceKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentSurface implements Function2 {
    /**
     * Passed on unchanged to DomesticCardContent, without any null check here.
     */
    public final DomesticDpReservation content;

    public ContentSurface(DomesticDpReservation domesticDpReservation) {
        this.content = domesticDpReservation;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        if ((((Number) changedObject).intValue() & 0xb) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        // The content is remembered under key 676781206 with tracking on. This works the same way
        // as the cancel-policies surface, but with its own key.
        SurfaceKt.TravelSurface_qi6gXK8(null, 0L, 0L, null, null, ComposableLambdaKt.rememberComposableLambda(676781206, true, new DomesticCardContent(this.content), composer, 54), composer, 196608, 31);
        return Unit.INSTANCE;
    }
}
