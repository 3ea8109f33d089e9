/*
 * Assigns a TravelPermissionChecker to the permissionChecker field of a BaseMapFragment by writing
 * the field directly.
 */
package jp.co.valvilio.travel.andro.fragments.base;


import jp.co.valvilio.travel.andro.permission.TravelPermissionChecker;

public final class BaseMapFragment_MembersInjector {

  public static void injectPermissionChecker(BaseMapFragment instance,
      TravelPermissionChecker permissionChecker) {
    instance.permissionChecker = permissionChecker;
  }

}
