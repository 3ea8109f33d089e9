/*
 * Syncs the user through LoginSession with the view model's loginUseCase, and emits Unit on
 * refreshRequests only when the result is Success. A Failure is dropped, with no retry and no
 * signal.
 */
package app.reservation2

import app.flow2.LoginSession
import app.profile.models.NeedsMediation
import app.result.ApiResults

internal class FetchResultLambda(
    private val source: MyPageViewModel,
    private val owner: androidx.appcompat.app.i_2
) : suspend (we.E_2) -> Unit {
    override suspend fun invoke(scope: we.E_2) {
        val result = LoginSession.syncUser(source.loginUseCase, NeedsMediation(owner, false))
        when (result) {
            is ApiResults.Success -> source.refreshRequests.emit(Unit)
            is ApiResults.Failure -> Unit
        }
    }
}
