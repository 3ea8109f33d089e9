/*
 * Acts as a restart function for several composables: a constructor stores up to three arguments,
 * a flag, two bit masks and a selector, and invoke later calls the composable that the selector
 * picks with those stored values. Each branch casts the stored fields to the types its callee
 * expects, so the value that selector holds decides how primary, secondary and modifierState must
 * have been typed when the object was built. The composer and its int come from the caller of
 * invoke. Most branches ignore that int, and only selectors 3 and 4 pass it on.
 */
package app.search.ui

import X.T4_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.bookmark.BookmarkTab
import bookmark.BookmarkTabs
import choice.ChoiceItem
import dialog.DialogOverlays
import hotel.OtherInfoSections
import hotel.YadoNewsContents
import jp.co.valvilio.travel.andro.design.foundation.component.RoomingModalKt
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSliderDefaults
import jp.co.valvilio.travel.andro.provider.data.YadoNewsListItem
import jp.co.valvilio.travel.andro.search.data.BaseFilter
import panel.PanelItem
import selection.ChoiceRows
import selection.ToggleRows
import toggle.ToggleItem
import widgets.PanelRows
import widgets.SelectorItem
import widgets.SelectorRows

/**
 * Restart lambda that re-invokes one of several composables, chosen by [selector].
 */
class ComposableInvoker : Function2<Composer, Int, Any?> {
    /**
     * Chooses the branch in invoke: 0 through 10 name specific composables, and any other value,
     * negatives included, reaches the dialog overlay branch.
     */
    val selector: Int
    val primary: Any?
    val secondary: Any?
    val modifierState: Any?
    val flag: Boolean
    /**
     * Passed to most callees unchanged, but branches 2, 5, 6 and the else branch first OR in 0x1
     * and pass the result through updateChangedFlags.
     */
    val changedBits: Int
    /**
     * Passed unchanged to every callee as its defaults mask.
     */
    val defaultBits: Int

    /**
     * Like the other three constructors, this one fills the same seven fields and differs only in
     * parameter order and declared types; here primary must be an Enum and secondary a Function1.
     */
    constructor(primary: Enum<*>, flag: Boolean, modifierState: Modifier, secondary: Function1<*, *>, changedBits: Int, defaultBits: Int, selector: Int) {
        this.selector = selector
        this.primary = primary
        this.flag = flag
        this.modifierState = modifierState
        this.secondary = secondary
        this.changedBits = changedBits
        this.defaultBits = defaultBits
    }

    /**
     * This overload takes untyped values, so a mismatch shows only later, as a ClassCastException
     * inside invoke.
     */
    constructor(primary: Any?, secondary: Any?, modifierState: Any?, flag: Boolean, changedBits: Int, defaultBits: Int, selector: Int) {
        this.selector = selector
        this.primary = primary
        this.secondary = secondary
        this.modifierState = modifierState
        this.flag = flag
        this.changedBits = changedBits
        this.defaultBits = defaultBits
    }

    /**
     * Declares secondary as any Function and modifierState as a Modifier, for branches that cast
     * them that way.
     */
    constructor(primary: Any?, flag: Boolean, secondary: Function<*>, modifierState: Modifier, changedBits: Int, defaultBits: Int, selector: Int) {
        this.selector = selector
        this.primary = primary
        this.flag = flag
        this.secondary = secondary
        this.modifierState = modifierState
        this.changedBits = changedBits
        this.defaultBits = defaultBits
    }

    /**
     * Puts flag first; the stored fields are the same as in the other overloads.
     */
    constructor(flag: Boolean, primary: Any?, secondary: Any?, modifierState: Modifier, changedBits: Int, defaultBits: Int, selector: Int) {
        this.selector = selector
        this.flag = flag
        this.primary = primary
        this.secondary = secondary
        this.modifierState = modifierState
        this.changedBits = changedBits
        this.defaultBits = defaultBits
    }

    /**
     * Returns whatever the chosen composable returns; branches whose callee is not used as a value
     * return Unit explicitly, so the when expression always yields a result.
     */
    override fun invoke(composer: Composer, stateBits: Int): Any? {
        return when (this.selector) {
            0 -> FilterComposables.invokeFilterChip(primary as BaseFilter.Filter.Standalone.Generic, flag, secondary as Function2<*, *, *>, modifierState as Modifier, composer, changedBits, defaultBits)
            1 -> FilterComposables.invokeSubFilterRow(primary as SubFilter, secondary as Function2<*, *, *>, modifierState as Modifier, flag, composer, changedBits, defaultBits)
            2 -> {
                // Example: selector 2 needs primary to be a BookmarkTab and secondary a Function1,
                // and it sends updateChangedFlags(changedBits or 0x1) in place of the raw mask.
                BookmarkTabs.BookmarkTopTabBar(primary as BookmarkTab, flag, modifierState as Modifier, secondary as Function1<*, *>, composer, updateChangedFlags(changedBits or 0x1), defaultBits)
                Unit
            }
            // Selectors 3 and 4 pass the composer before stateBits, after the two masks, which is
            // a different argument order from the other branches.
            3 -> RoomingModalKt.invokeRoomingModal(primary as qe.c_2<*>, secondary as Function0<*>, modifierState as Modifier, flag, changedBits, defaultBits, composer, stateBits)
            4 -> TravelSliderDefaults.invokeSliderContent(primary as TravelSliderDefaults, secondary as B.p_2, modifierState as T4_2, flag, changedBits, defaultBits, composer, stateBits)
            5 -> {
                OtherInfoSections.OtherInfoSection(flag, primary as qe.c_2<*>, secondary as qe.c_2<*>, modifierState as Modifier, composer, updateChangedFlags(changedBits or 0x1), defaultBits)
                Unit
            }
            6 -> {
                YadoNewsContents.YadoNewsCommonContent(primary as YadoNewsListItem, flag, secondary as Function1<*, *>, modifierState as Modifier, composer, updateChangedFlags(changedBits or 0x1), defaultBits)
                Unit
            }
            7 -> ChoiceRows.invokeChoiceRow(primary as ChoiceItem, flag, secondary as Function1<*, *>, modifierState as Modifier, composer, changedBits, defaultBits)
            8 -> ToggleRows.invokeToggleRow(primary as ToggleItem, flag, secondary as Function1<*, *>, modifierState as Modifier, composer, changedBits, defaultBits)
            9 -> PanelRows.invokePanelRow(primary as PanelItem, flag, secondary as Function0<*>, modifierState as Modifier, composer, changedBits, defaultBits)
            10 -> SelectorRows.invokeSelectorRow(primary as SelectorItem, flag, modifierState as Modifier, secondary as Function1<*, *>, composer, changedBits, defaultBits)
            else -> {
                // Any selector outside 0 to 10 lands here, and this branch needs primary to be a
                // Function0, not a data item.
                DialogOverlays.DialogOverlay(flag, primary as Function0<*>, secondary as Function2<*, *, *>, modifierState as Modifier, composer, updateChangedFlags(changedBits or 0x1), defaultBits)
                Unit
            }
        }
    }
}
