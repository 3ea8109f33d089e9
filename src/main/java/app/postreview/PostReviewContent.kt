/*
 * Builds the review-writing screen as a function object. It is constructed with all the section
 * state, the view model and the navigators, then invoked with a LazyListScope to add seven keyed
 * items in a fixed order. viewModel, context, additionalErrorMessage, reservationData and
 * travelInfoWithSelection each go to more than one section. A message stored under a ReviewSection
 * key in additionalErrorMessage therefore reaches whichever section reads that key. Plain values
 * such as rating and enabled are fixed when the object is constructed, so a new instance must be
 * created for changes to show.
 */
package app.postreview

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import app.review.media.ReviewItemCategory
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import app.rpc.args.SearchNavigation
import jp.co.valvilio.travel.andro.common.utils.annotations.MessageConstructable
import review.responses.ReviewUserProfile as ReviewUserProfileModel

/**
 * 리뷰 작성 화면의 전체 컨텐츠 Lambda입니다.
 */
class PostReviewContent(
    private val reservationData: ReviewReservationData,
    private val categoryInfos: List<PostReviewCategoryRating>,
    private val additionalErrorMessage: SnapshotStateMap<ReviewSection, MessageConstructable>,
    private val context: Context,
    private val viewModel: ReviewPostViewModel,
    private val rating: Int,
    private val enabled: Boolean,
    private val openInfoBottomSheetState: MutableState<Boolean>,
    private val mediaUploadState: PostReviewMediaUploadState,
    private val commentTextFieldState: TextFieldState,
    private val titleTextFieldState: TextFieldState,
    private val commentSectionState: PostReviewCommentSectionState,
    private val travelInfoWithSelection: Map<ReviewItemCategory, List<TravelInfoWithSelection>>,
    private val profile: ReviewUserProfileModel?,
    private val navigator: DestinationsNavigator,
    private val externalNavigator: SearchNavigation,
) : (LazyListScope) -> Unit {

    /**
     * The call order here is the on-screen order from top to bottom. Each item key is a distinct
     * ReviewSection constant, and LazyList requires keys to be unique, so reusing a constant for a
     * new item throws at layout. Stable keys also let the list keep each item's state when items
     * move.
     */
    override fun invoke(lazyListScope: LazyListScope) {
        lazyListScope.item(key = ReviewSection.TopSection) {
            TopSectionItem(reservationData)
        }
        // context is passed so the rating section can turn its MessageConstructable error into
        // text.
        lazyListScope.item(key = ReviewSection.RatingSection) {
            RatingSectionItem(
                categoryInfos,
                additionalErrorMessage,
                context,
                viewModel,
                rating,
                enabled,
                openInfoBottomSheetState
            )
        }
        // Only the upload state and the view model are needed here, because every media event goes
        // through viewModel.onAction.
        lazyListScope.item(key = ReviewSection.MediaUploadSection) {
            MediaUploadSectionItem(
                mediaUploadState,
                viewModel
            )
        }
        lazyListScope.item(key = ReviewSection.TitleCommentSection) {
            CommentSectionItem(
                commentTextFieldState,
                titleTextFieldState,
                commentSectionState
            )
        }
        lazyListScope.item(key = ReviewSection.AdditionalInfoSection) {
            PostReviewTravelInfoItem(
                travelInfoWithSelection,
                viewModel
            )
        }
        // The profile card receives the same travelInfoWithSelection map as the additional-info
        // section, plus the shared error map and context for its own message.
        lazyListScope.item(key = ReviewSection.ProfileSection) {
            ReviewerCardItem(
                travelInfoWithSelection,
                profile,
                additionalErrorMessage,
                context,
                navigator
            )
        }
        // reservationData is used a second time here, after the top section.
        lazyListScope.item(key = ReviewSection.TermsAndConditionsSection) {
            TermsAndConditionItem(
                reservationData,
                externalNavigator
            )
        }
    }
}
