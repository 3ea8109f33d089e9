package app.review.ui2;

import java.time.Clock;
import java.time.Month;
import java.util.Set;

import javax.inject.Provider;

import provider.data.FilterSectionsBuilder;

/**
 * Dagger-style factory of the assisted ReviewFilterViewModel (the tree's pattern, written by hand):
 * get(activatedMonths) makes a new view model with the months that have reviews and the provided
 * review filter repository (one per app) and clock.
 */
public final class ReviewFilterViewModel_Factory {
  private final Provider<FilterSectionsBuilder> reviewFilterRepositoryProvider;

  private final Provider<Clock> clockProvider;

  public ReviewFilterViewModel_Factory(Provider<FilterSectionsBuilder> reviewFilterRepositoryProvider,
      Provider<Clock> clockProvider) {
    this.reviewFilterRepositoryProvider = reviewFilterRepositoryProvider;
    this.clockProvider = clockProvider;
  }

  public ReviewFilterViewModel get(Set<Month> activatedMonths) {
    return newInstance(activatedMonths, reviewFilterRepositoryProvider.get(), clockProvider.get());
  }

  public static ReviewFilterViewModel_Factory create(Provider<FilterSectionsBuilder> reviewFilterRepositoryProvider,
      Provider<Clock> clockProvider) {
    return new ReviewFilterViewModel_Factory(reviewFilterRepositoryProvider, clockProvider);
  }

  public static ReviewFilterViewModel newInstance(Set<Month> activatedMonths, FilterSectionsBuilder reviewFilterRepository,
      Clock clock) {
    return new ReviewFilterViewModel(activatedMonths, reviewFilterRepository, clock);
  }
}
