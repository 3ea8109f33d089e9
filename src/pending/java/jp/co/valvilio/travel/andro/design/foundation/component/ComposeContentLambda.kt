// updateChangedFlags is internal to the Compose runtime.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package jp.co.valvilio.travel.andro.design.foundation.component

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import common.CancelPolicyCard
import common.CancelPolicyDottedLines
import app.ui2.CancelPolicyType
import jp.co.valvilio.travel.andro.design.foundation.component.helper.HeaderNavigationIcon
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.theme.ShadowData
import modifier.Modifier2
import session.ActiveBookingSession
import text.TextStyle2

/**
 * Adapter: content lambda -> `invoke(composer, changed)`.
 *
 * [kind] selects the banner (0), the travel header (1) or the cancel policy card (2).
 */
class ComposeContentLambda private constructor(
    @JvmField val kind: Int,
    @JvmField val text: String?,
    @JvmField val color: Long,
    @JvmField val arg0: Any?,
    @JvmField val arg1: Any?,
    @JvmField val modifier: Modifier2?,
    @JvmField val arg2: Any?,
    @JvmField val arg3: Any?,
    @JvmField val arg4: Any?,
    @JvmField val changedFlags: Int,
    @JvmField val defaultFlags: Int,
) : Function2<Composer, Int, Any?> {
    /**
     * Only the secondary constructors set kind (0, 1 or 2), so the else branch serves kind 2. The
     * Long color slot is shared: it is the banner tint for kind 0, the header color for kind 1 and
     * the card color for kind 2.
     */
    override fun invoke(composer: Composer, changed: Int): Any? = when (kind) {
        // Kind 0 forwards the stored masks, the composer and the incoming changed value to
        // recomposeTravelLinkBanner unmodified. arg1 holds onClick, which is passed last, just
        // before the masks.
        0 -> recomposeTravelLinkBanner(
            text, arg0 as BannerType?, arg2 as IconResource?, color, modifier, arg3 as BannerStyle?,
            arg4 as ActiveBookingSession?, arg1 as Function0<*>?, changedFlags, defaultFlags, composer, changed,
        )

        // Kind 1 also forwards the masks untouched. text and color lead, then the navigation icon
        // and the back callback.
        1 -> invokeTravelNavigatorHeader(
            text, color, arg0 as HeaderNavigationIcon?, arg1 as Function0<*>?, modifier, arg2 as TextStyle2?,
            arg3 as ShadowData?, arg4 as Function3<*, *, *, *>?, changedFlags, defaultFlags, composer, changed,
        )

        else -> {
            // Kind 2 drops the incoming changed value and sets bit 0, the Compose runtime's force
            // flag, on the mask before updateChangedFlags. type, titleText, descriptionText and
            // dottedLines must be non-null. text!! and the plain casts throw on null here, not at
            // construction.
            CancelPolicyCard(
                arg0 as CancelPolicyType, text!!, arg2 as String, arg3 as CancelPolicyDottedLines, color, modifier,
                arg4 as String?, arg1 as String?, composer, updateChangedFlags(changedFlags or 1), defaultFlags,
            )
            Unit
        }
    }

    /**
     * Builds kind 1. Each slot maps to the same position that invoke reads it from.
     */
    constructor(
        text: String?,
        color: Long,
        navigationIcon: HeaderNavigationIcon?,
        onBack: Function0<*>?,
        modifier: Modifier2?,
        preTitleSlot: TextStyle2?,
        titleSlot: ShadowData?,
        trailingSlot: Function3<*, *, *, *>?,
        changedFlags: Int,
        defaultFlags: Int,
    ) : this(
        kind = 1, text = text, color = color, arg0 = navigationIcon, arg1 = onBack, modifier = modifier,
        arg2 = preTitleSlot, arg3 = titleSlot, arg4 = trailingSlot,
        changedFlags = changedFlags, defaultFlags = defaultFlags,
    )

    /**
     * Builds kind 0. tintColor fills the shared Long color slot, while the BannerStyle parameter
     * named color goes to arg3.
     */
    constructor(
        primary: String?, variant: BannerType?, icon: IconResource?,
        tintColor: Long, modifier: Modifier2?, color: BannerStyle?,
        shape: ActiveBookingSession?, onClick: Function0<*>?,
        changedFlags: Int, defaultFlags: Int,
    ) : this(
        kind = 0, text = primary, color = tintColor, arg0 = variant, arg1 = onClick, modifier = modifier,
        arg2 = icon, arg3 = color, arg4 = shape,
        changedFlags = changedFlags, defaultFlags = defaultFlags,
    )

    /**
     * Builds kind 2. labelText is stored in arg1 but passed last, after noteText from arg4.
     */
    constructor(
        type: CancelPolicyType?, titleText: String?, descriptionText: String?,
        dottedLines: CancelPolicyDottedLines?, color: Long, modifier: Modifier2?,
        noteText: String?, labelText: String?,
        changedFlags: Int, defaultFlags: Int,
    ) : this(
        kind = 2, text = titleText, color = color, arg0 = type, arg1 = labelText, modifier = modifier,
        arg2 = descriptionText, arg3 = dottedLines, arg4 = noteText,
        changedFlags = changedFlags, defaultFlags = defaultFlags,
    )
}
