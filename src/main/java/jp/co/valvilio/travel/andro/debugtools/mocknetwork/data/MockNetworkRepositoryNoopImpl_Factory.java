/*
 * Supplies MockNetworkRepositoryNoopImpl instances, which need no dependencies; create() hands
 * back one shared factory, while get() builds a fresh repository on every call.
 */
package jp.co.valvilio.travel.andro.debugtools.mocknetwork.data;

import javax.inject.Provider;

public final class MockNetworkRepositoryNoopImpl_Factory implements Provider<MockNetworkRepositoryNoopImpl> {
  @Override
  public MockNetworkRepositoryNoopImpl get() {
    return newInstance();
  }

  public static MockNetworkRepositoryNoopImpl_Factory create() {
    return MockNetworkRepositoryNoopImpl_Factory.InstanceHolder.INSTANCE;
  }

  public static MockNetworkRepositoryNoopImpl newInstance() {
    return new MockNetworkRepositoryNoopImpl();
  }

  /**
   * The nested holder delays building the shared factory until create() first reads INSTANCE,
   * relying on JVM class initialization.
   */
  public static final class InstanceHolder {
    static final MockNetworkRepositoryNoopImpl_Factory INSTANCE = new MockNetworkRepositoryNoopImpl_Factory();

    private InstanceHolder() {
    }
  }
}
