/*
 * Builds DpMemberDetailViewModel instances. get() asks the stored
 * GetReservationDpDeDetailInfoUseCase provider for a use case and passes it to newInstance(),
 * which calls the constructor. create() and the constructor only keep the provider.
 */
package app.reservation2;

import app.dpde.GetReservationDpDeDetailInfoUseCase;
import javax.inject.Provider;

/**
 * Dagger-style factory of the assisted DpMemberDetailViewModel (the tree's pattern, written by hand):
 * get() makes a new view model with the provided use case.
 */
public final class DpMemberDetailViewModel_Factory {
  private final Provider<GetReservationDpDeDetailInfoUseCase> getReservationDpMemberDetailUseCaseProvider;

  public DpMemberDetailViewModel_Factory(
      Provider<GetReservationDpDeDetailInfoUseCase> getReservationDpMemberDetailUseCaseProvider) {
    this.getReservationDpMemberDetailUseCaseProvider = getReservationDpMemberDetailUseCaseProvider;
  }

  public DpMemberDetailViewModel get() {
    // Provider.get() runs on every call, so each view model gets whatever the binding supplies at
    // that moment.
    return newInstance(getReservationDpMemberDetailUseCaseProvider.get());
  }

  public static DpMemberDetailViewModel_Factory create(
      Provider<GetReservationDpDeDetailInfoUseCase> getReservationDpMemberDetailUseCaseProvider) {
    return new DpMemberDetailViewModel_Factory(getReservationDpMemberDetailUseCaseProvider);
  }

  public static DpMemberDetailViewModel newInstance(
      GetReservationDpDeDetailInfoUseCase getReservationDpMemberDetailUseCase) {
    return new DpMemberDetailViewModel(getReservationDpMemberDetailUseCase);
  }
}
