package jp.co.valvilio.travel.andro.search.data

/** All children of the guests (elementary students and infants of every meal/futon kind), written from its callers. */
val Guests.kidsCount: Int
    get() = nHighElementaryStudent + nLowElementaryStudent + nKidsMealFuton + nKidsMealOnly + nKidsFutonOnly + nKidsNone
