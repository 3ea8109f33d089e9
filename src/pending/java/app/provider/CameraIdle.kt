/*
 * Idle wraps the map's camera position. Equality and hash code depend only on cameraPosition, so
 * two Idle values with equal positions compare equal and can be used as the same key.
 */
package app.provider

import com.google.android.gms.maps.model.CameraPosition

class Idle(
    val cameraPosition: CameraPosition
) : CameraIdle {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is Idle) {
            return false
        }

        if (this.cameraPosition != other.cameraPosition) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        var result = this.cameraPosition.hashCode()
        return result
    }

    override fun toString(): String {
        return "Idle(cameraPosition=$cameraPosition)"
    }
}
