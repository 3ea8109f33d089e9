/*
 * Provides MyBookingFragment's task factory. injectMembers takes one factory from the provider,
 * and the static setter stores it in the package-private taskFactory field that the fragment uses
 * to create each list task.
 */
package jp.co.valvilio.travel.andro.fragments.mybooking;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.valvilio.travel.andro.task.MyBookingListTaskFactory;

public final class MyBookingFragment_MembersInjector
    implements MembersInjector<MyBookingFragment> {
  private final Provider<MyBookingListTaskFactory> taskFactoryProvider;

  public MyBookingFragment_MembersInjector(Provider<MyBookingListTaskFactory> taskFactoryProvider) {
    this.taskFactoryProvider = taskFactoryProvider;
  }

  @Override
  public void injectMembers(MyBookingFragment instance) {
    injectTaskFactory(instance, taskFactoryProvider.get());
  }

  public static void injectTaskFactory(MyBookingFragment instance, MyBookingListTaskFactory factory) {
     instance.taskFactory =factory;
  }
}
