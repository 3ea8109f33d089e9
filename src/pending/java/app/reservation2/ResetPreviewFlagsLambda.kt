/*
 * Calls j with false on both isCouponApplied and isMobileCouponApplied of the view model.
 */
package app.reservation2

class ResetPreviewFlagsLambda(
    private val viewModel: MyPageViewModel,
) : suspend (we.E_2) -> Unit {
  override suspend fun invoke(scope: we.E_2) {
    viewModel.isCouponApplied.j(false)
    viewModel.isMobileCouponApplied.j(false)
  }
}
