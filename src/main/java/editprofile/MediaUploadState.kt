/*
 * Holds an optional upload model and warning message, with editType defaulting to
 * ImageCategory.PROFILE.
 */
package editprofile

import jp.co.valvilio.travel.andro.common.mediaupload.ui.MediaUploadModel

data class MediaUploadState(
    val mediaModel: MediaUploadModel? = null,
    val warningMessage: String? = null,
    val editType: ImageCategory = ImageCategory.PROFILE,
)
