/*
 * Holds every argument of a DPCarListItem call so the call can be run again later as a
 * two-argument function whose first argument is the Composer.
 */
package app.reservation.ui

import D.L0_2
import W0.Z_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import z0.g_2

class CarListItemContent(
    val label: String,
    val subtitle: String,
    val modifier: Modifier?,
    val backgroundColor: Color,
    val icon: g_2,
    val shape: Z_2?,
    val titleResId: Int,
    val textResId: Int,
    val checked: Boolean,
    val enabled: Boolean,
    val listItemData: L0_2?,
    val onClick: Function0<Unit>?,
    val changedBits: Int,
    val changedBits2: Int,
    val defaultBits: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Sets the lowest bit of the first changed mask before updateChangedFlags. The second
        // argument p2 is ignored, and a non-Composer p1 makes the cast throw ClassCastException.
        DPCarListItem(label, subtitle, modifier, backgroundColor, icon, shape, titleResId, textResId, checked, enabled, listItemData, onClick, p1 as Composer, updateChangedFlags(changedBits or 1), updateChangedFlags(changedBits2), defaultBits)
        // Function2<Any?, Any?, Any?> needs a value back, so Unit is returned.
        return Unit
    }
}
