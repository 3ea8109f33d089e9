/*
 * Draws a reviewer's default image inside a network image scope, as a three-argument restartable
 * lambda that holds the image, a placeholder color and a top padding.
 */
package app.review.compose

import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import kotlin.jvm.functions.Function3

class ReviewerImageLambda(
    val image: z0.g_2,
    val placeholderColor: Long,
    val padding: Float,
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // p3 arrives boxed and is unboxed as a Number before the typed invoke runs.
        invoke(p1 as D.z_2, p2 as Composer, (p3 as Number).toInt())
        return Unit
    }

    fun invoke(`this$NetworkImage`: D.z_2, c: Composer, changedBits: Int) {
        // Nothing changed: skip recomposition of this group
        if ((changedBits and 0x51) == 16) {
            if (c.skipping) {
                c.skipToGroupEnd()
                return
            }
        }
        // The theme placeholder color is read on every run, so a theme change reaches the image
        // alongside the stored placeholderColor.
        val onCanvasPlaceHolder = TravelTheme.INSTANCE.getColors(c, TravelTheme.`$stable`)
            .getOnCanvasPlaceHolder_0d7_KjU()
        // padding is treated as dp and applied only to the top edge.
        val paddedModifier = Modifier.padding(top = Dp(padding))
        ReviewerComponentskt.ReviewerDefaultUserImage_eopBjH0(
            image, placeholderColor, onCanvasPlaceHolder, paddedModifier, c, 0, 0,
        )
    }
}
