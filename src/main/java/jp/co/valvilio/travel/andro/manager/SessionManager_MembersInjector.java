/*
 * Sets the injected TravelClient directly on the package-visible field of a SessionManager.
 */
package jp.co.valvilio.travel.andro.manager;

import dagger.MembersInjector;

import jp.co.valvilio.api.travel.TravelClient;

public final class SessionManager_MembersInjector {

  public static void injectTravelClient(SessionManager instance, TravelClient travelClient) {
    instance.travelClient = travelClient;
  }
}
