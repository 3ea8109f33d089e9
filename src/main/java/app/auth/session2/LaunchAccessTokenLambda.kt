/*
 * Launches a coroutine that checks the first registeredState value, and only when it is true calls
 * deleteWithRetry with the current access token before setting registered to false.
 */
package app.auth.session2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class LaunchAccessTokenLambda (private val owner: LogoutUseCase) {
    fun CoroutineScope.launchAccessToken() = launch {
        if (owner.deviceLoginRepository.registeredState.first()) {
            // A null user state gives a null token here.
            owner.profileApiClient.deleteWithRetry(owner.userRepository.getStateFlow().first()?.accessToken)
            owner.deviceLoginRepository.setRegistered(false)
        }
    }
}
