package logging.facade

import kotlinx.serialization.Serializable

/**
 * The JSON body of one remote log entry. Written from its callers (RemoteLogTree builds it,
 * LoggingTask.sendLog posts it).
 */
@Serializable
data class LogPayload(
    val level: String,
    val tag: String?,
    val message: String,
    val sessionId: String,
    val appVersion: String,
    val osVersion: String,
    val model: String,
)
