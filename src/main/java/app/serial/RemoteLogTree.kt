package app.serial

import android.content.Context
import android.util.Log
import app.data.LoggingTask
import app.dispatch2.BuildInfoProvider
import jp.co.valvilio.travel.andro.common.utils.FirebaseCustomKeys
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import logging.facade.LogEvent
import logging.facade.LogPayload
import timber.log.Timber

/**
 * The Timber tree binding 0 provides and OneAppApplication plants: warnings and errors go to the
 * log facade through the logging task, with the build facts and the session id. Written from its
 * callers.
 */
class RemoteLogTree(
    private val task: LoggingTask,
    private val buildInfo: BuildInfoProvider,
    private val customKeys: FirebaseCustomKeys,
    private val context: Context,
) : Timber.Tree() {
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    override fun isLoggable(tag: String?, priority: Int): Boolean = priority >= Log.WARN

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        val event = if (priority >= Log.ERROR) LogEvent.ERROR else LogEvent.WARN
        val payload = LogPayload(event.endpoint, tag, message, customKeys.sessionId, buildInfo.versionName, buildInfo.osVersion, buildInfo.model)
        scope.launch { task.sendLog(event, payload) }
    }
}
