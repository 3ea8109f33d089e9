/*
 * Sets the ViewModel's loading flag back to false, ending the state raised by BookmarkResetLoader.
 */
package app.bookmark

/**
 * 読み込み中フラグをfalseに戻す。
 *
 * @param viewModel フラグを持つViewModel
 */
class ResetLoadingLambda(private val viewModel: BookmarkViewModel) {
    suspend operator fun invoke(action: BookmarkState) {
        viewModel.loadingState.emit(false)
    }
}
