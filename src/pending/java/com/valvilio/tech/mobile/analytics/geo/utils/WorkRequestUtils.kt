package com.valvilio.tech.mobile.analytics.geo.utils

import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.workDataOf

import com.valvilio.tech.mobile.analytics.geo.data.GeoTime
import com.valvilio.tech.mobile.analytics.geo.workers.StartLocationWorker
import com.valvilio.tech.mobile.analytics.geo.workers.StopLocationWorker

import java.util.concurrent.TimeUnit

/**
 * One-time request that waits intervalMins minutes before running; for example, 90 waits an hour
 * and a half. The start time travels as separate hour and minute values.
 */
internal fun startLocationWork(
    intervalMins: Long,
    accuracyVal: Int,
    timeIntervalVal: Int,
    startTime: GeoTime
) = OneTimeWorkRequestBuilder<StartLocationWorker>()
    .setInitialDelay(intervalMins, TimeUnit.MINUTES)
    .setInputData(
        workDataOf(
            "key_accuracy" to accuracyVal,
            "key_timeInterval" to timeIntervalVal,
            "key_work_at_hr" to startTime.hours,
            "key_work_at_min" to startTime.minutes
        )
    )
    .addTag("rat_tracker_location_start")
    .build()

/**
 * The stop request carries only the stop hour and minute. Its own tag lets stop requests be
 * queried or cancelled apart from start requests.
 */
internal fun stopLocationWork(
    intervalMins: Long,
    stopTime: GeoTime
) = OneTimeWorkRequestBuilder<StopLocationWorker>()
    .setInitialDelay(intervalMins, TimeUnit.MINUTES)
    .setInputData(
        workDataOf(
            "key_work_at_hr" to stopTime.hours,
            "key_work_at_min" to stopTime.minutes
        )
    )
    .addTag("rat_tracker_location_stop")
    .build()
