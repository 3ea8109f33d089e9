/*
 * A status-carrying policy type that is drawn on the plain card background.
 */
package app.ui2

data class Future(
    override val status: CancellableStatus,
) : StatusHolder
