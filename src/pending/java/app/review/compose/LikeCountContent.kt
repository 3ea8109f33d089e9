/*
 * Captures one LikeCountOverlay call, including its count, liked state, click handler, styling and
 * Compose masks, and replays it when invoked with a composer.
 */
package app.review.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.ui.modifier.Modifier2
import jp.co.valvilio.travel.andro.design.foundation.component.LikeToggleColors
import kotlin.Unit
import kotlin.jvm.functions.Function2

class LikeCountContent(
    val count: Int,
    val liked: Boolean,
    val onClick: () -> Unit,
    val modifier: Modifier2?,
    val size: Float,
    val colors: LikeToggleColors?,
    val changedFlags: Int,
    val defaultFlags: Int,
) : Function2<Composer?, Int, Unit> {

    /**
     * The incoming changed value is unused. The stored mask gets its low bit set, so the replayed
     * overlay does not skip.
     */
    override fun invoke(composer: Composer?, changed: Int): Unit {
        LikeCountOverlay(
            count,
            liked,
            onClick,
            modifier,
            size,
            colors,
            composer,
            updateChangedFlags(changedFlags or 0x1),
            defaultFlags,
        )
    }
}
