package app.review.ui

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.auth.LoginUseCase
import app.search.filter.MappedFlow
import app.common.TransformedFlow
import app.core.flow.CombinedFlow
import app.core.state.MappedStateFlow
import app.provider.usecase.GetProviderReviewListUseCase
import app.review.anonymity.UpdateReviewAnonymityStatusUseCase
import app.review.api.ReviewsApiClient
import app.review.compose.PageTab
import app.review.compose.Renderable
import app.review.edit.ProfileEditIdle
import app.review.edit.ProfileEditState
import app.review.nav.EmptyNavArgs
import app.review.nav.NavArgs
import app.review.nav.UserNavArgs
import app.review.shared.ProfileLoadTransform
import app.review.shared.ReviewPageLoader
import app.review.usecase.DeleteReviewUseCase
import app.review.usecase.IncrementReviewViewsUseCase
import app.review.usecase.ReportReviewUseCase
import app.review.usecase.UpdateReviewLikeStatusUseCase
import app.user.GetUserInfoUseCase
import app.user.UserEventsUseCase
import app.user.events.UserEventFilter

import jp.co.valvilio.travel.andro.common.error.TravelError
import jp.co.valvilio.travel.andro.common.utils.pagination.paginationFlow

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

/**
 * State holder for one user's profile screen: profile header, paged reviews, likes, anonymity,
 * report and edit state. Every derived flow is shared eagerly on viewModelScope, so work starts at
 * construction, not on first collection.
 */
public class UserProfileViewModel(
    navArgs: NavArgs,
    val applicationScope: CoroutineScope,
    val reviewsApiClient: ReviewsApiClient,
    val deleteReviewUseCase: DeleteReviewUseCase,
    val getProviderReviewListUseCase: GetProviderReviewListUseCase,
    val updateReviewLikeStatusUseCase: UpdateReviewLikeStatusUseCase,
    val reportReviewUseCase: ReportReviewUseCase,
    val loginUseCase: LoginUseCase,
    val updateReviewAnonymityStatusUseCase: UpdateReviewAnonymityStatusUseCase,
    val resetUserEventsUseCase: UserEventsUseCase,
    val incrementReviewViewsUseCase: IncrementReviewViewsUseCase,
    getUserInfoUseCase: GetUserInfoUseCase,
    getUserEventsUseCase: UserEventsUseCase,
) : ViewModel() {
    var refreshJob: Job? = null

    var reviewAnonymityJob: Job? = null

    var reviewLikeJob: Job? = null

    /**
     * Replays the last refresh to new collectors. When the buffer is full, emitters suspend
     * instead of dropping a refresh.
     */
    val refreshTrigger: MutableSharedFlow<Unit> = MutableSharedFlow(1, 0, BufferOverflow.SUSPEND)

    val userInfoState = getUserInfoUseCase.repository.userInfo

    val userInfoUiState: StateFlow<Boolean> = MappedFlow(userInfoState, 4)
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    val userIdState: MutableStateFlow<String> = MutableStateFlow<String>(
        when (navArgs) {
            is UserNavArgs -> navArgs.userId
            // Without a user id this becomes the empty string, and everything reading userIdState
            // has to accept it.
            EmptyNavArgs -> ""
        },
    )

    val userIdWrapper = MappedStateFlow(userIdState, 1)

    val userIdFlow: StateFlow<String> = userIdState.asStateFlow()

    /**
     * Reviews still waiting to sync. onCleared starts a sync only when this is non-empty.
     */
    val pendingReviewIds: MutableSet<String> = mutableSetOf()

    init {
        CombinedFlow(getUserEventsUseCase.repository.events, UserEventFilter, this, 1).launchIn(viewModelScope)
        viewModelScope.launch(block = ProfileInitBlock(this, null))
    }

    /**
     * Starts as loading, so the list shows its loading row until the first reviews result arrives.
     */
    val initialReviewsState: UserReviewsViewState = UserReviewsViewState(isLoading = true)

    /**
     * transformLatest cancels an in-flight profile load whenever refreshTrigger fires again, so
     * only the newest load can update the state. Collectors first see isLoadingInitially = true.
     */
    val profileUiState: StateFlow<UserProfileViewState> = run {
        val profileLoads = MappedFlow(refreshTrigger, 2).transformLatest(ProfileLoadTransform(this, null, 3))
        val initialState = UserProfileViewState(isLoadingInitially = true)
        TransformedFlow(
            CombinedFlow(initialState, profileLoads.onStart(ProfileLoadStart(this, null)), StateReducer(3, null, 0)),
            16,
        ).stateIn(viewModelScope, SharingStarted.Eagerly, initialState)
    }

    val currentPage: MutableStateFlow<Int> = MutableStateFlow(0)

    val pagination = paginationFlow(loadPage = ReviewPageLoader(this, null, 1))

    val paginationEvents = pagination.first

    /**
     * Driven by the same refreshTrigger, and a new trigger cancels the previous reviews load.
     * Collectors see initialReviewsState until the first result.
     */
    val reviewsUiState: StateFlow<UserReviewsViewState> =
        ze.C_2(MappedFlow(refreshTrigger, 3), ReviewsTriggerBlock(this, null), 4)
            .transformLatest(ReviewsTransform(null, this, 0))
            .stateIn(viewModelScope, SharingStarted.Eagerly, initialReviewsState)

    val selectedReviewIds: MutableStateFlow<Set<String>> = MutableStateFlow(emptySet())

    /**
     * The collector is launched as soon as the flow is created, so like events are handled for the
     * whole life of viewModelScope.
     */
    val likeEvents: MutableSharedFlow<LikeReview> =
        MutableSharedFlow<LikeReview>(1, 0, BufferOverflow.SUSPEND).also { events ->
            viewModelScope.launch(block = LikeEventsCollector(events, null))
        }

    /**
     * An empty map until the reviews state yields like information.
     */
    val reviewsLikeInfo = reviewsUiState
        .onStart(LikeInfoStart(2, null))
        .transformLatest(ReviewsTransform(null, this, 1))
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyMap<String, Any>())

    val reviewAnonymityUpdates = MutableStateFlow(PageTab)

    val reviewAnonymityInfo = CombinedFlow(emptyMap<String, Any>(), reviewAnonymityUpdates, StateReducer(3, null, 1))
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyMap<String, Any>())

    val profileEditState: MutableStateFlow<ProfileEditState> = MutableStateFlow(ProfileEditIdle)
    val profileEditFlow: StateFlow<ProfileEditState> = profileEditState.asStateFlow()
    val reportErrorState: MutableStateFlow<ReportState> = MutableStateFlow(ReportStateIdle)

    val reportErrorFlow: StateFlow<ReportState> = reportErrorState.asStateFlow()
    val reportErrorTravel: MutableStateFlow<TravelError?> = MutableStateFlow(null)
    val selectedReviewId: MutableStateFlow<String> = MutableStateFlow("")
    val selectedReviewIdFlow: StateFlow<String> = selectedReviewId.asStateFlow()

    public fun setSelectedReviewId(reviewId: String) {
        selectedReviewId.value = reviewId
    }

    /**
     * Keeps the first error and ignores later ones until reportErrorTravel is null again.
     */
    public fun showError(travelError: TravelError) {
        if (reportErrorTravel.value == null) {
            reportErrorTravel.value = travelError
        }
    }

    public fun updateReportErrorState(state: ReportState) {
        reportErrorState.value = state
    }

    public fun updateProfileEditState(state: ProfileEditState) {
        profileEditState.value = state
    }

    public fun publish(action: Renderable) {
        viewModelScope.launch(block = PublishBlock(this, action, null))
    }

    /**
     * Cancels any earlier like request, so with rapid toggles only the latest isLiked value is
     * applied.
     */
    public fun setReviewLiked(reviewId: String, isLiked: Boolean, currentActivity: AppCompatActivity) {
        reviewLikeJob?.cancel(null)
        reviewLikeJob = viewModelScope.launch(block = ReviewLikeBlock(this, reviewId, currentActivity, isLiked, null))
    }

    /**
     * viewModelScope is cancelled on clear, so pending reviews must be handed to another scope
     * first.
     */
    public override fun onCleared() {
        if (pendingReviewIds.isNotEmpty()) {
            // Runs on the application scope so the work is not cancelled together with this ViewModel.
            applicationScope.launch(block = PendingReviewsSync(this, null))
        }
        super.onCleared()
    }
}
