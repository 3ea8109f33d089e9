package app.postreview

import app.review.media.MediaKind
import jp.co.valvilio.travel.andro.design.foundation.component.checkOverflow
import jp.co.valvilio.travel.andro.design.foundation.component.wordLength
import review.postreview.data.ReviewFormResponse

/** The page state Idle (the form shown) under the name the page's state class uses. */
typealias Idle = UploadStatus.Idle

/** The title action's forms of the design system's length helpers (code points; over the limit). */
internal fun CharSequence.wordLength(): Int = wordLength(this)

internal fun Int.checkOverflow(maxLength: Int): Boolean = checkOverflow(this, maxLength)

/** The review form (ReviewFormResponse) under the name the form handler uses. */
typealias TravelReviewDto = ReviewFormResponse

/**
 * The form handler's names for a saved review's media type and status: the review media's own
 * enums (ReviewMedia.type is a MediaKind, ReviewMedia.status an app.review.media.MediaStatus).
 */
internal object MediaInfo {
    object MediaType {
        val IMAGE = MediaKind.IMAGE
        val VIDEO = MediaKind.VIDEO
    }

    object MediaStatus {
        val OK = app.review.media.MediaStatus.OK
        val PROCESSING = app.review.media.MediaStatus.PROCESSING
        val NOT_FOUND = app.review.media.MediaStatus.NOT_FOUND
    }
}
