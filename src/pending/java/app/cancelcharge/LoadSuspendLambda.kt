/*
 * Turns the receiver into a suspend CoroutineScope lambda that calls its b when invoked.
 */
package app.cancelcharge

import X.s5_2
import kotlinx.coroutines.CoroutineScope

fun s5_2.loadSuspend(): suspend CoroutineScope.() -> Unit = { this@loadSuspend.b() }
