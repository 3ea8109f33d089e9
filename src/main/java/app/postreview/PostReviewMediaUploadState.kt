/*
 * Holds the media chosen for a review, an optional warning message and the optional allowed media
 * configuration.
 */
package app.postreview

import app.media.config.MediaConfig
import jp.co.valvilio.travel.andro.common.mediaupload.ui.MediaUploadModel

data class PostReviewMediaUploadState(
    val mediaList: Set<MediaUploadModel> = emptySet(),
    val warningMessage: String? = null,
    val allowedMediaType: MediaConfig? = null
)
