/*
 * Holds one captured argument for one of eight composables, along with stateBits, modifier,
 * changed and defaultBits. The three public constructors differ only in where stateBits, modifier
 * and firstArg appear, and every one takes switchIndex from the caller. invoke casts firstArg to
 * the type its branch expects and returns whatever that call returns. The caller must pair
 * switchIndex with a firstArg of the matching type, or the cast throws only when invoke runs.
 */
package app.compose.lambda

import W0.Z_2
import androidx.compose.runtime.b_2
import androidx.compose.runtime.o_2
import app.accommodation.content.GuestInformationScreens
import app.provider.RoomPlanCards
import app.provider.SustainableTravelCards
import app.setting.review.MemberRankTag
import jp.co.valvilio.travel.andro.debugtools.mocknetwork.ui.renderStatusCodeSelector
import jp.co.valvilio.travel.andro.design.foundation.component.RoomPlanTab
import jp.co.valvilio.travel.andro.design.foundation.tags.updateBonusLevelTag
import jp.co.valvilio.travel.andro.design.foundation.video.updateVideoPlayerView
import jp.co.valvilio.travel.andro.provider.data.SustainabilityBadge
import m0.s_2
import options.PlayerViewEventListener

// Restart lambda with a single captured argument; switchIndex selects the composable to call again.
class ComposeForwardLambda private constructor(
    val switchIndex: Int,
    val stateBits: Int,
    val modifier: s_2?,
    val changed: Int,
    val defaultBits: Int,
    val firstArg: Any?
) : (o_2, Int) -> Any? {

    /**
     * All three constructors store the same fields unchanged; only their parameter order differs.
     */
    constructor(
        stateBits: Int,
        firstArg: Any?,
        modifier: s_2?,
        changed: Int,
        defaultBits: Int,
        switchIndex: Int,
    ) : this(
        switchIndex, stateBits, modifier, changed, defaultBits, firstArg
    )

    constructor(
        stateBits: Int,
        modifier: s_2?,
        firstArg: Any?,
        changed: Int,
        defaultBits: Int,
        switchIndex: Int,
    ) : this(
        switchIndex, stateBits, modifier, changed, defaultBits, firstArg
    )

    constructor(
        firstArg: Any?,
        stateBits: Int,
        modifier: s_2?,
        changed: Int,
        defaultBits: Int,
        switchIndex: Int,
    ) : this(
        switchIndex, stateBits, modifier, changed, defaultBits, firstArg
    )

    /**
     * Any switchIndex outside 0 to 6, a negative one included, reaches updateVideoPlayerView.
     */
    override fun invoke(composer: o_2, changedFlags: Int): Any? =
        when (switchIndex) {
            // Branches 0 and 1 pass changed as stored, without b_2.h and without setting bit 0.
            0 -> restartOverallScoreSection(
                firstArg as Double?, stateBits, modifier, composer, changed, defaultBits
            )

            1 -> GuestInformationScreens.rerunChildrenInformation(
                firstArg as String?, stateBits, modifier, composer, changed, defaultBits
            )

            // Branches 2 to 4 send b_2.h(changed or 1); firstArg is cast to a non-null type, so a
            // null firstArg throws.
            2 -> MemberRankTag(
                stateBits, firstArg as Pair<*, *>, modifier, composer, b_2.h(changed or 1), defaultBits
            )

            3 -> RoomPlanCards.DisplayResultCount(
                stateBits, firstArg as RoomPlanTab, modifier, composer, b_2.h(changed or 1), defaultBits
            )

            4 -> SustainableTravelCards.SustainableTravelCard(
                stateBits, firstArg as SustainabilityBadge, modifier, composer, b_2.h(changed or 1), defaultBits
            )

            // Branches 5 to 7 pass changed raw, place composer after defaultBits and also forward
            // the invocation's changedFlags.
            5 -> renderStatusCodeSelector(
                stateBits, firstArg as ((Int) -> Unit)?, modifier, changed, defaultBits, composer, changedFlags
            )

            6 -> updateBonusLevelTag(
                stateBits, modifier, firstArg as Z_2?, changed, defaultBits, composer, changedFlags
            )

            else -> updateVideoPlayerView(
                stateBits, modifier, firstArg as PlayerViewEventListener?, changed, defaultBits, composer, changedFlags
            )
        }

}
