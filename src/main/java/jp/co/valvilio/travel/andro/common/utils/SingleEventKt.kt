/*
 * Wraps any receiver, null included, in a new unhandled SingleEvent.
 */
package jp.co.valvilio.travel.andro.common.utils

fun <T> T.toSingleEvent() = SingleEvent(this)
