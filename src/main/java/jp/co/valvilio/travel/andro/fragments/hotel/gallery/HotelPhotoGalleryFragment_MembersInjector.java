/*
 * Implements Dagger's MembersInjector for HotelPhotoGalleryFragment by assigning its three @Inject
 * fields from providers. injectMembers asks each provider for a value at the moment of injection
 * and writes it through one static helper per field. The helpers write package-visible fields
 * directly, so this class must share the fragment's package.
 */
package jp.co.valvilio.travel.andro.fragments.hotel.gallery;

import com.android.volley.RequestQueue;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.valvilio.api.travel.TravelClient;
import jp.co.valvilio.sdtd.user.LoginService;

public final class HotelPhotoGalleryFragment_MembersInjector implements MembersInjector<HotelPhotoGalleryFragment> {
  private final Provider<RequestQueue> requestQueueProvider;
  private final Provider<TravelClient> travelClientProvider;
  private final Provider<LoginService> loginServiceProvider;

  public HotelPhotoGalleryFragment_MembersInjector(Provider<RequestQueue> requestQueueProvider,
      Provider<TravelClient> travelClientProvider, Provider<LoginService> loginServiceProvider) {
    this.requestQueueProvider = requestQueueProvider;
    this.travelClientProvider = travelClientProvider;
    this.loginServiceProvider = loginServiceProvider;
  }

  /**
   * Fields are filled in a fixed order: request queue, travel client, then login service. Whether
   * each get() returns a new or shared instance depends on the provider's binding.
   */
  @Override
  public void injectMembers(HotelPhotoGalleryFragment instance) {
    injectRequestQueue(instance, requestQueueProvider.get());
    injectTravelClient(instance, travelClientProvider.get());
    injectLoginService(instance, loginServiceProvider.get());
  }

  public static void injectRequestQueue(HotelPhotoGalleryFragment instance,
      RequestQueue requestQueue) {
    instance.requestQueue = requestQueue;
  }

  public static void injectTravelClient(HotelPhotoGalleryFragment instance,
      TravelClient travelClient) {
    instance.travelClient = travelClient;
  }

  public static void injectLoginService(HotelPhotoGalleryFragment instance,
      LoginService loginService) {
    instance.loginService = loginService;
  }
}
