package app.reservation.ui

import player.PlayerController

class ReferenceForwarder(private val second: Int, val controller: PlayerController) :
    () -> Unit {

    /**
     * The result of isActive is discarded and second is never read.
     */
    override fun invoke() {
        this.controller.isActive()
    }
}
