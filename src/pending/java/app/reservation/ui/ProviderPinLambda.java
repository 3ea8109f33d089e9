/*
 * Draws a map pin chosen by the ordinal of a captured enum value. After the usual early-exit test,
 * ordinal 0 draws the generic provider pin, 1 the car provider pin and 2 the bus provider pin.
 * Each branch calls c0 with its own fixed key before the marker and s(false) after it. Any other
 * ordinal ends in the exception returned by HashUtils.unmatchedBranch.
 */
package app.reservation.ui;

import jp.co.valvilio.travel.andro.design.foundation.map.MarkerKt;

import app.support.HashUtils;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProviderPinLambda implements Function2 {
    /**
     * Only the ordinal is read, so reordering the enum's constants changes which pin each value
     * draws.
     */
    public final AnalyticsTracker $provider;

    public ProviderPinLambda(AnalyticsTracker analyticsTracker) {
        this.$provider = analyticsTracker;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // Zero XOR result means i & 11 equals 2, so, for example, i = 2 or 6 reaches the F()
        // check.
        if (((i & 11) ^ 2) == 0) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.F()) {
                composerImpl.V();
                return;
            }
        }
        int ordinal = this.$provider.ordinal();
        // Ordinal 0 skips this block and reaches the generic pin at the end of the method.
        if (ordinal != 0) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (ordinal == 1) {
                composerImpl.c0(-1378854034);
                MarkerKt.TravelMapCarProviderPin_GyCwops(null, 0L, 0L, 0L, composerImpl, 0, 15);
                composerImpl.s(false);
            } else if (ordinal == 2) {
                composerImpl.c0(-1378851602);
                MarkerKt.TravelMapBusProviderPin_GyCwops(null, 0L, 0L, 0L, composerImpl, 0, 15);
                composerImpl.s(false);
            } else {
                // The helper's return value is thrown, so an ordinal of 3 or more, or a negative
                // one, aborts drawing with an exception.
                throw HashUtils.unmatchedBranch(-1378858497, composerImpl, false);
            }
            return;
        }
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.c0(-1378856373);
        MarkerKt.TravelMapProviderPin_GyCwops(null, 0L, 0L, 0L, composerImpl, 0, 15);
        composerImpl.s(false);
    }
}
