/*
 * Turns an integer kind into a no-argument action: kind 0 calls toConfirmScreen with false, and
 * every other kind calls it with true.
 */
package app.cancelcharge

class ToConfirmScreenAction(
    private val kind: Int,
    private val toConfirmScreen: (Boolean) -> Unit,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> toConfirmScreen(false)
            else -> toConfirmScreen(true)
        }
    }
}
