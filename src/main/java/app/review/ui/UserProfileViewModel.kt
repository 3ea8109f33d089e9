package app.review.ui

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import Dd.ReviewListRequestFrom
import app.auth.session2.UserRepositoryRef
import app.provider.usecase.GetProviderReviewListUseCase
import app.result.ApiResults
import app.review.edit.ApiClient as ReviewsApiClient
import app.review.edit.EditReviewerProfileResult
import app.review.edit.ForMyReview
import app.review.usecase.DeleteReviewUseCase
import app.review.usecase.IncrementReviewViewsUseCase
import app.review.usecase.ReportReviewUseCase
import app.review.usecase.UpdateReviewLikeStatusUseCase
import app.review2.DismissDialog
import app.review2.ErrorDialogState
import app.review2.LoadingState
import app.review2.ReportReviewState
import app.review2.ReportReviewSuccess

import jp.co.valvilio.travel.andro.common.error.TravelError
import jp.co.valvilio.travel.andro.common.utils.ReviewSort

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

import navargs.EventTarget
import navargs.MyReviewPageRoute
import navargs.OtherUser

import review.responses.ReviewItemData
import review.responses.ReviewUserProfile
import reviews.UserInfoLoader

/**
 * State holder for one user's profile screen: profile header, paged reviews, likes, anonymity,
 * report and edit state. Every derived flow is shared eagerly on viewModelScope, so work starts at
 * construction, not on first collection.
 */
@HiltViewModel
public class UserProfileViewModel @Inject constructor(
    navArgs: EventTarget,
    val applicationScope: CoroutineScope,
    val reviewsApiClient: ReviewsApiClient,
    val deleteReviewUseCase: DeleteReviewUseCase,
    val getProviderReviewListUseCase: GetProviderReviewListUseCase,
    val updateReviewLikeStatusUseCase: UpdateReviewLikeStatusUseCase,
    val reportReviewUseCase: ReportReviewUseCase,
    val updateReviewAnonymityStatusUseCase: UserInfoLoader,
    val incrementReviewViewsUseCase: IncrementReviewViewsUseCase,
    getUserInfoUseCase: UserRepositoryRef,
) : ViewModel() {
    var refreshJob: Job? = null

    var reviewAnonymityJob: Job? = null

    var reviewLikeJob: Job? = null

    /**
     * Replays the last refresh to new collectors. When the buffer is full, emitters suspend
     * instead of dropping a refresh.
     */
    val refreshTrigger: MutableSharedFlow<Unit> = MutableSharedFlow(1, 0, BufferOverflow.SUSPEND)

    val userInfoState = getUserInfoUseCase.userRepository.userInfo

    val userInfoUiState: StateFlow<Boolean> = userInfoState.map { it != null }
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    val userIdState: MutableStateFlow<String> = MutableStateFlow<String>(
        when (navArgs) {
            is OtherUser -> navArgs.userId
            // Without a user id this becomes the empty string, and everything reading userIdState
            // has to accept it.
            MyReviewPageRoute -> ""
        },
    )

    // The reviewer whose reviews are listed: null for the own page (the token names the user).
    val userIdWrapper = userIdState.map { it.ifEmpty { null } }

    val userIdFlow: StateFlow<String> = userIdState.asStateFlow()

    /**
     * Reviews still waiting to sync. onCleared starts a sync only when this is non-empty.
     */
    val pendingReviewIds: MutableSet<String> = mutableSetOf()

    init {
        viewModelScope.launch { refreshTrigger.emit(Unit) }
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
        val profileLoads = refreshTrigger.transformLatest { emit(loadProfile()) }
        val initialState = UserProfileViewState(isLoadingInitially = true)
        profileLoads.stateIn(viewModelScope, SharingStarted.Eagerly, initialState)
    }

    val currentPage: MutableStateFlow<Int> = MutableStateFlow(0)

    /** The total number of the reviewer's reviews, read from the first page. */
    val reviewPage: MutableStateFlow<Int> = MutableStateFlow(0)

    /**
     * Driven by the same refreshTrigger, and a new trigger cancels the previous reviews load.
     * Collectors see initialReviewsState until the first result.
     */
    val reviewsUiState: StateFlow<UserReviewsViewState> =
        refreshTrigger
            .transformLatest { emit(initialReviewsState); emit(loadReviews(0, PAGE_SIZE)) }
            .stateIn(viewModelScope, SharingStarted.Eagerly, initialReviewsState)

    val selectedReviewIds: MutableStateFlow<Set<String>> = MutableStateFlow(emptySet())

    /**
     * Like overrides by review id (liked, like count), set when the user toggles a like; an empty
     * map until then, so the rows show the values the reviews came with.
     */
    val reviewsLikeInfo: MutableStateFlow<Map<String, Pair<Boolean, Int>>> = MutableStateFlow(emptyMap())

    /** Anonymity overrides by review id, set once the server took a toggle; empty until then. */
    val reviewAnonymityInfo: MutableStateFlow<Map<String, Boolean>> = MutableStateFlow(emptyMap())

    /** The report dialogs (confirm, success, error). */
    val dialogState: MutableStateFlow<ReportReviewState> = MutableStateFlow(DismissDialog)

    /** The delete dialogs (confirm, error). */
    val reviewDialogState: MutableStateFlow<ReviewDialogState> = MutableStateFlow(ReviewDialogState.Idle)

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

    public fun updateDialogState(state: ReportReviewState) {
        dialogState.value = state
    }

    /** Reports the selected review with [reason]: the success or the error dialog follows. */
    public fun reportReview(reason: String) {
        val reviewId = selectedReviewId.value
        updateDialogState(LoadingState)
        viewModelScope.launch {
            when (reportReviewUseCase(reviewId, reason)) {
                is ApiResults.Success -> updateDialogState(ReportReviewSuccess)
                is ApiResults.Failure -> updateDialogState(ErrorDialogState)
            }
        }
    }

    /**
     * Turns the anonymity of one of the reviewer's reviews on or off. A second toggle within 300 ms
     * cancels the first, so a quick double tap sends only the last value; nothing is sent without
     * a signed-in user.
     */
    public fun setReviewAnonymity(reviewId: String, isAnonymous: Boolean) {
        reviewAnonymityJob?.cancel()
        reviewAnonymityJob = viewModelScope.launch {
            delay(300)
            if (userInfoState.first() == null) return@launch
            when (val result = updateReviewAnonymityStatusUseCase.fetchTokenAndProfile(reviewId, isAnonymous)) {
                is ApiResults.Success -> reviewAnonymityInfo.value = reviewAnonymityInfo.value + (reviewId to isAnonymous)
                is ApiResults.Failure -> showError(result.error)
            }
        }
    }

    /** Deletes one of the reviewer's reviews; the page then loads again, or the error dialog shows. */
    public fun deleteReview(reviewId: String) {
        reviewDialogState.value = ReviewDialogState.Idle
        viewModelScope.launch {
            when (deleteReviewUseCase(reviewId)) {
                is ApiResults.Success -> refreshTrigger.emit(Unit)
                is ApiResults.Failure -> reviewDialogState.value = ReviewDialogState.Error
            }
        }
    }

    /**
     * Cancels any earlier like request, so with rapid toggles only the latest isLiked value is
     * applied.
     */
    public fun setReviewLiked(reviewId: String, isLiked: Boolean, currentActivity: AppCompatActivity) {
        reviewLikeJob?.cancel(null)
        reviewLikeJob = viewModelScope.launch {
            val review = reviewsUiState.value.data.filterIsInstance<ReviewItemData>().firstOrNull { it.id == reviewId }
            val before = reviewsLikeInfo.value[reviewId] ?: ((review?.isLiked ?: !isLiked) to (review?.likeCount ?: 0))
            // Shown at once; put back if the server refuses.
            val count = (before.second + if (isLiked) 1 else -1).coerceAtLeast(0)
            reviewsLikeInfo.value = reviewsLikeInfo.value + (reviewId to (isLiked to count))
            when (val result = updateReviewLikeStatusUseCase(reviewId, isLiked)) {
                is ApiResults.Success -> Unit
                is ApiResults.Failure -> {
                    reviewsLikeInfo.value = reviewsLikeInfo.value + (reviewId to before)
                    showError(result.error)
                }
            }
        }
    }

    /**
     * viewModelScope is cancelled on clear, so pending reviews must be handed to another scope
     * first.
     */
    public override fun onCleared() {
        if (pendingReviewIds.isNotEmpty()) {
            // Runs on the application scope so the work is not cancelled together with this ViewModel.
            val viewed = pendingReviewIds.toList()
            applicationScope.launch { incrementReviewViewsUseCase(viewed) }
        }
        super.onCleared()
    }

    /**
     * The profile editor's result: ForMyReview tells whether the profile changed (and the new user id
     * if it did); a changed profile is loaded again. Other results leave the page as it is.
     */
    public fun onEditProfileResult(result: EditReviewerProfileResult) {
        if (result !is ForMyReview || !result.isChanged) return
        // A page opened by user id follows the new one; the own page is loaded by the token's user
        result.newId?.let { newId -> if (userIdState.value.isNotEmpty()) userIdState.value = newId }
        viewModelScope.launch { refreshTrigger.emit(Unit) }
    }

    /** Marks a shown review as viewed; the views are sent when the page closes. */
    public fun onReviewShown(reviewId: String) {
        pendingReviewIds += reviewId
    }

    /** Loads the reviewer's profile: the own one without a user id, another reviewer's with it. */
    private suspend fun loadProfile(): UserProfileViewState {
        val userInfo = userInfoState.first()
        val token = userInfo?.accessToken ?: return UserProfileViewState(isFailed = true)
        val userId = userIdState.value
        val result = if (userId.isEmpty()) {
            reviewsApiClient.fetchUserProfile(token = token)
        } else {
            reviewsApiClient.fetchUserProfile(userId, userInfo.rzCookie, token)
        }
        return when (result) {
            is ApiResults.Success -> result.value.toViewState()
            is ApiResults.Failure -> UserProfileViewState(isFailed = true)
        }
    }

    private fun ReviewUserProfile.toViewState() = UserProfileViewState(
        nickname = nickname.orEmpty(),
        coverImage = coverImage,
        profileImage = profileAvatar,
        userBio = userBio.orEmpty(),
        isAgeAndGenderVisible = isAgeAndGenderVisible,
        snsLinks = snsLinks.orEmpty(),
        reviewCount = reviewCount.toString(),
        viewCount = viewCount?.toString() ?: "-",
        likeCount = likeCount?.toString() ?: "-",
        isEditable = isEditable,
    )

    /** One page of the reviewer's reviews; the total is read only from the first page. */
    private suspend fun loadReviews(position: Int, count: Int): UserReviewsViewState {
        val response = getProviderReviewListUseCase.fetchReviews(
            adjustedPosition = position,
            pageSize = count,
            requestFromClient = ReviewListRequestFrom.MY_REVIEW,
            reviewSort = ReviewSort.MY_REVIEW_PAGE,
            userId = userIdWrapper.first(),
        )
        return when (response) {
            is ApiResults.Failure -> UserReviewsViewState(isFailed = true)
            is ApiResults.Success -> {
                if (position == 0) reviewPage.value = response.value.total
                UserReviewsViewState(data = response.value.contents.orEmpty())
            }
        }
    }

    private companion object {
        const val PAGE_SIZE = 20
    }
}
