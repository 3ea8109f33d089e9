/*
 * Exposes the data source's b() call as a suspending refresh for coroutine callers.
 */
package app.provider

import X.s5_2

class ProviderRefreshCoroutine(val dataSource: s5_2) {
    suspend fun refresh() {
        dataSource.b()
    }
}
