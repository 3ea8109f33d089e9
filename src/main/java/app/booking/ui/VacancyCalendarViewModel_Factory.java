/*
 * Builds VacancyCalendarViewModel objects by combining two per-screen arguments, the
 * VacancyInformation and undatedAdultNum, with four dependencies taken from stored providers. The
 * constructor or create() stores the providers. Each later get() call takes a value from every
 * provider and hands everything to newInstance, the one place that calls the view model's
 * constructor. VacancyCalendarViewModel_Factory_Impl.create forwards straight to get(). So the
 * per-screen values come in through the assisted factory, and the injected ones come from here.
 */
package app.booking.ui;

import app.search.DateFilterSanitizer;
import app.search.HolidayRepository;
import java.time.Clock;
import javax.inject.Provider;
import jp.co.valvilio.travel.andro.search.data.VacancyInformation;
import provider.data.ProviderApiClient;

/**
 * Dagger-style factory of the assisted VacancyCalendarViewModel (the tree's pattern, written by hand):
 * get(vacancyInformation, undatedAdultNum) makes a new view model with the screen's arguments and the provided
 * API client, holiday repository, date sanitizer and clock.
 */
public final class VacancyCalendarViewModel_Factory {
  /**
   * The four providers are only stored. None of them is resolved until get() runs, so a provider
   * that is null or fails shows up then, as an exception from get().
   */
  private final Provider<ProviderApiClient> providerApiClientProvider;

  private final Provider<HolidayRepository> holidayRepositoryProvider;

  private final Provider<DateFilterSanitizer> dateRangeResolverProvider;

  private final Provider<Clock> clockProvider;

  public VacancyCalendarViewModel_Factory(Provider<ProviderApiClient> providerApiClientProvider,
      Provider<HolidayRepository> holidayRepositoryProvider,
      Provider<DateFilterSanitizer> dateRangeResolverProvider, Provider<Clock> clockProvider) {
    this.providerApiClientProvider = providerApiClientProvider;
    this.holidayRepositoryProvider = holidayRepositoryProvider;
    this.dateRangeResolverProvider = dateRangeResolverProvider;
    this.clockProvider = clockProvider;
  }

  /**
   * Each call invokes every provider's get() once, left to right as Java evaluates arguments.
   * Whether repeated calls return the same instance is up to each provider. undatedAdultNum is
   * passed on unchanged, with no range check here.
   */
  public VacancyCalendarViewModel get(VacancyInformation vacancyInformation, int undatedAdultNum) {
    return newInstance(vacancyInformation, undatedAdultNum, providerApiClientProvider.get(),
        holidayRepositoryProvider.get(), dateRangeResolverProvider.get(), clockProvider.get());
  }

  public static VacancyCalendarViewModel_Factory create(Provider<ProviderApiClient> providerApiClientProvider,
      Provider<HolidayRepository> holidayRepositoryProvider,
      Provider<DateFilterSanitizer> dateRangeResolverProvider, Provider<Clock> clockProvider) {
    return new VacancyCalendarViewModel_Factory(providerApiClientProvider, holidayRepositoryProvider,
        dateRangeResolverProvider, clockProvider);
  }

  public static VacancyCalendarViewModel newInstance(VacancyInformation vacancyInformation, int undatedAdultNum,
      ProviderApiClient providerApiClient, HolidayRepository holidayRepository,
      DateFilterSanitizer dateRangeResolver, Clock clock) {
    return new VacancyCalendarViewModel(vacancyInformation, undatedAdultNum, providerApiClient, holidayRepository,
        dateRangeResolver, clock);
  }
}
