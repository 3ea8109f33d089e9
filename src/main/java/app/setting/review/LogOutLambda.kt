package app.setting.review

import androidx.datastore.preferences.core.edit
import app.review.edit.ClearDisabledKeysLambda

// Lambda - logs out, then calls the post review record use case
internal class LogOutLambda(private val viewModel: PostReviewViewModel) {
    suspend operator fun invoke() {
        viewModel.logOutUseCase.logout()
        // Runs only after logout returns; if logout throws, this step is skipped.
        viewModel.clearPostReviewRecordUseCase.dataStore.edit { ClearDisabledKeysLambda(viewModel.clearPostReviewRecordUseCase).invoke(it) }
    }
}
