package jp.co.valvilio.travel.andro.common.extension

/** null as 0 (the review score's star counts). */
fun Int?.orZero(): Int = this ?: 0
