/*
 * Provides the coroutine scope that lives as long as the application and runs on the main
 * dispatcher.
 */
package jp.co.valvilio.travel.andro.coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

object ApplicationCoroutineScopeModule {
    /**
     * Each call builds a new scope, and SupervisorJob keeps one failing child from cancelling the
     * others.
     */
    @ApplicationCoroutineScope
    fun provideApplication(): CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
}
