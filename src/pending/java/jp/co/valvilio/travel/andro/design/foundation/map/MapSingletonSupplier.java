/*
 * Exposes eight no-argument actions as one Function0 chosen by kind; invoke calls the matching
 * static function and returns its result without reading any other state. Kinds 0 and 1 call the
 * first floating-button holder, kinds 2 to 5 the second, and kind 6 the floating button's click
 * handler.
 */
package jp.co.valvilio.travel.andro.design.foundation.map;

import kotlin.jvm.functions.Function0;

public final class MapSingletonSupplier implements Function0 {
    // Selects which lambda body this instance runs.
    public final int kind;

    public MapSingletonSupplier(int n) { this.kind = n; }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ComposableSingletons$FloatingButtonKt$1.ignoreSecondAction();
            case 1:
                return ComposableSingletons$FloatingButtonKt$1.ignoreFirstAction();
            case 2:
                return ComposableSingletons$FloatingButtonKt$2.ignoreBigAction();
            case 3:
                return ComposableSingletons$FloatingButtonKt$2.ignoreDisabledAction();
            case 4:
                return ComposableSingletons$FloatingButtonKt$2.ignoreLoadingAction();
            case 5:
                return ComposableSingletons$FloatingButtonKt$2.ignoreSmallAction();
            case 6:
                return FloatingButtonKt$TravelMapFloatingButton$10.emptyOnClick();
            // Kind 7 and any value outside 0..6 return the favorite marker's empty content.
            default:
                return MarkerKt.travelFavoriteMarkerEmptyContent();
        }
    }
}
