/*
 * Stores the arguments of one composable call and replays them on invoke. The target depends on
 * type: 0 calls AddSnsLinkScreenContent, 1 calls CampaignUnitB and any other value calls
 * RoomListArea.
 */
package editprofile

import androidx.compose.runtime.Composable
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import campaign.CampaignUnitB
import kotlinx.collections.immutable.ImmutableList
import roomlist.RoomListArea

// Shared recomposition lambda; type selects which composable is re-invoked.
class SectionLambda(
    val items: ImmutableList<*>,
    val callback: (Any?) -> Unit,
    val modifier: Modifier,
    val changed: Int,
    val defaults: Int,
    val type: Int,
) {
    /**
     * The secondary constructor takes modifier before callback and fixes type to 1, so it always
     * targets CampaignUnitB.
     */
    constructor(items: ImmutableList<*>, modifier: Modifier, callback: (Any?) -> Unit, changed: Int, defaults: Int) : this(items, callback, modifier, changed, defaults, 1)

    @Composable
    operator fun invoke() {
        // Every type sets bit 0 of changed and passes it through updateChangedFlags.
        val flags = updateChangedFlags(changed or 1)
        when (type) {
            0 -> AddSnsLinkScreenContent(items, callback, modifier, flags, defaults)
            1 -> CampaignUnitB(items, modifier, callback, flags, defaults)
            else -> RoomListArea(items, callback, modifier, flags, defaults)
        }
    }
}
