package app.postreview

import jp.co.valvilio.travel.andro.common.mediaupload.ui.MediaUploadModel

/**
 * Command to retry selected media
 */
data class RetryMedia(val media: MediaUploadModel) : UploadCommand
