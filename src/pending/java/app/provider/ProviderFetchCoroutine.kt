/*
 * Exposes the data source's b() call as a suspending fetch for coroutine callers.
 */
package app.provider

import X.s5_2

class ProviderFetchCoroutine(val dataSource: s5_2) {
    suspend fun fetch() {
        dataSource.b()
    }
}
