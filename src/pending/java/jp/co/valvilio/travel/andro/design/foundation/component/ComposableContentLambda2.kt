/*
 * Packs the arguments of one of four composables into a single two-argument function object that a
 * Composer later invokes with a changed bitmask. A kind code fixed at construction picks the
 * target: 0 runs invokeTravelLabelGroup, 1 CouponTags, 2 CouponPlanTag, and any other value
 * CancellationContent. invoke casts its two arguments to Composer and Int, then forwards the
 * stored fields.
 */
package jp.co.valvilio.travel.andro.design.foundation.component

import W0.g_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.reservation.data.Booking3
import cancellation.CancellationContent
import coupon.CouponPlanTag
import coupon.CouponTags
import couponinfo.CouponTagInfo
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource

class ComposableContentLambda1 : Function2<Any, Any, Any?> {
    /**
     * Selects the branch in invoke. The first constructor always sets it to 0, while the second
     * takes it from the caller.
     */
    private val kind: Int
    private val changedFlags2: Int
    /**
     * For kind 0 this is forwarded unchanged. Every other kind ORs it with 1 and runs it through
     * updateChangedFlags before the call.
     */
    private val changedFlags: Int
    private val enabled: Boolean
    private val content: Any
    private val modifier: Modifier

    constructor(
        modifier: Modifier,
        content: g_2,
        enabled: Boolean,
        changedFlags: Int,
        changedFlags2: Int
    ) {
        this.modifier = modifier
        this.content = content
        this.enabled = enabled
        this.changedFlags = changedFlags
        this.changedFlags2 = changedFlags2
        kind = 0
    }

    /**
     * Here content is typed Any, so the caller must match it to kind: CouponTagInfo for 1,
     * IconResource for 2, Booking3 for anything else.
     */
    constructor(
        enabled: Boolean,
        content: Any,
        modifier: Modifier,
        changedFlags: Int,
        changedFlags2: Int,
        kind: Int
    ) {
        this.kind = kind
        this.enabled = enabled
        this.content = content
        this.modifier = modifier
        this.changedFlags = changedFlags
        this.changedFlags2 = changedFlags2
    }

    /**
     * p1 must be a Composer and p2 an Int, otherwise the casts throw ClassCastException. Only kind
     * 0 uses the incoming changed value, and the other kinds ignore it.
     */
    override operator fun invoke(p1: Any, p2: Any): Any? {
        val composer: Composer = p1 as Composer
        val changed: Int = p2 as Int
        when (kind) {
            0 -> {
                // content is a g_2 here because the first constructor is the only one that sets
                // kind 0.
                return invokeTravelLabelGroup(
                    modifier,
                    content as g_2,
                    enabled,
                    changedFlags,
                    changedFlags2,
                    composer,
                    changed
                )
            }

            1 -> {
                // Bit 0 is set before updateChangedFlags. For example, changedFlags 6 becomes 7
                // before the update.
                val couponTags: Int = updateChangedFlags(changedFlags or 1)
                return CouponTags(
                    enabled,
                    content as CouponTagInfo,
                    modifier,
                    composer,
                    couponTags,
                    changedFlags2
                )
            }

            2 -> {
                val couponPlanTag: Int = updateChangedFlags(changedFlags or 1)
                return CouponPlanTag(
                    enabled,
                    content as IconResource,
                    modifier,
                    composer,
                    couponPlanTag,
                    changedFlags2
                )
            }

            else -> {
                // Any kind other than 0, 1 or 2 ends here, so content must then be a Booking3 or
                // the cast fails.
                val cancellationContent: Int = updateChangedFlags(changedFlags or 1)
                return CancellationContent(
                    enabled,
                    content as Booking3,
                    modifier,
                    composer,
                    cancellationContent,
                    changedFlags2
                )
            }
        }
    }
}
