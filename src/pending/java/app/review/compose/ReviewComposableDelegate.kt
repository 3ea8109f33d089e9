/*
 * Holds one text, one modifier and the saved changed and defaults masks, then replays a call to
 * one of twenty-five composables picked by variant when invoked. Values 0 to 23 each select a
 * named target; any other value, negative included, falls to the cancel-policy reason text. The
 * branches differ in how they treat text and the masks, so moving a target between groups changes
 * what it receives.
 */
package app.review.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.preview.ErrorMessageLabelRestart
import app.preview.ProviderParkingInfo
import app.provider.ProviderDescription
import app.provider.RoomDescription
import app.provider.RoomName
import app.reservation.ui.CancelPolicyUnavailableReason
import app.review.ui.UserBio
import app.review.ui.UserNickname
import app.review2.ProviderReviewAISummary
import jp.co.valvilio.travel.andro.debugtools.mocknetwork.ui.renderCollapsibleRequestBodyCard
import jp.co.valvilio.travel.andro.design.foundation.component.invokeTravelDivider
import jp.co.valvilio.travel.andro.design.foundation.component.invokeTravelTextField
import jp.co.valvilio.travel.andro.design.foundation.component.shapes.invokeSalePlanTag
import jp.co.valvilio.travel.andro.design.foundation.map.providerTitleLambda
import jp.co.valvilio.travel.andro.design.foundation.tags.invokeCouponTimeTag
import jp.co.valvilio.travel.andro.design.foundation.tags.invokePointUpChanceTag
import jp.co.valvilio.travel.andro.design.foundation.tags.invokeTravelGalleryCounterTag
import jp.co.valvilio.travel.andro.design.foundation.tags.invokeTravelGalleryTag
import jp.co.valvilio.travel.andro.design.foundation.tags.invokeTravelProviderMembershipTag
import jp.co.valvilio.travel.andro.design.foundation.tags.travelBathToiletTypeTagBlock
import jp.co.valvilio.travel.andro.design.foundation.tags.travelPlanStatusTagBlock
import jp.co.valvilio.travel.andro.design.foundation.tags.travelRoomSizeTagBlock
import jp.co.valvilio.travel.andro.design.foundation.tags.travelRoomTypeTagBlock
import media.upload.compose.VideoDurationOverlayRecompose

/**
 * Restarts one of several text-and-modifier composables; [variant] selects which one.
 */
public class ReviewComposableDelegate(
    public final val text: String?,
    public final val modifier: Modifier?,
    public final val changed: Int,
    public final val defaults: Int,
    public final val variant: Int,
) : Function2<Composer?, Int, Any?> {

    /**
     * Takes the same values with modifier first and forwards them unchanged, so either argument
     * order builds an identical instance.
     */
    public constructor(
        modifier: Modifier?,
        text: String?,
        changed: Int,
        defaults: Int,
        variant: Int,
    ) : this(text, modifier, changed, defaults, variant)

    /**
     * The caller's changedFlags reaches only variants 7 to 20; every other branch works from the
     * changed mask captured at construction. The result is whatever the chosen call returns, hence
     * Any? rather than Unit.
     */
    public override fun invoke(composer: Composer?, changedFlags: Int): Any? {
        // Only the stored variant decides the branch, so a value such as 24 or -1 lands in else.
        return when (variant) {
            // text as String throws when text is null, so variants 0 to 6, 21 and the fallback
            // need non-null text. changed or 1 sets the lowest bit before updateChangedFlags runs,
            // e.g. a saved mask of 6 becomes 7; defaults passes through as stored.
            0 -> NoReviewView(
                text as String,
                modifier,
                composer,
                updateChangedFlags(changed or 1),
                defaults,
            )

            1 -> ProviderReviewAISummary(
                text as String,
                modifier,
                composer,
                updateChangedFlags(changed or 1),
                defaults,
            )

            2 -> UserNickname(
                text as String,
                modifier,
                composer,
                updateChangedFlags(changed or 1),
                defaults,
            )

            3 -> UserBio(
                text as String,
                modifier,
                composer,
                updateChangedFlags(changed or 1),
                defaults,
            )

            4 -> ProviderDescription(
                text as String,
                modifier,
                composer,
                updateChangedFlags(changed or 1),
                defaults,
            )

            5 -> RoomName(
                text as String,
                modifier,
                composer,
                updateChangedFlags(changed or 1),
                defaults,
            )

            6 -> RoomDescription(
                text as String,
                modifier,
                composer,
                updateChangedFlags(changed or 1),
                defaults,
            )

            // Variants 7 to 20 share one argument order: uncast and possibly null text, the saved
            // changed mask, modifier, composer, defaults, then the caller's mask. Each target
            // receives both masks untouched.
            7 -> renderCollapsibleRequestBodyCard(text, changed, modifier, composer, defaults, changedFlags)
            8 -> invokeTravelDivider(text, changed, modifier, composer, defaults, changedFlags)
            9 -> invokeTravelTextField(text, changed, modifier, composer, defaults, changedFlags)
            10 -> invokeSalePlanTag(text, changed, modifier, composer, defaults, changedFlags)
            11 -> providerTitleLambda(text, changed, modifier, composer, defaults, changedFlags)
            12 -> travelRoomSizeTagBlock(text, changed, modifier, composer, defaults, changedFlags)
            13 -> travelBathToiletTypeTagBlock(text, changed, modifier, composer, defaults, changedFlags)
            14 -> travelRoomTypeTagBlock(text, changed, modifier, composer, defaults, changedFlags)
            15 -> travelPlanStatusTagBlock(text, changed, modifier, composer, defaults, changedFlags)
            16 -> invokeTravelProviderMembershipTag(text, changed, modifier, composer, defaults, changedFlags)
            17 -> invokePointUpChanceTag(text, changed, modifier, composer, defaults, changedFlags)
            18 -> invokeTravelGalleryTag(text, changed, modifier, composer, defaults, changedFlags)
            19 -> invokeCouponTimeTag(text, changed, modifier, composer, defaults, changedFlags)
            20 -> invokeTravelGalleryCounterTag(text, changed, modifier, composer, defaults, changedFlags)

            // Variant 21 goes back to the cast-and-update form used by 0 to 6.
            21 -> ProviderParkingInfo(
                text as String,
                modifier,
                composer,
                updateChangedFlags(changed or 1),
                defaults,
            )

            // Variants 22 and 23 keep text nullable and pass the saved changed mask as stored,
            // with no lowest bit set and no updateChangedFlags call; the caller's mask is dropped.
            22 -> ErrorMessageLabelRestart(text, modifier, composer, changed, defaults)
            23 -> VideoDurationOverlayRecompose(text, modifier, composer, changed, defaults)

            else -> CancelPolicyUnavailableReason(
                text as String,
                modifier,
                composer,
                updateChangedFlags(changed or 1),
                defaults,
            )
        }
    }
}
