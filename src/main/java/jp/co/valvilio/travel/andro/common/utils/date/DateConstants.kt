package jp.co.valvilio.travel.andro.common.utils.date

/**
 * Booking max length of stay allowed in days
 */
internal const val BOOKING_MAX_DAYS_FOR_STAY = 100

/**
 * Booking max number of months ahead allowed for IN dates
 */
internal const val BOOKING_MAX_MONTHS_AHEAD = 24
