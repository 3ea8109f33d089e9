package app.provider;

import androidx.navigation.NavBackStackEntry;
import app.review.edit.ApiClient;
import javax.inject.Provider;
import jp.co.valvilio.travel.andro.design.foundation.component.RoomPlanTab;
import provider.data.ProviderApiClient;
import provider.data.ProviderDetailTab;

/**
 * Dagger-style factory of the assisted ProviderDetailViewModel (the tree's pattern, written by hand):
 * get(...) makes a new view model with the screen's navigation arguments and the provided API clients.
 */
public final class ProviderDetailViewModel_Factory {
  private final Provider<ProviderApiClient> providerApiClientProvider;

  private final Provider<ApiClient> reviewApiClientProvider;

  public ProviderDetailViewModel_Factory(Provider<ProviderApiClient> providerApiClientProvider,
      Provider<ApiClient> reviewApiClientProvider) {
    this.providerApiClientProvider = providerApiClientProvider;
    this.reviewApiClientProvider = reviewApiClientProvider;
  }

  public ProviderDetailViewModel get(NavBackStackEntry navBackStackEntry, long hotelNo, ReviewTab tab,
      ProviderDetailTab initialTab, String deeplinkSecondParam, boolean fromBookmark, RoomPlanTab roomPlanTab,
      boolean isInitiallyDated, String themeId) {
    return newInstance(navBackStackEntry, hotelNo, tab, initialTab, deeplinkSecondParam, fromBookmark, roomPlanTab,
        isInitiallyDated, themeId, providerApiClientProvider.get(), reviewApiClientProvider.get());
  }

  public static ProviderDetailViewModel_Factory create(Provider<ProviderApiClient> providerApiClientProvider,
      Provider<ApiClient> reviewApiClientProvider) {
    return new ProviderDetailViewModel_Factory(providerApiClientProvider, reviewApiClientProvider);
  }

  public static ProviderDetailViewModel newInstance(NavBackStackEntry navBackStackEntry, long hotelNo,
      ReviewTab tab, ProviderDetailTab initialTab, String deeplinkSecondParam, boolean fromBookmark,
      RoomPlanTab roomPlanTab, boolean isInitiallyDated, String themeId, ProviderApiClient providerApiClient,
      ApiClient reviewApiClient) {
    return new ProviderDetailViewModel(navBackStackEntry, hotelNo, tab, initialTab, deeplinkSecondParam,
        fromBookmark, roomPlanTab, isInitiallyDated, themeId, providerApiClient, reviewApiClient);
  }
}
