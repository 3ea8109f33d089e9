package app.booking;

import app.flow2.LoginSession;
import javax.inject.Provider;
import navargs.BookingStepData;

/**
 * Dagger-style factory of the assisted BookingStepOneViewModel (the tree's pattern, written by hand):
 * get(data) makes a new view model with the step data and the provided login session.
 */
public final class BookingStepOneViewModel_Factory {
  private final Provider<LoginSession> loginUseCaseProvider;

  public BookingStepOneViewModel_Factory(Provider<LoginSession> loginUseCaseProvider) {
    this.loginUseCaseProvider = loginUseCaseProvider;
  }

  public BookingStepOneViewModel get(BookingStepData data) {
    return newInstance(data, loginUseCaseProvider.get());
  }

  public static BookingStepOneViewModel_Factory create(Provider<LoginSession> loginUseCaseProvider) {
    return new BookingStepOneViewModel_Factory(loginUseCaseProvider);
  }

  public static BookingStepOneViewModel newInstance(BookingStepData data, LoginSession loginUseCase) {
    return new BookingStepOneViewModel(data, loginUseCase);
  }
}
