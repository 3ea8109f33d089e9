package app.fullscreen.controls

/**
 * Owner whose requested screen orientation the auto-rotate logic reads and changes; an Activity
 * implements both methods.
 */
interface RotationHost {
    fun getRequestedOrientation(): Int

    fun setRequestedOrientation(requestedOrientation: Int)
}
