/*
 * Wraps a click callback so that invoking it either calls the callback directly or passes it to
 * one of three helper functions, depending on the kind number.
 */
package app.provider

import jp.co.valvilio.travel.andro.design.foundation.component.search.bridgeResearchInputClickLambda
import jp.co.valvilio.travel.andro.design.foundation.component.search.bridgeSearchInputClickLambda
import jp.co.valvilio.travel.andro.design.foundation.component.search.clickLambda

class ClickForwarder(
    val onClick: () -> Unit,
    val kind: Int,
) : () -> Unit {
    @Suppress("CyclomaticComplexMethod", "kotlin:S6514")
    override fun invoke() {
        // Only kinds 5, 6 and 7 route through clickLambda, bridgeSearchInputClickLambda and
        // bridgeResearchInputClickLambda; every other value, including ones above 28 or below 0,
        // calls onClick directly, so a kind that needs other handling needs its own branch.
        when (kind) {
            0 -> onClick()
            1 -> onClick()
            2 -> onClick()
            3 -> onClick()
            4 -> onClick()
            5 -> clickLambda(onClick)
            6 -> bridgeSearchInputClickLambda(onClick)
            7 -> bridgeResearchInputClickLambda(onClick)
            8 -> onClick()
            9 -> onClick()
            10 -> onClick()
            11 -> onClick()
            12 -> onClick()
            13 -> onClick()
            14 -> onClick()
            15 -> onClick()
            16 -> onClick()
            17 -> onClick()
            18 -> onClick()
            19 -> onClick()
            20 -> onClick()
            21 -> onClick()
            22 -> onClick()
            23 -> onClick?.invoke()
            24 -> onClick?.invoke()
            25 -> onClick()
            26 -> onClick()
            27 -> onClick()
            28 -> onClick()
            else -> onClick()
        }
    }
}
