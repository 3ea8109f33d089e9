// updateChangedFlags is internal to the Compose runtime.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package jp.co.valvilio.travel.andro.design.foundation.component

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import cancel.NotificationContent
import jp.co.valvilio.travel.andro.design.foundation.map.travelMapClusterPinContent
import modifier.Modifier2

/**
 * Adapter: form / control lambda -> `invoke(composer, changed)`.
 *
 * [kind] selects the checkbox (0), label (1), radio button (2), text field (3),
 * map cluster pin (4) or notification content (5).
 */
class FormControlLambda private constructor(
    @JvmField val kind: Int,
    @JvmField val text: String?,
    @JvmField val modifier: Modifier2?,
    @JvmField val flag: Boolean,
    @JvmField val changedFlags: Int,
    @JvmField val defaultFlags: Int,
) : Function2<Composer, Int, Any?> {
    /**
     * Kinds 0 to 4 hand text, modifier, flag, the stored masks, the composer and the incoming
     * changed value to a helper. Any other kind value falls to NotificationContent.
     */
    override fun invoke(composer: Composer, changed: Int): Any? = when (kind) {
        0 -> recomposeCheckbox(text, modifier, flag, changedFlags, defaultFlags, composer, changed)

        1 -> recomposeLabel(text, modifier, flag, changedFlags, defaultFlags, composer, changed)

        2 -> recomposeRadioButton(text, modifier, flag, changedFlags, defaultFlags, composer, changed)

        3 -> recomposeTextField(text, modifier, flag, changedFlags, defaultFlags, composer, changed)

        4 -> travelMapClusterPinContent(text, modifier, flag, changedFlags, defaultFlags, composer, changed)

        else -> {
            // NotificationContent takes flag first and needs non-null text, so a null
            // noticeMessage throws here. The incoming changed value is unused. Bit 0 is set on the
            // mask before updateChangedFlags.
            NotificationContent(flag, text!!, modifier, composer, updateChangedFlags(changedFlags or 1), defaultFlags)
            Unit
        }
    }

    /**
     * Fixes kind 4, the map cluster pin.
     */
    constructor(
        text: String?, modifier: Modifier2?, flag: Boolean, changedFlags: Int, defaultFlags: Int,
    ) : this(4, text, modifier, flag, changedFlags, defaultFlags)

    /**
     * Takes kind from the caller without a check, so any value outside 0 to 4 reaches the
     * notification branch and its non-null text requirement. The extra Int and the
     * modifier-before-text order keep this overload distinct from the other two.
     */
    constructor(
        modifier: Modifier2?, text: String?, flag: Boolean, changedFlags: Int, defaultFlags: Int, kind: Int,
    ) : this(kind, text, modifier, flag, changedFlags, defaultFlags)

    /**
     * Fixes kind 5, with noticeMessage stored in text.
     */
    constructor(
        flag: Boolean, noticeMessage: String?, modifier: Modifier2?, changedFlags: Int, defaultFlags: Int,
    ) : this(5, noticeMessage, modifier, flag, changedFlags, defaultFlags)
}
