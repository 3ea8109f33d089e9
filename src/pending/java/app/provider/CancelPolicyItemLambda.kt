/*
 * Renders one row of a lazy list of cancel policies. For a given index it takes the matching
 * CancelPolicy, works out a ShapePosition from where that index sits among textLengths rows, and
 * passes policy, index, isClickable and shape to a CancelPolicyItemContent. That content is
 * wrapped in a remembered composable lambda inside BoxWithConstraints. After the row whose index
 * is textLengths minus one, it adds a medium vertical spacer. The caller's changed flags are
 * folded into dirty first, and dirty decides whether this body runs at all.
 */
package app.provider

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import design.ShapePosition
import design.SpacerHeight
import design.VerticalSpacer
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.provider.data.CancelPolicy

public class CancelPolicyItemLambda(
    textLengths: Int,
    cancelPolicies: List<CancelPolicy>,
    isClickable: Boolean
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    public val cancelPolicies: List<CancelPolicy> = cancelPolicies
    public val textLengths: Int = textLengths
    public val isClickable: Boolean = isClickable

    public override operator fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        val composerImpl = composer as ComposerImpl
        // Recomposition is skipped when neither the scope nor the index changed
        var dirty = if (changed and 6 == 0) {
            (if (composerImpl.i(scope)) 4 else 2) or changed
        } else {
            changed
        }
        // Bits 0x30 carry the index's change state. They are filled in only when the caller left
        // them at zero, so index flags the caller already supplied are kept as they are.
        if (changed and 0x30 == 0) {
            dirty = dirty or if (composerImpl.g(index)) 32 else 16
        }
        // With mask 0x93 (bits 1, 2, 16 and 128), the second argument is false only when exactly
        // bits 2, 16 and 128 are set and bit 1 is clear, which gives 146.
        if (composerImpl.S(dirty and 1, dirty and 0x93 != 146)) {
            // Index must lie within cancelPolicies, or this lookup throws.
            val cancelPolicy = this.cancelPolicies[index]
            composerImpl.c0(-672755469)
            // The single-row case is checked first, so with textLengths 1 every index gets NONE.
            // With textLengths 3, index 0 gets BOTTOM, index 1 gets BOTH and index 2 gets TOP.
            val shapePosition = when {
                this.textLengths == 1 -> ShapePosition.NONE
                index == 0 -> ShapePosition.BOTTOM
                index == this.textLengths - 1 -> ShapePosition.TOP
                else -> ShapePosition.BOTH
            }
            D.D_2.BoxWithConstraints(
                null,
                null,
                false,
                i0.s_2.rememberComposableLambda(
                    -1511091764,
                    true,
                    CancelPolicyItemContent(cancelPolicy, index, this.isClickable, shapePosition),
                    composerImpl,
                    54
                ),
                composerImpl,
                3072,
                7
            )
            composerImpl.c0(1502351445)
            // The spacer follows only the row at textLengths minus one. With textLengths 3 it
            // follows index 2.
            if (index == this.textLengths - 1) {
                VerticalSpacer(
                    SpacerHeight(TravelTheme.getSpacing(composerImpl, TravelTheme.`$stable`).getMedium1_D9Ej5fM()),
                    null,
                    composerImpl,
                    0,
                    2
                )
            }
            composerImpl.s(false)
            composerImpl.s(false)
            return
        }
        composerImpl.V()
    }
}
