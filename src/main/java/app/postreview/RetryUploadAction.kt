/*
 * Resets one media item in the upload list to its initial state, then starts its upload again
 * through the view model.
 */
package app.postreview

import jp.co.valvilio.travel.andro.common.mediaupload.ui.MediaUploadModel
import jp.co.valvilio.travel.andro.design.foundation.component.TravelProgressiveImageState
import kotlinx.coroutines.flow.update

internal class RetryUploadAction(
    private val model: MediaUploadModel,
    private val viewModel: ReviewPostViewModel,
) {

    suspend operator fun invoke() {
        val fileName = model.fileName
        viewModel.mediaUploads.update { uploads ->
            val newList = uploads.mediaList.map { item ->
                if (item == model) {
                    item.copy(state = TravelProgressiveImageState.Initial)
                } else {
                    item
                }
            }.toList().toSet()

            uploads.copy(mediaList = newList)
        }

        // The state is reset either way, but the upload only restarts when both a file name and a
        // URI exist.
        if (fileName != null) {
            model.fileUri?.let {
                viewModel.uploadMedia(
                    fileName,
                    it
                )
            }
        }
    }
}
