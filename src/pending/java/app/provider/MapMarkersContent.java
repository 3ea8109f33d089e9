/*
 * Map content that draws hotel markers in one of two ways. When hasSelection and showMarkers are
 * both true, it wraps every hotel in a HotelClusterItem and draws them through
 * ComposeClusterMarker. Otherwise it emits one ComposeHotelMarker per hotel, working out for each
 * whether it is the selected marker and whether its id is in selectedIds. In both ways a non-empty
 * list sets visibleState to false during composition and registers a SideEffect built from
 * ScreenListenerFactory. Clicks go through a stored EventForwarder.
 */
package app.provider;

import java.util.ArrayList;

import jp.co.valvilio.travel.andro.provider.data.Provider;

import app.map.compose.CameraPositionState;
import app.map.compose2.ClusterMarkerKt;
import app.map.compose2.HotelMarkerKt;
import app.map.HotelClusterItem;
import app.ui.dispatch.EventForwarder;
import app.data.BookmarkSearchUseCase;
import provider.data.ProviderToShow;
import app.collections.BookmarkList;
import app.collections.ChipFilterState;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;

import app.compose.ComposableLambda;
import app.compose.ComposableLambdaFactory;
import app.compose.ComposableLambdaImpl;
import app.composer.ComposerGroups;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MapMarkersContent implements Function2 {
    /**
     * Together with showMarkers, this picks clustered drawing; on the per-hotel path it is also
     * passed on to HotelMarkerRenderer.
     */
    public final boolean hasSelection;
    public final boolean showMarkers;
    public final BookmarkList hotels;
    public final CameraPositionState mapOptions;
    public final Function1 onMarkerClick;
    public final MutableState visibleState;
    public final MapState selectedItem;
    public final BookmarkList selectedIds;

    public MapMarkersContent(boolean z, boolean z2, BookmarkList list, CameraPositionState cameraPositionState, Function1 function1, MutableState mutableState, MapState mapState, BookmarkList list2) {
        this.hasSelection = z;
        this.showMarkers = z2;
        this.hotels = list;
        this.mapOptions = cameraPositionState;
        this.onMarkerClick = function1;
        this.visibleState = mutableState;
        this.selectedItem = mapState;
        this.selectedIds = list2;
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
        // Sentinel that values read back with P() are compared against; a match means the slot
        // holds nothing yet, so a new object is built and given to n0.
        androidx.compose.runtime.o0_2 emptyMarker = androidx.compose.runtime.n_2.a;
        // Example: hasSelection true with showMarkers false falls through to the per-hotel path,
        // as does hasSelection false with either value.
        if (this.hasSelection && this.showMarkers) {
            // Clustered markers
            ComposerImpl composerImpl = (ComposerImpl) composer;
            composerImpl.c0(-2024283789);
            // An empty hotel list draws nothing here and leaves visibleState unchanged; only the
            // c0 call and its closing s(false) run.
            if (!this.hotels.isEmpty()) {
                this.visibleState.setValue(Boolean.FALSE);
                ArrayList clusterItems = new ArrayList<>(CollectionsKt.k(this.hotels));
                for (ProviderToShow providerToShow : (Iterable<ProviderToShow>) this.hotels) {
                    clusterItems.add(new HotelClusterItem(providerToShow));
                }
                ChipFilterState items = com.google.android.gms.internal.measurement.g2_2.c0(clusterItems);
                composerImpl.c0(73255763);
                boolean changed = composerImpl.i(this.onMarkerClick);
                Object remembered = composerImpl.P();
                // Rebuilt when i(onMarkerClick) returns true or no forwarder is stored yet;
                // otherwise the stored forwarder is reused.
                if (changed || remembered == emptyMarker) {
                    remembered = new EventForwarder(14, this.onMarkerClick);
                    composerImpl.n0(remembered);
                }
                Function1 onClusterClick = (Function1) remembered;
                composerImpl.s(false);
                ComposableLambdaImpl sectionStyle = ComposableStyles.sectionStyle;
                // ProviderMarkerRenderer is given the current selectedItem and selectedIds, and
                // the resulting lambda is handed to ComposeClusterMarker.
                ComposableLambda lambda = ComposableLambdaFactory.rememberComposableLambda(-643949710, true, new ProviderMarkerRenderer(this.selectedItem, this.selectedIds), composerImpl, 54);
                BookmarkSearchUseCase bookmarkSearchUseCase = CameraPositionState.h;
                ClusterMarkerKt.ComposeClusterMarker(this.mapOptions, items, onClusterClick, sectionStyle, lambda, composerImpl, 27712);
                composerImpl.c0(73298950);
                Object sideEffect = composerImpl.P();
                // Unlike the click forwarder, this lambda is checked only against the empty
                // sentinel, so it is built once and then reused on every later composition.
                if (sideEffect == emptyMarker) {
                    sideEffect = new ScreenListenerFactory(this.visibleState, 8);
                    composerImpl.n0(sideEffect);
                }
                Function0 onApplied = (Function0) sideEffect;
                composerImpl.s(false);
                // SideEffect runs the stored lambda after each composition that completes
                // successfully.
                EffectsKt.SideEffect(onApplied, composerImpl, 6);
            }
            composerImpl.s(false);
            return;
        }
        // One marker per hotel
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.c0(-2022595405);
        composerImpl.Z(73302743, this.hotels);
        if (!this.hotels.isEmpty()) {
            this.visibleState.setValue(Boolean.FALSE);
            composerImpl.c0(73308979);
            for (ProviderToShow providerToShowNext : (Iterable<ProviderToShow>) this.hotels) {
                Provider provider = providerToShowNext.provider;
                MapState mapState = this.selectedItem;

                boolean isSelected;
                // LoadingState, IdleState and CameraIdle select no marker, and MarkerSelected
                // selects only the hotel whose id equals its providerId. A null selectedItem or
                // any other state throws NoWhenBranchMatchedException. Example: MarkerSelected
                // with providerId 42, over hotels 41 and 42, marks only hotel 42.
                if (!(mapState instanceof LoadingState) && !(mapState instanceof IdleState) && !(mapState instanceof CameraIdle)) {
                    if (!(mapState instanceof MarkerSelected)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    if (((MarkerSelected) mapState).providerId == provider.getId()) {
                        isSelected = true;
                    } else {
                        isSelected = false;
                    }
                } else {
                    isSelected = false;
                }

                // The bookmark check uses the same provider id, and its result is passed to
                // ComposeHotelMarker right after markerFlag.
                boolean contains = this.selectedIds.contains(providerToShowNext.provider.getId());
                composerImpl.c0(1010392899);
                boolean changed = composerImpl.i(this.onMarkerClick);

                Object remembered = composerImpl.P();
                if (changed || remembered == emptyMarker) {
                    // Built per hotel inside its own c0 group, with code 15 instead of the cluster
                    // path's 14.
                    remembered = new EventForwarder(15, this.onMarkerClick);
                    composerImpl.n0(remembered);
                }
                Function1 function1 = (Function1) remembered;
                composerImpl.s(false);
                ComposableLambda composableLambdaRememberComposableLambda2 = ComposableLambdaFactory.rememberComposableLambda(-543696187, true, new HotelMarkerRenderer(this.hasSelection), composerImpl, 54);
                HotelMarkerKt.ComposeHotelMarker(provider, isSelected, function1, providerToShowNext.markerFlag, contains, composableLambdaRememberComposableLambda2, composerImpl, 196616);
            }
            Object sideEffect = ComposerGroups.nextGroup(73351846, composerImpl, false);
            if (sideEffect == emptyMarker) {
                // Follows the same pattern as the cluster path's side effect, but with code 9
                // instead of 8.
                sideEffect = new ScreenListenerFactory(this.visibleState, 9);
                composerImpl.n0(sideEffect);
            }
            Function0 onApplied = (Function0) sideEffect;
            composerImpl.s(false);
            EffectsKt.SideEffect(onApplied, composerImpl, 6);
        }
        // An empty list jumps straight here, so no markers are emitted and visibleState keeps its
        // value.
        composerImpl.s(false);
        composerImpl.s(false);
    }
}
