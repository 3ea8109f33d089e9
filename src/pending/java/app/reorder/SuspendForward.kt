/*
 * Exposes a forward move as a no-argument suspending function value.
 */
package app.reorder

/**
 * Invokes [ReorderController.move] with [Direction.FORWARD].
 */
internal class SuspendForward(private val owner: ReorderController) : suspend () -> Unit {
    override suspend operator fun invoke() {
        // Suspends until move returns.
        owner.move(direction = Direction.FORWARD)
    }
}
