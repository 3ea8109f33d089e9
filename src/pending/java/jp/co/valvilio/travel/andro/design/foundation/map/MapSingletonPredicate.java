/*
 * Puts eight single-argument callbacks behind one Function1, with kind choosing among them at
 * construction. Kinds 0 to 5 cast the argument to Boolean and pass it to toggle or flag handlers
 * in numbered singleton holders. Kind 6 and every other kind cast it to LayoutScope for the
 * floating button and cluster pin semantics blocks.
 */
package jp.co.valvilio.travel.andro.design.foundation.map;

import layout.LayoutScope;

import kotlin.jvm.functions.Function1;

public final class MapSingletonPredicate implements Function1 {
    // Selects which lambda body this instance runs.
    public final int kind;

    public MapSingletonPredicate(int n) { this.kind = n; }

    @Override
    public final Object invoke(Object layoutScope) {
        switch (this.kind) {
            case 0:
                return ComposableSingletons$MapProviderCardKt$3.onToggleChanged((Boolean) layoutScope);
            case 1:
                return ComposableSingletons$MapProviderCardKt$6.onFlagChanged((Boolean) layoutScope);
            case 2:
                return ComposableSingletons$MapProviderCardKt$9.onFlagChanged((Boolean) layoutScope);
            case 3:
                return ComposableSingletons$MapProviderCardKt$11.onToggleChanged((Boolean) layoutScope);
            case 4:
                return ComposableSingletons$MapProviderCardKt$14.onToggleChanged((Boolean) layoutScope);
            case 5:
                return ComposableSingletons$MapProviderCardKt$17.onToggleChanged((Boolean) layoutScope);
            case 6:
                return FloatingButtonKt$TravelMapFloatingButton$10.semanticsBlock((LayoutScope) layoutScope);
            // Any kind outside 0..6 reaches the cluster pin semantics, so the argument must then
            // be a LayoutScope.
            default:
                return MarkerKt$TravelMapClusterPin$1$2.applySemantics((LayoutScope) layoutScope);
        }
    }
}
