/*
 * Runs one navigator call chosen by kind when invoked. Kind 1 releases a command built for the
 * nickname-update destination with an empty nickname, kinds 0, 2 and 3 call isActive, and any
 * other kind calls isReady.
 */
package app.booking

import app.review.edit.NickNameArgs
import app.review.nav.UpdateNicknameScreenDestination

class NavigatorCallback(
    private val navigator: PlayerController,
    private val kind: Int
) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> navigator.isActive()
            1 -> {
                val command = UpdateNicknameScreenDestination.invoke(NickNameArgs(""))
                navigator.release(command)
            }

            2 -> navigator.isActive()
            3 -> navigator.isActive()
            else -> navigator.isReady()
        }
    }
}
