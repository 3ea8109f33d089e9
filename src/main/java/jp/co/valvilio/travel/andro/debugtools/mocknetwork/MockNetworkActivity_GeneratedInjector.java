package jp.co.valvilio.travel.andro.debugtools.mocknetwork;

// Injects dependencies into the activity.
public interface MockNetworkActivity_GeneratedInjector {
  /**
   * Called at most once per activity, since inject() checks and sets its injected flag first.
   */
  void injectMockNetworkActivity(MockNetworkActivity mockNetworkActivity);
}
