/*
 * Constraint block that centers its composable on the parent horizontally and vertically, then
 * returns Unit.
 */
package jp.co.valvilio.travel.andro.design.foundation.map

import androidx.constraintlayout.compose.ConstrainScope

internal object TravelMapProviderPinStart : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope): Unit {
        scope.centerTo(scope.parent)
        return Unit
    }
}
