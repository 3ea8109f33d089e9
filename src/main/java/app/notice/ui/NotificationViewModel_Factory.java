/*
 * Resolves the two use-case providers on every get() and passes the results to newInstance, the
 * one place that calls NotificationViewModel's constructor; create is the static counterpart of
 * the constructor.
 */
package app.notice.ui;

import javax.inject.Provider;

/**
 * Hilt-style factory of NotificationViewModel (written in the tree's pattern, as
 * MockNetworkViewModel_Factory): each get() creates a new view model from the two use-case
 * providers.
 */
public final class NotificationViewModel_Factory implements Provider<NotificationViewModel> {
  private final Provider<MarkAsReadUseCase> markAsReadUseCaseProvider;

  private final Provider<CombineNotificationListUseCase> combineNotificationListUseCaseProvider;

  public NotificationViewModel_Factory(Provider<MarkAsReadUseCase> markAsReadUseCaseProvider,
      Provider<CombineNotificationListUseCase> combineNotificationListUseCaseProvider) {
    this.markAsReadUseCaseProvider = markAsReadUseCaseProvider;
    this.combineNotificationListUseCaseProvider = combineNotificationListUseCaseProvider;
  }

  @Override
  public NotificationViewModel get() {
    // Each call asks both providers again, so whether view models share use cases depends on how
    // the providers are scoped.
    return newInstance(markAsReadUseCaseProvider.get(), combineNotificationListUseCaseProvider.get());
  }

  public static NotificationViewModel_Factory create(Provider<MarkAsReadUseCase> markAsReadUseCaseProvider,
      Provider<CombineNotificationListUseCase> combineNotificationListUseCaseProvider) {
    return new NotificationViewModel_Factory(markAsReadUseCaseProvider, combineNotificationListUseCaseProvider);
  }

  public static NotificationViewModel newInstance(MarkAsReadUseCase markAsReadUseCase,
      CombineNotificationListUseCase combineNotificationListUseCase) {
    // The arguments follow NotificationViewModel's constructor order: the mark-as-read use case
    // first, then the list combiner.
    return new NotificationViewModel(markAsReadUseCase, combineNotificationListUseCase);
  }
}
