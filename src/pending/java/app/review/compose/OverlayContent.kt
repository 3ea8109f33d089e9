/*
 * Stores the arguments of one of three composable calls in shared untyped fields and replays that
 * call on invoke. The chosen constructor sets mode, and invoke casts each field back to the type
 * that mode expects. A field such as callback or sheetStateArg therefore means something different
 * in each mode.
 */
package app.review.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.checkin.state.CheckInSectionState
import app.checkin.timeselect.CheckInTimeSection
import app.common.collection.ItemList
import review.responses.ReviewItemData
import app.sheet.SheetState
import app.sheet.SliderStyle
import app.ui.modifier.Modifier2
import jp.co.valvilio.travel.andro.design.foundation.component.travelRangeSliderContent
import kotlin.Unit
import kotlin.jvm.functions.Function2
import kotlin.ranges.ClosedFloatingPointRange

// Restart content; mode 0 is the review gallery overlay, mode 1 the check-in time section, mode 2 the range slider.
class OverlayContent : Function2<Composer?, Int, Unit> {

    /**
     * Check-in time mode: the fields hold their named values directly, and callback is the time
     * click handler.
     */
    constructor(
        intArg: Int,
        boolArg: Boolean,
        timeList: ItemList,
        onClickTime: (Any?) -> Unit,
        modifier: Modifier2?,
        sectionState: CheckInSectionState?,
        sheetState: SheetState?,
        changed: Int,
        default: Int,
    ) {
        this.callback = onClickTime
        this.intArg = intArg
        this.boolArg = boolArg
        this.firstArg = timeList
        this.modifier = modifier
        this.extraArg = sectionState
        this.sheetStateArg = sheetState
        this.changedFlags = changed
        this.defaultFlags = default
        this.mode = 1
    }

    /**
     * Gallery mode: extraArg holds the read-more action, callback the like click, and
     * sheetStateArg the plain click handler, despite its name.
     */
    constructor(
        review: ReviewItemData,
        boolArg: Boolean,
        intArg: Int,
        readMore: () -> Unit,
        onLikeClick: () -> Unit,
        onClick: () -> Unit,
        modifier: Modifier2?,
        changed: Int,
        default: Int,
    ) {
        this.firstArg = review
        this.boolArg = boolArg
        this.intArg = intArg
        this.extraArg = readMore
        this.callback = onLikeClick
        this.sheetStateArg = onClick
        this.modifier = modifier
        changedFlags = changed
        defaultFlags = default
        mode = 0
    }

    /**
     * Slider mode: extraArg holds the second float range, sheetStateArg the slider style and
     * boolArg the enabled flag.
     */
    constructor(
        range: ClosedFloatingPointRange<Float>,
        onValueChange: (ClosedFloatingPointRange<Float>) -> Unit,
        modifier: Modifier2?,
        steps: ClosedFloatingPointRange<Float>,
        enabled: Boolean,
        tick: SliderStyle?,
        intArg: Int,
        changed: Int,
        default: Int,
    ) {
        this.firstArg = range
        this.callback = onValueChange
        this.modifier = modifier
        this.extraArg = steps
        this.boolArg = enabled
        this.sheetStateArg = tick
        this.intArg = intArg
        this.changedFlags = changed
        this.defaultFlags = default
        this.mode = 2
    }

    /**
     * Every constructor sets all ten fields, so no mode relies on these initial values.
     */
    var mode = 0
    var boolArg = false
    var firstArg: Any? = null
    var intArg = 0
    var modifier: Modifier2? = null
    var extraArg: Any? = null
    var callback: Any? = null
    var changedFlags = 0
    var defaultFlags = 0
    var sheetStateArg: Any? = null

    /**
     * Modes 0 and 1 ignore the incoming changed value. They replay the stored mask with its low
     * bit set through updateChangedFlags, so the call is forced to run again.
     */
    override fun invoke(composer: Composer?, changed: Int): Unit {
        when (mode) {
            0 -> {
                ReviewGalleryOverlay(
                    firstArg as ReviewItemData,
                    boolArg,
                    intArg,
                    extraArg as () -> Unit,
                    callback as () -> Unit,
                    sheetStateArg as () -> Unit,
                    modifier,
                    composer,
                    updateChangedFlags(changedFlags or 0x1),
                    defaultFlags
                )
            }
            // sectionState and sheetState were stored as nullable and are cast back to nullable,
            // so either may be absent.
            1 -> {
                CheckInTimeSection(
                    intArg,
                    boolArg,
                    firstArg as ItemList,
                    callback as (Any?) -> Unit,
                    modifier,
                    extraArg as CheckInSectionState?,
                    sheetStateArg as SheetState?,
                    composer,
                    updateChangedFlags(changedFlags or 0x1),
                    defaultFlags
                )
            }
            else -> {
                // Slider mode works differently. The stored changed and default masks go in
                // unmodified before the composer, and the changed value given to invoke is
                // forwarded as the last argument.
                travelRangeSliderContent(
                    firstArg as ClosedFloatingPointRange<Float>,
                    callback as (ClosedFloatingPointRange<Float>) -> Unit,
                    modifier,
                    extraArg as ClosedFloatingPointRange<Float>,
                    boolArg,
                    sheetStateArg as SliderStyle?,
                    intArg,
                    changedFlags,
                    defaultFlags,
                    composer,
                    changed
                )
            }
        }
    }
}
