/*
 * Groups a date string with its available room count, a price and a nullable beforePrice.
 */
package jp.co.valvilio.travel.andro.common.utils.date

import jp.co.valvilio.travel.andro.currency.Money

data class DateRoom(
        val accommodationDate: String,
        val availableRooms: Int,
        val price: Money,
        val beforePrice: Money?,
)
