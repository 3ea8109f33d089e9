/*
 * Holds the shared state for sensor-driven auto-rotation. Construction registers
 * RotationSensorListener for both sensors and launches OrientationCollector on the given scope, so
 * work starts at once. The listener writes readings into the arrays here and publishes angles
 * through orientationFlow. The collector reads orientationState and lets AutoRotateCoroutine read
 * and update the angle window fields. release() stops both the sensor callbacks and the collecting
 * job.
 */
package app.fullscreen.controls

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import androidx.lifecycle.LifecycleCoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Reads the accelerometer and magnetometer, publishes the device orientation angles
 * and lets [AutoRotateCoroutine] adjust the requested orientation of [listener].
 */
class OrientationController(
    val context: Context,
    val lifecycleOwner: LifecycleCoroutineScope,
    val listener: RotationHost
) {
    // Orientation angles StateFlow
    private val _orientationState = MutableStateFlow<OrientationAngles?>(null)
    val orientationState: StateFlow<OrientationAngles?> = _orientationState
    /**
     * Exposes the same mutable flow as orientationState so that RotationSensorListener can write
     * new values.
     */
    val orientationFlow: MutableStateFlow<OrientationAngles?> get() = _orientationState

    /**
     * Cleared by release(); afterwards rotate returns before changing anything.
     */
    var autoRotateEnabled: Boolean = true

    // Sensor state
    val accelerometerValues = FloatArray(3)
    val magnetometerValues = FloatArray(3)
    val rotationMatrix = FloatArray(9)
    val orientationAngles = FloatArray(3)

    /**
     * Degree windows read by AutoRotateCoroutine: lowAngle and highAngle while landscape is
     * requested, and the near pair while portrait is requested, each allowing 15 degrees either
     * side.
     */
    var lowAngle = -90
    var highAngle = 90
    var nearHighAngle = 180
    var nearLowAngle = 0

    val sensorManager: SensorManager? = context.getSystemService(Context.SENSOR_SERVICE) as? SensorManager
    val accelerometer: Sensor? = sensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
    /**
     * If the magnetic field lookup throws, the accelerometer is stored here instead.
     */
    val magnetometer: Sensor? = try {
        sensorManager?.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)
    } catch (_: Exception) {
        sensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
    }

    val rotationSensorListener: SensorEventListener = RotationSensorListener(this)

    private var collectJob: Job? = null

    init {
        // The last argument is the maximum report latency in microseconds (half a second), which
        // lets the system batch events.
        sensorManager?.registerListener(rotationSensorListener, accelerometer, SensorManager.SENSOR_DELAY_NORMAL, 500000)
        sensorManager?.registerListener(rotationSensorListener, magnetometer, SensorManager.SENSOR_DELAY_NORMAL, 500000)
        collectJob = lifecycleOwner.launch { OrientationCollector(this@OrientationController).collect() }
    }

    fun release() {
        autoRotateEnabled = false
        // Publishing null before cancelling makes any rotate step that runs meanwhile return at
        // once.
        _orientationState.value = null
        sensorManager?.unregisterListener(rotationSensorListener)
        try {
            collectJob?.cancel()
        } catch (_: Exception) {
        }
        collectJob = null
    }
}
