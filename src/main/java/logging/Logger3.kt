package logging

import timber.log.Timber

/**
 * The app's shared tagged logger: callers set [tag] on [instance], then log through Timber.
 */
class Logger3 {
    var tag: String? = null

    fun debug(message: String?, vararg args: Any?) {
        tree().d(message, *args)
    }

    fun warn(message: String?, vararg args: Any?) {
        tree().w(message, *args)
    }

    fun error(message: String?, vararg args: Any?, exception: Throwable? = null) {
        tree().e(exception, message, *args)
    }

    private fun tree(): Timber.Tree = tag?.let { Timber.tag(it) } ?: Timber.asTree()

    companion object {
        @JvmStatic
        val instance: Logger3 = Logger3()
    }
}
