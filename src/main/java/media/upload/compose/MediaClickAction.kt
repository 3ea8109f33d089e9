/*
 * A no-argument callback object that, when invoked, passes its stored media model to onSelect.
 */
package media.upload.compose

import jp.co.valvilio.travel.andro.common.mediaupload.ui.MediaUploadModel

class MediaClickAction(
    val onSelect: (MediaUploadModel) -> Unit,
    val media: MediaUploadModel) : () -> Unit {

    override fun invoke() {
        onSelect(media)
    }
}
