package r10.one.auth.internal.coroutines

/**
 * Receives the SDK's debug log lines (network retries, fetch attempts).
 */
fun interface DebugListener {
    fun logReceived(line: String)
}

/**
 * The registered debug listener; null drops the lines.
 */
@Volatile
var listener: DebugListener? = null
