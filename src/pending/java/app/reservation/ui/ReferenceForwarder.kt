/*
 * When invoked, calls isActive on the DestinationsNavigator given at construction.
 */
package app.reservation.ui

import com.ramcosta.composedestinations.navigation.DestinationsNavigator

class ReferenceForwarder(private val second: Int, val controller: DestinationsNavigator) :
    () -> Unit {

    override fun invoke() {
        this.controller.isActive()
    }
}
