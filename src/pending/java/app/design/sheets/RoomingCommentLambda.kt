/*
 * Holds the arguments of either the comment section or the rooming modification page, so that call
 * can be re-run with the same values. The constructor chosen fixes kind, and its parameters land
 * in shared fields whose declared types are wide enough for both. invoke casts them back for the
 * matching callee and passes them in that callee's parameter order. Reading a kind's fields with
 * the other branch's casts would throw.
 */
package app.design.sheets

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.booking2.RoomingModificationKt
import app.lambdas.ChipFilterState
import app.rooming.RoomingPageState
import jp.co.valvilio.travel.andro.design.foundation.component.ChildGuestAvailability

/**
 * Restart lambda shared by two screens: [kind] 0 re-runs the comment section,
 * 1 the rooming modification page.
 */
class RoomingCommentLambda : Function2<Any?, Any?, Any?> {
    /**
     * The first constructor sets 1 and the second 0. invoke treats any value other than 0 as the
     * page.
     */
    val kind: Int
    val adultsCount: Int
    val childrenCount: Int
    /**
     * data and childAvailability hold a ChipFilterState and a ChildGuestAvailability for kind 1
     * but two Function0 values for kind 0. pageState and onApply likewise change type with kind.
     */
    val data: Any
    val childAvailability: Any
    val enabled: Boolean
    val pageState: Any
    val onApply: Any
    val onClick: Function0<*>
    val modifier: Modifier
    val changed: Int
    /**
     * Passed through untouched in both branches, unlike changed.
     */
    val defaults: Int

    constructor(
        adultsCount: Int,
        childrenCount: Int,
        data: ChipFilterState,
        childAvailability: ChildGuestAvailability,
        enabled: Boolean,
        pageState: RoomingPageState,
        onApply: Function1<*, *>,
        onClick: Function0<*>,
        modifier: Modifier,
        changed: Int,
        defaults: Int,
    ) {
        kind = 1
        this.adultsCount = adultsCount
        this.childrenCount = childrenCount
        this.data = data
        this.childAvailability = childAvailability
        this.enabled = enabled
        this.pageState = pageState
        this.onApply = onApply
        this.onClick = onClick
        this.modifier = modifier
        this.changed = changed
        this.defaults = defaults
    }

    constructor(
        onClick: Function0<*>,
        modifier: Modifier,
        pageState: N.m_2,
        onApply: N.m_2,
        adultsCount: Int,
        childrenCount: Int,
        data: Function0<*>,
        childAvailability: Function0<*>,
        enabled: Boolean,
        changed: Int,
        defaults: Int,
    ) {
        kind = 0
        this.onClick = onClick
        this.modifier = modifier
        this.pageState = pageState
        this.onApply = onApply
        this.adultsCount = adultsCount
        this.childrenCount = childrenCount
        this.data = data
        this.childAvailability = childAvailability
        this.enabled = enabled
        this.changed = changed
        this.defaults = defaults
    }

    override fun invoke(composer: Any?, flags: Any?): Any? {
        when (kind) {
            0 -> {
                val composerValue = composer as Composer
                // Both branches set the lowest bit of changed before forwarding it, which marks
                // the re-run call as forced under Compose's flag layout.
                val updatedFlags = updateChangedFlags(changed or 1)
                CommentSectionKt.CommentSection(
                    onClick,
                    modifier,
                    pageState as N.m_2,
                    onApply as N.m_2,
                    adultsCount,
                    childrenCount,
                    data as Function0<*>,
                    childAvailability as Function0<*>,
                    enabled,
                    composerValue,
                    updatedFlags,
                    defaults,
                )
                // Both branches return Unit whatever the callee produced, and flags is ignored.
                return Unit
            }
            else -> {
                val composerValue = composer as Composer
                val updatedFlags = updateChangedFlags(changed or 1)
                RoomingModificationKt.RoomingModificationPage(
                    adultsCount,
                    childrenCount,
                    data as ChipFilterState,
                    childAvailability as ChildGuestAvailability,
                    enabled,
                    pageState as RoomingPageState,
                    onApply as Function1<*, *>,
                    onClick,
                    modifier,
                    composerValue,
                    updatedFlags,
                    defaults,
                )
                return Unit
            }
        }
    }
}
