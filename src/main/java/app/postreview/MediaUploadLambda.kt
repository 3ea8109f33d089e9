package app.postreview

import jp.co.valvilio.travel.andro.common.mediaupload.ui.MediaUploadModel
import kotlinx.coroutines.CoroutineScope

/**
 * Uploads a single selected media file once both its name and its uri are known.
 */
internal class MediaUploadLambda(
    public val model: MediaUploadModel,
    public val viewModel: ReviewPostViewModel,
) {
    public suspend operator fun invoke(
        cs: CoroutineScope,
    ) {
        // A model missing either its name or its uri is skipped without uploading or reporting
        // anything.
        val fileName = model.fileName ?: return
        val fileUri = model.fileUri ?: return
        viewModel.uploadMedia(fileName, fileUri)
    }

}
