/*
 * Builds EnrollViewModel instances by pairing caller-supplied form data with a use case and a user
 * repository taken from injected providers on each get call. create wraps the two providers in a
 * factory, and newInstance calls the constructor directly.
 */
package app.provider;

import app.auth.session2.UserRepositoryRef;
import javax.inject.Provider;
import provider.data.EnrollFormData;

/**
 * Dagger-style factory of the assisted EnrollViewModel (the tree's pattern, written by hand):
 * get(enrollFormData) makes a new view model with the form data and the provided use cases.
 */
public final class EnrollViewModel_Factory {
  private final Provider<GetEnrollWebViewUseCase> getEnrollWebViewUseCaseProvider;

  private final Provider<UserRepositoryRef> getUserInfoUseCaseProvider;

  public EnrollViewModel_Factory(Provider<GetEnrollWebViewUseCase> getEnrollWebViewUseCaseProvider,
      Provider<UserRepositoryRef> getUserInfoUseCaseProvider) {
    this.getEnrollWebViewUseCaseProvider = getEnrollWebViewUseCaseProvider;
    this.getUserInfoUseCaseProvider = getUserInfoUseCaseProvider;
  }

  /**
   * Each call reads both providers afresh, so the view model receives whatever they return at that
   * moment.
   */
  public EnrollViewModel get(EnrollFormData enrollFormData) {
    return newInstance(enrollFormData, getEnrollWebViewUseCaseProvider.get(), getUserInfoUseCaseProvider.get());
  }

  public static EnrollViewModel_Factory create(Provider<GetEnrollWebViewUseCase> getEnrollWebViewUseCaseProvider,
      Provider<UserRepositoryRef> getUserInfoUseCaseProvider) {
    return new EnrollViewModel_Factory(getEnrollWebViewUseCaseProvider, getUserInfoUseCaseProvider);
  }

  /**
   * Argument order matches the EnrollViewModel constructor: form data, enroll use case, then user
   * repository.
   */
  public static EnrollViewModel newInstance(EnrollFormData enrollFormData, GetEnrollWebViewUseCase getEnrollWebViewUseCase,
      UserRepositoryRef getUserInfoUseCase) {
    return new EnrollViewModel(enrollFormData, getEnrollWebViewUseCase, getUserInfoUseCase);
  }
}
