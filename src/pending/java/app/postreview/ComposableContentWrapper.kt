/*
 * Packs the arguments of a post-success screen, a bookmark card, a top action button or an action
 * chip into one object, so any of them can be passed where a @Composable () -> Unit is expected.
 * Each public constructor fixes a kind code and stores its arguments in the shared untyped slots.
 * invoke() reads the kind back and casts the slots to the types that constructor put there.
 */
package app.postreview

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.bookmark.BookmarkProvider
import app.bookmark.BookmarkProviderCard
import app.provider.TopActionButton
import app.rpc.args.SearchNavigation
import jp.co.valvilio.travel.andro.design.foundation.component.actionChipContent
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import navigation.ResultNavigator
import player.PlayerController

// Holds the arguments of one of four composables; kind tells which one invoke() calls.
class ComposableContentWrapper private constructor(
    val kind: Int,
    val primary: Any,
    val secondary: Any?,
    val tertiary: Any?,
    val modifier: Modifier,
    val firstFlag: Boolean,
    val secondFlag: Boolean,
    val extra: Any?
) : @Composable () -> Unit {

    /**
     * Kind 2 keeps the row scope in secondary because TopActionButton is an extension on RowScope
     * and needs it as its receiver.
     */
    constructor(
        rowScope: RowScope,
        textString: String,
        onClick: () -> Unit,
        modifier: Modifier,
        firstFlag: Boolean,
        secondFlag: Boolean,
        icon: IconResource?
    ) : this(2, textString, rowScope, onClick, modifier, firstFlag, secondFlag, icon)

    constructor(
        bookmarkProvider: BookmarkProvider,
        onBookmarkRemoved: () -> Unit,
        onBookmarkCheckBoxClicked: (Boolean) -> Unit,
        modifier: Modifier,
        firstFlag: Boolean,
        secondFlag: Boolean,
        onBookmarkClicked: (BookmarkProvider, Int) -> Unit
    ) : this(1, bookmarkProvider, onBookmarkRemoved, onBookmarkCheckBoxClicked, modifier, firstFlag, secondFlag, onBookmarkClicked)

    /**
     * Kind 0 keeps the external navigator in extra, while the result navigator and player
     * controller take secondary and tertiary.
     */
    constructor(
        pageName: String,
        firstFlag: Boolean,
        secondFlag: Boolean,
        resultNavigator: ResultNavigator,
        navigator: PlayerController,
        externalNavigator: SearchNavigation,
        modifier: Modifier
    ) : this(0, pageName, resultNavigator, navigator, modifier, firstFlag, secondFlag, externalNavigator)

    /**
     * Kind 3 keeps the nullable icon resource number in tertiary, so a null there passes through
     * the Int? cast.
     */
    constructor(
        text: String,
        firstFlag: Boolean,
        secondFlag: Boolean,
        onClick: () -> Unit,
        modifier: Modifier,
        iconRes: Int?,
        icon: IconResource?
    ) : this(3, text, onClick, iconRes, modifier, firstFlag, secondFlag, icon)

    /**
     * The casts to function types are unchecked because their parameter types are erased at run
     * time, so only the Function interface is checked.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    override operator fun invoke() {
        // Any kind other than 0, 1 or 2 falls to the action chip, which is the kind the last
        // constructor sets.
        when (kind) {
            0 -> PostSuccessScreen(
                primary as String,
                firstFlag,
                secondFlag,
                secondary as ResultNavigator,
                tertiary as PlayerController,
                extra as SearchNavigation,
                modifier
            )
            1 -> BookmarkProviderCard(
                primary as BookmarkProvider,
                secondary as () -> Unit,
                tertiary as (Boolean) -> Unit,
                modifier,
                firstFlag,
                secondFlag,
                extra as (BookmarkProvider, Int) -> Unit
            )
            2 -> (secondary as RowScope).TopActionButton(
                primary as String,
                tertiary as () -> Unit,
                modifier,
                firstFlag,
                secondFlag,
                extra as IconResource?
            )
            else -> actionChipContent(
                primary as String,
                firstFlag,
                secondFlag,
                secondary as () -> Unit,
                modifier,
                tertiary as Int?,
                extra as IconResource?
            )
        }
    }
}
