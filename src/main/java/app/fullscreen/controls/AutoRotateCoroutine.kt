/*
 * Turns a fixed portrait or landscape request back into a user-controlled one when the device's
 * roll nears a target angle. This happens only while the system auto-rotate setting is 1 and the
 * owner's autoRotateEnabled flag is true. The angle windows live on the shared
 * OrientationController. While the host requests neither portrait nor landscape, the windows are
 * recomputed from the display rotation and the configuration orientation, and later calls with a
 * fixed request read them. OrientationCollector calls rotate with each published OrientationAngles
 * value.
 */
package app.fullscreen.controls

import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Build
import android.provider.Settings
import android.view.Display
import android.view.Surface
import android.view.WindowManager
import kotlin.math.abs
import kotlin.math.floor

/**
 * Applies the auto-rotate decision to [RotationHost.requestedOrientation] when the
 * system auto-rotate setting is on.
 */
class AutoRotateCoroutine(private val owner: OrientationController) {
    /**
     * A null angle set, as published at start and after release, ends the call without touching
     * the host.
     */
    suspend fun rotate(orientation: OrientationAngles?) {
        if (orientation == null) return
        val o = owner
        // The default of 0 means a missing setting counts as off.
        val setting = Settings.System.getInt(o.context.contentResolver, Settings.System.ACCELEROMETER_ROTATION, 0)
        if (setting != 1) return
        if (!o.autoRotateEnabled) return
        // Converts roll from radians to whole degrees, flooring before taking the absolute value:
        // roll 1.6 gives 91.67, which floors to 91; roll -1.6 gives -91.67, which floors to -92
        // and becomes 92.
        val angle = abs(floor(Math.toDegrees(orientation.roll.toDouble())).toInt())
        val requestedOrientation = o.listener.getRequestedOrientation()
        // Windows are recomputed only while neither fixed orientation is requested; the checks
        // below then use whatever values were last stored on the owner.
        if (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT != requestedOrientation &&
            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE != requestedOrientation
        ) {
            val configuration = o.context.resources.configuration
            val windowManager = o.context.getSystemService(Context.WINDOW_SERVICE) as? WindowManager
            // From API 30 the context's own display is used, otherwise the window manager's
            // default display. A null display matches neither rotation branch, so the stored
            // windows stay unchanged.
            val display: Display? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) o.context.display else windowManager?.defaultDisplay
            // In rotations 0 and 180, a portrait configuration puts the near window at 0/180 and
            // the landscape window at 90/-90, and a landscape configuration swaps them; the 90/270
            // branch below mirrors this.
            if (display?.rotation == Surface.ROTATION_0 || (display?.rotation == Surface.ROTATION_180)) {
                when (configuration.orientation) {
                    Configuration.ORIENTATION_PORTRAIT -> {
                        o.nearLowAngle = 0; o.nearHighAngle = 180
                        o.lowAngle = 90;    o.highAngle = -90
                    }
                    Configuration.ORIENTATION_LANDSCAPE -> {
                        o.nearLowAngle = 90;    o.nearHighAngle = -90
                        o.lowAngle = 0;         o.highAngle = 180
                    }
                }
            } else if (display?.rotation == Surface.ROTATION_90 || (display?.rotation == Surface.ROTATION_270)) {
                when (configuration.orientation) {
                    Configuration.ORIENTATION_PORTRAIT -> {
                        o.nearLowAngle = 90;    o.nearHighAngle = -90
                        o.lowAngle = 0;         o.highAngle = 180
                    }
                    Configuration.ORIENTATION_LANDSCAPE -> {
                        o.nearLowAngle = 0;     o.nearHighAngle = 180
                        o.lowAngle = 90;        o.highAngle = -90
                    }
                }
            }
        }
        // Any requested orientation other than portrait or landscape passes both checks, so USER
        // is only set while a fixed orientation is requested.
        if (requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                // This window is exclusive: with nearLowAngle 0, angles 0 to 14 match, and the
                // return keeps the second check from setting the same value again.
                if (o.nearLowAngle - 15 < angle && angle < (o.nearLowAngle + 15)) {
                    o.listener.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER); return
                }
                if (o.nearHighAngle - 15 < angle && angle < (o.nearHighAngle + 15)) {
                    o.listener.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER)
                }
            }
        } else {
            // This first landscape window is inclusive: with lowAngle 90, angles 75 through 105
            // match, while the second window stays exclusive.
            if (o.lowAngle - 15 <= angle && angle <= (o.lowAngle + 15)) {
                o.listener.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER); return
            }
            if (o.highAngle - 15 < angle && angle < (o.highAngle + 15)) {
                o.listener.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER)
            }
        }
    }
}
