/*
 * Calls j on three view model fields: isLoading gets true, showEmptyView false, and pageIndex
 * zero.
 */
package app.reservation2

class SetPreviewFlagsLambda(
    private val viewModel: MyPageViewModel,
) : suspend (we.E_2) -> Unit {
  override suspend fun invoke(scope: we.E_2) {
    viewModel.isLoading.j(true)
    viewModel.showEmptyView.j(false)
    viewModel.pageIndex.j(0)
  }
}
