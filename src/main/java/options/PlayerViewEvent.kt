package options

/**
 * Events a player view reports to its [PlayerViewEventListener].
 */
enum class PlayerViewEvent {
    INITIALIZED,
    BUFFERING,
    PLAY,
    PAUSE,
    PLAY_END,
    MUTE,
    UNMUTE,
    SEEK_FORWARD,
    SEEK_BACKWARD,
    ROTATE_LANDSCAPE,
    ROTATE_PORTRAIT,
    EXPAND,
    SHRINK,
    ERROR,
}
