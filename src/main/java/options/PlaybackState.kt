package options

/**
 * A player status posted on PlayerStatusBus: one of the Option* objects or ErrorState.
 */
abstract class PlaybackState
