/*
 * Reads the first user value from the user info repository, and emits Unit to couponRequests only
 * if FeatureFlags accepts that user.
 */
package app.reservation2

import app.network.headers.FeatureFlags
import flow.FlowUtils

class ValidityCheckEmitter(
    private val viewModel: MyPageViewModel
) {

    suspend operator fun invoke() {

        val userInfo = FlowUtils.firstValue(
            viewModel.getUserInfoUseCase.repository.userFlow
        )

        if (!FeatureFlags.isValid(userInfo)) return

        viewModel.couponRequests.emit(Unit)
    }
}
