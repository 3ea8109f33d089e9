/*
 * Implements one function object that many callers can share, with each instance fixed to a
 * variant number at construction. invoke casts its argument to the type that variant expects and
 * then returns a constant: false for the SheetValue and UriProvider variants and Unit for all the
 * others. Variants 1 and 28 also stop AppInfo.screenTrace when AppInfo.firebasePerformance is set.
 * A null or mismatched argument makes the cast throw, so every caller must pair its variant with
 * the matching argument type.
 */
package app.setting.review

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetValue
import androidx.compose.ui.layout.LayoutCoordinates
import app.bookmark.AppInfo
import app.flow4.DismissedItem
import provider.data.GalleryCategory
import provider.data.ProviderDetailTab
import provider.data.ProviderHistory
import app.rpc.args.YadoNewsFilterResultArgs
import app.ui2.UriProvider
import jp.co.valvilio.travel.andro.common.utils.SortOrderBasis
import jp.co.valvilio.travel.andro.provider.data.ProviderDetailOverViewSubTabBar
import jp.co.valvilio.travel.andro.search.data.BaseFilter

// Shared callback; [variant] selects which behaviour runs.
@OptIn(ExperimentalMaterial3Api::class)
class SheetCallback(private val variant: Int) : (Any?) -> Any {
    override fun invoke(value: Any?): Any {
        when (variant) {
            // SortSheetPreview uses this as the sheet's onDismiss; beyond checking for a
            // DismissedItem, it ignores the value.
            0 -> {
                value as DismissedItem
                return Unit
            }
            // Takes LayoutCoordinates, so it fits Modifier.onGloballyPositioned. It stops the
            // trace on every call, not just the first, and the safe call skips a missing trace.
            1 -> {
                value as LayoutCoordinates
                val firebasePerformance = AppInfo.firebasePerformance
                if (firebasePerformance != null) {
                    AppInfo.screenTrace?.stop()
                }
                return Unit
            }
            // Used as a SheetState confirmValueChange, returning false would reject every state
            // change, so the sheet stays in its current state.
            2 -> {
                value as SheetValue
                return false
            }
            3 -> {
                value as GalleryCategory
                return Unit
            }
            4 -> {
                value as Boolean
                return Unit
            }
            5 -> {
                value as SheetValue
                return false
            }
            6 -> {
                value as ProviderDetailTab
                return Unit
            }
            7 -> {
                value as ProviderDetailOverViewSubTabBar
                return Unit
            }
            8 -> {
                value as Boolean
                return Unit
            }
            // Variants 9 and 10 behave exactly like 6 and 7. Likewise, 11 to 14 repeat the Boolean
            // case and 19, 21, 23 and 25 repeat the SortOrderBasis case.
            9 -> {
                value as ProviderDetailTab
                return Unit
            }
            10 -> {
                value as ProviderDetailOverViewSubTabBar
                return Unit
            }
            11 -> {
                value as Boolean
                return Unit
            }
            12 -> {
                value as Boolean
                return Unit
            }
            13 -> {
                value as Boolean
                return Unit
            }
            14 -> {
                value as Boolean
                return Unit
            }
            15 -> {
                value as BaseFilter.Filter.Standalone
                return Unit
            }
            16 -> {
                value as Boolean
                return Unit
            }
            17 -> {
                value as ProviderHistory
                return Unit
            }
            18 -> {
                value as SheetValue
                return false
            }
            19 -> {
                value as SortOrderBasis
                return Unit
            }
            20 -> {
                value as SheetValue
                return false
            }
            21 -> {
                value as SortOrderBasis
                return Unit
            }
            22 -> {
                value as SheetValue
                return false
            }
            23 -> {
                value as SortOrderBasis
                return Unit
            }
            24 -> {
                value as SheetValue
                return false
            }
            25 -> {
                value as SortOrderBasis
                return Unit
            }
            26 -> {
                // The run block yields only Unit, so the cast is this branch's sole effect.
                return (value as YadoNewsFilterResultArgs).run { Unit }
            }
            27 -> {
                // Unlike the other variants that take something other than a SheetValue, this one
                // returns false instead of Unit.
                value as UriProvider
                return false
            }
            28 -> {
                // Same trace-stopping behaviour as variant 1, under a separate number.
                value as LayoutCoordinates
                val firebasePerformance = AppInfo.firebasePerformance
                if (firebasePerformance != null) {
                    AppInfo.screenTrace?.stop()
                }
                return Unit
            }
            else -> {
                // Any variant outside 0 to 28, including negative numbers, ends up here and
                // expects a String.
                value as String
                return Unit
            }
        }
    }
}
