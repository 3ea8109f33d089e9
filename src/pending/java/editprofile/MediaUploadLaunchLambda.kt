/*
 * Starts ReadAndUploadMediaJob with the repository, view model, URI and name in the view model's
 * scope, so invoke returns at once and the job is cancelled when the view model is cleared.
 */
package editprofile

import android.net.Uri
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/** Starts the media upload in the view model's scope. */
internal class MediaUploadLaunchLambda(
    private val repository: ImageCategory,
    private val viewModel: ProfileImageViewModel,
    private val uri: Uri,
    private val name: String,
) {
    operator fun invoke() {
        viewModel.viewModelScope.launch {
            ReadAndUploadMediaJob(
                repository,
                viewModel,
                uri,
                name
            )()
        }
    }
}
