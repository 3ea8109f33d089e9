/*
 * Lets empty strings and nulls count alike in ActionParameters.
 */
package com.valvilio.tech.mobile.analytics.geo.data

/**
 * Changes the receiver in place, turning each empty field into null. Returns the same instance, or
 * null for a null receiver.
 */
internal fun ActionParameters?.clearEmptyFields(): ActionParameters? =
    this.apply {
        this?.actionDuration = this?.actionDuration?.ifEmpty { null }
        this?.actionId = this?.actionId?.ifEmpty { null }
        this?.additionalLog = this?.additionalLog?.ifEmpty { null }
        this?.actionType = this?.actionType?.ifEmpty { null }
        this?.actionLog = this?.actionLog?.ifEmpty { null }
    }

/**
 * True for a null receiver or when all fields are null. Call clearEmptyFields first so empty
 * strings also count.
 */
internal fun ActionParameters?.isEmpty(): Boolean =
    this?.actionDuration == null && this?.actionId == null &&
        this?.additionalLog == null && this?.actionType == null &&
        this?.actionLog == null
