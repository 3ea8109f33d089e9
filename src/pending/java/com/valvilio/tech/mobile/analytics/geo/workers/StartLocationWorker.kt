package com.valvilio.tech.mobile.analytics.geo.workers

import V8.DefaultLogger
import X8.TimeOfDay
import android.content.Context
import android.support.v4.media.session.b_2
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.network.headers.requestLocationUpdates
import n4.Result
import o4.UniqueWorkEnqueuer
import o4.WorkManagerImpl
import s7.minutesBetween
import s7.toTimeOfDay
import java.util.Date

/**
 * Work to turn on location updates with the requested accuracy and time interval and to schedule
 * its next run.
 */
class StartLocationWorker(appContext: Context, workerParams: WorkerParameters)
    : Worker(appContext, workerParams) {
    override fun doWork(): Result {
        return try {
            val context = applicationContext
            // Accuracy 1 and a 300 interval are used when the input data omits them.
            val accuracy = inputData.getInt("key_accuracy", 1)
            val interval = inputData.getInt("key_timeInterval", 300)
            context.requestLocationUpdates(accuracy, interval)
            // To ensure the start location tracking happens once a day
            val currentMins = Date().toTimeOfDay()
            // Without input, the next start is scheduled for 00:00.
            val workAtHours = inputData.getInt("key_work_at_hr", 0).toUInt()
            val workAtMins = inputData.getInt("key_work_at_min", 0).toUInt()
            val workAtTime = TimeOfDay(workAtHours, workAtMins)
            val diffMins = minutesBetween(currentMins, workAtTime)
            // A zero or negative difference gets a full day (1440 minutes) added, so -30 becomes
            // 1410 and a run at exactly the target time schedules the next one for the following
            // day.
            val minsUntil = if (diffMins > 0) diffMins else diffMins + 24 * 60
            val startLocationUpdatesWorkRequest =
                    b_2.G(minsUntil, accuracy, interval, workAtTime)
            UniqueWorkEnqueuer(
                    WorkManagerImpl.getInstance(context),
                    "rat_tracker_location_start",
                    1,
                    listOf(startLocationUpdatesWorkRequest)
            ).enqueue()
            Result.success()
        } catch (e: Exception) {
            // If anything throws before enqueue, this worker leaves no next run scheduled, so the
            // daily chain stops.
            DefaultLogger(1).error(
                    e.message,
                    cause = e.cause
            )
            Result.failure()
        }
    }
}
