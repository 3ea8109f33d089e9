/*
 * Shows the current environment as a StateFlow and saves new choices through EnvironmentProvider.
 */
package jp.co.valvilio.travel.andro.debugtools.environment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.SharingStarted

class EnvironmentViewmodel(
    private val environmentProvider: EnvironmentProvider,
): ViewModel() {

    /**
     * The initial value comes from a blocking DataStore read at construction; collecting the
     * provider's flow starts only at the first subscriber.
     */
    val currentEnvironment: StateFlow<Environment> = environmentProvider.currentEnvironmentFlow.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Lazily,
        initialValue = environmentProvider.currentEnvironment
    )

    /**
     * Stores the choice through the provider, which updates currentEnvironment.
     */
    fun setEnvironment(newEnv: Environment) {
        environmentProvider.currentEnvironment = newEnv
    }
}
