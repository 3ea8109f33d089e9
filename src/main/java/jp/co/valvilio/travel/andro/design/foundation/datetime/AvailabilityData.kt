/*
 * Carries one day's available room count, price text and optional beforePrice.
 */
package jp.co.valvilio.travel.andro.design.foundation.datetime

public data class AvailabilityData(
    val availableRooms: Int,
    val price: String,
    val beforePrice: String?
)
