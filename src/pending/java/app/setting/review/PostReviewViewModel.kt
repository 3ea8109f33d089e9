package app.setting.review

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.session2.LogoutUseCase
import app.auth.session2.UserRepositoryRef
import app.remoteconfig.FirebaseRemoteConfigRepository
import app.data.CheckBookmarkUseCase
import app.data.TaggedHolder
import app.dispatch.TaggedDelegate
import app.flow2.LoginSession
import app.flow4.DismissedItem
import app.flow4.SettingsHolder
import app.profile.models.IdleRequest
import app.review.PostReviewNotificationAction
import app.search.SearchSettingsUseCase
import app.search.filter.SearchFlowLambda
import app.search.filter.StateEmitLambda
import jp.co.valvilio.travel.andro.common.utils.ClearCacheAndCookiesUseCase
import search.cache.ApiProvider
import ze.C_2
import ze.N0_2
import ze.x_2

/**
 * Use cases kept as vals are called by the lambdas in this package. The plain get-parameters are
 * used only while the state properties are built.
 */
class PostReviewViewModel(
    val loginUseCase: LoginSession,
    val logOutUseCase: LogoutUseCase,
    val clearSearchAreaListHistoryUseCase: SearchSettingsUseCase,
    val clearCacheAndCookiesUseCase: ClearCacheAndCookiesUseCase,
    val clearFiltersCacheUseCase: ApiProvider,
    val setThemeUseCase: SettingsHolder,
    val clearPostReviewRecordUseCase: TaggedHolder,
    val updatePostReviewListUseCase: PostReviewNotificationAction,
    val updatePostReviewModalUseCase: PostReviewNotificationAction,
    getUserInfoUseCase: UserRepositoryRef,
    getThemeUseCase: SettingsHolder,
    getPostReviewListUseCase: CheckBookmarkUseCase,
    fetchNotPostedReviewUseCase: TaggedDelegate,
    firebaseRemoteConfigRepository: FirebaseRemoteConfigRepository
) : ViewModel() {
    /**
     * Flags are read once at construction; later remote config changes don't reach this instance.
     */
    val showNewReviewsUi: Boolean = firebaseRemoteConfigRepository.getBoolean("showNewReviewsUI")
    val showNativeMyReview: Boolean = firebaseRemoteConfigRepository.getBoolean("showNativeMyReview")

    // User info state; the cached search filters are cleared on each emission
    val reviewListState = x_2.C(
        C_2(
            x_2.m(
                x_2.E(getUserInfoUseCase.repository.userInfo, StateEmitLambda(3, 1))
            ),
            ClearFiltersCacheLambda(this),
            4
        ),
        viewModelScope,
        N0_2.b,
        IdleRequest
    )
    /**
     * Must stay declared after reviewListState. Initializers run top to bottom, so a reversed
     * order would read it as null.
     */
    val notPostedState = x_2.C(
        x_2.E(
            reviewListState,
            SearchFlowLambda(this, fetchNotPostedReviewUseCase, getPostReviewListUseCase, 2)
        ),
        viewModelScope,
        N0_2.b,
        BookmarkKeyFunction
    )
    /**
     * MODE_SYSTEM is the value held until themeMode emits.
     */
    val themeState = x_2.C(
        getThemeUseCase.settingRepository.themeMode,
        viewModelScope,
        N0_2.a,
        DismissedItem.MODE_SYSTEM
    )
}
