/*
 * Builds CancelConfirmViewModel from two values known only at creation, the reservation id and the
 * single-room flag, plus three dependencies taken from providers. The providers are stored once;
 * get asks each of them again on every call and hands everything to newInstance, which calls the
 * view model's constructor in its parameter order.
 */
package viewmodel;

import android.content.Context;
import app.reservation2.GetReservationDetailInfoUseCase;
import app.reservation2.ReservationCancelUseCase;
import javax.inject.Provider;

/**
 * Dagger-style factory of the assisted CancelConfirmViewModel (the tree's pattern, written by hand):
 * get(reservationId, isCancelSingleRoom) makes a new view model with the provided use cases and context.
 */
public final class CancelConfirmViewModel_Factory {
  private final Provider<GetReservationDetailInfoUseCase> getReservationDetailInfoUseCaseProvider;
  private final Provider<ReservationCancelUseCase> reservationCancelUseCaseProvider;
  private final Provider<Context> contextProvider;

  public CancelConfirmViewModel_Factory(Provider<GetReservationDetailInfoUseCase> getReservationDetailInfoUseCaseProvider,
      Provider<ReservationCancelUseCase> reservationCancelUseCaseProvider, Provider<Context> contextProvider) {
    this.getReservationDetailInfoUseCaseProvider = getReservationDetailInfoUseCaseProvider;
    this.reservationCancelUseCaseProvider = reservationCancelUseCaseProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * isCancelSingleRoom lands in the constructor's currentRoomOnly, so true makes cancelReservation
   * target the current room only.
   */
  public CancelConfirmViewModel get(String reservationId, boolean isCancelSingleRoom) {
    return newInstance(reservationId, isCancelSingleRoom, getReservationDetailInfoUseCaseProvider.get(),
        reservationCancelUseCaseProvider.get(), contextProvider.get());
  }

  /**
   * create only wraps the providers; nothing is fetched from them until get.
   */
  public static CancelConfirmViewModel_Factory create(Provider<GetReservationDetailInfoUseCase> getReservationDetailInfoUseCaseProvider,
      Provider<ReservationCancelUseCase> reservationCancelUseCaseProvider, Provider<Context> contextProvider) {
    return new CancelConfirmViewModel_Factory(getReservationDetailInfoUseCaseProvider, reservationCancelUseCaseProvider, contextProvider);
  }

  /**
   * newInstance takes ready values and uses no provider.
   */
  public static CancelConfirmViewModel newInstance(String reservationId, boolean isCancelSingleRoom,
      GetReservationDetailInfoUseCase getReservationDetailInfoUseCase, ReservationCancelUseCase reservationCancelUseCase, Context context) {
    return new CancelConfirmViewModel(reservationId, isCancelSingleRoom, getReservationDetailInfoUseCase, reservationCancelUseCase, context);
  }
}
