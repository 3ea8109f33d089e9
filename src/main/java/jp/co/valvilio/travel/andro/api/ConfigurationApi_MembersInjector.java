/*
 * Sets ConfigurationApi's requestQueue through the static injectRequestQueue; the instance method
 * injectMembers always throws UnsupportedOperationException instead.
 */
package jp.co.valvilio.travel.andro.api;

import com.android.volley.RequestQueue;

import dagger.MembersInjector;

public final class ConfigurationApi_MembersInjector implements MembersInjector<ConfigurationApi> {
  @Override
  public void injectMembers(ConfigurationApi instance) {
    // Members are only set through the static injector
    throw new UnsupportedOperationException();
  }

  public static void injectRequestQueue(ConfigurationApi instance, RequestQueue requestQueue) {
    instance.requestQueue = requestQueue;
  }
}
