/*
 * Coroutine body that calls F.S_2.j with the stored refresher and 0.
 */
package app.provider

import kotlinx.coroutines.CoroutineScope

private class RefreshCoroutine(
    private val refresher: F.S_2
) : suspend CoroutineScope.() -> Unit {

    override suspend fun CoroutineScope.invoke() {
        F.S_2.j(refresher, 0)
    }

}
