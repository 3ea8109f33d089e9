/*
 * Queues action on the main looper and returns without waiting for it to run.
 */
package app.overlay

import android.os.Handler
import android.os.Looper

suspend fun MainThreadPoster(action: Function0<Unit>) {
    Handler(Looper.getMainLooper()).post(FunctionRunnable(action, 0))
}
