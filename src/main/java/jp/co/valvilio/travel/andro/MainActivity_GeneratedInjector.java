package jp.co.valvilio.travel.andro;

// Injects dependencies into the activity.
public interface MainActivity_GeneratedInjector {
  /**
   * Called at most once per activity, from the context-available listener, which checks and sets
   * its injected flag first. Fills campaignBannerConfigUseCase and loginObserverFactory.
   */
  void injectMainActivity(MainActivity mainActivity);
}
