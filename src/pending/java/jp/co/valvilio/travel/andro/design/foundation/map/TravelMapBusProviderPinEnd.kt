/*
 * Function object of type (ConstrainScope) -> Unit that passes the given scope and its parent to
 * ConstrainScope.a.
 */
package jp.co.valvilio.travel.andro.design.foundation.map

import androidx.constraintlayout.compose.ConstrainScope

internal object TravelMapBusProviderPinEnd : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope): Unit {
        ConstrainScope.a(scope, scope.parent)
        return Unit
    }
}
