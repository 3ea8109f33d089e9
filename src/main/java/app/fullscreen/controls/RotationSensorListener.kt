package app.fullscreen.controls

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager

/**
 * Receives sensor updates and publishes the resulting orientation angles to
 * [OrientationController.orientationFlow].
 */
class RotationSensorListener(private val orientation: OrientationController) : SensorEventListener {
    override fun onSensorChanged(event: SensorEvent?) {
        event ?: return
        val o = orientation
        when (event.sensor) {
            // Each sensor overwrites only its own buffer, so every update combines it with the
            // last reading of the other sensor.
            o.accelerometer -> System.arraycopy(event.values, 0, o.accelerometerValues, 0, o.accelerometerValues.size)
            o.magnetometer -> System.arraycopy(event.values, 0, o.magnetometerValues, 0, o.magnetometerValues.size)
        }
        // The matrix is computed on every event from either sensor, using the latest stored values
        // of both; the angles are derived only when that computation succeeds.
        if (!SensorManager.getRotationMatrix(o.rotationMatrix, null, o.accelerometerValues, o.magnetometerValues)) return
        SensorManager.getOrientation(o.rotationMatrix, o.orientationAngles)
        // The angles are copied into a new object because the orientationAngles array is reused on
        // every event.
        o.orientationFlow.value = OrientationAngles(o.orientationAngles[0], o.orientationAngles[1], o.orientationAngles[2])
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) = Unit
}
