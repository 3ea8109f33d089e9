/*
 * Calls j with true on the view model's isCouponApplied only.
 */
package app.reservation2

class SetFirstFlagTrueLambda(
    private val viewModel: MyPageViewModel,
) : suspend (we.E_2) -> Unit {
  override suspend fun invoke(scope: we.E_2) {
    viewModel.isCouponApplied.j(true)
  }
}
