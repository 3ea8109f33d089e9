/*
 * Renders the area list body through AreaListContent.RenderRootLoadedStateDirect with fixed
 * inputs. Those inputs are an empty search list, the map given at construction, an Idle location
 * status, a new lazy list state and an empty area list. Six callbacks are each fetched from the
 * composer, and a new lambda is built and passed to n0 only when the fetched object is the n_2.a
 * marker. All six lookups sit between c0(-1498617493) and s(false).
 */
package app.destination;

import app.review.compose.SerializerLambda;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.o0_2;

import provider.data.ContentResetAction;

import com.google.android.gms.internal.measurement.g2_2;

import app.profile.models.CallbackLambda;
import app.booking.ui.ScreenConfigLambda;

import F.S_2;
import F.W_2;

import composition.HashUtils;

import qe.c_2;
import qe.d_2;

import java.util.Map;

import jp.co.valvilio.travel.andro.location.data.LocationStatus;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LocationEmptyContent implements Function2 {
    public final Map areaMap;

    public LocationEmptyContent(Map map) {
        this.areaMap = map;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        if ((i & 11) == 2) {
            final ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.F()) {
                composerImpl.V();
                return;
            }
        }
        // The first and the last list arguments both start from empty lists wrapped by g2_2.c0, so
        // no search results and no areas are shown.
        c_2 onSearchQueryChange = g2_2.c0(CollectionsKt.emptyList());
        // The constructor's map is the only outside data this body uses.
        d_2 state = g2_2.d0(this.areaMap);
        LocationStatus.Idle idleStatus = LocationStatus.Idle.INSTANCE;
        // Scrolling starts at item 0 with offset 0.
        S_2 rememberLazyListState = W_2.rememberLazyListState(0, 0, composer, 0, 3);
        ComposerImpl composerImpl = (ComposerImpl) composer;
        c_2 areas = g2_2.c0(CollectionsKt.emptyList());
        composerImpl.c0(-1498617493);
        Object cachedReset = composerImpl.P();
        o0_2 emptyMarker = androidx.compose.runtime.n_2.a;
        if (cachedReset == emptyMarker) {
            ContentResetAction lambda = new ContentResetAction(20);
            composerImpl.n0(lambda);
            cachedReset = lambda;
        }
        final Function0 resetAction = (Function0) cachedReset;
        // The later lookups use HashUtils.rememberedInGroup with their own keys instead of a bare
        // P(), but each still builds its lambda only when the result is n_2.a.
        Object cachedCallback = HashUtils.rememberedInGroup(-1498616271, composerImpl, false);
        if (cachedCallback == emptyMarker) {
            CallbackLambda lambda = new CallbackLambda(1);
            composerImpl.n0(lambda);
            cachedCallback = lambda;
        }
        final Function0 callback = (Function0) cachedCallback;
        Object cachedConfig = HashUtils.rememberedInGroup(-1498607989, composerImpl, false);
        if (cachedConfig == emptyMarker) {
            ScreenConfigLambda lambda = new ScreenConfigLambda(6);
            composerImpl.n0(lambda);
            cachedConfig = lambda;
        }
        final Function1 screenConfig = (Function1) cachedConfig;
        Object cachedSecondReset = HashUtils.rememberedInGroup(-1498615125, composerImpl, false);
        if (cachedSecondReset == emptyMarker) {
            ContentResetAction lambda = new ContentResetAction(21);
            composerImpl.n0(lambda);
            cachedSecondReset = lambda;
        }
        Function0 secondResetAction = (Function0) cachedSecondReset;
        Object cachedSerializer = HashUtils.rememberedInGroup(-1498614188, composerImpl, false);
        if (cachedSerializer == emptyMarker) {
            SerializerLambda lambda = new SerializerLambda(13);
            composerImpl.n0(lambda);
            cachedSerializer = lambda;
        }
        Function2 serializer = (Function2) cachedSerializer;
        // The sixth result is cast to Function2 at the call site rather than stored in a typed
        // local.
        Object cachedSecondSerializer = HashUtils.rememberedInGroup(-1498612716, composerImpl, false);
        if (cachedSecondSerializer == emptyMarker) {
            SerializerLambda lambda = new SerializerLambda(14);
            composerImpl.n0(lambda);
            cachedSecondSerializer = lambda;
        }
        composerImpl.s(false);
        // The arguments are positional. Swapping the two Function0 reset actions or the two
        // Function2 serializers still compiles but changes which handler runs.
        AreaListContent.RenderRootLoadedStateDirect(onSearchQueryChange, state, idleStatus, rememberLazyListState, resetAction, callback, screenConfig, secondResetAction, serializer, (Function2) cachedSecondSerializer, areas, null, true, composerImpl, LocationStatus.Idle.$stable << 6 | 0x36db6040, 392, 2048);
    }
}
