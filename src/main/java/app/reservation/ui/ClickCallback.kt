/*
 * Wraps an action as a function object; every invoke runs the action once, whatever kind holds.
 */
package app.reservation.ui

class ClickCallback(
    val action: () -> Unit,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> { action() }
            1 -> { action() }
            2 -> { action() }
            3 -> { action() }
            4 -> { action() }
            else -> { action() }
        }
    }
}
