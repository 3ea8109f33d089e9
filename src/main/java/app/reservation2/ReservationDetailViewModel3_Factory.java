/*
 * Builds ReservationDetailViewModel3 instances for one booking number. Four providers, for the
 * booking detail use case and three bookmark repositories, are kept from create() or the
 * constructor. get(bookingId) takes a value from each and passes them with the id to the
 * constructor. There is no static newInstance() here;
 * ReservationDetailViewModel3_Factory_Impl.create(bookingId) calls get().
 */
package app.reservation2;

import app.bookmark.BookmarkPlansRepository;
import app.bookmark.BookmarkRepository3;
import app.bookmark.BookmarkRepositoryHolder;

import javax.inject.Provider;

/**
 * Dagger-style factory of the assisted ReservationDetailViewModel3 (the tree's pattern, written by
 * hand): get(bookingId) makes a new view model with the booking number and the provided detail and bookmark use cases.
 */
public final class ReservationDetailViewModel3_Factory {
  private final Provider<GetReservationDetailInfoUseCase> getReservationDetailInfoUseCaseProvider;
  /**
   * The check, add and remove fields hold three different bookmark types, in that order:
   * BookmarkRepository3, BookmarkRepositoryHolder and BookmarkPlansRepository.
   */
  private final Provider<BookmarkRepository3> checkBookmarkUseCaseProvider;
  private final Provider<BookmarkRepositoryHolder> addBookmarkUseCaseProvider;
  private final Provider<BookmarkPlansRepository> removeBookmarkUseCaseProvider;

  public ReservationDetailViewModel3_Factory(Provider<GetReservationDetailInfoUseCase> getReservationDetailInfoUseCaseProvider,
      Provider<BookmarkRepository3> checkBookmarkUseCaseProvider, Provider<BookmarkRepositoryHolder> addBookmarkUseCaseProvider,
      Provider<BookmarkPlansRepository> removeBookmarkUseCaseProvider) {
    this.getReservationDetailInfoUseCaseProvider = getReservationDetailInfoUseCaseProvider;
    this.checkBookmarkUseCaseProvider = checkBookmarkUseCaseProvider;
    this.addBookmarkUseCaseProvider = addBookmarkUseCaseProvider;
    this.removeBookmarkUseCaseProvider = removeBookmarkUseCaseProvider;
  }

  public ReservationDetailViewModel3 get(String bookingId) {
    // Constructor order is booking id, detail use case, then the check, add and remove values;
    // every call asks all four providers again.
    return new ReservationDetailViewModel3(bookingId, getReservationDetailInfoUseCaseProvider.get(), checkBookmarkUseCaseProvider.get(),
        addBookmarkUseCaseProvider.get(), removeBookmarkUseCaseProvider.get());
  }

  public static ReservationDetailViewModel3_Factory create(Provider<GetReservationDetailInfoUseCase> getReservationDetailInfoUseCaseProvider,
      Provider<BookmarkRepository3> checkBookmarkUseCaseProvider, Provider<BookmarkRepositoryHolder> addBookmarkUseCaseProvider,
      Provider<BookmarkPlansRepository> removeBookmarkUseCaseProvider) {
    return new ReservationDetailViewModel3_Factory(getReservationDetailInfoUseCaseProvider, checkBookmarkUseCaseProvider,
        addBookmarkUseCaseProvider, removeBookmarkUseCaseProvider);
  }
}
