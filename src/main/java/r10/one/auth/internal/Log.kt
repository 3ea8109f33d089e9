package r10.one.auth.internal

/**
 * The SDK's logcat helper; lazy messages are built only when the level is loggable.
 */
internal object Log {
    fun i(tag: String, message: String) {
        android.util.Log.i(tag, message)
    }

    inline fun d(tag: String, message: () -> String) {
        if (android.util.Log.isLoggable(tag, android.util.Log.DEBUG)) android.util.Log.d(tag, message())
    }

    inline fun e(tag: String, throwable: Throwable?, message: () -> String) {
        android.util.Log.e(tag, message(), throwable)
    }
}
