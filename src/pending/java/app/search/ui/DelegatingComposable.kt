/*
 * Stores the arguments for one of four composables in shared slots and replays them when called
 * with a composer and change flags. The kind code selects the branch. Kind 0 is the calendar top
 * bar, 1 the sale plan ribbon and 2 an announcement item. Any other code, which the error dialog
 * constructor sets to 3, shows the error dialog.
 */
package app.search.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.preview.AnnouncementInfoItem
import app.provider.review.ProviderTopicAnnouncementItem
import app.reservation.ui.ShowErrorDialog
import jp.co.valvilio.travel.andro.design.foundation.component.shapes.invokeSalePlanRibbonComposable

/**
 * Recomposes one of several composables, chosen by [kind], with the arguments it was built with.
 */
class DelegatingComposable : Function2<Composer, Int, Any?> {
    /**
     * Set to 0 or 3 by the fixed constructors; the generic constructor takes it from the caller
     * for kinds 1 and 2.
     */
    private val kind: Int
    private val value: Any?
    private val flag: Boolean
    private val callback: Any?
    private val changed: Int

    constructor(
        flag: Boolean,
        message: String?,
        onDismiss: () -> Unit,
        changed: Int
    ) {
        // The message is stored in callback and onDismiss in value, which is the reverse of their
        // names; invoke reads them back the same crosswise way.
        this.kind = 3
        this.flag = flag
        this.callback = message
        this.value = onDismiss
        this.changed = changed
    }

    constructor(
        flag: Boolean,
        navigateUp: () -> Unit,
        onClearClick: () -> Unit,
        changed: Int
    ) {
        this.kind = 0
        this.flag = flag
        this.value = navigateUp
        this.callback = onClearClick
        this.changed = changed
    }

    constructor(
        value: Any?,
        flag: Boolean,
        callback: Function1<*, *>,
        changed: Int,
        kind: Int
    ) {
        // The caller must pair kind with matching value and callback types: a String value for
        // kind 1 and an announcement item for kind 2.
        this.kind = kind
        this.value = value
        this.flag = flag
        this.callback = callback
        this.changed = changed
    }

    override fun invoke(composer: Composer, changedFlags: Int): Any? {
        when (this.kind) {
            0 -> {
                CalendarTopBar(
                    this.flag,
                    this.value as () -> Unit,
                    this.callback as () -> Unit,
                    composer,
                    updateChangedFlags(this.changed or 1)
                )
            }

            // Only this branch returns the callee's result and passes the raw mask plus incoming
            // flags; the others force the low change bit and return Unit.
            1 -> return invokeSalePlanRibbonComposable(
                this.value as String,
                this.flag,
                this.callback as (String) -> Unit,
                this.changed,
                composer,
                changedFlags
            )

            2 -> {
                AnnouncementInfoItem(
                    this.value as ProviderTopicAnnouncementItem,
                    this.flag,
                    this.callback as (String) -> Unit,
                    composer,
                    updateChangedFlags(this.changed or 1)
                )
            }

            else -> {
                ShowErrorDialog(
                    this.flag,
                    this.callback as String?,
                    this.value as () -> Unit,
                    composer,
                    updateChangedFlags(this.changed or 1)
                )
            }
        }
        return Unit
    }
}
