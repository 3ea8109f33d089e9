/*
 * A Runnable that holds one of two jobs, and the constructor used picks which. Both store their
 * objects in the same three untyped fields, owner, payload and extra, and run() casts them back by
 * kind. The counting job goes through the search requests in order and counts matching rows in the
 * Events table under the store's lock. It then reduces the counts to one Int for the callback.
 * When enabled is set, each window starts no earlier than the newest match of the last request
 * that counted, so the requests are evaluated in sequence.
 */
package com.google.firebase.crashlytics.internal.common

import android.database.sqlite.SQLiteDatabase
import app.dispatch2.ResultCallback
import com.google.firebase.crashlytics.internal.metadata.EventMetadata
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport
import history.EventCountResult
import history.EventHistoryStore
import java.io.File
import logging.Logger2
import requests.SearchRequest
import storage.EventDatabases

// kind 0 forwards to SessionReportingCoordinator; kind 1 counts stored events for each request
// and reports the outcome to the callback.
class h_2 : Runnable {
    /**
     * Only the constructors set this, to 0 or 1, and run() treats any value other than 0 as the
     * counting job.
     */
    @JvmField
    val kind: Int

    @JvmField
    val owner: Any?

    @JvmField
    val payload: Any?

    @JvmField
    val extra: Any?

    @JvmField
    val enabled: Boolean

    constructor(
        coordinator: SessionReportingCoordinator?,
        event: CrashlyticsReport.Session.Event?,
        metadata: EventMetadata?,
        enabled: Boolean
    ) {
        this.kind = 0
        this.owner = coordinator
        this.payload = event
        this.extra = metadata
        this.enabled = enabled
    }

    /**
     * Here enabled switches between summing raw counts and the ordered yes/no check.
     */
    constructor(
        searchRequests: Array<SearchRequest>,
        enabled: Boolean,
        eventHistoryStore: EventHistoryStore,
        resultCallback: ResultCallback<Int?>
    ) {
        this.kind = 1
        this.owner = searchRequests
        this.enabled = enabled
        this.payload = eventHistoryStore
        this.extra = resultCallback
    }

    override fun run() {
        when (kind) {
            0 -> SessionReportingCoordinator.a(
                owner as SessionReportingCoordinator?,
                payload as CrashlyticsReport.Session.Event?,
                extra as EventMetadata?,
                enabled
            )
            else -> {
                @Suppress("UNCHECKED_CAST")
                val searchRequests = owner as Array<SearchRequest>
                val eventHistoryStore = payload as EventHistoryStore
                @Suppress("UNCHECKED_CAST")
                val resultCallback = extra as ResultCallback<Int?>
                // maxTime is null until a request is counted, and then it holds that request's
                // newest timestamp.
                var maxTime: Long? = null
                var innerErrorOccurred = false
                var totalEvents = 0
                for (next in searchRequests) {
                    val logTime = EventDatabases.parseHash(next.hash, null)
                    // With enabled set, a previous newest of 1500 and a start of 1000 give a lower
                    // bound of 1500; otherwise the bound is always next.start.
                    val maxTimeResolved = if (enabled && maxTime != null) Math.max(maxTime, next.start) else next.start
                    val historyDatabase = eventHistoryStore.useCase
                    var resolvedEnd = next.end
                    // An end of 0 means open-ended, so the current time becomes the upper bound.
                    if (resolvedEnd == 0L) {
                        resolvedEnd = System.currentTimeMillis()
                    }
                    // Opening, querying and closing the shared database field all happen under one
                    // lock, so other holders of the lock cannot interleave.
                    val logCount: EventCountResult? = synchronized(historyDatabase.lock) {
                        try {
                            val path = (historyDatabase.file as File).path
                            historyDatabase.database = EventDatabases.openDatabase(2, path)
                            val whereArgs = arrayOf(logTime.toString(), maxTimeResolved.toString(), resolvedEnd.toString())
                            (historyDatabase.database as SQLiteDatabase?)
                                ?.rawQuery(
                                    "SELECT COUNT(*) as count, min(timestamp) as oldest, max(timestamp) as newest FROM Events WHERE eventHash = ? AND timestamp >= ? AND timestamp <= ?",
                                    whereArgs
                                )
                                ?.use { cursor ->
                                    cursor.moveToFirst()
                                    // An aggregate query returns exactly one row, so moveToFirst
                                    // lands on it.
                                    EventCountResult(cursor.getInt(0), cursor.getLong(1), cursor.getLong(2))
                                }
                        } catch (exception: Exception) {
                            exception.localizedMessage ?: exception.message
                            Logger2.instance.logger
                            null
                        } finally {
                            // The database is closed after every request, whether the query
                            // succeeded or failed.
                            historyDatabase.closeDatabase()
                        }
                    }
                    searchRequests.hashCode()
                    Logger2.instance.logger
                    // A failed request sets the error flag, but the remaining requests are still
                    // queried.
                    if (logCount == null) {
                        innerErrorOccurred = true
                    } else if (!enabled || logCount.count != 0) {
                        maxTime = logCount.newest
                        totalEvents += logCount.count
                    }
                }
                // Any failure gives -1. With enabled set, the result is 1 when the summed count
                // equals the number of requests: counts 1,1,1 or 2,0,1 for three requests both
                // give 1, and an empty array gives 0 == 0, so also 1. Otherwise it is 0. Without
                // enabled, the raw sum is returned.
                val result: Int = if (innerErrorOccurred) {
                    -1
                } else if (enabled && totalEvents == searchRequests.size) {
                    1
                } else if (enabled && totalEvents != searchRequests.size) {
                    0
                } else {
                    totalEvents
                }
                // Exceptions thrown by the callback are caught, so they do not escape run().
                try {
                    resultCallback.onResult(result)
                } catch (e: Exception) {
                    e.toString()
                    Logger2.instance.logger
                }
            }
        }
    }
}
