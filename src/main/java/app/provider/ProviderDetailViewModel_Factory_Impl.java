package app.provider;

import androidx.navigation.NavBackStackEntry;
import jp.co.valvilio.travel.andro.design.foundation.component.RoomPlanTab;
import provider.data.ProviderDetailTab;

/**
 * Dagger-style implementation of the assisted factory ProviderDetailViewModel.Factory (written by
 * hand, as the tree's generated pieces are): the screen's hiltViewModel creationCallback calls
 * create(...), which the view-model factory completes with the injected API clients.
 */
public final class ProviderDetailViewModel_Factory_Impl implements ProviderDetailViewModel.Factory {
  private final ProviderDetailViewModel_Factory delegateFactory;

  ProviderDetailViewModel_Factory_Impl(ProviderDetailViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ProviderDetailViewModel create(NavBackStackEntry navBackStackEntry, long hotelNo, ReviewTab tab,
      ProviderDetailTab initialTab, String deeplinkSecondParam, boolean fromBookmark, RoomPlanTab roomPlanTab,
      boolean isInitiallyDated, String themeId) {
    return delegateFactory.get(navBackStackEntry, hotelNo, tab, initialTab, deeplinkSecondParam, fromBookmark,
        roomPlanTab, isInitiallyDated, themeId);
  }

  public static javax.inject.Provider<ProviderDetailViewModel.Factory> create(
      ProviderDetailViewModel_Factory delegateFactory) {
    ProviderDetailViewModel_Factory_Impl factory = new ProviderDetailViewModel_Factory_Impl(delegateFactory);
    return () -> factory;
  }
}
