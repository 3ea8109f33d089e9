/*
 * Adds newly picked media to the review's upload list and starts their uploads. The uris already
 * present in viewModel.mediaUploads are dropped first. Each remaining uri then needs a persistable
 * read grant, and every granted uri is validated as an image or video and turned into a
 * MediaUploadModel with either an Initial or an Error state. All new models are appended to
 * mediaUploads in one update before any upload starts. After that, each non-error model gets its
 * own MediaUploadLambda coroutine on the view model scope.
 */
package app.postreview

import android.content.Intent
import android.net.Uri
import jp.co.valvilio.travel.andro.common.mediaupload.ui.MediaUploadModel
import jp.co.valvilio.travel.andro.design.foundation.component.TravelProgressiveImageState
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.filled.Warning
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Warning
import jp.co.valvilio.travel.andro.R
import jp.co.valvilio.travel.andro.common.utils.annotations.MessageConstructable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import app.media2.MediaError
import network.upload.MediaType
import app.media2.uriToMediaInfo
import app.media2.validate
import timber.log.Timber

/**
 * Adds newly picked media uris to the upload list: takes a persistable read
 * permission for each, validates it, and starts uploading the valid ones.
 */
internal class AddMediaUrisLambda(
    public val viewModel: ReviewPostViewModel,
    public val selectedUris: List<Uri>,
) {
    public suspend operator fun invoke(
        cs: CoroutineScope,
    ) {
        val existingUris = viewModel.mediaUploads.value.mediaList.map { it.fileUri }
        // Only compares against the existing list, not within selectedUris, so existing [a, b] and
        // selected [b, c, c] gives [c, c].
        val newUris = selectedUris.filter { uri ->
            existingUris.any { it == uri } == false
        }
        val successfulUris = buildList {
            val contentResolver = viewModel.context.contentResolver
            newUris.forEach { uri ->
                val persistedUri = runCatching {
                    // A uri whose grant throws is logged and skipped by the early return below, so
                    // it never enters the upload list.
                    contentResolver.takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    uri
                }.onFailure { error ->
                    Timber.e(error)
                }.getOrNull() ?: return@forEach
                add(persistedUri)
            }
        }
        // Nothing was granted, so mediaUploads is left untouched and no coroutine is launched.
        if (successfulUris.isEmpty()) return

        val uploadModels = successfulUris.map { uri ->
            val validationResult =
                viewModel.context.uriToMediaInfo(uri).validate(listOf(MediaType.IMAGE, MediaType.VIDEO))
            val mediaInfo = validationResult.mediaInfo
            MediaUploadModel(
                fileUri = uri,
                fileName = mediaInfo.fileName ?: "unknown",
                videoDuration = mediaInfo.videoDuration,
                state = if (validationResult.isValid) {
                    TravelProgressiveImageState.Initial
                } else {
                    // A null errorType yields a null pair here, and that pair selects the fallback
                    // Error state built below.
                    val (messageResId, icon) = when (validationResult.errorType) {
                        MediaError.NOT_SUPPORTED -> R.string.common_media_picker_error_not_supported to IconResource.ImageVector(Icons.Filled.Warning)
                        MediaError.SIZE_LIMITED -> R.string.common_media_picker_error_over_size to IconResource.ImageVector(Icons.Filled.Warning)
                        // Duration failures reuse the over-size message resource.
                        MediaError.DURATION_LIMITED -> R.string.common_media_picker_error_over_size to IconResource.ImageVector(Icons.Filled.Warning)
                        null -> null to null
                    }
                    // Runs on the view model scope rather than cs and is not awaited, so building
                    // the remaining models continues at once.
                    viewModel.viewModelScope.launch {
                        AddMediaUrisErrorLambda(validationResult.errorType).invoke(this)
                    }
                    // Fallback for a null errorType: the outlined warning icon with the over-size
                    // message.
                    if (messageResId == null || icon == null) {
                        TravelProgressiveImageState.Error(
                            icon = IconResource.ImageVector(Icons.Outlined.Warning),
                            errorMessage = MessageConstructable.Resource.StringResource(R.string.common_media_picker_error_over_size)
                        )
                    } else {
                        TravelProgressiveImageState.Error(
                            icon = icon,
                            errorMessage = MessageConstructable.Resource.StringResource(messageResId)
                        )
                    }
                }
            )
        }

        // update retries its lambda on contention, so media appended concurrently by another
        // caller is kept alongside these models.
        viewModel.mediaUploads.update {
            it.copy(
                mediaList = it.mediaList + uploadModels
            )
        }

        // Only models validated as Initial are uploaded, and each one runs in its own coroutine,
        // so one failing upload does not stop the others.
        uploadModels
            .filter { it.state !is TravelProgressiveImageState.Error }
            .forEach { model ->
                viewModel.viewModelScope.launch {
                    MediaUploadLambda(model, viewModel).invoke(this)
                }
            }
    }

}
