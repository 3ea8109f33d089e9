/*
 * Returns the view model to page zero, isLoading true, empty view hidden.
 */
package app.reservation2

internal class ResetStateLambda(
    private val viewModel: MyPageViewModel
) {

    fun invoke() {
        viewModel.pageIndex.value = 0
        viewModel.isLoading.value = true
        viewModel.showEmptyView.value = false
    }
}
