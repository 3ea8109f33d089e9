package jp.co.valvilio.travel.andro.search.data

/** All children of the guests, as the property its callers read (the sum is GuestsKt's getKidsCount). */
val Guests.kidsCount: Int
    get() = getKidsCount()
