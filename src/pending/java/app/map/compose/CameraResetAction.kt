package app.map.compose

import s7.b_2

/**
 * Marks the camera as no longer moving and stores the map's current camera position.
 */
public class CameraResetAction(val holder: GoogleMapState) : b_2 {

    /**
     * The moving flag is cleared first, then the stored position is replaced with the one read
     * from the map.
     */
    override fun a() {
        holder.cameraPositionState.isMoving.value = false
        holder.cameraPositionState.position = holder.map.b()
    }
}
