package options

/**
 * Player status posted through PlayerStatusBus: the Option* singletons and [ErrorState].
 */
abstract class PlaybackState
