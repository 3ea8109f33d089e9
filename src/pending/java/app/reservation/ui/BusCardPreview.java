/*
 * Renders a fixed sample bus itinerary card through ItineraryCardContent.BusCardContent as a
 * stateless singleton, which PreviewLambdasB.busCardPreview wraps and SurfaceGroupPreview places
 * in a surface.
 */
package app.reservation.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BusCardPreview implements Function2 {
    public static final BusCardPreview INSTANCE = new BusCardPreview();

    public final void invoke(Composer composer, int i) {
        // Renders whenever i & 11 is not 2; for example i = 0 gives 0 and renders. With i = 2 it
        // renders only if F() returns false, and otherwise calls V().
        if ((i & 11) != 2 || !((ComposerImpl) composer).F()) {
            ItineraryCardContent.BusCardContent("2024-11-11", "00:00:00", "2024-11-11", "00:00:00", "Kawasaki", "Sapporo", null, null, composer, 224694, 192);
        } else {
            ((ComposerImpl) composer).V();
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj2 must be a Number or a ClassCastException follows, and a null obj2 throws on
        // intValue; the bridge always returns Unit.INSTANCE.
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
