/*
 * Packs the arguments of one of three composable calls into a two-argument function object and
 * replays that call when invoked. Each constructor fixes kind and stores its typed arguments in
 * the shared untyped fields. invoke casts them back according to kind, treats p0 as an o_2 and p1
 * as an Int, and forwards them together with the stored changed and defaults. The fields are typed
 * Any?, so only the constructor that set kind makes those casts succeed.
 */
package jp.co.valvilio.travel.andro.design.foundation.component.search

import D.L0_2
import W0.Z_2
import androidx.compose.runtime.o_2
import chip.ChipFilterState
import app.ui2.RoomFacilitiesComponentsKt
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import m0.s_2
import z0.g_2

// 可组合函数的重组回调，按 kind 分派到对应的组件
class ContentLambda : Function2<Any?, Any?, Any?> {
    /**
     * Only the three constructors assign kind (0, 1 or 2), so invoke's else branch handles kind 2
     * alone.
     */
    @JvmField val kind: Int
    @JvmField val index: Int
    @JvmField val value: Any?
    @JvmField val modifier: s_2?
    @JvmField val detail: Any?
    @JvmField val option: Any?
    @JvmField val action: Any?
    @JvmField val changed: Int
    @JvmField val defaults: Int

    /**
     * Kind 1: these arguments are replayed into SearchInputKt.restartSearchInput in the same
     * order.
     */
    constructor(
        index: Int,
        value: String?,
        modifier: s_2?,
        detail: g_2?,
        option: Int?,
        action: Function0<Unit>?,
        changed: Int,
        defaults: Int
    ) {
        kind = 1
        this.index = index
        this.value = value
        this.modifier = modifier
        this.detail = detail
        this.option = option
        this.action = action
        this.changed = changed
        this.defaults = defaults
    }

    /**
     * Kind 2: modifier comes fifth here and action holds a Float. invoke passes them to
     * RoomFacilitiesComponentsKt.FacilityGrid in this order.
     */
    constructor(
        index: Int,
        value: ChipFilterState?,
        detail: Z_2?,
        option: L0_2?,
        modifier: s_2?,
        action: Float?,
        changed: Int,
        defaults: Int
    ) {
        kind = 2
        this.index = index
        this.value = value
        this.detail = detail
        this.option = option
        this.modifier = modifier
        this.action = action
        this.changed = changed
        this.defaults = defaults
    }

    /**
     * Kind 0: modifier comes first, matching the parameter order of
     * CalendarInputKt.restartCalendarInput.
     */
    constructor(
        modifier: s_2?,
        index: Int,
        value: LocalDate?,
        detail: LocalDate?,
        option: DateTimeFormatter?,
        action: Function0<Unit>?,
        changed: Int,
        defaults: Int
    ) {
        kind = 0
        this.modifier = modifier
        this.index = index
        this.value = value
        this.detail = detail
        this.option = option
        this.action = action
        this.changed = changed
        this.defaults = defaults
    }

    override fun invoke(p0: Any?, p1: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = p0 as o_2?
                val changedFlags = p1 as Int
                return CalendarInputKt.restartCalendarInput(
                    modifier, index, value as LocalDate?, detail as LocalDate?, option as DateTimeFormatter?,
                    action as Function0<Unit>?, changed, defaults, composer, changedFlags
                )
            }
            1 -> {
                val composer = p0 as o_2?
                val changedFlags = p1 as Int
                return SearchInputKt.restartSearchInput(
                    index, value as String?, modifier, detail as g_2?, option as Int?,
                    action as Function0<Unit>?, changed, defaults, composer, changedFlags
                )
            }
            else -> {
                val composer = p0 as o_2?
                p1 as Int
                // These casts are to non-null types, so a kind 2 instance built with a null value,
                // detail or option fails here with an exception.
                val text = value as ChipFilterState
                val textStyle = detail as Z_2
                val textPaddingValues = option as L0_2
                // Unlike the other branches, this one casts p1 without using it. It derives the
                // flags from the stored changed with bit 0 set, then returns Unit instead of the
                // callee's result.
                val updatedChanged = androidx.compose.runtime.b_2.h(changed or 1)
                RoomFacilitiesComponentsKt.FacilityGrid(
                    index, text, textStyle, textPaddingValues, modifier, action as Float?, composer,
                    updatedChanged, defaults
                )
                return Unit
            }
        }
    }
}
