/*
 * Function object for composable content that renders one of three widgets: a chip flow row, a
 * filter chip bar or a search input. Which one depends on the public constructor that built it.
 * Each constructor stores its arguments and a variant number of 0, 1 or 2 in the private primary
 * constructor, and fields it does not use stay null or zero. invoke receives the Composer as its
 * first argument and forwards the stored values and change flags to the matching render function.
 */
package app.search.filter

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import chips.renderFilterChipBar
import filters.ChipFilterState
import jp.co.valvilio.travel.andro.design.foundation.component.search.renderSearchInput
import ui.UiModifier
import visual.IconSource

/**
 * The non-null assertions in invoke hold only because each public constructor sets every field its
 * own branch reads, so a new variant must set all the fields its branch uses.
 */
class FilterChipLambda private constructor(
    private val variant: Int,
    private val index: Int = 0,
    private val filters: ChipFilterState? = null,
    private val action: kotlin.Function<*>? = null,
    private val enabled: Boolean = false,
    private val modifier: UiModifier? = null,
    private val count: Int = 0,
    private val icon: IconSource? = null,
    private val label: String? = null,
    private val flags: Int = 0,
    private val changedFlags: Int = 0,
    private val onFilterButtonClick: kotlin.Function0<Unit>? = null
) : Function2<Any?, Any?, Any?> {

    /**
     * Variant 0 takes an action of type Function1<Int, Unit> and is rendered by ChipFilterFlowRow.
     */
    constructor(
        filters: ChipFilterState,
        onFilterButtonClick: kotlin.Function0<Unit>,
        action: kotlin.Function1<Int, Unit>,
        count: Int,
        enabled: Boolean,
        modifier: UiModifier,
        flags: Int,
        changedFlags: Int
    ) : this(
        variant = 0,
        filters = filters,
        onFilterButtonClick = onFilterButtonClick,
        action = action,
        count = count,
        enabled = enabled,
        modifier = modifier,
        flags = flags,
        changedFlags = changedFlags
    )

    // Constructor for variant 1
    constructor(
        filters: ChipFilterState,
        action: kotlin.Function3<*, *, *, *>,
        onFilterButtonClick: kotlin.Function0<Unit>,
        enabled: Boolean,
        count: Int,
        modifier: UiModifier,
        flags: Int,
        changedFlags: Int
    ) : this(
        variant = 1,
        filters = filters,
        action = action,
        onFilterButtonClick= onFilterButtonClick,
        enabled = enabled,
        count = count,
        modifier = modifier,
        flags = flags,
        changedFlags = changedFlags
    )

    /**
     * Variant 2 is the only one that sets index, icon and label, and it is rendered by
     * renderSearchInput.
     */
    constructor(
        modifier: UiModifier,
        icon: IconSource,
        index: Int,
        label: String,
        enabled: Boolean,
        action: kotlin.Function1<*, *>,
        flags: Int,
        changedFlags: Int
    ) : this(
        variant = 2,
        modifier = modifier,
        icon = icon,
        index = index,
        label = label,
        enabled = enabled,
        action = action,
        flags = flags,
        changedFlags = changedFlags
    )

    /**
     * The unchecked casts restore each action's function type, which the shared field holds only
     * as Function<*>.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // A first argument that is not a Composer throws ClassCastException before any branch
        // runs.
        val composer = p1 as Composer
        return when (variant) {
            0 -> {
                // This variant sets bit 0 of flags and passes them through
                // updateChangedFlags. It returns Unit explicitly.
                ChipFilterFlowRow(
                    filters!!,
                    onFilterButtonClick!!,
                    action as kotlin.Function1<Int, Unit>,
                    count,
                    enabled,
                    modifier!!,
                    composer,
                    updateChangedFlags(flags or 1),
                    changedFlags
                )
                Unit
            }
            1 -> {
                // As in variant 0, bit 0 is set before updateChangedFlags, so flags of 6 become 7.
                // Unlike variant 0, this branch returns renderFilterChipBar's own result.
                renderFilterChipBar(
                    filters!!,
                    action as kotlin.Function3<*, *, *, *>,
                    onFilterButtonClick!!,
                    enabled,
                    count,
                    modifier!!,
                    composer,
                    updateChangedFlags(flags or 1),
                    changedFlags
                )
            }
            else -> {
                // This branch passes flags and changedFlags unchanged, without setting bit 0. It
                // takes its final Int from the second invoke argument, so p2 must be a non-null
                // Int here.
                renderSearchInput(
                    modifier!!,
                    icon!!,
                    index,
                    label!!,
                    enabled,
                    action as kotlin.Function1<*, *>,
                    flags,
                    changedFlags,
                    composer,
                    p2 as Int
                )
            }
        }
    }
}
