/*
 * Builds PostReviewViewModel from thirteen providers. The constructor and the static create only
 * store the providers; nothing is resolved until get() runs. get() calls get() on each provider in
 * turn and hands the results to newInstance, which passes them in the same order to the view
 * model's constructor. Code can also call newInstance directly with ready instances, skipping the
 * providers.
 */
package app.setting.review;

import app.review.usecase.GetUnpostedReviewUseCase;

import app.flow2.LoginSession;
import app.auth.session2.LogoutUseCase;
import jp.co.valvilio.travel.andro.common.utils.ClearCacheAndCookiesUseCase;
import jp.co.valvilio.travel.andro.network.common.repositories.CacheRepository;
import jp.co.valvilio.travel.andro.search.data.repository.FilterRepository;
import app.flow4.SettingsHolder;
import app.review.edit.DisabledReviewPrefs;
import app.review.PostReviewNotificationAction;
import app.auth.session2.UserRepositoryRef;
import app.remoteconfig.FirebaseRemoteConfigRepository;
import javax.inject.Provider;

/**
 * Hilt-style factory of PostReviewViewModel (the tree's pattern, as NotificationViewModel_Factory):
 * each get() creates a new view model from the providers.
 */
public final class PostReviewViewModel_Factory implements Provider<PostReviewViewModel> {
  /**
   * Each field holds a provider, not the dependency itself. The instance is requested on every
   * get(), and whether it is new or shared depends on the provider passed in.
   */
  private final Provider<LoginSession> loginUseCaseProvider;

  private final Provider<LogoutUseCase> logOutUseCaseProvider;

  private final Provider<ClearCacheAndCookiesUseCase> clearCacheAndCookiesUseCaseProvider;

  private final Provider<CacheRepository> clearNetworkCacheUseCaseProvider;

  private final Provider<FilterRepository> clearFiltersCacheUseCaseProvider;

  /**
   * Has the same type as getThemeUseCaseProvider, so only position tells them apart. Swapping them
   * in a call to the constructor or create compiles without complaint.
   */
  private final Provider<SettingsHolder> setThemeUseCaseProvider;

  private final Provider<DisabledReviewPrefs> clearPostReviewRecordUseCaseProvider;

  /**
   * Has the same type as updatePostReviewModalUseCaseProvider, so these eighth and ninth arguments
   * must keep their order; the compiler cannot catch a swap.
   */
  private final Provider<PostReviewNotificationAction> updatePostReviewListUseCaseProvider;

  private final Provider<PostReviewNotificationAction> updatePostReviewModalUseCaseProvider;

  private final Provider<UserRepositoryRef> getUserInfoUseCaseProvider;

  private final Provider<SettingsHolder> getThemeUseCaseProvider;

  private final Provider<GetUnpostedReviewUseCase> getUnpostedReviewUseCaseProvider;

  private final Provider<FirebaseRemoteConfigRepository> firebaseRemoteConfigRepositoryProvider;

  /**
   * Takes the thirteen providers in the order get() later uses them. A null provider is stored as
   * is and fails only when get() calls it.
   */
  public PostReviewViewModel_Factory(Provider<LoginSession> loginUseCaseProvider,
      Provider<LogoutUseCase> logOutUseCaseProvider,
      Provider<ClearCacheAndCookiesUseCase> clearCacheAndCookiesUseCaseProvider,
      Provider<CacheRepository> clearNetworkCacheUseCaseProvider,
      Provider<FilterRepository> clearFiltersCacheUseCaseProvider,
      Provider<SettingsHolder> setThemeUseCaseProvider,
      Provider<DisabledReviewPrefs> clearPostReviewRecordUseCaseProvider,
      Provider<PostReviewNotificationAction> updatePostReviewListUseCaseProvider,
      Provider<PostReviewNotificationAction> updatePostReviewModalUseCaseProvider,
      Provider<UserRepositoryRef> getUserInfoUseCaseProvider,
      Provider<SettingsHolder> getThemeUseCaseProvider,
      Provider<GetUnpostedReviewUseCase> getUnpostedReviewUseCaseProvider,
      Provider<FirebaseRemoteConfigRepository> firebaseRemoteConfigRepositoryProvider) {
    this.loginUseCaseProvider = loginUseCaseProvider;
    this.logOutUseCaseProvider = logOutUseCaseProvider;
    this.clearCacheAndCookiesUseCaseProvider = clearCacheAndCookiesUseCaseProvider;
    this.clearNetworkCacheUseCaseProvider = clearNetworkCacheUseCaseProvider;
    this.clearFiltersCacheUseCaseProvider = clearFiltersCacheUseCaseProvider;
    this.setThemeUseCaseProvider = setThemeUseCaseProvider;
    this.clearPostReviewRecordUseCaseProvider = clearPostReviewRecordUseCaseProvider;
    this.updatePostReviewListUseCaseProvider = updatePostReviewListUseCaseProvider;
    this.updatePostReviewModalUseCaseProvider = updatePostReviewModalUseCaseProvider;
    this.getUserInfoUseCaseProvider = getUserInfoUseCaseProvider;
    this.getThemeUseCaseProvider = getThemeUseCaseProvider;
    this.getUnpostedReviewUseCaseProvider = getUnpostedReviewUseCaseProvider;
    this.firebaseRemoteConfigRepositoryProvider = firebaseRemoteConfigRepositoryProvider;
  }

  @Override
  public PostReviewViewModel get() {
    // Java evaluates the arguments left to right, so each provider is called once per get() in
    // field order. If one throws, the later providers are not called and no view model is built.
    return newInstance(loginUseCaseProvider.get(), logOutUseCaseProvider.get(), clearCacheAndCookiesUseCaseProvider.get(), clearNetworkCacheUseCaseProvider.get(), clearFiltersCacheUseCaseProvider.get(), setThemeUseCaseProvider.get(), clearPostReviewRecordUseCaseProvider.get(), updatePostReviewListUseCaseProvider.get(), updatePostReviewModalUseCaseProvider.get(), getUserInfoUseCaseProvider.get(), getThemeUseCaseProvider.get(), getUnpostedReviewUseCaseProvider.get(), firebaseRemoteConfigRepositoryProvider.get());
  }

  /**
   * Builds the factory exactly as the constructor does, through a static entry point.
   */
  public static PostReviewViewModel_Factory create(Provider<LoginSession> loginUseCaseProvider,
      Provider<LogoutUseCase> logOutUseCaseProvider,
      Provider<ClearCacheAndCookiesUseCase> clearCacheAndCookiesUseCaseProvider,
      Provider<CacheRepository> clearNetworkCacheUseCaseProvider,
      Provider<FilterRepository> clearFiltersCacheUseCaseProvider,
      Provider<SettingsHolder> setThemeUseCaseProvider,
      Provider<DisabledReviewPrefs> clearPostReviewRecordUseCaseProvider,
      Provider<PostReviewNotificationAction> updatePostReviewListUseCaseProvider,
      Provider<PostReviewNotificationAction> updatePostReviewModalUseCaseProvider,
      Provider<UserRepositoryRef> getUserInfoUseCaseProvider,
      Provider<SettingsHolder> getThemeUseCaseProvider,
      Provider<GetUnpostedReviewUseCase> getUnpostedReviewUseCaseProvider,
      Provider<FirebaseRemoteConfigRepository> firebaseRemoteConfigRepositoryProvider) {
    return new PostReviewViewModel_Factory(loginUseCaseProvider, logOutUseCaseProvider, clearCacheAndCookiesUseCaseProvider, clearNetworkCacheUseCaseProvider, clearFiltersCacheUseCaseProvider, setThemeUseCaseProvider, clearPostReviewRecordUseCaseProvider, updatePostReviewListUseCaseProvider, updatePostReviewModalUseCaseProvider, getUserInfoUseCaseProvider, getThemeUseCaseProvider, getUnpostedReviewUseCaseProvider, firebaseRemoteConfigRepositoryProvider);
  }

  /**
   * Builds the view model from instances already in hand. The parameter order must match
   * PostReviewViewModel's constructor, where positions 6 and 11 are both SettingsHolder and
   * positions 8 and 9 are both PostReviewNotificationAction.
   */
  public static PostReviewViewModel newInstance(LoginSession loginUseCase,
      LogoutUseCase logOutUseCase,
      ClearCacheAndCookiesUseCase clearCacheAndCookiesUseCase,
      CacheRepository clearNetworkCacheUseCase,
      FilterRepository clearFiltersCacheUseCase,
      SettingsHolder setThemeUseCase,
      DisabledReviewPrefs clearPostReviewRecordUseCase,
      PostReviewNotificationAction updatePostReviewListUseCase,
      PostReviewNotificationAction updatePostReviewModalUseCase,
      UserRepositoryRef getUserInfoUseCase,
      SettingsHolder getThemeUseCase,
      GetUnpostedReviewUseCase getUnpostedReviewUseCase,
      FirebaseRemoteConfigRepository firebaseRemoteConfigRepository) {
    // Passes each argument on unchanged, with no null check here; each call creates a new view
    // model.
    return new PostReviewViewModel(loginUseCase, logOutUseCase, clearCacheAndCookiesUseCase, clearNetworkCacheUseCase, clearFiltersCacheUseCase, setThemeUseCase, clearPostReviewRecordUseCase, updatePostReviewListUseCase, updatePostReviewModalUseCase, getUserInfoUseCase, getThemeUseCase, getUnpostedReviewUseCase, firebaseRemoteConfigRepository);
  }
}
