/*
 * Composable slot body for a plan card. It reads the expanded flag, remembers a toggle and a
 * wrapped plan-click callback, then renders ProviderPlanCardRooms with the captured plan, price,
 * guest and stay data. The toggle and the callback each sit in their own replace group, so their
 * remembered slots stay apart.
 */
package app.provider

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import callbacks.PlanClickCallback
import java.time.Duration
import jp.co.valvilio.travel.andro.search.data.Guests
import provider.ProviderInfo
import slots.SlotContentLambda

class TravelCardContent(
    val planId: Long,
    val planName: String,
    val roomSelection: RoomSelection?,
    val providerInfo: ProviderInfo?,
    val isMember: Boolean,
    val isSelected: Boolean,
    val priceRange: Pair<Int, Int>?,
    val guests: Guests?,
    val stayDuration: Duration?,
    val onRoomClick: (Any?, Any?) -> Unit,
    val onDetailClick: () -> Unit,
    val onPlanClick: (Any?, Any?) -> Unit,
    val onSelectDate: (Any?) -> Unit,
    val onSelectGuests: (Any?) -> Unit,
    val onSelectRooms: (Any?) -> Unit,
    val onSelectVacancy: (Any?) -> Unit,
    val selectedDate: MutableState<Boolean>,
    val isExpanded: MutableState<Boolean>,
    val content: Function3<Any?, Composer, Int, Unit>
) : Function3<D.I_2, Composer, Int, Unit> {
    override fun invoke(
        scope: D.I_2,
        composer: Composer,
        changed: Int
    ) {
        // Skips only when the masked flags equal 16 and the composer allows skipping. For example,
        // changed 16 masks to 16 and may skip, while changed 17 masks to 17 and always runs.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // Reading value here subscribes this body to isExpanded, so a toggle recomposes it.
        val expanded = isExpanded.value
        composer.startReplaceGroup(-2068459953)
        var toggleExpanded = composer.rememberedValue()
        // The toggle is remembered with no key, so it keeps the isExpanded captured on the first
        // composition.
        if (toggleExpanded === Composer.Empty) {
            toggleExpanded = { isExpanded.value = !isExpanded.value }
            composer.updateRememberedValue(toggleExpanded)
        }
        val onToggleExpanded = toggleExpanded as () -> Unit
        composer.endReplaceGroup()
        // slotContent is rebuilt on every run, not remembered.
        val slotContent = SlotContentLambda(3, content, roomSelection)
        composer.startReplaceGroup(-2068450212)
        val onPlanClick = this.onPlanClick
        val planClickChanged = composer.changed(onPlanClick)
        var planClick = composer.rememberedValue()
        // The wrapper is rebuilt only when composer.changed reports a different onPlanClick, or on
        // the first composition.
        if (planClickChanged || planClick === Composer.Empty) {
            planClick = PlanClickCallback(onPlanClick, 4)
            composer.updateRememberedValue(planClick)
        }
        val onPlanClickCallback = planClick as Function2<Any?, Any?, Unit>
        composer.endReplaceGroup()
        // The incoming changed value is not forwarded; ProviderPlanCardRooms receives fixed flag
        // values.
        ProviderPlanCardRooms(
            planId,
            planName,
            roomSelection,
            providerInfo,
            isMember,
            isSelected,
            priceRange,
            guests,
            stayDuration,
            expanded,
            onRoomClick,
            onToggleExpanded,
            onDetailClick,
            slotContent,
            onPlanClickCallback,
            onSelectDate,
            onSelectGuests,
            onSelectRooms,
            onSelectVacancy,
            composer,
            153096704,
            48
        )
    }
}
