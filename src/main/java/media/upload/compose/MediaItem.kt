/*
 * A MediaUploadGridItem variant that carries one MediaUploadModel.
 */
package media.upload.compose

import jp.co.valvilio.travel.andro.common.mediaupload.ui.MediaUploadModel

data class MediaItem(val media: MediaUploadModel): MediaUploadGridItem()
