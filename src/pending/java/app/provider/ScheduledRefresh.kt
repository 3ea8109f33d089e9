/*
 * Awaiting run passes zero to the refresher's j method.
 */
package app.provider

import F.S_2

class ScheduledRefresh(private val refresher: S_2) {
    suspend fun run() { this@ScheduledRefresh.refresher.j(0) }
}
