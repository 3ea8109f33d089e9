package main

import android.app.Application
import timber.log.Timber

/**
 * The outcome of remote-config fetchAndActivate: kind 0 is the success listener, kind 1 the
 * failure listener. Each only logs; the repository reads the activated values itself.
 */
class RemoteConfigListener(private val application: Application, private val kind: Int) {
    fun onResult(result: Any?) {
        when (kind) {
            0 -> Timber.d("Remote config activated: %s", result)
            else -> Timber.w(result as? Throwable, "Remote config fetch failed")
        }
    }
}
