package jp.co.valvilio.travel.andro.developeroptions;

// Injects dependencies into the activity.
public interface DeveloperOptionsActivity_GeneratedInjector {
  /**
   * Called at most once per activity, since inject() checks and sets its injected flag first.
   */
  void injectDeveloperOptionsActivity(DeveloperOptionsActivity developerOptionsActivity);
}
