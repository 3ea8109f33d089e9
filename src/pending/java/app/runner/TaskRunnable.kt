/*
 * Runs one deferred action, picked by an integer type code, on three untyped slots that each
 * branch casts to the types its action needs. The caller builds the task with its arguments and
 * code, and the action happens only when run() executes, usually on whichever thread or executor
 * received the Runnable. Some branches change shared state, such as the hub registry, an event
 * store under its lock, or a player tracker's period fields. Others only forward the slots to
 * listeners, callbacks or static methods. Code 18 chains into code 19 by registering a new
 * TaskRunnable as a listener on the shutdown result.
 */
package app.runner

import analytics.EventDeduplicator
import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.graphics.Rect
import android.os.Build
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.E0_2
import androidx.fragment.app.e_2
import androidx.fragment.app.o_2
import androidx.fragment.app.s0_2
import androidx.fragment.app.z0_2
import app.dispatch2.ExecutorTask
import app.dispatch2.ResultCallback
import app.eventhub.AppExecutors
import app.eventhub.ExtensionEntry
import app.lambdas.SwitchLambda
import app.ui.dispatch.ComposeCallback
import app.web.AppContextHelper
import callbacks.InitCallback
import checks.Checks
import collect.FrozenList
import collect.FrozenListBuilder
import common.CallWrapper
import config.ParameterListener
import connection.SecureConnection
import database.DbUtils
import device.DeviceInfo
import dispatch.DispatchTarget
import engine.EngineHost
import fontconfig.EmojiFontLookup
import fontload.FontMetadataLoader
import fontload.LoaderCallback
import fontload.MetadataLoader
import graphics.ArcDrawer
import httpclient.NetCall
import httpclient.NetCallback
import httpclient.NetResponse
import media.MediaEventListener
import media.MediaLoadInfo
import media.PeriodKey
import players.PlayerListenerBridge
import reply.ServerReply
import requests.RequestSpec
import sdk.HttpMethod
import sdk.ResponseCallback
import sdk.SdkContext
import signals.CompletionSignal
import surface.SurfaceControlCalls
import timeline.PeriodInfo
import tracking.TrackedEvent
import transaction.TransactionFactory
import java.io.File
import java.io.IOException
import java.net.MalformedURLException
import java.net.URL
import java.util.HashMap
import java.util.concurrent.ThreadPoolExecutor
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore
import com.google.firebase.perf.session.PerfSession
import com.google.firebase.perf.session.SessionManager
import com.google.firebase.perf.transport.TransportManager
import com.google.firebase.perf.v1.ApplicationProcessState
import com.google.firebase.perf.v1.GaugeMetric
import com.google.firebase.perf.v1.NetworkRequestMetric
import com.google.firebase.perf.v1.TraceMetric
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdkModuleConfig

/**
 * Runs one of several deferred actions on up to three arguments, chosen by [taskType].
 */
class TaskRunnable(
    val _task: Any?,
    val _addr: Any?,
    val _param: Any?,
    val taskType: Int
) : Runnable {

    /**
     * Dispatches on taskType: codes 0 to 19 have their own branch, and every other value,
     * negatives included, falls into the last branch. Each branch casts the slots itself, so a
     * slot of the wrong type fails with ClassCastException only when run() executes, not at
     * construction.
     */
    override fun run() {
        when (taskType) {
            0 -> {
                val holder = _task as SurfaceSyncHolder
                val rootSurfaceControl = (_addr as SurfaceView).rootSurfaceControl
                // When the view has no root surface control yet, the whole branch is skipped, so
                // the Runnable in _param is not run either.
                if (rootSurfaceControl != null) {
                    val syncGroup = SurfaceSyncCompat.newSyncGroup()
                    // The group is stored on the holder before any surface is added to it, and the
                    // result of the add is passed to Checks.checkState.
                    holder.syncGroup = syncGroup
                    Checks.checkState(syncGroup.add(rootSurfaceControl, SyncCallback(0)))
                    (_param as Runnable).run()
                    // The caller's Runnable runs after the root surface has joined the group and
                    // before a fresh transaction is queued to apply on that surface's next draw.
                    SurfaceControlCalls.applyTransactionOnDraw(rootSurfaceControl, TransactionFactory.create())
                }
            }
            1 -> {
                // The extractor and its track are read from the DispatchTarget and handed to the
                // listener together with the load info, which may be null.
                val task = _task as DispatchTarget
                (_addr as MediaEventListener).onMediaLoadData(
                    task.extractor,
                    task.extractorTrack,
                    _param as MediaLoadInfo?
                )
            }
            2 -> {
                val controller = _param as e_2
                (_task as ViewGroup).endViewTransition(_addr as View?)
                controller.c.a.c(controller)
            }
            3 -> {
                val controller = _param as o_2
                val inFragment = (_task as E0_2).c
                val outFragment = (_addr as E0_2).c
                val isPop = controller.o
                val sharedElements = controller.n
                val impl = s0_2.a
                // isPop picks the outgoing fragment's callback, otherwise the incoming one's; it is
                // told that the shared elements' transition ended.
                val callback = if (isPop) {
                    outFragment.getEnterTransitionCallback()
                } else {
                    inFragment.getEnterTransitionCallback()
                }
                // Keys and values of sharedElements are passed as two parallel lists built in the
                // same iteration order, so the n-th name matches the n-th entry of the second
                // list. A null callback skips the call.
                callback?.onSharedElementEnd(sharedElements.map { it.key }, sharedElements.map { it.value }, null)
            }
            4 -> z0_2.j(_addr as View?, _param as Rect)
            5 -> {
                // Registers the extension class, or runs the callback when it is already registered.
                val event = _task as Class<*>
                val hub = _addr as AppExecutors
                val name = event.name
                // Registration is keyed by the class's fully qualified name, so two Class objects
                // with the same name count as one entry.
                val containsKey = hub.registry.containsKey(name)
                val callback = _param as ComposeCallback?
                if (containsKey) {
                    if (callback != null) {
                        // Only the callback is scheduled on the hub's executor, so a repeated
                        // registration with a null callback does nothing.
                        hub.execute(ExecutorTask(callback, 23))
                    }
                } else {
                    // A new entry pairs the class with a SwitchLambda that carries the hub and the
                    // possibly null callback. The callback is not run here.
                    val replyable = ExtensionEntry(
                        event,
                        SwitchLambda(hub, callback, event, 14)
                    )
                    hub.registry.put(name, replyable)
                }
            }
            // Codes 6 through 12 only cast their three slots and pass them unchanged to a static
            // method of the type named in each call.
            6 -> CrashlyticsCore.i(
                _task as CrashlyticsCore,
                _addr as Throwable?,
                _param as Map<String, String>?
            )
            7 -> SessionManager.a(
                _task as SessionManager,
                _addr as Context?,
                _param as PerfSession?
            )
            8 -> TransportManager.f(
                _task as TransportManager,
                _addr as GaugeMetric?,
                _param as ApplicationProcessState?
            )
            9 -> TransportManager.c(
                _task as TransportManager,
                _addr as TraceMetric?,
                _param as ApplicationProcessState?
            )
            10 -> TransportManager.d(
                _task as TransportManager,
                _addr as NetworkRequestMetric?,
                _param as ApplicationProcessState?
            )
            11 -> ConfigGetParameterHandler.a(
                _task as ParameterListener,
                _addr as String?,
                _param as ConfigContainer?
            )
            12 -> SFMCSdk.a(_task as SFMCSdkModuleConfig, _addr as (Any?) -> Unit, _param as Context)
            13 -> {
                val delegate = _task as AppContextHelper
                val loadedCallback = _addr as InitCallback
                val executor = _param as ThreadPoolExecutor
                try {
                    // A missing font provider becomes a RuntimeException, so it reaches the same
                    // catch as any other failure, including a failing cast of provider.b.
                    val provider = EmojiFontLookup.find(delegate.appContext) ?: throw RuntimeException(
                        "EmojiCompat font provider not available on this device."
                    )
                    val loader = provider.b as FontMetadataLoader
                    // The executor is stored under the loader's lock before load starts, so the
                    // load sees the executor supplied in _param.
                    synchronized(loader.lock) {
                        loader.executor = executor
                    }
                    (provider.b as MetadataLoader).load(LoaderCallback(loadedCallback, executor))
                } catch (t: Throwable) {
                    // On failure the callback is told first and the executor is shut down after.
                    // On success neither happens here, so the executor stays running for the load.
                    loadedCallback.onFailure(t)
                    executor.shutdown()
                }
            }
            14 -> {
                val event = _task as TrackedEvent
                val atomic = _addr as EventDeduplicator
                val callback = _param as ResultCallback
                // A hash of 0 is treated as no key: nothing is written and the callback receives
                // false.
                val hash = DbUtils.eventHash(event.primaryKey, event.secondaryKey)
                SdkContext.current.logLevel
                var result = false
                if (hash != 0L) {
                    val store = atomic.store
                    val timestamp = event.timestamp
                    // The whole open, insert and close sequence holds the store's lock, so tasks
                    // sharing this store do not interleave on its database field.
                    synchronized(store.lock) {
                        try {
                            // The database is opened again for every event and closed in the
                            // finally block below, even when the insert throws.
                            store.database = DbUtils.openDatabase(2, (store.file as File).path)
                            val values = ContentValues()
                            values.put("eventHash", hash)
                            values.put("timestamp", timestamp)
                            val database = store.database as SQLiteDatabase?
                            if ((database?.insert("Events", null, values) ?: -1L) > 0L) {
                                result = true
                            }
                        } catch (e: Exception) {
                            e.localizedMessage ?: e.message
                            SdkContext.current.logLevel
                        } finally {
                            store.close()
                        }
                    }
                }
                // The callback is called whether or not a row was written, and any exception it
                // throws is caught here instead of escaping run().
                try {
                    callback.deliver(result)
                } catch (e: Exception) {
                    e.toString()
                    SdkContext.current.logLevel
                }
            }
            15 -> {
                val request = _addr as RequestSpec
                // response stays null unless the connection executes. It is handed to the
                // ResponseCallback at the end of this branch on every path, including the errors
                // caught here.
                var response: ServerReply? = null
                val url = request.url as String?
                if (url != null && url.contains("https")) {
                    // Default User-Agent and Accept-Language headers.
                    val headers = HashMap<String, String>()
                    (SdkContext.current.deviceInfo as DeviceInfo?)?.let { ua ->
                        var appVersionName = "Android " + Build.VERSION.RELEASE
                        appVersionName = if (DeviceInfo.isMissing(appVersionName)) "unknown" else appVersionName
                        var lang = ua.languageTag
                        lang = if (DeviceInfo.isMissing(lang)) "unknown" else lang
                        var appVersionCode = Build.MODEL
                        appVersionCode = if (DeviceInfo.isMissing(appVersionCode)) "unknown" else appVersionCode
                        var appBuildNumber = Build.ID
                        appBuildNumber = if (DeviceInfo.isMissing(appBuildNumber)) "unknown" else appBuildNumber
                        // With release R, language L, model M and build B, this gives Mozilla/5.0
                        // (Linux; U; Android R; L; M Build/B). Any part that DeviceInfo.isMissing
                        // rejects becomes unknown.
                        var userAgent = "Mozilla/5.0 (Linux; U; $appVersionName; $lang; "
                        userAgent += appVersionCode
                        userAgent += " Build/$appBuildNumber" + ")"
                        if (userAgent.trim { it <= ' ' }.isNotEmpty()) {
                            headers["User-Agent"] = userAgent
                        }
                        // Accept-Language reads languageTag again, so the raw tag is sent only
                        // when it is non-null and not blank. The unknown placeholder used in the
                        // User-Agent is never sent here.
                        lang = ua.languageTag
                        if (lang != null && lang.trim { it <= ' ' }.isNotEmpty()) {
                            headers["Accept-Language"] = lang
                        }
                    }
                    // Append any other headers
                    if (request.headers != null) {
                        // Request headers are added after the defaults, so a request that sets
                        // User-Agent or Accept-Language replaces them.
                        headers.putAll(request.headers as Map<String, String>)
                    }
                    try {
                        val noPort = URL(url)
                        val protocol = noPort.protocol
                        if (protocol != null && "https".equals(protocol, ignoreCase = true)) {
                            try {
                                val connection = SecureConnection(noPort)
                                // When applyMethod returns false, no headers, timeouts or body are
                                // applied, and response stays null.
                                if (connection.applyMethod(request.method as HttpMethod?)) {
                                    connection.setHeaders(headers)
                                    // Timeouts are given in seconds and converted to milliseconds,
                                    // so 15 becomes 15000. Values above 2147483 seconds overflow
                                    // Int.
                                    connection.setConnectTimeout(request.connectTimeoutSeconds * 1000)
                                    connection.setReadTimeout(request.readTimeoutSeconds * 1000)
                                    response = connection.execute(request.body as ByteArray?)
                                }
                            } catch (exception: IOException) {
                                exception.localizedMessage ?: exception.message
                                SdkContext.current.logLevel
                            } catch (exception: SecurityException) {
                                exception.localizedMessage ?: exception.message
                                SdkContext.current.logLevel
                            }
                        }
                    } catch (invalidUrl: MalformedURLException) {
                        String.format(
                            "Could not connect, invalid URL (%s) [%s]!!", url, invalidUrl
                        )
                        SdkContext.current.logLevel
                    }
                } else {
                    SdkContext.current.logLevel
                }
                (_param as ResponseCallback).onResponse(response)
            }
            16 -> {
                val call = (_task as CallWrapper).call as NetCall
                // Cancellation is checked before delivery. A canceled call reports an IOException
                // with the message Canceled to onFailure, and the response in _param is dropped.
                val canceled = call.cancellation.isCanceled()
                val api = _addr as NetCallback
                if (canceled) {
                    api.onFailure(call, IOException("Canceled"))
                } else {
                    api.onResponse(call, _param as NetResponse?)
                }
            }
            17 -> {
                val call = (_task as CallWrapper).call as NetCall
                val api = _addr as NetCallback
                // The throwable, which may be null, goes straight to onFailure for the wrapped
                // call.
                api.onFailure(call, _param as Throwable?)
            }
            18 -> {
                val provider = _task as EngineHost
                val slot = _addr as CompletionSignal?
                val deco = _param as CompletionSignal?
                provider.active = false
                // The host is marked inactive before its worker is shut down.
                val executor = provider.worker
                val objChain = executor.shutdown()
                // The shutdown result is chained into a new task of type 19. That task gets the
                // slot signal as its first argument, the shutdown result as its second and deco as
                // the signal to complete.
                objChain.addListener(TaskRunnable(slot, objChain, deco, 19))
            }
            19 -> {
                // Succeeds only when both signals succeeded.
                val firstSucceeded = (_task as CompletionSignal).isSuccessful()
                val target = _param as CompletionSignal
                // Both results are read when the listener runs. If either one failed, target
                // fails; for example, a successful slot with a failed shutdown calls fail().
                if (firstSucceeded && (_addr as CompletionSignal).isSuccessful()) {
                    target.succeed()
                } else {
                    target.fail()
                }
            }
            else -> {
                val provider = _task as PlayerListenerBridge
                // The builder is built once, and that list is copied into the tracker's
                // periodQueue.
                val hub = (_addr as FrozenListBuilder).build()
                val engine = provider.components
                val surfaceView = engine.player
                val app = engine.tracker
                app.periodQueue = FrozenList.copyOf(hub)
                // First and last periods are set only for a non-empty list. With an empty list,
                // they keep their earlier values while periodQueue becomes empty.
                if (hub.isNotEmpty()) {
                    app.firstPeriod = hub[0] as PeriodKey
                    app.lastPeriod = _param as PeriodKey
                }
                // currentPeriod is computed only while unset, from the player, the new queue, the
                // tracker's first period and its period info. An existing value is kept.
                if (app.currentPeriod == null)
                    app.currentPeriod = ArcDrawer.locate(
                        surfaceView,
                        app.periodQueue as FrozenList,
                        app.firstPeriod as PeriodKey?,
                        app.periodInfo as PeriodInfo?
                    )
                // The tracker receives a fresh snapshot of the player after the queue and period
                // fields are in place.
                app.update(surfaceView.snapshot())
            }
        }
    }
}
