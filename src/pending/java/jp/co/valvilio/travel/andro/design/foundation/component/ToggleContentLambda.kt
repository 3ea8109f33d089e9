/*
 * Captures toggle arguments in a two-argument function object that a Composer invokes with its
 * changed bitmask. The first constructor takes the kind from its caller along with a (Boolean) ->
 * Unit content, while the second fixes kind 2 with a PaymentType. Kind 0 calls
 * invokeFavoriteLottieToggle, kind 1 calls invokeTravelLikeLottieToggle, and any other kind calls
 * ProviderPlanFeatures.
 */
package jp.co.valvilio.travel.andro.design.foundation.component

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import jp.co.valvilio.travel.andro.search.data.PaymentType
import provider.ProviderPlanFeatures

class ToggleContentLambda1 : Function2<Any, Any, Any?> {
    private val changedFlags: Int
    /**
     * With the first constructor this must be 0 or 1. Any other value sends the lambda content
     * into the PaymentType cast, which throws.
     */
    private val kind: Int
    private val changedFlags2: Int
    private val enabled: Boolean
    private val content: Any
    private val checked: Boolean
    private val modifier: Modifier

    constructor(
        changedFlags: Int,
        changedFlags2: Int,
        kind: Int,
        content: (Boolean) -> Unit,
        modifier: Modifier,
        checked: Boolean,
        enabled: Boolean
    ) {
        this.kind = kind
        this.checked = checked
        this.content = content
        this.modifier = modifier
        this.enabled = enabled
        this.changedFlags = changedFlags
        this.changedFlags2 = changedFlags2
    }

    /**
     * Kind is always 2 here, so invoke takes the ProviderPlanFeatures branch with this
     * PaymentType.
     */
    constructor(
        checked: Boolean,
        enabled: Boolean,
        content: PaymentType,
        modifier: Modifier,
        changedFlags: Int,
        changedFlags2: Int
    ) {
        kind = 2
        this.checked = checked
        this.enabled = enabled
        this.content = content
        this.modifier = modifier
        this.changedFlags = changedFlags
        this.changedFlags2 = changedFlags2
    }

    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(p1: Any, p2: Any): Any? {
        val composer: Composer = p1 as Composer
        val changed: Int = p2 as Int
        when (this.kind) {
            0 -> {
                return invokeFavoriteLottieToggle(
                    checked,
                    content as (Boolean) -> Unit,
                    modifier,
                    enabled,
                    changedFlags,
                    changedFlags2,
                    composer,
                    changed
                )
            }

            1 -> {
                return invokeTravelLikeLottieToggle(
                    checked,
                    content as (Boolean) -> Unit,
                    modifier,
                    enabled,
                    changedFlags,
                    changedFlags2,
                    composer,
                    changed
                )
            }

            else -> {
                // Bit 0 is set before updateChangedFlags. For example, changedFlags 4 becomes 5.
                val providerPlanFeatures: Int = updateChangedFlags(changedFlags or 1)
                return ProviderPlanFeatures(
                    checked,
                    enabled,
                    content as PaymentType,
                    modifier,
                    composer,
                    providerPlanFeatures,
                    changedFlags2
                )
            }
        }
    }
}
