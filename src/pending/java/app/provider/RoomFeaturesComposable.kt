/*
 * Stores every argument of a ProviderRoomFeatures call, plus its change and default flags, so the
 * same call can be replayed later with a new Composer.
 */
package app.provider

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import model.BathroomType
import provider.data.RoomSizeUnit
import provider.data.RoomType
import ui.ViewModifier

/**
 * Calls [ProviderRoomFeatures] again with the captured arguments when its scope is recomposed.
 */
class RoomFeaturesComposable(
    val roomPlan: RoomType,
    val price: Double?,
    val featureSet: RoomSizeUnit,
    val adultCount: Int,
    val childCount: Int,
    val bathroomType: BathroomType,
    val showPrice: Boolean,
    val hasBreakfast: Boolean,
    val modifier: ViewModifier,
    val changedFlags: Int,
    val defaultFlags: Int
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // The stored changedFlags get their lowest bit set and then pass through
        // updateChangedFlags, while defaultFlags go through unchanged; for example, stored flags 6
        // become 7 before that call.
        ProviderRoomFeatures(
            roomPlan,
            price,
            featureSet,
            adultCount,
            childCount,
            bathroomType,
            showPrice,
            hasBreakfast,
            modifier,
            composer,
            updateChangedFlags(changedFlags or 1),
            defaultFlags
        )
    }
}
