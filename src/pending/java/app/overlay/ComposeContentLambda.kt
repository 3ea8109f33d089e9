/*
 * Wraps one of four composable calls in a (Composer, Int) function object: caseIndex picks the
 * call, capturedValue is cast to that call's argument type, and changed is passed on as the
 * recomposition flags.
 */
package app.overlay

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.di.OneAppScreen
import app.provider.HotelMapScreens
import app.reservation.ui.MealInfoLayouts

class ComposeContentLambda(
    val changed: Int,
    val caseIndex: Int,
    val capturedValue: Any?,
) : (Composer, Int) -> Any? {

    override fun invoke(composer: Composer, force: Int): Any? = when (caseIndex) {
        0 -> ClusterMap.Content(capturedValue as A8.d_2, composer, changed)
        1 -> OneAppScreen.BottomBarWrapper(capturedValue as E3.T, composer, changed)
        2 -> {
            // Case 2 and the last branch set the low bit of changed and pass it through
            // updateChangedFlags, then return Unit. Cases 0 and 1 pass changed unchanged and
            // return whatever their call returns.
            HotelMapScreens.ZoomIndicator(capturedValue as E8.i_2, composer, updateChangedFlags(changed or 1))
            Unit
        }
        else -> {
            MealInfoLayouts.MealInfoPerDayArea(capturedValue as qe.c_2, composer, updateChangedFlags(changed or 1))
            Unit
        }
    }
}
