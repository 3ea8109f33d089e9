package app.booking.ui;

import jp.co.valvilio.travel.andro.search.data.VacancyInformation;

/**
 * Dagger-style implementation of the assisted factory VacancyCalendarViewModel.Factory (written by hand, as the
 * tree's generated pieces are): the screen's hiltViewModel creationCallback calls create(vacancyInformation, mode),
 * which the view-model factory completes with the injected dependencies.
 */
public final class VacancyCalendarViewModel_Factory_Impl implements VacancyCalendarViewModel.Factory {
  private final VacancyCalendarViewModel_Factory delegateFactory;

  VacancyCalendarViewModel_Factory_Impl(VacancyCalendarViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public VacancyCalendarViewModel create(VacancyInformation vacancyInformation, int undatedAdultNum) {
    return delegateFactory.get(vacancyInformation, undatedAdultNum);
  }

  public static javax.inject.Provider<VacancyCalendarViewModel.Factory> create(VacancyCalendarViewModel_Factory delegateFactory) {
    VacancyCalendarViewModel.Factory factory = new VacancyCalendarViewModel_Factory_Impl(delegateFactory);
    return () -> factory;
  }
}
