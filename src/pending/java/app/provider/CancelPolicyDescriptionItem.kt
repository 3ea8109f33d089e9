/*
 * Singleton lazy-list item for a cancel-policy bottom sheet that shows one short description text
 * followed by a medium1 spacer. Because it is an object, one shared instance serves every place
 * that uses it, and its output depends only on the theme and the string resource.
 */
package app.provider

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.ui2.SizeValue
import app.design.VerticalSpacer
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

object CancelPolicyDescriptionItem : Function3<LazyItemScope, Composer, Int, Unit> {
    @Composable
    override fun invoke(
        item: LazyItemScope,
        composer: Composer,
        i1: Int,
    ) {
        val theme = TravelTheme

        // The text is drawn as bodySmall in the primary on-canvas color, and the test tag lets UI
        // tests find it.
        TravelText(
            text = stringResource(2131886888),
            modifier = Modifier.testTag("CancelPolicyPlanCancelPolicyBottomSheetDescription1"),
            color = theme.colors.onCanvasPrimary,
            style = theme.typography.bodySmall,
        )
        // This spacer keeps medium1 distance below the description before whatever the list places
        // next.
        VerticalSpacer(
            SizeValue(theme.spacing.medium1)
        )
    }
}
