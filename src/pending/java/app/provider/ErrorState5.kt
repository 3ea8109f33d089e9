/*
 * Wraps a TravelError as an Airline value with data-class equality.
 */
package app.provider

import jp.co.valvilio.travel.andro.common.error.TravelError

private data class Error(
    val error: TravelError,
): Airline
