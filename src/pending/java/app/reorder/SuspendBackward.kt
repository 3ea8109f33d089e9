/*
 * Exposes a backward move as a no-argument suspending function value.
 */
package app.reorder

/**
 * Invokes [ReorderController.move] with [Direction.BACKWARD].
 */
internal class SuspendBackward(private val owner: ReorderController) : suspend () -> Unit {
    override suspend operator fun invoke() {
        // Suspends until move returns.
        owner.move(direction = Direction.BACKWARD)
    }
}
