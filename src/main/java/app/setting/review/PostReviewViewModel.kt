package app.setting.review

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.session2.LogoutUseCase
import app.auth.session2.UserRepositoryRef
import app.remoteconfig.FirebaseRemoteConfigRepository
import app.flow2.LoginSession
import app.flow4.DismissedItem
import app.flow4.SettingsHolder
import app.profile.models.EmptyState
import app.profile.models.IdleRequest
import app.profile.models.LoggedIn
import app.profile.models.LoginState
import app.review.PostReviewNotificationAction
import app.review.UnpostedReview
import app.review.usecase.GetUnpostedReviewUseCase
import app.result.ApiResults
import app.review.edit.DisabledReviewPrefs
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import jp.co.valvilio.travel.andro.common.utils.ClearCacheAndCookiesUseCase
import jp.co.valvilio.travel.andro.network.common.repositories.CacheRepository
import jp.co.valvilio.travel.andro.search.data.repository.FilterRepository
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * The My page view model. Use cases kept as vals are called by the lambdas in this package. The
 * plain get-parameters are used only while the state properties are built.
 */
@HiltViewModel
class PostReviewViewModel @Inject constructor(
    val loginUseCase: LoginSession,
    val logOutUseCase: LogoutUseCase,
    val clearCacheAndCookiesUseCase: ClearCacheAndCookiesUseCase,
    val clearNetworkCacheUseCase: CacheRepository,
    val clearFiltersCacheUseCase: FilterRepository,
    val setThemeUseCase: SettingsHolder,
    val clearPostReviewRecordUseCase: DisabledReviewPrefs,
    val updatePostReviewListUseCase: PostReviewNotificationAction,
    val updatePostReviewModalUseCase: PostReviewNotificationAction,
    getUserInfoUseCase: UserRepositoryRef,
    getThemeUseCase: SettingsHolder,
    getUnpostedReviewUseCase: GetUnpostedReviewUseCase,
    firebaseRemoteConfigRepository: FirebaseRemoteConfigRepository
) : ViewModel() {
    /**
     * Flags are read once at construction; later remote config changes don't reach this instance.
     */
    val showNewReviewsUi: Boolean = firebaseRemoteConfigRepository.getBoolean("showNewReviewsUI")
    val showNativeMyReview: Boolean = firebaseRemoteConfigRepository.getBoolean("showNativeMyReview")

    // User info state; the cached search filters are cleared on each emission
    val loginState: StateFlow<LoginState> =
        getUserInfoUseCase.userRepository.userInfo
            .map { if (it != null) LoggedIn(it) else EmptyState() }
            .distinctUntilChanged()
            .onEach { ClearFiltersCacheLambda(this)(it) }
            .stateIn(viewModelScope, SharingStarted.Eagerly, IdleRequest)

    /**
     * Must stay declared after loginState. Initializers run top to bottom, so a reversed order
     * would read it as null. A member's unposted reviews are fetched with the new reviews UI on
     * (remote config showNewReviewsUI), again whenever a review is turned off for the list or modal or one is posted.
     */
    val dataState: StateFlow<PostReviewState> =
        loginState
            .combine(clearPostReviewRecordUseCase.dataStore.data) { state, _ -> state }
            .combine(getUnpostedReviewUseCase.reviewRepository.unpostedReviewsRefreshes) { state, _ -> state }
            .transformLatest {
                val none = UnpostedReview(emptyList(), emptyList())
                when {
                    it == IdleRequest -> emit(LoadingState.INSTANCE)
                    it is LoggedIn && showNewReviewsUi -> when (val result = getUnpostedReviewUseCase()) {
                        is ApiResults.Success -> emit(PostReviewLoaded(result.value))
                        is ApiResults.Failure -> emit(PostReviewLoaded(none, result.error))
                    }
                    else -> emit(PostReviewLoaded(none))
                }
            }
            .stateIn(viewModelScope, SharingStarted.Eagerly, LoadingState.INSTANCE)

    /**
     * MODE_SYSTEM is the value held until the stored theme emits.
     */
    val uiState: StateFlow<DismissedItem> =
        getThemeUseCase.settingRepository.themeFlow
            .stateIn(viewModelScope, SharingStarted.Eagerly, DismissedItem.MODE_SYSTEM)

    fun login(activity: AppCompatActivity) {
        viewModelScope.launch { LoginAnalyticsLambda(this@PostReviewViewModel, activity)() }
    }

    fun logout() {
        viewModelScope.launch { LogOutLambda(this@PostReviewViewModel)() }
    }

    /** Cookies and web storage go at once; the network cache and the cached filters after. */
    fun clearCache() {
        clearCacheAndCookiesUseCase()
        viewModelScope.launch {
            clearNetworkCacheUseCase.clearCache()
            clearFiltersCacheUseCase.clearCachedFilters()
        }
    }

    fun updateTheme(theme: DismissedItem) {
        viewModelScope.launch { SetThemeLambda(this@PostReviewViewModel, theme)() }
    }

    fun onUnpostedReviewClick(reviewId: String) {
        viewModelScope.launch { UpdatePostReviewLambda(this@PostReviewViewModel, reviewId)() }
    }
}
