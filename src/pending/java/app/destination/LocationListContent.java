/*
 * Renders the same area list body as LocationEmptyContent, through
 * AreaListContent.RenderRootLoadedStateDirect, but with a fixed two-entry area list. It also uses
 * different group keys, lambda indexes, and a DefaultValueProvider in the second callback slot.
 * Each callback is fetched from the composer, and a new lambda is built and handed to n0 only when
 * the fetched object is the n_2.a marker. The six lookups are enclosed by c0(38656967) and
 * s(false).
 */
package app.destination;

import app.review.compose.SerializerLambda;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.o0_2;

import provider.data.ContentResetAction;

import com.google.android.gms.internal.measurement.g2_2;

import app.bookmark.DefaultValueProvider;
import app.booking.ui.ScreenConfigLambda;

import F.S_2;
import F.W_2;

import composition.HashUtils;

import qe.c_2;
import qe.d_2;

import java.util.Map;

import jp.co.valvilio.travel.andro.location.data.LocationStatus;
import jp.co.valvilio.travel.andro.search.data.Area;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LocationListContent implements Function2 {

    public final Map areaMap;

    public LocationListContent(Map map) {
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

        // The search list starts empty, so only the area list below has content.
        c_2 onSearchQueryChange = g2_2.c0(CollectionsKt.emptyList());
        d_2 state = g2_2.d0(this.areaMap);
        LocationStatus.Idle idleStatus = LocationStatus.Idle.INSTANCE;
        // Scrolling starts at item 0 with offset 0.
        S_2 rememberLazyListState = W_2.rememberLazyListState(0, 0, composer, 0, 3);
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // There are two top-level areas, "Madrid" and "Madrid 2". Each has exactly one child named
        // "test", and that child's own child list is null.
        c_2 areas = g2_2.c0(CollectionsKt.listOf(new Area[]{new Area("", "Madrid", CollectionsKt.listOf(new Area("", "test", null))), new Area("", "Madrid 2", CollectionsKt.listOf(new Area("", "test", null)))}));
        composerImpl.c0(38656967);
        Object cachedReset = composerImpl.P();
        o0_2 emptyMarker = androidx.compose.runtime.n_2.a;
        if (cachedReset == emptyMarker) {
            ContentResetAction lambda = new ContentResetAction(18);
            composerImpl.n0(lambda);
            cachedReset = lambda;
        }
        final Function0 resetAction = (Function0) cachedReset;
        // This slot holds a DefaultValueProvider, where LocationEmptyContent passes a
        // CallbackLambda; both are cast to Function0.
        Object cachedDefault = HashUtils.rememberedInGroup(38658190, composerImpl, false);
        if (cachedDefault == emptyMarker) {
            DefaultValueProvider lambda = new DefaultValueProvider(28);
            composerImpl.n0(lambda);
            cachedDefault = lambda;
        }
        final Function0 defaultValueProvider = (Function0) cachedDefault;
        Object cachedConfig = HashUtils.rememberedInGroup(38688935, composerImpl, false);
        if (cachedConfig == emptyMarker) {
            ScreenConfigLambda lambda = new ScreenConfigLambda(5);
            composerImpl.n0(lambda);
            cachedConfig = lambda;
        }
        final Function1 screenConfig = (Function1) cachedConfig;
        Object cachedSecondReset = HashUtils.rememberedInGroup(38659367, composerImpl, false);
        if (cachedSecondReset == emptyMarker) {
            ContentResetAction lambda = new ContentResetAction(19);
            composerImpl.n0(lambda);
            cachedSecondReset = lambda;
        }
        Function0 secondResetAction = (Function0) cachedSecondReset;
        // SerializerLambda indexes 11 and 12 fill the two Function2 slots here, where
        // LocationEmptyContent uses 13 and 14.
        Object cachedSerializer = HashUtils.rememberedInGroup(38660304, composerImpl, false);
        if (cachedSerializer == emptyMarker) {
            SerializerLambda lambda = new SerializerLambda(11);
            composerImpl.n0(lambda);
            cachedSerializer = lambda;
        }
        Function2 serializer = (Function2) cachedSerializer;
        Object cachedSecondSerializer = HashUtils.rememberedInGroup(38661776, composerImpl, false);
        if (cachedSecondSerializer == emptyMarker) {
            SerializerLambda lambda = new SerializerLambda(12);
            composerImpl.n0(lambda);
            cachedSecondSerializer = lambda;
        }
        composerImpl.s(false);
        // The call matches LocationEmptyContent's argument for argument, so only the area list and
        // the cached lambdas differ between the two screens.
        AreaListContent.RenderRootLoadedStateDirect(onSearchQueryChange, state, idleStatus, rememberLazyListState, resetAction, defaultValueProvider, screenConfig, secondResetAction, serializer, (Function2) cachedSecondSerializer, areas, null, true, composerImpl, LocationStatus.Idle.$stable << 6 | 0x36db6040, 392, 2048);
    }
}
