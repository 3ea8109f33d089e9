/*
 * Packs the arguments of one of three composable calls into a single two-argument function object,
 * so that call can be re-run later with the same values. Each constructor fixes kind and stores
 * its arguments in a shared set of fields, whose names follow the bookmark plan screen. invoke
 * switches on kind, casts each field back to the type its constructor accepted and forwards the
 * values in order. A field's meaning therefore depends on kind, and the casts hold only for the
 * constructor that set it.
 */
package app.design.sheets

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.bookmark.BookmarkScreenKt
import app.lambdas.BookmarkList
import app.lambdas.ChipFilterState
import jp.co.valvilio.travel.andro.debugtools.mocknetwork.ui.MockNetworkDetailKt

/**
 * Restart lambda shared by three screens: [kind] 0 re-runs the bookmark plan section,
 * 1 the loaded bookmark plan screen and 2 the mock network detail.
 */
class BookmarkPlanLambda : Function2<Any?, Any?, Any?> {
    /**
     * Selects the branch in invoke: the first constructor sets 1, the second 2 and the third 0.
     * Any value other than 0 or 1 falls to the else branch.
     */
    val kind: Int
    val count: Int
    val data: Any
    val enabled: Boolean
    val onBottomReached: Function0<*>
    /**
     * Declared as a bare Function because it holds a Function2 for kind 1 but a Function1 for
     * kinds 0 and 2.
     */
    val onBookmarkRemoved: Function<*>
    /**
     * Holds a Function2 for kind 1, a String for kind 2 and the content Function3 for kind 0.
     */
    val onProviderClicked: Any
    /**
     * Holds a Function4 for kind 1, a String for kind 2 and the onClick Function0 for kind 0.
     */
    val onPlanClicked: Any
    val modifier: Modifier
    /**
     * changed and changedRepeat are the flag words handed back to the callee; only kind 1 alters
     * changed before use.
     */
    val changed: Int
    val changedRepeat: Int

    constructor(
        count: Int,
        bookmarks: BookmarkList,
        enabled: Boolean,
        onBottomReached: Function0<*>,
        onBookmarkRemoved: Function2<*, *, *>,
        onProviderClicked: Function2<*, *, *>,
        onPlanClicked: Function4<*, *, *, *, *>,
        modifier: Modifier,
        changed: Int,
        changedRepeat: Int,
    ) {
        kind = 1
        this.count = count
        this.data = bookmarks
        this.enabled = enabled
        this.onBottomReached = onBottomReached
        this.onBookmarkRemoved = onBookmarkRemoved
        this.onProviderClicked = onProviderClicked
        this.onPlanClicked = onPlanClicked
        this.modifier = modifier
        this.changed = changed
        this.changedRepeat = changedRepeat
    }

    constructor(
        text: String,
        enabled: Boolean,
        count: Int,
        secondText: String,
        thirdText: String,
        onChanged: Function1<*, *>,
        onBottomReached: Function0<*>,
        modifier: Modifier,
        changed: Int,
        changedRepeat: Int,
    ) {
        // Strings and a Function1 are parked in fields named for callbacks. invoke reads them back
        // from the same fields for kind 2, so the constructor's mapping and that branch must
        // always change together.
        kind = 2
        this.data = text
        this.enabled = enabled
        this.count = count
        this.onProviderClicked = secondText
        this.onPlanClicked = thirdText
        this.onBookmarkRemoved = onChanged
        this.onBottomReached = onBottomReached
        this.modifier = modifier
        this.changed = changed
        this.changedRepeat = changedRepeat
    }

    constructor(
        data: ChipFilterState,
        enabled: Boolean,
        count: Int,
        onSelected: Function1<*, *>,
        content: Function3<*, *, *, *>,
        onBottomReached: Function0<*>,
        onClick: Function0<*>,
        modifier: Modifier,
        changed: Int,
        changedRepeat: Int,
    ) {
        kind = 0
        this.data = data
        this.enabled = enabled
        this.count = count
        this.onBookmarkRemoved = onSelected
        this.onProviderClicked = content
        this.onBottomReached = onBottomReached
        this.onPlanClicked = onClick
        this.modifier = modifier
        this.changed = changed
        this.changedRepeat = changedRepeat
    }

    /**
     * composer is cast to Composer in every branch. flags is read only by kind 2, which needs an
     * Int there.
     */
    override fun invoke(composer: Any?, flags: Any?): Any? {
        return when (kind) {
            0 -> {
                val composerValue = composer as Composer
                ModifierMappings.ExpandableReviewsStarsSectionUpdate(
                    data as ChipFilterState,
                    enabled,
                    count,
                    onBookmarkRemoved as Function1<*, *>,
                    onProviderClicked as Function3<*, *, *, *>,
                    onBottomReached,
                    onPlanClicked as Function0<*>,
                    modifier,
                    composerValue,
                    changed,
                    changedRepeat,
                )
            }
            1 -> {
                val composerValue = composer as Composer
                // Sets the lowest bit of changed, the force bit in Compose's changed-flag layout,
                // before handing it on. Kind 0 passes changed unaltered.
                val updatedFlags = updateChangedFlags(changed or 1)
                BookmarkScreenKt.LoadedBookmarkPlanScreen(
                    count,
                    data as BookmarkList,
                    enabled,
                    onBottomReached,
                    onBookmarkRemoved as Function2<*, *, *>,
                    onProviderClicked as Function2<*, *, *>,
                    onPlanClicked as Function4<*, *, *, *, *>,
                    modifier,
                    composerValue,
                    updatedFlags,
                    changedRepeat,
                )
                // Kind 1 yields Unit explicitly; the other branches yield whatever their callee
                // returns.
                Unit
            }
            else -> {
                val composerValue = composer as Composer
                // Throws if the caller passes anything other than an Int as the second argument.
                val intValue = flags as Int
                MockNetworkDetailKt.renderJsonDisplayScreen(
                    data as String,
                    enabled,
                    count,
                    onProviderClicked as String,
                    onPlanClicked as String,
                    onBookmarkRemoved as Function1<*, *>,
                    onBottomReached,
                    modifier,
                    changed,
                    changedRepeat,
                    composerValue,
                    intValue,
                )
            }
        }
    }
}
