/*
 * Zero-argument action that hands one stored Function0 callback to one of eight helpers chosen by
 * kind. kinds 0 to 6 name a list item, snackbar or banner helper, and any other value goes to
 * TravelBannerDefaults.invokeOnClick. The callback is passed on as it was stored, so any check for
 * null or absence lives in the helper.
 */
package jp.co.valvilio.travel.andro.design.foundation.component;

import kotlin.jvm.functions.Function0;

public final class SectionDeferredThunk implements Function0 {
    public final Function0 callback;
    /**
     * Values 0 to 6 select a specific helper; 7, 100 or -1 all reach the default branch.
     */
    public final int kind;

    public SectionDeferredThunk(Function0 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ListItemKt$TravelListItemSearchSuggestion$3.invokeCallback(this.callback);
            case 1:
                return SnackbarKt$TravelSnackBar$2.invokeActionCallback(this.callback);
            case 2:
                return BannerKt.invokeMembershipEnrollClick(this.callback);
            case 3:
                return BannerKt.invokeClickIfPresent(this.callback);
            case 4:
                return BannerKt.invokeHometownTaxClick(this.callback);
            case 5:
                return ListItemKt.invokeIfNotNull(this.callback);
            case 6:
                return SnackbarKt.invokeOnClose(this.callback);
            default:
                return TravelBannerDefaults.invokeOnClick(this.callback);
        }
    }
}
