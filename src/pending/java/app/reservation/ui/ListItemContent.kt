/*
 * Restart callback for OfficeMapArea.ListItem_bgoqz44. It keeps every argument of one call and,
 * when invoked with a Composer, replays that call with the same values and the same defaults mask;
 * the second invoke argument is not read.
 */
package app.reservation.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt

class ListItemContent(
    val label: String,
    val text: String?,
    val style: m0.s_2?,
    val id: Long,
    val icon: z0.g_2?,
    val trailing: W0.Z_2?,
    val startIndex: Int,
    val endIndex: Int,
    val enabled: Boolean,
    val selected: Boolean,
    val shape: D.L0_2?,
    val onClick: Function0<*>?,
    val onLongClick: Function0<*>?,
    val changedFlags: Int,
    val changedFlags1: Int,
    val flags: Int,
) : Function2<Any?, Any?, Any?> {

    override fun invoke(o: Any?, o1: Any?): Any? {
        val composer = o as Composer
        val label = this.label
        // OR-ing 1 sets the lowest bit, so the replayed call is forced rather than skipped; the
        // second mask is only refreshed.
        val updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags or 1)
        val updatedFlags1 = RecomposeScopeImplKt.updateChangedFlags(changedFlags1)
        OfficeMapArea.ListItem_bgoqz44(
            label,
            text,
            style,
            id,
            icon,
            trailing,
            startIndex,
            endIndex,
            enabled,
            selected,
            shape,
            onClick,
            onLongClick,
            composer,
            updatedFlags,
            updatedFlags1,
            flags
        )
        return Unit
    }
}
