/*
 * Changes session state held in AuthSessionManager: it emits login flags into loggedInFlow and
 * resets one destination in the itinerary screen map.
 */
package app.auth.session2

import app.auth.session.AuthSessionManager
import app.profile.models.Destination
import app.profile.models.NoDestination
import kotlinx.coroutines.flow.update

class UserStateController(val userRepository: AuthSessionManager) {
    suspend fun emitValue(value: Boolean) {
        userRepository.loggedInFlow.emit(value)
    }
    fun resetDestination(destination : Destination) {
        userRepository._itineraryScreenState.update {
                // Every key is kept; only the entry keyed by destination gets NoDestination as its
                // value.
                it.mapValues {entry ->
                    if (entry.key == destination) NoDestination else entry.value
                }
        }
    }
}
