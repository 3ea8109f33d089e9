/*
 * A g2_2 subclass carrying one TravelError, which toString prints as Error(error=...).
 */
package app.reservation2

import com.google.android.gms.internal.measurement.g2_2

import jp.co.valvilio.travel.andro.common.error.TravelError

data class ErrorState3(val error: TravelError) : g2_2() {

    override fun toString(): String = "Error(error=$error)"
}
