/*
 * Bundles many unrelated callback interfaces into one class, so that a single object can be passed
 * wherever any of them is expected. The `kind` fixed at construction selects the body that runs in
 * each method that branches on it, and `target` is cast to whatever type that body needs. A wrong
 * type throws ClassCastException at the cast. The `execute` bodies do maintenance on the SQLite
 * event store inside transactions, and `onEvent` routes analytics events by type and source. The
 * remaining methods adapt codec matching, sample seeking, notification intents, content commits,
 * window insets and task completions. The class holds no state besides `target` and `kind`, so
 * each instance must be created with the pairing that the receiving interface method expects.
 */
package app.dispatch2

import android.app.PendingIntent
import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.util.Base64
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputContentInfo
import com.adobe.marketing.mobile.analytics.internal.AnalyticsExtension
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy
import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener
import com.google.firebase.crashlytics.internal.RemoteConfigDeferredProxy
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator
import com.google.firebase.crashlytics.internal.common.Utils
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.salesforce.marketingcloud.notifications.NotificationManager
import com.salesforce.marketingcloud.notifications.NotificationMessage
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdkReadyListener
import app.web.CodecEntry
import app.web.Matchable
import app.web.MediaIdentity
import app.di.AppNotificationHandler
import app.di.AppStatus
import search.cache.ApiProvider
import content.ClipDataPermissions
import source.LoadInfo
import source.MediaLoadInfo
import viewcompat.ContentBuilder
import viewcompat.ContentCommitCallback
import viewcompat.LegacyContentBuilder
import viewcompat.ViewSupport
import viewcompat.WindowInsetsCompat
import collect.ImmutableListResult
import collect.ListFactory
import tracks.BookmarkPlanItem
import tracks.ExtractorOutput
import mediautil.MediaUtil
import mediautil.Timeline
import sync.ExportableCallback
import trackselect.ChunkSourceFactory
import trackselect.SelectionOptions
import trackselect.TrackCandidate
import inputcompat.Lifecycle
import tasks.DeferredCallback
import tasks.TaskContinuation
import tasks.TaskResult
import tasks.TaskSource
import events.EventDispatcher
import events.EventEnvelope
import events.EventListener
import events.PrivacyState
import flac.SampleQueue
import flac.StreamMetadata
import tracking.DeferredTask
import tracking.LifecycleKeys
import tracking.PendingDataType
import dataread.DataReadException
import eventbuilder.EventComposer
import scheduling.ScheduledTimer
import logging.LogHub
import persistence.SqlEventStore
import upload.LogUploader
import upload.PendingWorkScheduler
import metrics.DropReason
import metrics.MetricsReport
import transform.MetricsCursorReader
import transport.TransportTarget
import priorities.PriorityCodes
import support.ReportBuilder
import decoder.DecoderStats
import identity.DeviceIdentityManager
import appset.AppSetInfo
import errors.IdentityException
import push.PushReadyCallback
import java.io.IOException
import java.util.ArrayList
import java.util.HashMap
import java.util.Objects
import java.util.Random
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import jp.co.valvilio.rvideoplatform.FullscreenPlayerActivity
import jp.co.valvilio.travel.andro.MainActivity
import kotlin.jvm.internal.Ref

/**
 * Shared callback: [kind] selects which body runs and [target] is the object it works on.
 */
class AnnouncementDetailScreen(@JvmField val target: Any?, @JvmField val kind: Int) : Timeline, ContentCommitCallback, ExportableCallback, Matchable,
    NotificationManager.NotificationLaunchIntentProvider, ChunkSourceFactory, Lifecycle, TaskSource, EventListener, EventDispatcher, SampleQueue,
    SFMCSdkReadyListener, Deferred.DeferredHandler<Any?>, DeferredCallback {
    /**
     * Keeps only mediaLoadInfo, under kind 2, which is the `invoke` branch that reads its
     * dataType; the other arguments are not stored.
     */
    constructor(eventTime: PlaybackEventTime?, loadInfo: LoadInfo?, mediaLoadInfo: MediaLoadInfo?, error: IOException?, wasCanceled: Boolean) : this(mediaLoadInfo, 2)

    /**
     * Passes value and kind through unchanged; eventTime is not stored.
     */
    constructor(eventTime: PlaybackEventTime?, value: Any?, kind: Int) : this(value, kind)

    /**
     * Fixes kind to 3 whatever value is passed; elapsed and eventTime are not stored.
     */
    constructor(eventTime: PlaybackEventTime?, value: Any?, elapsed: Long) : this(value, 3)

    /**
     * Kinds 6, 7 and 8 each have their own body, and every other kind falls to the else branch
     * that schedules transport contexts, so the target type must match the chosen kind.
     */
    override fun execute(): Any? {
        when (kind) {
            6 -> {
                // Reaches the SqlEventStore through the uploader's metricsStore rather than taking
                // it as the target directly.
                val store = (target as LogUploader).metricsStore as SqlEventStore
                val database = store.openDatabase()
                // Both statements share one transaction, so clearing the dropped counts and
                // stamping the upload time commit together; if either throws, endTransaction in
                // the finally block runs without setTransactionSuccessful and nothing is kept.
                database.beginTransaction()
                try {
                    var compileStatement = database.compileStatement("DELETE FROM log_event_dropped")
                    compileStatement.execute()
                    // The clock value is a number concatenated straight into the SQL, so it needs
                    // no quoting or bind argument.
                    compileStatement = database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.clock.now())
                    compileStatement.execute()
                    database.setTransactionSuccessful()
                    // Returns null; callers of this kind get no result, only the side effects.
                    return null as Any?
                } finally {
                    database.endTransaction()
                }
            }
            7 -> {
                val store = target as SqlEventStore
                val defaultCode = MetricsReport.DEFAULT
                // The builder starts with a null time window, an empty source list, null global
                // metrics and an empty namespace, and MetricsCursorReader fills it in from the
                // rows.
                val builder = ReportBuilder()
                builder.timeWindow = null
                builder.sourceMetrics = ArrayList()
                builder.globalMetrics = null
                builder.appNamespace = ""
                val map = HashMap<Any?, Any?>()
                val database = store.openDatabase()
                database.beginTransaction()
                val report = try {
                    // Reads every row of log_event_dropped with no filter, so the report covers
                    // all drop counts stored since the last clear.
                    val cursor = database.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped", arrayOf<String>())
                    // The reader built with kind 3 receives the store, the scratch map and the
                    // builder, and the cursor helper returns whatever it produces, cast to a
                    // nullable MetricsReport.
                    val result = SqlEventStore.useCursor(cursor, MetricsCursorReader(store, map, builder, 3)) as MetricsReport?
                    database.setTransactionSuccessful()
                    result
                } finally {
                    database.endTransaction()
                }
                // The report is returned only after endTransaction has run, so the transaction is
                // closed whether or not the read succeeded.
                return report
            }
            8 -> {
                val store = target as SqlEventStore
                // Example: if now is 1,000,000 ms and maxEventAge is 604,800 ms, the cutoff is
                // 395,200, and only events with a timestamp strictly below it are counted and
                // deleted.
                val cutoff = store.clock.now() - store.config.maxEventAge
                val database = store.openDatabase()
                database.beginTransaction()
                try {
                    val array = arrayOf(cutoff.toString())
                    // Grouping by transport_name gives one recordDropped call per transport,
                    // carrying that transport's count and the MESSAGE_TOO_OLD reason.
                    val rawQuery = database.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name", array)
                    try {
                        while (rawQuery.moveToNext()) {
                            val count = rawQuery.getInt(0)
                            store.recordDropped(count, DropReason.MESSAGE_TOO_OLD, rawQuery.getString(1))
                        }
                    } finally {
                        // The cursor is closed in its own finally block, so it is released even if
                        // recordDropped throws, before the delete runs.
                        rawQuery.close()
                    }
                    // The same cutoff argument is reused, so within this transaction the deleted
                    // rows are the ones just counted; the row count returned by delete becomes the
                    // result.
                    val delete = database.delete("events", "timestamp_ms < ?", array)
                    database.setTransactionSuccessful()
                    return delete as Any?
                } finally {
                    database.endTransaction()
                }
            }
            else -> {
                // Runs for any kind other than 6, 7 or 8.
                val initializer = target as PendingWorkScheduler
                val database = (initializer.store as SqlEventStore).openDatabase()
                database.beginTransaction()
                val list = try {
                    // The join keeps only contexts that still have at least one event, and
                    // distinct collapses a context with many events into a single row.
                    val rawQuery = database.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", arrayOf<String>())
                    val targets = try {
                        val found = ArrayList<TransportTarget>()
                        while (rawQuery.moveToNext()) {
                            val builder = TransportTarget.builder()
                            builder.setBackendName(rawQuery.getString(1))
                            builder.priority = PriorityCodes.fromValue(rawQuery.getInt(2))
                            val string = rawQuery.getString(3)
                            // The extras column holds Base64 text decoded with flag 0; a null
                            // column leaves extras null rather than an empty array.
                            builder.extras = if (string == null) null else Base64.decode(string, 0)
                            found.add(builder.build())
                        }
                        found
                    } finally {
                        rawQuery.close()
                    }
                    database.setTransactionSuccessful()
                    targets
                } finally {
                    database.endTransaction()
                }
                // Scheduling runs after the transaction has ended, so the database is not held in
                // a transaction while each target is passed to the scheduler with 1 and false.
                for (transportTarget in list) {
                    initializer.scheduler.schedule(transportTarget, 1, false)
                }
                return null as Any?
            }
        }
    }

    /**
     * Returns 1 for a usable codec and 0 otherwise, a binary score rather than a ranking.
     */
    override fun score(o: Any?): Int {
        val codec = o as CodecEntry
        val format = target as androidx.media3.common.b_2
        val mimeType = format.m
        val codecMimeType = codec.mimeType
        // The codec's mime type must equal either the format's m value or
        // MediaIdentity.alternativeMimeType(format), and the codec must also accept the format via
        // supports(format, false); if either check fails the result is 0.
        if ((codecMimeType == mimeType || codecMimeType == MediaIdentity.alternativeMimeType(format)) && codec.supports(format, false)) {
            return 1
        } else {
            return 0
        }
    }

    /**
     * Kind 16 handles events for the AnalyticsExtension target, and every other kind forwards the
     * event unchanged to the target's call.
     */
    override fun onEvent(event: EventEnvelope) {
        when (kind) {
            16 -> {
                val extension = target as AnalyticsExtension
                // An event with a null type is dropped before any branch runs.
                val hashCode = event.type ?: return

                // Branches on the type string's hash code, and each branch then confirms the exact
                // string with equals, so a different string with the same hash returns without
                // action.
                when (hashCode.hashCode()) {
                    -1916134322 -> {
                        if (!hashCode.equals("com.adobe.eventType.generic.track")) return
                        // Only the requestContent source is handled for generic track events, and
                        // an event with null data stops after the k call.
                        if (event.type == "com.adobe.eventType.generic.track" && event.source == "com.adobe.eventSource.requestContent") {
                            extension.k(event, AnalyticsExtension.g + AnalyticsExtension.h)
                            val map2 = event.data
                            if (map2 == null) {
                                LogHub.instance.current
                                return
                            }
                            extension.i(event, map2)
                            return
                        }
                        LogHub.instance.current
                    }
                    -1784231328 -> {
                        if (!hashCode.equals("com.adobe.eventType.analytics")) return
                        // For requestIdentity, a vid key causes the visitor identifier to be
                        // stored before state is published; without that key, the branch only
                        // makes the g call with a fresh h result.
                        if (event.source == "com.adobe.eventSource.requestIdentity") {
                            val map2 = event.data
                            if (map2 != null && map2.containsKey("vid")) {
                                // Under OPT_OUT the vid is neither stored nor removed, and no
                                // state is published.
                                if (extension.d.privacyStatus == PrivacyState.OPT_OUT) {
                                    LogHub.instance.current
                                    return
                                }

                                try {
                                    val visitorId = android.support.v4.media.session.b_2.p(String::class.java, event.data, "vid") as String?
                                    val sharedPreferencesDataStore = extension.c.store
                                    // A null or empty vid removes the stored visitor identifier,
                                    // while any other value replaces it.
                                    if (!visitorId.isNullOrEmpty()) {
                                        sharedPreferencesDataStore.putString("ADOBEMOBILE_STOREDDEFAULTS_VISITOR_IDENTIFIER", visitorId)
                                    } else {
                                        sharedPreferencesDataStore.remove("ADOBEMOBILE_STOREDDEFAULTS_VISITOR_IDENTIFIER")
                                    }
                                } catch (exception: DataReadException) {
                                    // A DataReadException while reading vid ends handling, so no
                                    // state is published for that event.
                                    LogHub.instance.current
                                    return
                                }
                                val sharedState = extension.h()
                                extension.a.publishState(event, sharedState)
                                extension.g(sharedState, event)
                                return
                            }
                            extension.g(extension.h(), event)
                            return
                        }

                        // For requestContent, empty or null data is ignored.
                        if (event.source == "com.adobe.eventSource.requestContent") {
                            val map3 = event.data
                            if (map3 == null || map3.isEmpty()) {
                                LogHub.instance.current
                                return
                            }

                            // clearhitsqueue is checked first, so it wins over every other key in
                            // the same event.
                            if (map3.containsKey("clearhitsqueue")) {
                                extension.b.clear()
                                return
                            }

                            // The queue-size and forcekick commands are honoured only when none of
                            // state, action or contextdata is present, and getqueuesize wins when
                            // both commands appear.
                            if (!map3.containsKey("state") && !map3.containsKey("action") && !map3.containsKey("contextdata")) {
                                if (map3.containsKey("getqueuesize")) {
                                    val mainSize = extension.b.mainQueue.size()
                                    // The reported size is the main queue plus the reorder queue;
                                    // for example, 3 and 2 give a queuesize of 5.
                                    val kotlinMap = mapOf("queuesize" to extension.b.reorderQueue.size() + mainSize)
                                    Objects.toString(kotlinMap)
                                    LogHub.instance.current
                                    val responseBuilder = EventComposer("QueueSizeValue", "com.adobe.eventType.analytics", "com.adobe.eventSource.responseContent", null)
                                    // inResponseTo ties the reply to the request event, so the
                                    // requester can match the QueueSizeValue response.
                                    responseBuilder.inResponseTo(event)
                                    responseBuilder.withData(kotlinMap)
                                    extension.a.dispatch(responseBuilder.build())
                                    return
                                }

                                if (map3.containsKey("forcekick")) {
                                    extension.b.kick(true)
                                    return
                                }

                                return
                            }

                            extension.k(event, AnalyticsExtension.g + AnalyticsExtension.h)
                            val timestamp = event.timestampSeconds()
                            val uniqueId = event.uniqueId
                            // A tracking request is passed to j with the event's own timestamp in
                            // seconds, false, and the event's unique id.
                            extension.j(map3, timestamp, false, uniqueId)
                        }
                    }
                    -553401637 -> {
                        if (!hashCode.equals("com.adobe.eventType.generic.identity")) return
                        if (event.type == "com.adobe.eventType.generic.identity" && event.source == "com.adobe.eventSource.requestReset") {
                            LogHub.instance.current
                            extension.b.clear()
                            val sharedPreferencesDataStore = extension.c.store
                            sharedPreferencesDataStore.remove("ADOBEMOBILE_STOREDDEFAULTS_VISITOR_IDENTIFIER")
                            sharedPreferencesDataStore.remove("ADOBEMOBILE_STOREDDEFAULTS_AID")
                            // Clearing mostRecentHitTimestampSeconds makes later crash and session
                            // backdating in the lifecycle branch start from the default 0.
                            sharedPreferencesDataStore.remove("mostRecentHitTimestampSeconds")

                            val state = extension.d
                            val defaultData = state.defaultData
                            defaultData.remove("a.loc.poi.id")
                            defaultData.remove("a.loc.poi")
                            // Identity fields held in d are nulled and the reset time is recorded,
                            // then the new shared state is published for the same event.
                            state.marketingCloudId = null
                            state.locationHint = null
                            state.blob = null
                            state.visitorIds = null
                            state.advertisingId = null
                            state.resetTimestamp = event.timestampSeconds()

                            extension.a.publishState(event, extension.h())
                            return
                        }
                        LogHub.instance.current
                    }
                    -485068825 -> {
                        if (!hashCode.equals("com.adobe.eventType.acquisition")) return
                        if (event.type == "com.adobe.eventType.acquisition" && event.source == "com.adobe.eventSource.responseContent") {
                            extension.k(event, AnalyticsExtension.g + AnalyticsExtension.h)
                            // Missing contextdata becomes an empty map, so the referrer hit is
                            // still built.
                            val map3 = android.support.v4.media.session.b_2.x(String::class.java, event.data, "contextdata", emptyMap<Any?, Any?>())
                            val referrerTimer = extension.f.referrerTimer as ScheduledTimer
                            // The running flag is read under the timer's lock, and the referrer
                            // timer is cancelled only when it was running.
                            val running = synchronized(referrerTimer.lock) { referrerTimer.running }
                            if (running) {
                                LogHub.instance.current
                                (extension.f.referrerTimer as ScheduledTimer).cancel()
                            }

                            // While the reorder queue holds hits, the referrer data goes to the
                            // pending REFERRER slot instead of becoming a separate AdobeLink hit.
                            if (extension.b.reorderQueue.size() > 0) {
                                LogHub.instance.current
                                extension.b.deliverPending(PendingDataType.REFERRER, map3)
                                return
                            }

                            extension.b.cancelWait(PendingDataType.REFERRER)
                            LogHub.instance.current
                            // Otherwise the wait is cancelled and the referrer data is sent as an
                            // internal AdobeLink action stamped with the event's timestamp.
                            val map4 = HashMap<String, Any?>()
                            map4["action"] = "AdobeLink"
                            map4["contextdata"] = map3
                            map4["trackinternal"] = true
                            val timestamp = event.timestampSeconds()
                            val uniqueId = event.uniqueId
                            extension.j(map4, timestamp, false, uniqueId)
                            return
                        }
                    }
                    -393537980 -> {
                        if (!hashCode.equals("com.adobe.eventType.lifecycle")) return

                        if (event.type == "com.adobe.eventType.lifecycle" && event.source == "com.adobe.eventSource.responseContent") {
                            extension.k(event, AnalyticsExtension.g + AnalyticsExtension.h)
                            // Lifecycle responses without lifecyclecontextdata are ignored after
                            // the k call.
                            val map = android.support.v4.media.session.b_2.x(String::class.java, event.data, "lifecyclecontextdata", null)
                            if (map == null) {
                                LogHub.instance.current
                                return
                            }

                            // Works on a copy, so the removals below do not change the event's own
                            // data map.
                            val map2 = HashMap<Any?, Any?>(map)
                            val translatedLifecycleData = HashMap<Any?, Any?>()

                            // Preserve previous OS and App ID values to send with crashes
                            val previousOSVersion = map2.remove("previousosversion") as String?
                            val previousAppId = map2.remove("previousappid") as String?

                            // Convert between App SDK raw values, and Extension keys
                            for (entry2 in LifecycleKeys.conversions.entries) {
                                // Only non-empty values are renamed; an empty value stays under
                                // its raw key and is carried over by the putAll below.
                                val lifecycleValue = map2[entry2.key] as String?

                                if (lifecycleValue != null && lifecycleValue.length > 0) {
                                    translatedLifecycleData[entry2.value] = lifecycleValue
                                    map2.remove(entry2.key)
                                }
                            }

                            // Add back any remaining keys not converted by the App SDK map
                            translatedLifecycleData.putAll(map2)

                            // An install event is checked first, so it wins over a launch event;
                            // its delay is launchHitDelay seconds in milliseconds (5 gives 5000),
                            // while a launch waits a fixed 500 ms.
                            if (translatedLifecycleData.containsKey("a.InstallEvent")) {
                                extension.l(TimeUnit.SECONDS.toMillis(extension.d.launchHitDelay))
                            } else if (translatedLifecycleData.containsKey("a.LaunchEvent")) {
                                extension.l(500L)
                            }

                            // Crash and previous-session hits are split out only when both
                            // backdateSessionInfo and offlineTracking are set; otherwise those
                            // keys stay in the Lifecycle hit.
                            if (extension.d.backdateSessionInfo && extension.d.offlineTracking) {
                                // Handle a.CrashEvent, if exists, send as "Crash" action with hit timestamp 1 second past most recent event
                                if (translatedLifecycleData.containsKey("a.CrashEvent")) {
                                    translatedLifecycleData.remove("a.CrashEvent")
                                    val uniqueId = event.uniqueId

                                    val crashProperties = HashMap<String, Any?>()
                                    crashProperties["a.CrashEvent"] = "CrashEvent"

                                    if (!previousOSVersion.isNullOrEmpty()) {
                                        crashProperties["a.OSVersion"] = previousOSVersion
                                    }

                                    if (!previousAppId.isNullOrEmpty()) {
                                        crashProperties["a.AppID"] = previousAppId
                                    }

                                    val contextData = HashMap<String, Any?>()

                                    contextData["action"] = "Crash"
                                    contextData["contextdata"] = crashProperties
                                    contextData["trackinternal"] = true
                                    // The crash hit is stamped one second after the most recent
                                    // stored hit, and with nothing stored it gets 0 + 1 = 1.
                                    extension.j(contextData, (extension.c.store.preferences as SharedPreferences).getLong("mostRecentHitTimestampSeconds", 0L) + 1L, true, uniqueId)
                                }

                                // Handle a.PrevSessionLength, if exists, send as "SessionInfo" action with hit timestamp 1 second past
                                // the later of the most recent event and the previous session pause
                                if (translatedLifecycleData.containsKey("a.PrevSessionLength")) {
                                    val previousSessionLength = translatedLifecycleData.remove("a.PrevSessionLength") as String?
                                    val previousSessionPauseTimestamp = map2.remove("previoussessionpausetimestampmillis") as String?
                                    val previousSessionPauseTimestampMillis = if (previousSessionPauseTimestamp != null) java.lang.Long.parseLong(previousSessionPauseTimestamp) else null
                                    val uniqueId = event.uniqueId

                                    val sessionLengthProperties = HashMap<String, Any?>()

                                    if (previousSessionLength != null) {
                                        sessionLengthProperties["a.PrevSessionLength"] = previousSessionLength
                                    }

                                    if (!previousOSVersion.isNullOrEmpty()) {
                                        sessionLengthProperties["a.OSVersion"] = previousOSVersion
                                    }

                                    if (!previousAppId.isNullOrEmpty()) {
                                        sessionLengthProperties["a.AppID"] = previousAppId
                                    }

                                    val contextData = HashMap<String, Any?>()

                                    contextData["action"] = "SessionInfo"
                                    contextData["contextdata"] = sessionLengthProperties
                                    contextData["trackinternal"] = true

                                    val mostRecentHitTimestampSeconds = (extension.c.store.preferences as SharedPreferences).getLong("mostRecentHitTimestampSeconds", 0L)
                                    val previousSessionPauseTimestampValue = TimeUnit.MILLISECONDS.toSeconds(previousSessionPauseTimestampMillis ?: 0L)
                                    // Example: a most recent hit at 1,700 s and a pause at
                                    // 1,750,000 ms (1,750 s) give max(1,700, 1,750) + 1 = 1,751.
                                    extension.j(contextData, mostRecentHitTimestampSeconds.coerceAtLeast(previousSessionPauseTimestampValue) + 1L, true, uniqueId)
                                }
                            }

                            // The lifecycle timer is cancelled only if it was running, checked
                            // under its lock as in the referrer branch.
                            val lifecycleTimer = extension.f.lifecycleTimer as ScheduledTimer
                            val running = synchronized(lifecycleTimer.lock) { lifecycleTimer.running }
                            if (running) {
                                LogHub.instance.current
                                (extension.f.lifecycleTimer as ScheduledTimer).cancel()
                            }

                            // As with referrers, a non-empty reorder queue receives the lifecycle
                            // data as pending LIFECYCLE data instead of a new Lifecycle hit.
                            if (extension.b.reorderQueue.size() > 0) {
                                LogHub.instance.current
                                extension.b.deliverPending(PendingDataType.LIFECYCLE, translatedLifecycleData)
                            } else {
                                extension.b.cancelWait(PendingDataType.LIFECYCLE)
                                LogHub.instance.current
                                val map6 = HashMap<String, Any?>()
                                map6["action"] = "Lifecycle"
                                map6["contextdata"] = translatedLifecycleData
                                map6["trackinternal"] = true
                                // Use the timestamp passed in by the lifecycle event
                                val timestampSeconds = event.timestampSeconds()
                                val uniqueId = event.uniqueId
                                extension.j(map6, timestampSeconds, false, uniqueId)
                            }
                            return
                        }
                    }
                    -364259091 -> {
                        if (!hashCode.equals("com.adobe.eventType.generic.lifecycle")) return
                        // Only requestContent events whose action is start or pause do anything
                        // here; any other action returns.
                        if (event.type == "com.adobe.eventType.generic.lifecycle" && event.source == "com.adobe.eventSource.requestContent") {
                            val map3 = event.data
                            val action = if (map3 != null) map3.get("action") else null
                            if (action == "start") {
                                // On start, both pending waits are cancelled and
                                // waitingForLifecycle is set, and then a 1000 ms timer is started.
                                extension.b.cancelWait(PendingDataType.REFERRER)
                                extension.b.cancelWait(PendingDataType.LIFECYCLE)
                                val log = LogHub.instance
                                log.current
                                Objects.toString(PendingDataType.LIFECYCLE)
                                log.current
                                extension.b.waitingForLifecycle = true
                                val task = DeferredTask(extension, 1)
                                // Kind 17 makes this class's call run the DeferredTask's invoke,
                                // whatever value call receives.
                                val runnable = AnnouncementDetailScreen(task, 17)
                                (extension.f.lifecycleTimer as ScheduledTimer).start(1000L, runnable)
                                return
                            }
                            // Pause cancels both timers.
                            if (action == "pause") {
                                (extension.f.lifecycleTimer as ScheduledTimer).cancel()
                                (extension.f.referrerTimer as ScheduledTimer).cancel()
                                return
                            }
                            return
                        }
                    }
                    972859088 -> {
                        // Configuration events are handled whatever their source.
                        if (!hashCode.equals("com.adobe.eventType.configuration")) return

                        extension.k(event, AnalyticsExtension.g + AnalyticsExtension.h)
                        val privacyStatus = extension.d.privacyStatus

                        // Under OPT_OUT the hits are cleared along with the same stored keys as on
                        // reset, then state is published; OPT_IN calls kick(false); any other
                        // status does nothing.
                        if (privacyStatus == PrivacyState.OPT_OUT) {
                            LogHub.instance.current
                            extension.b.clear()
                            val sharedPreferencesDataStore = extension.c.store
                            sharedPreferencesDataStore.remove("ADOBEMOBILE_STOREDDEFAULTS_VISITOR_IDENTIFIER")
                            sharedPreferencesDataStore.remove("ADOBEMOBILE_STOREDDEFAULTS_AID")
                            sharedPreferencesDataStore.remove("mostRecentHitTimestampSeconds")

                            extension.a.publishState(event, extension.h())
                        } else if (privacyStatus == PrivacyState.OPT_IN) {
                            extension.b.kick(false)
                        }
                    }
                    1388788339 -> {
                        if (!hashCode.equals("com.adobe.eventType.rulesEngine")) return
                        // Only process rule consequence events with Analytics type
                        val map9 = event.data
                        // Rules-engine events without data are ignored.
                        if (map9 == null) {
                            LogHub.instance.current
                            return
                        }

                        // Goes on only when triggeredconsequence is present and non-empty.
                        val map10 = android.support.v4.media.session.b_2.x(Any::class.java, map9, "triggeredconsequence", null)
                        if (map10 == null || map10.isEmpty()) {
                            LogHub.instance.current
                            return
                        }

                        val type = android.support.v4.media.session.b_2.w("type", null, map10)
                        if (com.bumptech.glide.d_2.q(type)) {
                            LogHub.instance.current
                            return
                        }
                        // The consequence type must be exactly "an", and its id must pass the same
                        // d_2.q check as the type, or the event is ignored.
                        if ("an" != type) {
                            LogHub.instance.current
                            return
                        }

                        if (com.bumptech.glide.d_2.q(android.support.v4.media.session.b_2.w("id", null, map10))) {
                            LogHub.instance.current
                            return
                        }

                        LogHub.instance.current
                        extension.k(event, AnalyticsExtension.g + AnalyticsExtension.h)
                        // A missing detail becomes an empty map before it is passed to i.
                        val trackData = android.support.v4.media.session.b_2.x(Any::class.java, map10, "detail", emptyMap<Any?, Any?>())

                        extension.i(event, trackData)
                        return
                    }
                }
            }
            else -> (target as EventDispatcher).call(event)
        }
    }

    /**
     * Kinds 26, 27 and 28 have their own helpers, and any other kind goes to CrashlyticsWorker.e
     * with the target as a TaskContinuation.
     */
    override fun then(task: TaskResult): Any? = when (kind) {
        26 -> SessionReportingCoordinator.b(target as SessionReportingCoordinator, task)
        27 -> Utils.a(target as CountDownLatch, task)
        28 -> CrashlyticsWorker.d(target as Runnable, task)
        else -> CrashlyticsWorker.e(target as TaskContinuation, task)
    }

    override fun onCommitContent(content: ApiProvider, flags: Int, bundle: Bundle?): Boolean {
        var extras = bundle
        // Bit 1 of flags asks for a permission grant on the content; if requestPermission throws,
        // the commit is refused with false.
        if ((flags and 1) != 0) {
            try {
                ((content.inner as ApiProvider).inner as InputContentInfo).requestPermission()
            } catch (e: Exception) {
                return false
            }

            val info = (content.inner as ApiProvider).inner as InputContentInfo
            // The bundle is copied before the content info is added, so the caller's bundle is
            // never changed, and a null bundle becomes a new one.
            extras = if (extras == null) Bundle() else Bundle(extras)
            extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", info)
        }

        val description = ((content.inner as ApiProvider).inner as InputContentInfo).description
        val wrapped = content.inner as ApiProvider
        val data = ClipData(description, ClipData.Item((wrapped.inner as InputContentInfo).contentUri))
        // From API 31 up, the clip goes into ClipDataPermissions; below that, LegacyContentBuilder
        // is used; both get the source value 2.
        val builder: ContentBuilder = if (Build.VERSION.SDK_INT >= 31) {
            ClipDataPermissions(data, 2)
        } else {
            LegacyContentBuilder().apply {
                clip = data
                source = 2
            }
        }

        builder.setLinkUri((wrapped.inner as InputContentInfo).linkUri)
        builder.setExtras(extras)

        val payload = builder.build()
        // Returns true only when performReceiveContent returns null.
        return ViewSupport.performReceiveContent(target as androidx.appcompat.widget.x_2, payload) == null
    }

    override fun call(o: Any?) {
        // The argument is cast to a nullable Boolean, and kinds 17 and 18 ignore it.
        val accepted = o as Boolean?
        when (kind) {
            17, 18 -> (target as DeferredTask).invoke()
            else -> {
                val processedEvent = target as Ref.ObjectRef<*>
                // For other kinds, a null argument makes the !! throw, and the target must be an
                // ObjectRef holding an EventEnvelope.
                if (!accepted!!) {
                    val uniqueId = (processedEvent.element as EventEnvelope).uniqueId
                    LogHub.instance.current
                }
            }
        }
    }

    /**
     * Maps microseconds to a sample index. Example: 1,500,000 µs at 44,100 Hz gives 66,150, which
     * is then clamped to the range 0 to totalSamples - 1.
     */
    override fun sampleIndexAt(timeUs: Long): Long = MediaUtil.constrain((timeUs * (target as StreamMetadata).sampleRate) / 1000000L, 0L, (target as StreamMetadata).totalSamples - 1L)

    override fun getNotificationPendingIntent(context: Context, message: NotificationMessage): PendingIntent? {
        val handler = target as AppNotificationHandler
        // A fresh random request code keeps one notification's PendingIntent from replacing
        // another's under FLAG_UPDATE_CURRENT, unless two codes happen to collide.
        val random = Random().nextInt()
        val url = message.url

        // The when must cover every AppStatus value, since each branch returns.
        when (handler.appStatus) {
            AppStatus.FOREGROUND -> {
                // In the foreground, only NEW_TASK is added, so the existing task is kept.
                return PendingIntent.getActivity(context, random,
                    Intent(context, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("notificationUrl", url),
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
            }
            AppStatus.BACKGROUND, AppStatus.CLOSED -> {
                val buildIntent = Intent(context, MainActivity::class.java)
                // In the background or when closed, CLEAR_TASK also removes the existing task
                // before MainActivity starts with the notification URL.
                buildIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                return PendingIntent.getActivity(context, random,
                    buildIntent.putExtra("notificationUrl", url),
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
            }
        }
    }

    override fun createDefinitions(index: Int, group: BookmarkPlanItem, formatSupport: IntArray): ImmutableListResult? {
        val bookmarkPlanItems = ListFactory.builder()

        // Creates one TrackCandidate per track in the group, using the support value at the same
        // index, so formatSupport needs at least group.size entries.
        for (trackIndex in 0 until group.size) {
            val support = formatSupport[trackIndex]
            val options = target as SelectionOptions
            bookmarkPlanItems.add(TrackCandidate(index, group, trackIndex, options, support))
        }
        return bookmarkPlanItems.build()
    }

    /**
     * Kind 24 routes to the native component proxy, and every other kind routes to the remote
     * config proxy with the target as its listener.
     */
    override fun handle(provider: Provider<Any?>) {
        when (kind) {
            24 -> return CrashlyticsNativeComponentDeferredProxy.b(target as CrashlyticsNativeComponentDeferredProxy, provider)
        }
        return RemoteConfigDeferredProxy.a(target as CrashlyticsRemoteConfigListener, provider)
    }

    /**
     * The argument must be a PlaybackListener, and kinds 0 to 2 also cast it to
     * PlaybackMetricsListener.
     */
    override fun invoke(o: Any?) {
        val listener = o as PlaybackListener
        when (kind) {
            0 -> (listener as PlaybackMetricsListener).output = target as ExtractorOutput?
            1 -> {
                val metricsListener = listener as PlaybackMetricsListener
                val stats = target as DecoderStats
                // Adds to the listener's running totals instead of overwriting them; for example,
                // 10 dropped so far plus 3 from these stats gives 13.
                metricsListener.droppedFrames = metricsListener.droppedFrames + stats.droppedBuffers
                metricsListener.renderedFrames = metricsListener.renderedFrames + stats.renderedBuffers
            }
            2 -> (listener as PlaybackMetricsListener).loadDataType = (target as MediaLoadInfo).dataType
            else -> return
        }
    }

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val companion = FullscreenPlayerActivity.q
        val permissions = target as ClipDataPermissions

        // The margins come from the insets for mask 519, the same value that is passed to the
        // controller's p below.
        val edges = insets.impl.getInsets(519)

        val params = view.layoutParams as ViewGroup.MarginLayoutParams
        params.leftMargin = edges.left
        params.topMargin = edges.top
        params.bottomMargin = edges.bottom
        params.rightMargin = edges.right
        // Setting layoutParams again applies the changed margins.
        view.layoutParams = params

        (permissions.controller as com.google.android.play.core.appupdate.b_2).p(519)
        // The insets are returned as received, not consumed.
        return insets
    }

    override fun onComplete(task: TaskResult) {
        val manager = target as DeviceIdentityManager
        // On failure, the error is logged and passed to the static onError callback if one is set;
        // appSetId keeps its previous value.
        if (!task.succeeded()) {
            val msg = "Retrieving Google App Set ID failed"
            manager.logger.error(task.exception(), msg)
            val function1 = DeviceIdentityManager.onError
            if (function1 != null) {
                function1.invoke(IdentityException(msg, task.exception() as Throwable?))
            }
        } else {
            manager.appSetId = (task.result() as AppSetInfo).id
        }
        // DispatchRunnable with kind 15 is submitted on the executor whether or not the lookup
        // succeeded.
        val runnable = DispatchRunnable(manager, 15)
        manager.executor.submit(runnable)
    }

    override fun ready(sdk: SFMCSdk) {
        // The profile id comes from the target string and is set before mp is called.
        sdk.identity.setProfileId(target as String)
        sdk.mp(PushReadyCallback.INSTANCE)
    }
}
