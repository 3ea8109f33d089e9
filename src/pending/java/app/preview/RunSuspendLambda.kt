/*
 * Suspending wrapper that forwards one call to the given data source.
 */
package app.preview

import X.s5_2

suspend fun runSuspendLambda(dataSource: s5_2) {
    dataSource.b()
}
