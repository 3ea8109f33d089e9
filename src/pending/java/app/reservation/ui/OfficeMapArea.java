/*
 * Composes the office map area. The held location, the interactive flag and the callback go to
 * OfficeMapView, together with a modifier built with the value 0.5f and tagged for tests.
 */
package app.reservation.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.TestTagKt;

import jp.co.valvilio.travel.andro.location.data.Location;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OfficeMapArea implements Function2 {
    /**
     * Handed to OfficeMapView without a check, on every composition that is not skipped.
     */
    public final Location location;
    /**
     * Forwarded unchanged as the map view's interactive argument.
     */
    public final boolean interactive;
    /**
     * An AnalyticsTracker passed to OfficeMapView as its callback argument.
     */
    public final AnalyticsTracker mapCallback;

    public OfficeMapArea(Location location, boolean interactive, AnalyticsTracker mapCallback) {
        this.location = location;
        this.interactive = interactive;
        this.mapCallback = mapCallback;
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
        // The modifier is first built through d_2.c with 0.5f and then given the tag
        // rsvDetailMapArea. The changed flags combine the stability of Location with 0xc00.
        ReservationMapKt.OfficeMapView(androidx.compose.foundation.layout.b_2.a, this.location, this.interactive, TestTagKt.testTag(androidx.compose.foundation.layout.d_2.c(Modifier.Companion, 0.5f), "rsvDetailMapArea"), this.mapCallback, composer, Location.$stable << 3 | 0xc00, 0);
        return Unit.INSTANCE;
    }
}
