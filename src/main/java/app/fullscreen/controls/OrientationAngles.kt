package app.fullscreen.controls

/**
 * Device orientation angles in radians, as SensorManager.getOrientation gives them.
 */
data class OrientationAngles(val azimuth: Float, val pitch: Float, val roll: Float)
