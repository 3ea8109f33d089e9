/*
 * Turns four injected providers into ReviewPromptViewModel instances: create() or the constructor
 * keeps the providers, get() resolves each one and hands the values to newInstance, and only
 * newInstance calls the view model's constructor. The argument order (scope, sales count
 * repository, in-app review repository, clock) stays the same through all three steps.
 */
package app.provider;

import app.sales.SalesCountRepository;
import java.time.Clock;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineScope;
import provider.data.InAppReviewRepository;

/**
 * Hilt-style factory of ReviewPromptViewModel (the tree's pattern, as NotificationViewModel_Factory):
 * each get() creates a new view model from the four providers.
 */
public final class ReviewPromptViewModel_Factory implements Provider<ReviewPromptViewModel> {
  private final Provider<CoroutineScope> applicationScopeProvider;

  private final Provider<SalesCountRepository> salesCountRepositoryProvider;

  private final Provider<InAppReviewRepository> inAppReviewDateRepositoryProvider;

  private final Provider<Clock> clockProvider;

  public ReviewPromptViewModel_Factory(Provider<CoroutineScope> applicationScopeProvider,
      Provider<SalesCountRepository> salesCountRepositoryProvider,
      Provider<InAppReviewRepository> inAppReviewDateRepositoryProvider, Provider<Clock> clockProvider) {
    this.applicationScopeProvider = applicationScopeProvider;
    this.salesCountRepositoryProvider = salesCountRepositoryProvider;
    this.inAppReviewDateRepositoryProvider = inAppReviewDateRepositoryProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public ReviewPromptViewModel get() {
    // The providers are resolved in constructor order; whether values are shared between view
    // models depends on what each provider returns, not on this factory.
    return newInstance(applicationScopeProvider.get(), salesCountRepositoryProvider.get(),
        inAppReviewDateRepositoryProvider.get(), clockProvider.get());
  }

  /**
   * Same result as calling the constructor directly; nothing is resolved until get().
   */
  public static ReviewPromptViewModel_Factory create(Provider<CoroutineScope> applicationScopeProvider,
      Provider<SalesCountRepository> salesCountRepositoryProvider,
      Provider<InAppReviewRepository> inAppReviewDateRepositoryProvider, Provider<Clock> clockProvider) {
    return new ReviewPromptViewModel_Factory(applicationScopeProvider, salesCountRepositoryProvider,
        inAppReviewDateRepositoryProvider, clockProvider);
  }

  /**
   * Lets callers that already hold the four values build a view model without wrapping them in
   * providers.
   */
  public static ReviewPromptViewModel newInstance(CoroutineScope applicationScope,
      SalesCountRepository salesCountRepository, InAppReviewRepository inAppReviewDateRepository,
      Clock clock) {
    return new ReviewPromptViewModel(applicationScope, salesCountRepository, inAppReviewDateRepository, clock);
  }
}
