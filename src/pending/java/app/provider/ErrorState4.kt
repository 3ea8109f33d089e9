/*
 * Wraps a TravelError as a value whose equality and hash depend only on that error.
 */
package app.provider

import jp.co.valvilio.travel.andro.common.error.TravelError

class ErrorState4(val error: TravelError) : BookingStepTwoParams {
    override operator fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ErrorState4) return false
        if (error != other.error) return false
        return true
    }

    override fun hashCode(): Int {
        var result = error.hashCode()
        return result
    }

    /**
     * The text reads Error, not the class name.
     */
    override fun toString(): String {
        return "Error(error=$error)"
    }
}
