/*
 * Draws a reward title as text inside an animated-visibility content lambda. It uses the theme's
 * label-medium typography with one field overridden, and the on-canvas-primary colour. A null
 * rewardTitle becomes an empty string, and the same string is appended to the test tag, so each
 * title carries its own tag.
 */
package app.reservation.ui

import androidx.compose.runtime.Composer
import app.reservation.data.Reward
import jp.co.valvilio.travel.andro.design.foundation.component.LabelKt
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

class RewardTitleLabel(
    val rewardInfo: Reward
) : Function3<animation.core.A_2, Composer, Int, Unit> {

    /**
     * changedFlags is never read, so this lambda has no skip check and runs its full body on every
     * invocation.
     */
    override fun invoke(animatedVisibilityScope: animation.core.A_2, composerMetadata: Composer, changedFlags: Int) {
        val str = rewardInfo.rewardTitle ?: ""
        val theme = TravelTheme.INSTANCE
        val stable = TravelTheme.`$stable`
        val onCanvasPrimary = theme.getColors(composerMetadata, stable).getOnCanvasPrimary_0d7_KjU()
        val style = W0.Z_2.a(
            theme.getTypography(composerMetadata, stable).getLabelMedium(), 0L, 0L, a1.t_2.m, null, 0L, null, null, 0,
            0L, null, null, 16777211
        )
        // The padding call passes small2 spacing as its fourth value with zeros for the first
        // three. The test tag is the literal prefix immediately followed by the title text.
        LabelKt.TravelText_6U9s4tM(
            str,
            androidx.compose.ui.platform.a_2.a(
                androidx.compose.foundation.layout.a_2.p(
                    m0.p_2.d, 0.0f, 0.0f, 0.0f,
                    theme.getSpacing(composerMetadata, stable).getSmall2_D9Ej5fM(), 7
                ),
                "rsvDetailRewardTitleLabel$str"
            ),
            onCanvasPrimary, style, false, 0L, 0L, null, 0.0f, 0.0f, 0, 0, null, null, 0, 0, false, false, false, null,
            composerMetadata, 0, 0, 1048560
        )
    }
}
