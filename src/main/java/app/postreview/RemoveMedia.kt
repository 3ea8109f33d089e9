package app.postreview

import jp.co.valvilio.travel.andro.common.mediaupload.ui.MediaUploadModel

/**
 * Command to remove selected media
 */
data class RemoveMedia(val media: MediaUploadModel) : UploadCommand
