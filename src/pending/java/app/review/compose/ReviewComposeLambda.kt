/*
 * Packs the arguments of one of three composable calls into one object, which can later be invoked
 * with a Composer and a changed mask to replay that call. Each secondary constructor fixes the
 * kind and places its arguments into shared, loosely typed slots. Invoke casts those slots back in
 * the same order, so a constructor's slot order and its invoke branch must change together. The
 * slot names follow kind 0 and do not describe the arguments kinds 1 and 2 store in them.
 */
package app.review.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import app.gallery.FullScreenGallery
import jp.co.valvilio.travel.andro.common.gallery.Media
import jp.co.valvilio.travel.andro.design.foundation.component.TravelListItemColors
import jp.co.valvilio.travel.andro.design.foundation.component.TravelListItemDividerStyle
import jp.co.valvilio.travel.andro.design.foundation.component.callTravelListItemWithLoading
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import review.responses.ReviewItemData

/**
 * Recomposition callback shared by three composables; [kind] selects which one is invoked again
 * with the captured arguments.
 */
@Suppress("UNCHECKED_CAST")
class ReviewComposeLambda private constructor(
    private val kind: Int,
    private val data: Any?,
    private val backgroundColor: Modifier?,
    private val keywords: Any?,
    private val isLoading: Boolean,
    private val secondFlag: Boolean,
    private val onLikeClick: Any?,
    private val onBackPressed: Any?,
    private val index: Int,
    private val onPlanInfoClick: Any?,
    private val onRoomInfoClick: Any?,
    private val onClick: () -> Unit,
    private val value: Int,
    private val value1: Int,
    private val value2: Int
) : (Composer, Int) -> Any {

    /**
     * Kind 0 puts showMoreOnFullScreen in onClick and modifier in backgroundColor, which is where
     * invoke reads them back for GuestReviewContentVariantB.
     */
    constructor(
        data: ReviewItemData,
        isLoading: Boolean,
        index: Int,
        keywords: qe.e_2,
        showMoreOnFullScreen: () -> Unit,
        onLikeClick: () -> Unit,
        onBackPressed: (() -> Unit)?,
        onPlanInfoClick: Function2<*, *, *>,
        onRoomInfoClick: Function2<*, *, *>,
        modifier: Modifier?,
        secondFlag: Boolean,
        value: Int,
        value1: Int,
        value2: Int
    ) : this(
        0, data, modifier, keywords, isLoading, secondFlag, onLikeClick, onBackPressed, index,
        onPlanInfoClick, onRoomInfoClick, showMoreOnFullScreen, value, value1, value2
    )

    /**
     * Kind 1 puts icon in keywords, firstFlag in isLoading, colors in onLikeClick, and textStyle
     * in onBackPressed. It puts number in index, and contentPadding and dividerStyle in the two
     * info-click slots.
     */
    constructor(
        text: String,
        modifier: Modifier?,
        icon: IconResource?,
        firstFlag: Boolean,
        secondFlag: Boolean,
        colors: TravelListItemColors?,
        textStyle: TextStyle?,
        number: Int,
        contentPadding: D.L0_2?,
        dividerStyle: TravelListItemDividerStyle?,
        onClick: () -> Unit,
        value: Int,
        value1: Int,
        value2: Int
    ) : this(
        1, text, modifier, icon, firstFlag, secondFlag, colors, textStyle, number,
        contentPadding, dividerStyle, onClick, value, value1, value2
    )

    /**
     * Kind 2 maps its arguments differently from kind 1. It puts onMediaAction in keywords,
     * onAction in onLikeClick, and selectedIndex in onBackPressed. Media and mediaContent go in
     * the info-click slots and onDismissRequest in onClick.
     */
    constructor(
        mediaList: qe.c_2,
        onDismissRequest: () -> Unit,
        modifier: Modifier?,
        onMediaAction: Function1<*, *>?,
        firstFlag: Boolean,
        secondFlag: Boolean,
        number: Int,
        onAction: (() -> Unit)?,
        selectedIndex: Int?,
        media: Media?,
        mediaContent: Function4<*, *, *, *>?,
        value: Int,
        value1: Int,
        value2: Int
    ) : this(
        2, mediaList, modifier, onMediaAction, firstFlag, secondFlag, onAction, selectedIndex, number,
        media, mediaContent, onDismissRequest, value, value1, value2
    )

    /**
     * Only kind 1 forwards the incoming changed mask; kinds 0 and 2 rebuild their masks from the
     * stored value and value1 instead. The result is Unit for kinds 0 and 2, and whatever
     * callTravelListItemWithLoading returns for kind 1.
     */
    override fun invoke(composer: Composer, changed: Int): Any {
        return when (kind) {
            0 -> {
                // Value has its lowest bit set before updateChangedFlags, value1 goes through
                // updateChangedFlags unmodified, and value2 is passed exactly as stored.
                GuestReviewContentVariantB(
                    data as ReviewItemData,
                    isLoading,
                    index,
                    keywords as qe.e_2,
                    onClick,
                    onLikeClick as () -> Unit,
                    onBackPressed as (() -> Unit)?,
                    onPlanInfoClick as (Any?, Any?) -> Unit,
                    onRoomInfoClick as (Any?, Any?) -> Unit,
                    backgroundColor,
                    secondFlag,
                    composer,
                    updateChangedFlags(value or 1),
                    updateChangedFlags(value1),
                    value2
                )
                // Unit is returned explicitly because the callable's declared result type is Any.
                Unit
            }
            // Kind 1 hands value, value1 and value2 over untouched and passes the caller's changed
            // mask as the final argument.
            1 -> callTravelListItemWithLoading(
                data as String,
                backgroundColor,
                keywords as IconResource?,
                isLoading,
                secondFlag,
                onLikeClick as TravelListItemColors?,
                onBackPressed as TextStyle?,
                index,
                onPlanInfoClick as D.L0_2?,
                onRoomInfoClick as TravelListItemDividerStyle?,
                onClick,
                value,
                value1,
                value2,
                composer,
                changed
            )
            else -> {
                // Reached for kind 2, the only other kind the constructors set. The nullable casts
                // let the null slots that kind 2 may store pass through.
                FullScreenGallery(
                    data as qe.c_2,
                    onClick,
                    backgroundColor,
                    keywords as ((Any?) -> Unit)?,
                    isLoading,
                    secondFlag,
                    index,
                    onLikeClick as (() -> Unit)?,
                    onBackPressed as Int?,
                    onPlanInfoClick as Media?,
                    onRoomInfoClick as ((Any?, Any?, Any?, Any?) -> Unit)?,
                    composer,
                    updateChangedFlags(value or 1),
                    updateChangedFlags(value1),
                    value2
                )
                Unit
            }
        }
    }
}
