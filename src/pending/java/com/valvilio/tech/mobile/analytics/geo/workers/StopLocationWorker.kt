package com.valvilio.tech.mobile.analytics.geo.workers

import J7.ApiCallBuilder
import V8.DefaultLogger
import X8.TimeOfDay
import android.content.Context
import android.support.v4.media.session.b_2
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.network.headers.createLocationPendingIntent
import n4.Result
import n7.PendingIntentRequest
import o4.UniqueWorkEnqueuer
import o4.WorkManagerImpl
import r7.FusedLocationClientProvider
import s7.minutesBetween
import s7.toTimeOfDay
import java.util.Date

/**
 * Work to turn off location updates and to schedule its next run.
 */
class StopLocationWorker(appContext: Context, workerParams: WorkerParameters)
    : Worker(appContext, workerParams) {
    override fun doWork(): Result {
        return try {
            val context = applicationContext
            val pendingIntent = context.createLocationPendingIntent()
            val locationClient = FusedLocationClientProvider.getClient(context)
            // Stops the location updates delivered to the pending intent
            val removeUpdatesCall = ApiCallBuilder.builder()
            removeUpdatesCall.call = PendingIntentRequest(0, pendingIntent)
            removeUpdatesCall.methodKey = 2418
            locationClient.send(1, removeUpdatesCall.build())
            val currentMins = Date().toTimeOfDay()
            // Without input, the next stop is scheduled for 23:00.
            val workAtHours = inputData.getInt("key_work_at_hr", 23).toUInt()
            val workAtMins = inputData.getInt("key_work_at_min", 0).toUInt()
            val workAtTime = TimeOfDay(workAtHours, workAtMins)
            val diffMins = minutesBetween(currentMins, workAtTime)
            // A zero or negative difference gets a full day (1440 minutes) added, e.g. -15 becomes
            // 1425, so the next run lands on the following day.
            val minsUntil = if (diffMins > 0) diffMins else diffMins + 24 * 60
            val endLocationUpdatesWorkRequest =
                    b_2.H(minsUntil, workAtTime)
            UniqueWorkEnqueuer(
                    WorkManagerImpl.getInstance(context),
                    "rat_tracker_location_stop",
                    1,
                    listOf(endLocationUpdatesWorkRequest)
            ).enqueue()
            Result.success()
        } catch (e: Exception) {
            // If anything throws before enqueue, this worker leaves no next run scheduled, so the
            // daily stop chain ends.
            DefaultLogger(1).error(
                    e.message,
                    cause = e.cause
            )
            Result.failure()
        }
    }
}
