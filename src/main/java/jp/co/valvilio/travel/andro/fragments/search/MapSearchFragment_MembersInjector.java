/*
 * Supplies MapSearchFragment's package-private permissionChecker field from a Provider, taking one
 * new value from provider.get() on each injectMembers call.
 */
package jp.co.valvilio.travel.andro.fragments.search;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.valvilio.travel.andro.permission.TravelPermissionChecker;

public final class MapSearchFragment_MembersInjector implements MembersInjector<MapSearchFragment> {
  @Override
  public void injectMembers(MapSearchFragment instance) {
    injectPermissionChecker(instance, permissionCheckerProvider.get());
  }

  /**
   * The static form assigns a given checker directly, with no Provider; it is usable from this
   * class because both classes are in the same package.
   */
  public static void injectPermissionChecker(MapSearchFragment instance,
      TravelPermissionChecker permissionChecker) {
    instance.permissionChecker = permissionChecker;
  }

  private final Provider<TravelPermissionChecker> permissionCheckerProvider;

  public MapSearchFragment_MembersInjector(
      Provider<TravelPermissionChecker> permissionCheckerProvider) {
    this.permissionCheckerProvider = permissionCheckerProvider;
  }
}
