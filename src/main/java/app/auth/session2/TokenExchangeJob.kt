/*
 * Registers the device once per login. If the first value of the stored registered state is
 * already true, nothing happens. Otherwise a profile update with the user's access token sets that
 * state to true on success and false on failure.
 */
package app.auth.session2

import app.result.ApiResults
import app.flow2.LoginSession
import app.profile.models.UserInfo
import kotlinx.coroutines.flow.first

class TokenExchangeJob(
    private val loginUseCase: LoginSession,
    private val token: UserInfo
) {

    suspend fun run() {
        if (loginUseCase.deviceRepository.registeredState.first()) {
            return
        }
        when (loginUseCase.profileClient.updateWithRetry(token.accessToken)) {
            is ApiResults.Success -> {
                loginUseCase.deviceRepository.setRegistered(true)
            }

            is ApiResults.Failure -> {
                loginUseCase.deviceRepository.setRegistered(false)
            }
        }
    }
}
