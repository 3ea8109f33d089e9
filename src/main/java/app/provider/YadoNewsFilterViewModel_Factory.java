package app.provider;

import javax.inject.Provider;

import provider.data.GetYadoNewsFilterUseCase;
import provider.data.ReservationCache;

/**
 * Dagger-style factory of the assisted YadoNewsFilterViewModel (the tree's pattern, written by hand):
 * get(yadoId) makes a new view model with the accommodation's id and the provided repository (one
 * per app) and use case.
 */
public final class YadoNewsFilterViewModel_Factory {
  private final Provider<ReservationCache> yadoNewsFilterRepositoryProvider;

  private final Provider<GetYadoNewsFilterUseCase> getYadoNewsFilterUseCaseProvider;

  public YadoNewsFilterViewModel_Factory(Provider<ReservationCache> yadoNewsFilterRepositoryProvider,
      Provider<GetYadoNewsFilterUseCase> getYadoNewsFilterUseCaseProvider) {
    this.yadoNewsFilterRepositoryProvider = yadoNewsFilterRepositoryProvider;
    this.getYadoNewsFilterUseCaseProvider = getYadoNewsFilterUseCaseProvider;
  }

  public YadoNewsFilterViewModel get(long yadoId) {
    return newInstance(yadoId, yadoNewsFilterRepositoryProvider.get(), getYadoNewsFilterUseCaseProvider.get());
  }

  public static YadoNewsFilterViewModel_Factory create(Provider<ReservationCache> yadoNewsFilterRepositoryProvider,
      Provider<GetYadoNewsFilterUseCase> getYadoNewsFilterUseCaseProvider) {
    return new YadoNewsFilterViewModel_Factory(yadoNewsFilterRepositoryProvider, getYadoNewsFilterUseCaseProvider);
  }

  public static YadoNewsFilterViewModel newInstance(long yadoId, ReservationCache yadoNewsFilterRepository,
      GetYadoNewsFilterUseCase getYadoNewsFilterUseCase) {
    return new YadoNewsFilterViewModel(yadoId, yadoNewsFilterRepository, getYadoNewsFilterUseCase);
  }
}
