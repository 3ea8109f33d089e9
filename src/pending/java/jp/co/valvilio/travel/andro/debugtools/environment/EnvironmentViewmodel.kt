package jp.co.valvilio.travel.andro.debugtools.environment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import ze.N0_2

class EnvironmentViewmodel(
    private val environmentProvider: EnvironmentProvider,
): ViewModel() {

    /**
     * The provider's value is used until the flow first emits, and collection ends when
     * viewModelScope is cancelled.
     */
    val currentEnvironment: StateFlow<Environment> = environmentProvider.currentEnvironmentFlow.stateIn(
        scope = viewModelScope,
        started = N0_2.b,
        initialValue = environmentProvider.currentEnvironment
    )

    /**
     * With the provider shown, this always throws IllegalStateException.
     */
    fun setEnvironment(newEnv: Environment) {
        environmentProvider.currentEnvironment = newEnv
    }
}
