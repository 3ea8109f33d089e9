/*
 * Builds CalendarDatesViewModel instances in the Dagger provider style: each get() pulls a
 * DateFilterSanitizer and a HolidayRepository from the stored raw providers and hands them to
 * newInstance, which fixes the market to JP, so every new view model emits JP on the repository's
 * request flow.
 */
package app.booking.ui;

import app.search.DateFilterSanitizer;
import app.search.HolidayRepository;
import javax.inject.Provider;

public final class CalendarDatesViewModel_Factory implements Provider {
  private final Provider dateFilterSanitizerProvider;

  private final Provider holidayRepositoryProvider;

  public CalendarDatesViewModel_Factory(Provider dateFilterSanitizerProvider,
      Provider holidayRepositoryProvider) {
    this.dateFilterSanitizerProvider = dateFilterSanitizerProvider;
    this.holidayRepositoryProvider = holidayRepositoryProvider;
  }

  @Override
  public CalendarDatesViewModel get() {
    // The casts require the raw providers to yield these exact types; any other type throws
    // ClassCastException here.
    return newInstance((DateFilterSanitizer) dateFilterSanitizerProvider.get(),
        (HolidayRepository) holidayRepositoryProvider.get());
  }

  public static CalendarDatesViewModel_Factory create(Provider dateFilterSanitizerProvider,
      Provider holidayRepositoryProvider) {
    return new CalendarDatesViewModel_Factory(dateFilterSanitizerProvider, holidayRepositoryProvider);
  }

  public static CalendarDatesViewModel newInstance(DateFilterSanitizer dateFilterSanitizer,
      HolidayRepository holidayRepository) {
    return new CalendarDatesViewModel(dateFilterSanitizer, holidayRepository, "JP");
  }
}
