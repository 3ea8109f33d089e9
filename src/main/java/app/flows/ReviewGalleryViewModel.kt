/*
 * Holds the state of the review gallery screen. It turns the initial review list into a paginated
 * flow, maps each page into a ProviderReviewGalleryState, and derives a per-review like map from
 * the loaded states. Like taps run through updateLikeStatus: it gets an access token, sends the
 * toggled value, then emits on refreshTrigger. Flows built with stateIn Lazily stay at their
 * initial values until something collects them.
 */
package app.flows

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.session2.UserRepositoryRef
import app.flow2.LoginSession
import app.review.usecase.ReportReviewUseCase
import app.review.usecase.UpdateReviewLikeStatusUseCase
import app.review.UserInfoFetcher
import app.review2.DismissDialog
import app.review2.ReportReviewState
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.lifecycle.HiltViewModel
import jp.co.valvilio.travel.andro.common.error.TravelError
import jp.co.valvilio.travel.andro.common.utils.pagination.PaginationAction
import jp.co.valvilio.travel.andro.common.utils.pagination.paginationFlow
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import review.responses.ReviewItemData
import app.remoteconfig.FirebaseRemoteConfigRepository

/**
 * 口コミギャラリー画面のViewModel
 */
@HiltViewModel(assistedFactory = ReviewGalleryViewModel.Factory::class)
class ReviewGalleryViewModel @AssistedInject constructor(
    @Assisted mediaGallery: List<ReviewItemData>,
    @Assisted val galleryId: Long,
    @Assisted val position: Int,
    val loginUseCase: LoginSession,
    val getProviderReviewMediaGalleryUseCase: UserInfoFetcher,
    val updateReviewLikeStatusUseCase: UpdateReviewLikeStatusUseCase,
    val reportReviewUseCase: ReportReviewUseCase,
    firebaseRemoteConfigRepository: FirebaseRemoteConfigRepository,
    getUserInfoUseCase: UserRepositoryRef
) : ViewModel() {
    /**
     * Read from remote config once, at construction; later config changes are not seen by this
     * instance.
     */
    val showNativeMyReview: Boolean =
        firebaseRemoteConfigRepository.getBoolean("showNativeMyReview")
    /**
     * Starts hidden; the mutable flow is public, so callers change visibility by setting its
     * value.
     */
    val sheetVisibleState = MutableStateFlow(false)
    /**
     * Read-only view of sheetVisibleState for observers.
     */
    val sheetVisible = sheetVisibleState.asStateFlow()

    /**
     * Null until the first collector starts it and the repository emits, because sharing is
     * Lazily.
     */
    val userInfoState = getUserInfoUseCase.userRepository.userInfo.stateIn(
        viewModelScope,
        SharingStarted.Lazily,
        null
    )

    /**
     * Starts at 30, the same number passed to paginationFlow below.
     */
    private val pageSize = MutableStateFlow(30)
    /**
     * Exposes the same MutableStateFlow, not a copy, so writes through either name are seen by
     * both.
     */
    val pageSizeState = pageSize

    /** The number of media items loaded so far (the grid's item count). */
    val mediaCount = pageSizeState.asStateFlow()

    /** A message for the error dialog, kept until it is shown. */
    val pendingMessage = MutableStateFlow<TravelError?>(null)

    // ページネーション設定をFlowとして実装
    private val paginatedReviews =
        paginationFlow<Unit, ReviewItemData>(30, mediaGallery) { offset, limit, _ ->
            ReviewLoadFunction().loadGalleryPage(this, offset, limit)
        }

    /**
     * The first part of the paginationFlow pair; reviewItems is built from the second.
     */
    @Suppress("ktlint:standard:backing-property-naming")
    val _pagingData = paginatedReviews.first
    /**
     * Another name for the same object as _pagingData.
     */
    val paginationActions = _pagingData

    /**
     * Each pagination result is emitted through ReviewStateMapper; collectors see Loading until
     * the first mapped value arrives.
     */
    val reviewItems =
        paginatedReviews.second
            .transform { result -> ReviewStateMapper(this, this@ReviewGalleryViewModel).emit(result) }
            .stateIn(viewModelScope, SharingStarted.Lazily, ProviderReviewGalleryState.Loading)

    // 初期値を1件流しておく再読み込み用のトリガー
    val refreshTrigger =
        MutableSharedFlow<Unit>(replay = 1).also { trigger ->
            viewModelScope.launch { trigger.emit(Unit) }
        }

    // 各口コミのいいね状態（口コミID → いいね済みかどうか、いいね数）
    val reviewLikeStatuses: StateFlow<Map<String, Pair<Boolean, Int>>> =
        reviewItems
            .filterIsInstance<Loaded>()
            .transform { state -> emit(state.gallery.reviewList) }
            .transform { reviews -> emit(reviews.associate { it.id to (it.isLiked to it.likeCount) }) }
            .stateIn(viewModelScope, SharingStarted.Lazily, emptyMap())

    /**
     * The report flow starts with no dialog shown.
     */
    private val _uiState = MutableStateFlow<ReportReviewState>(DismissDialog)
    /**
     * Read-only view so that only updateUiState changes the report state.
     */
    val uiState = _uiState.asStateFlow()

    /**
     * Starts null and is private.
     */
    private val _messageToShow = MutableStateFlow<String?>(null)

    /** UIStateを更新 */
    fun updateUiState(state: ReportReviewState) {
        // Replaces the state outright; the previous value is ignored.
        _uiState.update { state }
    }

    // いいねボタンクリック
    private var reviewLikeJob: Job? = null

    /**
     * 口コミのいいね状態を更新
     *
     * @param reviewId 口コミID
     * @param isLiked ユーザーが既にいいねしているかどうか
     * @param currentActivity 現在のアクティビティ
     */
    fun updateLikeStatus(
        reviewId: String,
        isLiked: Boolean,
        currentActivity: AppCompatActivity
    ) {
        // Cancels any earlier like request still running, so two quick taps leave only the second
        // one going.
        reviewLikeJob?.cancel()
        // The job is kept so that the next call can cancel it.
        reviewLikeJob =
            viewModelScope.launch {
                // Without an access token the coroutine ends here, so neither the update nor the
                // refresh happens.
                val accessToken = loginUseCase.getAccessToken(currentActivity) ?: return@launch
                // Sends the opposite of the shown state: isLiked true unlikes, false likes.
                updateReviewLikeStatusUseCase.invoke(
                    accessToken = accessToken,
                    reviewId = reviewId,
                    isLiked = !isLiked
                )
                // Emitted only after the use case returns; if invoke throws, the coroutine ends
                // and no refresh is emitted.
                refreshTrigger.emit(Unit)
            }
    }

    /** Asks for the next page (LoadMoreAction). */
    fun loadMore() {
        // Each call launches its own coroutine; calls are not merged or cancelled here.
        viewModelScope.launch { LoadMoreAction(this@ReviewGalleryViewModel) }
    }

    @AssistedFactory
    interface Factory {
        /**
         * The argument order matches the assisted constructor parameters.
         */
        fun create(mediaGallery: List<ReviewItemData>, galleryId: Long, position: Int): ReviewGalleryViewModel
    }
}
