/*
 * Zero-argument thunk that holds one untyped target. By kind, it casts the target to the type one
 * helper expects and returns that helper's result. The types are a banner text link, a trailing
 * icon button, a u5.c_2 value, the extended FAB state, an x1_2 value, or a URI or network image
 * source.
 */
package jp.co.valvilio.travel.andro.design.foundation.component;

import androidx.compose.runtime.x1_2;

import kotlin.jvm.functions.Function0;

public final class TargetResolverThunk implements Function0 {
    public final int kind;
    public final Object target;

    /**
     * The target must have the type that kind's branch casts to. A mismatch is not caught here;
     * invoke throws ClassCastException when it runs.
     */
    public TargetResolverThunk(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return BannerKt.invokeTextLinkClick((BannerTextLinkContent) this.target);
            case 1:
                return TextFieldKt.invokeIconButtonClick((TextFieldTrailingView.IconButton) this.target);
            case 2:
                return ToggleKt.getLottieProgress((u5.c_2) this.target);
            case 3:
                return TravelExtendedFABState.scrollInfo((TravelExtendedFABState) this.target);
            case 4:
                return TravelHeaderKt.readScrollProgress((x1_2) this.target);
            case 5:
                return TravelProgressiveImageKt.uriSourceUri((TravelImageSource.UriSource) this.target);
            // Covers kind 6 and every value outside 0 to 5, all read as a network image source.
            default:
                return TravelProgressiveImageKt.networkSourceUrl((TravelImageSource.NetworkSource) this.target);
        }
    }
}
