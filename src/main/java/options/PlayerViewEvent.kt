package options

/**
 * What the video player view reports to its host (playback, controls, rotation and size changes).
 */
enum class PlayerViewEvent {
    INITIALIZED,
    BUFFERING,
    PLAY,
    PAUSE,
    PLAY_END,
    ERROR,
    MUTE,
    UNMUTE,
    SEEK_FORWARD,
    SEEK_BACKWARD,
    ROTATE_LANDSCAPE,
    ROTATE_PORTRAIT,
    EXPAND,
    SHRINK,
}

/**
 * Receives the player view's events.
 */
typealias PlayerViewEventListener = (PlayerViewEvent) -> Unit
