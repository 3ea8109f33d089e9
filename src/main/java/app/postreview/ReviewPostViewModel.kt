/*
 * Drives a review-posting screen. The review form is loaded into reviewForm, and eight state flows
 * are combined into uiState for the UI: submit status, reservation details, overall score,
 * category ratings, media uploads, user profile, chosen form items and comment input. User input
 * arrives through onAction and the small forwarding methods, which update those MutableStateFlows
 * or launch helper jobs in viewModelScope. Picked media is uploaded under a semaphore that caps
 * how many uploads run at once. Each finished upload re-checks whether a post that is waiting on
 * uploads can now continue, and helper classes reach the shared state through the underscored
 * accessors near the end.
 */
package app.postreview

import android.content.Context
import android.net.Uri
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.remoteconfig.FirebaseRemoteConfigRepository
import search.cache.ApiProvider
import app.search.flow.ReviewRepository
import review.postreview.data.PostReviewRequest
import review.postreview.data.ReviewFormItemData
import jp.co.valvilio.travel.andro.R
import jp.co.valvilio.travel.andro.common.extension.combine
import app.review.media.ReviewItemCategory
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import review.responses.ReviewUserProfile
import jp.co.valvilio.travel.andro.common.mediaupload.data.MediaUploadResponse
import jp.co.valvilio.travel.andro.common.mediaupload.ui.MediaUploadModel
import jp.co.valvilio.travel.andro.common.utils.annotations.MessageConstructable
import jp.co.valvilio.travel.andro.design.foundation.component.TravelProgressiveImageState
import jp.co.valvilio.travel.andro.design.foundation.component.checkOverflow
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.component.wordLength
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Refresh
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit
import app.review.ApiClientHolder
import navargs.EditWithReservationIdArgs
import navargs.EditWithReviewIdArgs
import navargs.MediaSource
import navargs.PostNewReviewArgs
import app.auth.session2.UserStateController
import app.reviews.UserProfileLoader
import app.result.ApiResults
import app.reviews2.ReviewsByRequestFetcher
import app.reviews2.ReviewsFetcher
import app.reviews2.ReviewsWithRequestFetcher
import app.reviews2.ReviewsWithTokenFetcher
import titlegeneration.TitleGenerationConfigUseCase
import upload.MediaUploadUseCase

/**
 * Built through Factory with the navigation arguments as the assisted value; the navArgs subtype
 * decides the starting overall score, and Hilt supplies the remaining dependencies.
 */
@OptIn(ExperimentalCoroutinesApi::class)
@HiltViewModel(assistedFactory = ReviewPostViewModel.Factory::class)
class ReviewPostViewModel @AssistedInject constructor(
    @Assisted internal val navArgs: MediaSource,
    private val mediaUploadUseCase: MediaUploadUseCase,
    deviceInfoProvider: ApiProvider,
    firebaseRemoteConfigRepository: FirebaseRemoteConfigRepository,
    private val getGeneratedTitleUseCase: ReviewsFetcher,
    private val postReviewUseCase: ReviewsByRequestFetcher,
    private val updateReviewUseCase: ReviewsWithRequestFetcher,
    private val getReviewerProfileUseCase: UserProfileLoader,
    private val updatePostReviewNotificationUseCase: UserStateController,
    internal val getTitleGenerationConfigUseCase: TitleGenerationConfigUseCase,
    private val fetchNotPostedReviewUseCase: ReviewRepository,
    internal val getReviewMediaConfigUseCase: ApiClientHolder,
    @ApplicationContext
    internal val context: Context,
    private val applicationScope: CoroutineScope,
    getReviewFormUseCase: ReviewsWithTokenFetcher,
) : ViewModel() {
    /**
     * Holds only the job launched for the latest comment change, so a new comment can cancel the
     * handler of the previous one.
     */
    private var uploadJob: Job? = null
    /**
     * Within this class it is written only by UpdateCategoryScore, so it stays false until the
     * first category change, even if the seeded ratings differ from the overall score.
     */
    internal var categoriesDiffer = false
    /**
     * The permits bound how many uploadMedia bodies run at once; concurrentUploads is read once,
     * when the view model is built, giving for example 3 permits on a four-core device.
     */
    private val uploadDispatcher = Semaphore(concurrentUploads)
    val showNativeMyReview = firebaseRemoteConfigRepository.isEnabled("showNativeMyReview")

    /**
     * Started eagerly, so the form loads at construction whether or not anything collects it; it
     * reads Idle until the first result arrives.
     */
    internal val reviewForm: StateFlow<UploadAction> = ResultMappingFlow(this, getReviewFormUseCase)().stateIn(viewModelScope, SharingStarted.Eagerly, UploadAction.Idle)

    internal val submitState = MutableStateFlow<UploadStatus>(UploadStatus.Idle)

    /**
     * The when has no else branch, so these three argument kinds cover every MediaSource; a new
     * review starts from the score passed in, and an edit starts at 0.
     */
    internal val selectedCount = MutableStateFlow(
        when (navArgs) {
            is PostNewReviewArgs -> navArgs.initialOverallScore
            is EditWithReviewIdArgs, is EditWithReservationIdArgs -> 0
        },
    )

    /**
     * Seeded from each loaded form inside uiState and then changed by UpdateCategoryScore.
     */
    internal val categoryRatings = MutableStateFlow<List<PostReviewCategoryRating>>(emptyList())
    internal val mediaUploads = MutableStateFlow(PostReviewMediaUploadState())

    internal val formInput = MutableStateFlow(PostReviewCommentSectionState())

    /**
     * toggleSelection adds and removes the chosen travel-info answers, and
     * UpdateTravelInfoCustomValue rewrites the value of ones already chosen.
     */
    private val selectedFormItems = MutableStateFlow<List<ReviewFormItemData>>(emptyList())

    internal val userProfile = MutableStateFlow<ReviewUserProfile?>(null)

    /**
     * Each derived input becomes a StateFlow with a default, so combine can emit at once;
     * transformLatest drops the work for an earlier form whenever reviewForm changes.
     */
    val uiState: StateFlow<PostReviewState> = combine(
        submitState,
        reviewForm
            .transformLatest<UploadAction, ReviewReservationData> { DetailItemsFlow(0)(this as FlowCollector<Any?>, it) }
            .stateIn(viewModelScope, SharingStarted.Eagerly, ReviewReservationData()),
        selectedCount,
        reviewForm
            .transformLatest<UploadAction, UploadAction> { if (it is UploadLoadedState) emit(it) }
            .transformLatest<UploadAction, List<PostReviewCategoryRating>> { form ->
                // The form's score categories, each starting from the edited review's score (0 for a new review)
                val data = (form as UploadLoadedState).data
                // Overwrites any ratings held from an earlier form; a saved score that is missing
                // or not a whole number, such as 4.5, falls back to 0.
                categoryRatings.value = data.scores.map { item ->
                    val saved = data.review?.scores?.firstOrNull { it.code == item.code }?.score?.toIntOrNull()
                    PostReviewCategoryRating(item.code, saved ?: 0, item.isMandatory, true, item.description)
                }
                // The shown ratings: the form's categories over the held ones (the code's MediaListEmitter)
                emitAll(categoryRatings.transformLatest { MediaListEmitter(data.scores).emitAirItineraries(this, it) })
            }
            .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList()),
        mediaUploads,
        userProfile,
        reviewForm
            .transformLatest<UploadAction, List<ReviewFormItemData>> { DetailItemsFlow(1)(this as FlowCollector<Any?>, it) }
            .transformLatest { questions -> emitAll(selectedFormItems.transformLatest { MediaListEmitter(questions).emitGrouped(this, it) }) }
            .stateIn(viewModelScope, SharingStarted.Eagerly, emptyMap()),
        formInput,
    ) { status, reservation, overallScore, ratings, uploads, error, items, comment ->
        ScreenStateCombiner(status, reservation, overallScore, ratings, uploads, error, items, comment).combine()
    }.stateIn(viewModelScope, SharingStarted.Eagerly, PostReviewState.Initial)

    init {
        // The AI title's settings and the video switch (SectionLoadJob)
        viewModelScope.launch { loadSectionData() }
        // Every value reviewForm holds while collected is passed to handleEvent, for as long as
        // viewModelScope lives.
        reviewForm.onEach { handleEvent(it) }.launchIn(viewModelScope)
    }

    val reviewStarsAbTest = firebaseRemoteConfigRepository.isEnabled("reviewStarsABTest")

    /**
     * Actions that need suspending work launch in viewModelScope and end with it;
     * UpdateNotification uses applicationScope instead, so its refresh is not cancelled with the
     * screen.
     */
    fun onAction(action: PostReviewAction) {
        when (action) {
            is UpdateTitle -> viewModelScope.launch {
                UpdateCaptionAction(this@ReviewPostViewModel, action.title)()
            }

            is SelectMedia -> viewModelScope.launch {
                // Anything in the picked list that is not a Uri is dropped before
                // AddMediaUrisLambda sees it.
                AddMediaUrisLambda(this@ReviewPostViewModel, action.mediaList.filterIsInstance<Uri>())(this)
            }

            is RemoveMedia -> mediaUploads.update {
                // An upload already running for the removed entry is not cancelled, but its later
                // state update finds no matching fileUri and changes nothing.
                it.copy(it.mediaList - action.media)
            }

            Reload -> viewModelScope.launch {
            }

            Post -> viewModelScope.launch {
                // uploadMedia launches this same continuation again when a post is waiting and the
                // last upload finishes.
                with(ReviewSubmitContinuation(this@ReviewPostViewModel)) { invokeSuspend() }
            }

            is UpdateOverallScore -> viewModelScope.launch {
                with(ReviewSelectionContinuation(action.score, this@ReviewPostViewModel)) { invokeSuspend() }
            }

            is UpdateCategoryScore -> categoryRatings.update { ratings ->
                ratings.map { rating ->
                    if (rating.categoryId == action.categoryId) {
                        // A category that was unselected and is now selected resets to 0 instead
                        // of taking the score: unselected at 3 and then selected with 5 ends
                        // selected at 0. Deselecting keeps the action's score.
                        rating.copy(
                            score = if (rating.isSelected || !action.isSelected) action.score else 0,
                            isSelected = action.isSelected,
                        )
                    } else {
                        rating
                    }
                }.also { updated ->
                    // Set when any category differs from the overall score or is not selected.
                    categoriesDiffer = updated.any {
                        // Example: overall score 4 with ratings (4, selected) and (3, selected)
                        // sets true, while every rating at 4 and selected sets false.
                        !(it.score == selectedCount.value && it.isSelected)
                    }
                }
            }

            is UpdateTravelInfoSelection -> toggleSelection(action.info)

            is UpdateTravelInfoCustomValue -> selectedFormItems.update { items ->
                items.map {
                    // Only items already in the selection change, so a custom value sent for an
                    // unchosen item is dropped.
                    if (it.category == action.info.category && it.code == action.info.code) it.copy(value = action.value) else it
                }
            }

            is EditTitle -> viewModelScope.launch {
                RetryUploadAction(action.media, this@ReviewPostViewModel)()
            }

            is UpdateComment -> {
                // Cancelling first means only the newest text's handler runs; clearing the text
                // cancels the old handler and starts none.
                uploadJob?.cancel()
                // The comment's wordLength is checked against a limit of 1000; the flag is stored
                // in formInput and also handed to the handler.
                val isOverLimit = checkOverflow(wordLength(action.text), 1000)
                formInput.update {
                    it.copy(
                        comment = action.text,
                        needAutoUpdateComment = false,
                        isShowAnimation = false,
                        isCommentOverflow = isOverLimit,
                    )
                }
                if (action.text.isNotEmpty()) {
                    uploadJob = viewModelScope.launch {
                        UploadResultHandler(this@ReviewPostViewModel, isOverLimit, action.text)()
                    }
                }
            }

            RequestExit -> submitState.update { UploadStatus.ConfirmingExit }

            CancelPosting -> submitState.update { UploadStatus.Cancelled }

            SaveDraft -> viewModelScope.launch {
            }

            UpdateNotification -> applicationScope.launch {
                // The unposted-review lists (the home's, My page's) ask again, now without the posted stay.
                fetchNotPostedReviewUseCase.refreshUnpostedReviews()
            }
        }
    }

    /**
     * Uploads one picked file and records its result on the media entry with the same fileUri,
     * then advances a post that is waiting on uploads. The whole file is read into memory before
     * it is sent.
     */
    internal suspend fun uploadMedia(
        mediaSource: String,
        uri: Uri,
    ) {
        uploadDispatcher.withPermit {
            val (state, response) = try {
                // A missing stream throws and lands in the catch below, so it ends as the same
                // retryable error as a failed request.
                val result = context.contentResolver.openInputStream(uri)?.use { stream ->
                    mediaUploadUseCase.requestData(mediaSource, stream.readBytes()) {}
                } ?: throw Throwable("Error getting the file stream")

                // Success yields Finished with the server response; Failure yields a retry error
                // state and no response.
                when (result) {
                    is ApiResults.Success -> TravelProgressiveImageState.Finished to
                        result.value
                    is ApiResults.Failure -> TravelProgressiveImageState.Error(
                        IconResource.ImageVector(Icons.Outlined.Refresh),
                        MessageConstructable.Resource.StringResource(R.string.common_retry_label),
                        true,
                    ) to
                        null
                }
            } catch (e: Throwable) {
                TravelProgressiveImageState.Error(
                    IconResource.ImageVector(Icons.Outlined.Refresh),
                    MessageConstructable.Resource.StringResource(R.string.common_retry_label),
                    true,
                ) to
                    null
            }

            // Only entries whose fileUri equals uri are changed, and the mapped list is turned
            // back into a set for the state.
            mediaUploads.update {
                it.copy(
                    it.mediaList.map { media ->
                        if (media.fileUri == uri) {
                            media.copy(state = state, mediaResponse = response)
                        } else {
                            media
                        }
                    }.toList().toSet(),
                )
            }

            // A post waiting for uploads continues once every upload has finished.
            when (submitState.first()) {
                UploadStatus.Idle,
                is UploadStatus.SectionError,
                is UploadStatus.Failed,
                UploadStatus.Posted,
                UploadStatus.Cancelled,
                UploadStatus.ConfirmingExit,
                UploadStatus.Loading, UploadStatus.Posting,
                -> Unit

                is UploadStatus.WaitingForUploads -> {
                    // This still runs inside the permit, after this upload's own result is stored.
                    // Example: total 3, 2 finished and none failed gives WaitingForUploads(2, 3);
                    // any failure instead moves to SectionError focused on the media section.
                    val (uploaded, total, hasFailures) = summarizeUploads(mediaUploads.first())
                    if (uploaded != total) {
                        if (hasFailures) {
                            submitState.update {
                                UploadStatus.SectionError(null, SectionFocus(ReviewSection.MediaUploadSection))
                            }
                        } else {
                            submitState.update { UploadStatus.WaitingForUploads(uploaded, total) }
                        }
                    } else {
                        // All uploads are done, so the submit continuation is launched anew rather
                        // than run here, and the permit is released without waiting for the post.
                        viewModelScope.launch {
                            with(ReviewSubmitContinuation(this@ReviewPostViewModel)) { invokeSuspend() }
                        }
                    }
                }
            }
        }
    }

    // Returns the number of finished uploads, the total count and whether any upload failed.
    internal fun summarizeUploads(
        state: PostReviewMediaUploadState,
    ): Triple<Int, Int, Boolean> {
        val hasFailures = state.mediaList.any {
            it.state is TravelProgressiveImageState.Error
        }
        val total = state.mediaList.size
        val pending = state.mediaList.filterNot {
            it.state == TravelProgressiveImageState.Finished
        }

        // Example: one Finished, one Error and one still loading gives pending 2, so the result is
        // (1, 3, true). An empty list gives (0, 0, false), which uploadMedia treats as all done.
        return Triple(total - pending.size, total, hasFailures)
    }

    /**
     * Multiple-choice items toggle on and off. A single-choice item replaces every chosen item of
     * its category, and picking it again when it is already chosen leaves the list unchanged.
     */
    internal fun toggleSelection(item: ReviewFormItemData) {
        selectedFormItems.update { items ->
            when {
                item.isMultipleSelection ->
                    if (items.contains(item)) {
                        items - item
                    } else {
                        items + item
                    }

                !items.contains(item) -> {
                    (items - items.filter {
                        it.category == item.category
                    }.toSet()) + item
                }

                else -> items
            }
        }
    }

    /** Guest posting (the A/B variant "guestReviewPosting_t1_B") is switched by remote config. */
    val isGuestPosting = firebaseRemoteConfigRepository.isEnabled("guestReviewPosting")

    /** The nickname chosen on the nickname screen becomes the reviewer card's nickname. */
    fun onNicknameResult(nickname: String) {
        // While no profile is loaded (null), the nickname is not kept.
        userProfile.update { it?.copy(nickname = nickname) }
    }

    fun onCommentChanged(comment: String) {
        // The restored text comes back from the field unchanged, so it is not taken as an edit.
        if (comment != formInput.value.comment) onAction(UpdateComment(comment))
    }

    /** The page's second field is the title: a typed title is sent as UpdateTitle (the state's own title is not). */
    fun onSearchQueryChanged(query: String) {
        if (query != formInput.value.title) onAction(UpdateTitle(query))
    }

    /** When the screen goes away for good, the read permissions of the picked media are given back. */
    fun onLifecycleEvent(event: Lifecycle.Event) {
        // Runs in applicationScope, so the release is not tied to viewModelScope's cancellation.
        if (event == Lifecycle.Event.ON_DESTROY) applicationScope.launch { ReleaseUriPermissions(this@ReviewPostViewModel)() }
    }

    /**
     * Back while the form is shown asks before discarding it; back on the exit question keeps the
     * form; while posting or waiting for uploads back does nothing; otherwise the screen closes.
     */
    fun onBack(pageState: UploadStatus, onNavigateUp: () -> Unit) {
        // Loading, Failed and Posted fall to the else branch and close the screen.
        when (pageState) {
            UploadStatus.Idle, UploadStatus.Cancelled, is UploadStatus.SectionError -> onAction(RequestExit)
            UploadStatus.ConfirmingExit -> onAction(CancelPosting)
            UploadStatus.Posting, is UploadStatus.WaitingForUploads -> Unit
            else -> onNavigateUp()
        }
    }

    // The names the form handler, the title job and the submit continuation use for the state above
    internal val _submitState get() = submitState
    internal val _selectedCount get() = selectedCount
    internal val _mediaUploads get() = mediaUploads
    internal val _formInput get() = formInput
    internal val _userProfile get() = userProfile
    internal val appContext: Context get() = context

    /**
     * These are thin pass-throughs to the injected fetchers, for helper classes to call.
     */
    internal suspend fun generatedTitleUseCase(mediaType: String) = getGeneratedTitleUseCase.fetchReviews(mediaType)

    internal suspend fun postReviewUseCase(request: PostReviewRequest) = postReviewUseCase.fetchReviewsByRequest(request)

    internal suspend fun updateReviewUseCase(reviewId: String, request: PostReviewRequest) =
        updateReviewUseCase.fetchReviewsWithRequest(reviewId, request)

    /**
     * Hilt builds the view model through this factory, with the navigation arguments supplied by
     * the caller.
     */
    @AssistedFactory
    interface Factory {
        fun create(navArgs: MediaSource): ReviewPostViewModel
    }

    companion object {
        /**
         * Gives 2 permits for up to two processors, 3 for three or four, and 4 above that; for
         * example, 8 processors give 4.
         */
        private val concurrentUploads: Int
            get() {
                val processors = Runtime.getRuntime().availableProcessors()
                return when {
                    processors <= 2 -> 2
                    processors <= 4 -> 3
                    else -> 4
                }
            }
    }
}
