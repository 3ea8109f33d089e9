/*
 * Calls j with true on the view model's isMobileCouponApplied only.
 */
package app.reservation2

class SetSecondFlagTrueLambda(
    private val viewModel: MyPageViewModel,
) : suspend (we.E_2) -> Unit {
  override suspend fun invoke(scope: we.E_2) {
    viewModel.isMobileCouponApplied.j(true)
  }
}
