package options

/**
 * Receives [PlayerViewEvent]s; callers also invoke it as a function.
 */
fun interface PlayerViewEventListener {
    fun onPlayerViewEvent(event: PlayerViewEvent)

    operator fun invoke(event: PlayerViewEvent) = onPlayerViewEvent(event)
}
