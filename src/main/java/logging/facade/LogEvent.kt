package logging.facade

/**
 * A log-facade endpoint: the path segment that LoggingTask.sendLog puts after "/log-facade/".
 * Written from its callers (ServiceTask's logging role and RemoteLogTree).
 */
enum class LogEvent(val endpoint: String) {
    WARN("warn"),
    ERROR("error"),
}
