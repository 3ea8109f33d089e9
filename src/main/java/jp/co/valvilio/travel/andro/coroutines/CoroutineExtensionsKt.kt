/*
 * Runs suspend code while blocking the calling thread, and gives up after a time limit.
 */
package jp.co.valvilio.travel.andro.coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull

fun <T> runBlockingWithTimeoutOrNull(duration: Long, block: suspend CoroutineScope.() -> T): T? = runBlocking {
    // The duration is in milliseconds, and null means either a timeout or a null result from the
    // block.
    withTimeoutOrNull(duration) {
        block()
    }
}
