/*
 * Stores the arguments of one of three composable calls and repeats that call when invoked with a
 * Composer and an Int of flags. Each constructor fixes kind and fills the shared fields. invoke
 * switches on kind, casts the fields back to the types that constructor stored, and calls the
 * matching function. Because subject, extra and payload hold different things per constructor, a
 * constructor and its branch in invoke must change together.
 */
package jp.co.valvilio.travel.andro.design.foundation.component.rakutenai

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import kotlinx.collections.immutable.ImmutableList
import coupon.CouponListItem
import jp.co.valvilio.travel.andro.currency.Money
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import providerdetail.ProviderDetailReviewItemView
import app.provider.review.ProviderReviewItem

/**
 * Recomposition callback shared by several composables; [kind] selects the one to call again.
 */
class ContentLambda : Function2<Any?, Any?, Any?> {
    /**
     * Chooses the branch in invoke: 0 for the chip-list constructor, 1 for the review constructor,
     * 2 for the icon constructor.
     */
    @JvmField val kind: Int
    @JvmField val subject: Any?
    @JvmField val extra: Any?
    @JvmField val longValue: Long
    /**
     * Holds the callback for kinds 0 and 1, but the nullable text for kind 2.
     */
    @JvmField val payload: Any?
    @JvmField val flag: Boolean
    @JvmField val modifier: Modifier
    @JvmField val changed: Int
    @JvmField val defaults: Int

    /**
     * Kind 1 puts providerName in extra and navigateTo in payload, the order branch 1 casts back.
     */
    constructor(
        review: ProviderReviewItem,
        providerName: String,
        longValue: Long,
        navigateTo: Function1<String, Unit>,
        flag: Boolean,
        modifier: Modifier,
        changed: Int,
        defaults: Int
    ) {
        kind = 1
        this.subject = review
        this.extra = providerName
        this.longValue = longValue
        this.payload = navigateTo
        this.flag = flag
        this.modifier = modifier
        this.changed = changed
        this.defaults = defaults
    }

    /**
     * Kind 2 swaps those slots: text goes to payload and money to extra.
     */
    constructor(
        icon: IconResource,
        text: String?,
        money: Money?,
        modifier: Modifier,
        longValue: Long,
        flag: Boolean,
        changed: Int,
        defaults: Int
    ) {
        kind = 2
        this.subject = icon
        this.payload = text
        this.extra = money
        this.modifier = modifier
        this.longValue = longValue
        this.flag = flag
        this.changed = changed
        this.defaults = defaults
    }

    constructor(
        chipList: ImmutableList<*>,
        longValue: Long,
        modifier: Modifier,
        flag: Boolean,
        callback: Function1<String, Unit>,
        action: Function0<Unit>,
        changed: Int,
        defaults: Int
    ) {
        kind = 0
        this.subject = chipList
        this.longValue = longValue
        this.modifier = modifier
        this.flag = flag
        this.payload = callback
        this.extra = action
        this.changed = changed
        this.defaults = defaults
    }

    /**
     * The casts are unchecked, so a field of the wrong type fails only when invoke runs.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Any?, changedFlags: Any?): Any? {
        when (kind) {
            0 -> {
                val currentComposer = composer as Composer
                val flags = changedFlags as Int
                // Kind 0 passes the stored changed value unaltered plus the caller's flags, and
                // returns whatever that call returns.
                return animatedToolTipRestart(
                    subject as ImmutableList<*>,
                    longValue,
                    modifier,
                    flag,
                    payload as Function1<String, Unit>,
                    extra as Function0<Unit>,
                    changed,
                    defaults,
                    currentComposer,
                    flags
                )
            }
            1 -> {
                val currentComposer = composer as Composer
                // The lowest bit of the stored changed value is set before it passes through
                // updateChangedFlags, and the caller's changedFlags are not used.
                ProviderDetailReviewItemView(
                    subject as ProviderReviewItem,
                    extra as String,
                    longValue,
                    payload as Function1<String, Unit>,
                    flag,
                    modifier,
                    currentComposer,
                    updateChangedFlags(changed or 1),
                    defaults
                )
                return Unit
            }
            else -> {
                // Every kind other than 0 or 1 reaches this branch, so kind 2 lands here.
                val currentComposer = composer as Composer
                CouponListItem(
                    subject as IconResource,
                    payload as String?,
                    extra as Money?,
                    modifier,
                    longValue,
                    flag,
                    currentComposer,
                    updateChangedFlags(changed or 1),
                    defaults
                )
                return Unit
            }
        }
    }
}
