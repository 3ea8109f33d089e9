/*
 * Holds the arguments for one of two bar composables and calls that composable again with a given
 * Composer. The public constructor used, told apart only by where the Boolean sits, fixes kind.
 * invoke then dispatches on kind with the argument order that constructor took.
 */
package app.search.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import m0.Modifier2
import app.reservation.ui.ReservationDpDetailTopBar

/**
 * Restart lambda shared by [FiltersBottomBar] (kind 0) and
 * [ReservationDpDetailTopBar] (kind 1).
 */
class BottomBarLambda private constructor(
    val kind: Int,
    val firstCallback: () -> Unit,
    val secondCallback: () -> Unit,
    val flag: Boolean,
    val modifier: Modifier2,
    val changedFlags: Int,
    val defaultMask: Int
) : Function2<Composer, Int, Unit> {

    /**
     * Kind 0 takes both callbacks first and the flag third, matching FiltersBottomBar's parameter
     * order.
     */
    constructor(
        firstCallback: () -> Unit,
        secondCallback: () -> Unit,
        flag: Boolean,
        modifier: Modifier2,
        changedFlags: Int,
        defaultMask: Int
    ) : this(0, firstCallback, secondCallback, flag, modifier, changedFlags, defaultMask)

    /**
     * Kind 1 puts the flag between the callbacks, matching ReservationDpDetailTopBar; this order
     * is what lets overload resolution tell the two constructors apart.
     */
    constructor(
        firstCallback: () -> Unit,
        flag: Boolean,
        secondCallback: () -> Unit,
        modifier: Modifier2,
        changedFlags: Int,
        defaultMask: Int
    ) : this(1, firstCallback, secondCallback, flag, modifier, changedFlags, defaultMask)

    /**
     * Both branches pass the stored changedFlags with the lowest bit set and run through
     * updateChangedFlags, plus the stored defaultMask unchanged.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // Only 0 and 1 can be stored, so the else branch receives kind 1.
        when (kind) {
            0 -> FiltersBottomBar(
                firstCallback,
                secondCallback,
                flag,
                modifier,
                composer,
                updateChangedFlags(changedFlags or 0x1),
                defaultMask
            )
            else -> ReservationDpDetailTopBar(
                firstCallback,
                flag,
                secondCallback,
                modifier,
                composer,
                updateChangedFlags(changedFlags or 0x1),
                defaultMask
            )
        }
    }
}
