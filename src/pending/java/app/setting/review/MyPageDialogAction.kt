/*
 * Acts as a dialog-confirm callback that runs one of two view-model actions, chosen by actionType,
 * and then closes the dialog.
 */
package app.setting.review

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class MyPageDialogAction(
    private val viewModel: PostReviewViewModel,
    private val isShowingDialog: MutableState<Boolean>,
    private val actionType: Int
) : () -> Unit {
    override fun invoke() {
        // actionType 0 logs out, and any other value clears area history, cache and cookies;
        // logOut is launched in viewModelScope, so the dialog closes without waiting for it.
        when (actionType) {
            0 -> with(viewModel) {
                viewModelScope.launch { logOut() }
                isShowingDialog.value = false
            }
            else -> with(viewModel) {
                clearSearchAreaListHistoryUseCase.repository.clearAreaListHistory()
                clearCacheAndCookiesUseCase()
                isShowingDialog.value = false
            }
        }
    }
}
