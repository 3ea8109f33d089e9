/*
 * Places a map marker at a stored location and draws marker content built from a captured
 * AnalyticsTracker. Marker state starts at a LatLng made from the location's lat and lng. A
 * click-style callback is reused across calls, and the composable body is a ProviderPinLambda
 * around the tracker. All three are then passed to E8.T0_2.MarkerComposable_Khg_OnI.
 */
package app.reservation.ui;

import com.google.android.gms.maps.model.LatLng;

import jp.co.valvilio.travel.andro.location.data.Location;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MapMarkerContent implements Function2 {
    /**
     * Read only for its lat and lng when the marker state is first built.
     */
    public final Location $location;
    public final AnalyticsTracker $markerContent;

    public MapMarkerContent(Location location, AnalyticsTracker analyticsTracker) {
        this.$location = location;
        this.$markerContent = analyticsTracker;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        if ((i & 11) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.F()) {
                composerImpl.V();
                return;
            }
        }
        Location location = this.$location;
        // The LatLng is rebuilt on each call from getLat and getLng, but it is handed to
        // rememberMarkerState as its initial position.
        E8.V0_2 markerStateRememberMarkerState = E8.T0_2.rememberMarkerState(null, new LatLng(location.getLat(), location.getLng()), composer, 64, 1);
        // An empty key array is passed as the first argument to MarkerComposable_Khg_OnI.
        Object[] objArr = new Object[0];
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.c0(-771443878);
        Object p = composerImpl.P();
        final int i3 = 18;
        // A CallbackDispatcher with code 18 is made only when P() returns n_2.a; otherwise the
        // stored object is cast and reused.
        if (p == androidx.compose.runtime.n_2.a) {
            p = new CallbackDispatcher(i3);
            composerImpl.n0(p);
        }
        Function1 function1 = (Function1) p;
        // Ends the c0(-771443878) call above; the callback lookup must stay between the two.
        composerImpl.s(false);
        // A new ProviderPinLambda around the captured tracker is wrapped under the fixed key
        // 137116362.
        i0.b_2 composableLambdaRememberComposableLambda = i0.s_2.rememberComposableLambda(137116362, true, new ProviderPinLambda(this.$markerContent), composerImpl, 54);
        w4.e_2 markerStateSaver = E8.V0_2.e;
        E8.T0_2.MarkerComposable_Khg_OnI(objArr, markerStateRememberMarkerState, null, 0.0f, 0L, false, false, 0L, 0.0f, null, null, null, false, 0.0f, function1, null, null, null, composableLambdaRememberComposableLambda, composerImpl, 8, 100687872, 245756);
    }
}
