/*
 * Derives head counts from Guests: children sum all six child fields, and the total adds adults on
 * top.
 */
@file:JvmName("GuestsKt")

package jp.co.valvilio.travel.andro.search.data

fun Guests.getKidsCount(): Int {
    return this.nHighElementaryStudent + this.nLowElementaryStudent + this.nKidsMealFuton + this.nKidsMealOnly + this.nKidsFutonOnly + this.nKidsNone
}

fun Guests.getTotalGuests(): Int {
    // One adult with two children gives 3; nRooms is not counted.
    return getKidsCount() + this.nAdults
}
