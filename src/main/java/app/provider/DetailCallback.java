/*
 * Wraps one ProviderDetailViewModel action as a no-argument Kotlin function, picked by the kind
 * code fixed at construction. Kind 0 resets the calendar event and kind 1 selects the
 * rooms-and-plans tab. Kind 2 returns the gallery state holder and kind 3 returns the
 * location-permission check. The action cases return Unit.
 */
package app.provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import provider.data.ProviderDetailTab;

public final class DetailCallback implements Function0 {
    public final int kind;
    public final ProviderDetailViewModel viewModel;

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                this.viewModel.onResetCalendarEvent();
                return Unit.INSTANCE;
            }
            case 1: {
                ProviderDetailTab tab = ProviderDetailTab.ROOMS_AND_PLANS;
                this.viewModel.selectTab(tab);

                return Unit.INSTANCE;
            }
            case 2: {
                return this.viewModel.getGalleryStateHolder();
            }
            case 3: {
                return this.viewModel.getGooglePlayUtil().hasLocationPermission();
            }
            // Every kind other than 0 to 3, negative ones included, loads more news.
            default: {
                this.viewModel.onLoadMoreNews();
                return Unit.INSTANCE;
            }
        }
    }

    public DetailCallback(ProviderDetailViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }
}
