/*
 * Turns upload actions into a submit status and fills the review form's state flows from the
 * loaded review, profile and reservation. handleEvent sets _submitState for each action. Only for
 * loaded data does it also call handleSuccess. handleSuccess first restores the saved review's
 * score, media, text, author and question answers. It then derives default purpose and companion
 * answers from the profile, adjusts them with the reservation head counts, and toggles the
 * matching questions.
 */
package app.postreview

import app.analytics.AnalyticsTracker
import app.review.media.ReviewItemCategory
import app.review.media.ReviewCode
import jp.co.valvilio.travel.andro.common.error.TravelError
import jp.co.valvilio.travel.andro.common.mediaupload.data.MediaUploadResponse
import jp.co.valvilio.travel.andro.common.mediaupload.ui.MediaUploadModel
import jp.co.valvilio.travel.andro.design.foundation.component.TravelProgressiveImageState
import kotlinx.coroutines.flow.update
import app.review.media.MediaStatus
import network.upload.MediaType
import review.responses.ErrorResponse
import jp.co.valvilio.travel.andro.R

/**
 * The action names and the resulting statuses differ: Idle sets Loading, an error sets Failed, and
 * loaded data sets Idle.
 */
suspend fun ReviewPostViewModel.handleEvent(event: UploadAction) {
    when (event) {
        UploadAction.Idle -> {
            _submitState.update { UploadStatus.Loading }
        }

        is UploadErrorState -> {
            // Only a client request error whose body is an ErrorResponse yields a code, and every
            // other error kind gives a null code.
            val errorCode = when (val err = event.error) {
                is TravelError.Network.ClientRequestError<*> -> {
                    (err.body as? ErrorResponse)?.code
                }
                is TravelError.Network.RedirectResponseError<*> -> null
                is TravelError.Network.ServerResponseError.General<*> -> null
                is TravelError.Network.ServerResponseError.Busy<*> -> null
                is TravelError.Other -> null
            }
            _submitState.update { UploadStatus.Failed(errorCode = errorCode) }
        }

        is UploadLoadedState -> {
            _submitState.update { UploadStatus.Idle }
            handleSuccess(event.data)
        }
    }
}


/**
 * Without a review, only the profile branch runs; without a profile, no default selections are
 * made.
 */
private fun ReviewPostViewModel.handleSuccess(data: TravelReviewDto) {
    val allQuestions = data.questions
    val initialSelection = mutableMapOf<ReviewItemCategory, Any>()

    data.review?.let { review ->

        _selectedCount.update { review.overallScore }

        // Media are ordered by orderNo, and a null media list becomes an empty set.
        val newMedia = review.media?.sortedBy { it.orderNo }?.map { media ->
            val url = when (media.type) {
                MediaInfo.MediaType.IMAGE -> media.url
                MediaInfo.MediaType.VIDEO -> media.thumbnailUrl
                else -> null
            }
            val mediaType = when (media.type) {
                MediaInfo.MediaType.IMAGE -> MediaType.IMAGE
                MediaInfo.MediaType.VIDEO -> MediaType.VIDEO
                else -> MediaType.UNKNOWN
            }
            val mediaStatus = when (media.status) {
                MediaInfo.MediaStatus.OK -> MediaStatus.OK
                MediaInfo.MediaStatus.PROCESSING -> MediaStatus.PROCESSING
                MediaInfo.MediaStatus.NOT_FOUND -> MediaStatus.NOT_FOUND
                else -> MediaStatus.UNKNOWN
            }
            var mediaUploadResponse = MediaUploadResponse(
                id = media.id,
                type = mediaType ,
                status = mediaStatus,
                fileName = media.fileName,
                url = media.url,
                thumbnailUrl = media.thumbnailUrl,
                videoVendorId = media.videoVendorId,
                videoId = media.videoId,
                active = true,
                height = media.height,
                width = media.width,
                mime = "",
                size = 0L,
            )
            // Each loaded item is built in the Finished state with its response attached, with an
            // empty mime and a zero size.
            MediaUploadModel(
                url = url,
                state = TravelProgressiveImageState.Finished,
                mediaUploadResponse = mediaUploadResponse,
                originalFileName = media.fileName
            )
        }.orEmpty().toSet()

        _mediaUploads.update {
            // Loaded media are placed ahead of the items already in the list.
            it.copy(mediaList = newMedia + it.mediaList)
        }


        // The saved comment and title are written with both needAutoUpdateComment and
        // isManuallyEdited set to true.
        _formInput.update {
            it.copy(
                comment = review.comment,
                needAutoUpdateComment = true,
                title = review.title,
                isManuallyEdited = true,
                enabled = true
            )
        }



        // For an anonymous review the author's nickname is replaced by a string resource;
        // otherwise the author is used as is.
        val authorProfile = review.author.let { profile ->
            if (review.isAnonymous) {
                profile.copy(
                    nickname = appContext.getString(R.string.file_nofile)
                )
            } else profile
        }
        _userProfile.update { authorProfile }

        // A saved answer is toggled only when a question with the same category and code exists in
        // the questions list.
        review.questions.forEach { item ->
            allQuestions.firstOrNull { it.category == item.category && it.code == item.code }?.let {
                toggleSelection(it)
            }
        }
    }

    // When present, the profile replaces the author value set from the review, unless that review
    // is anonymous.
    data.profile?.let { profile ->
        if (data.review?.isAnonymous != true) {
            _userProfile.update { profile }
        }
        initialSelection[ReviewItemCategory.PURPOSE] =
            AnalyticsTracker.mapTravelPurpose(profile.travelPurpose)

        // No companion maps to -1, each companion to its ordinal + 1
        val companionIndex = profile.travelCompanion?.ordinal?.plus(1) ?: -1
        // For example, a companion with ordinal 2 gives index 3 and LOVER, while both no companion
        // and ordinal 0 give SOLO.
        initialSelection[ReviewItemCategory.COMPANION] = when (companionIndex) {
            -1 -> ReviewCode.SOLO
            1 -> ReviewCode.SOLO
            2 -> ReviewCode.FAMILY
            3 -> ReviewCode.LOVER
            4 -> ReviewCode.FRIEND
            5 -> ReviewCode.COLLEAGUE
            6 -> ReviewCode.OTHER
            7 -> ReviewCode.UNKNOWN
            else -> {
                throw NoWhenBranchMatchedException()
            }
        }

        // Reservation counts override the profile: an adult plus child count of exactly 1, with
        // nulls counted as 0, forces SOLO, and any child adds SMALL_CHILD.
        data.reservation?.let { reservation ->
            val memberCount = ((reservation.adultCount ?: 0) + (reservation.childCount ?: 0))
            if (memberCount == 1) {
                initialSelection[ReviewItemCategory.COMPANION] = ReviewCode.SOLO
            }
            if ((reservation.childCount ?: 0) > 0) {
                initialSelection[ReviewItemCategory.ADDITIONAL_DETAIL] = ReviewCode.SMALL_CHILD
            }
        }


        // Each question whose code equals the default chosen for its category is toggled, after
        // the saved review answers.
        allQuestions.filter { initialSelection[it.category] == it.code }.forEach { item ->
            toggleSelection(item)
        }
    }
}
