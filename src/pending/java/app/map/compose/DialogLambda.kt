/*
 * Draws one of four confirmation dialogs, chosen by caseId, with the captured onDismiss and
 * onAction callbacks. The Composer comes from the first argument. The second argument is cast to
 * Int, but the captured changedFlags are passed on instead of it.
 */
package app.map.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.b_2
import app.setting.review.BrowsingHistoryScreenKt
import app.setting.review.SettingsScreens

/* Dialog content lambdas, chosen by caseId */
class DialogLambda(val onDismiss: () -> Unit, val onAction: () -> Unit, val changedFlags: Int, val caseId: Int) :
    Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        val changed = p2 as Int
        when (caseId) {
            0 -> {
                changed.javaClass
                return LOutsideCover(onDismiss, onAction, composer, changedFlags)
            }
            1 -> {
                changed.javaClass
                return BrowsingHistoryScreenKt.ShowClearProviderHistoryDialog(onDismiss, onAction, composer, changedFlags)
            }
            2 -> {
                // Case 2 and the fallback set bit 0x01 on changedFlags, pass the value through
                // b_2.h and then return Unit. Cases 0 and 1 instead return whatever their dialog
                // call returns.
                SettingsScreens.LogoutConfirmDialog(onDismiss, onAction, composer, b_2.h(changedFlags or 0x01))
            }
            else -> {
                SettingsScreens.ClearCacheDialog(onDismiss, onAction, composer, b_2.h(changedFlags or 0x01))
            }
        }
        return Unit
    }
}
