/*
 * Renders a provider-detail FAQ section with a bold heading, a divider, at most the first two FAQ
 * entries and a see-more button that opens the full FAQ list screen. The entry list is read twice:
 * once truncated for display and once whole for navigation. The screen therefore shows a short
 * preview while the destination receives every entry. A parameterless preview wraps the section in
 * the app theme with an empty list.
 */
package app.preview

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import navargs.DefaultWebViewData
import com.ramcosta.composedestinations.spec.Direction
import app.provider.destinations.FaqListScreenDestination
import app.rpc.args.FaqList
import jp.co.valvilio.travel.andro.R
import faq.FaqItemComponent
import jp.co.valvilio.travel.andro.design.foundation.component.TravelDivider
import jp.co.valvilio.travel.andro.design.foundation.component.TravelGhostButton
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.ChevronRight
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.provider.data.ProviderFaq
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

@Composable
internal fun FaqInfoSection(
    faqList: ImmutableList<ProviderFaq>,
    navigateTo: (route: Direction) -> Unit,
    modifier: Modifier = Modifier,
    toDefaultWebView: (data: DefaultWebViewData) -> Unit,
) {
    Column(
        modifier = modifier,
    ) {
        TravelText(
            text = stringResource(R.string.provider_detail_faq_info_section_title),
            color = TravelTheme.colors.onCanvasPrimary,
            style =
                TravelTheme.typography.bodyMedium
                    .copy(fontWeight = FontWeight.Bold),
        )
        Spacer(modifier = Modifier.height(TravelTheme.spacing.medium2))
        TravelDivider()
        // take(2) keeps at most two entries, and with zero or one entry it returns only what
        // exists. An empty list renders no rows, so the spacer and button follow the divider
        // directly. Each row's test tag embeds faq.id, so tags are distinct only when ids are.
        faqList.take(2).forEach { faq ->
            FaqItemComponent(
                faq,
                toDefaultWebView,
                modifier =
                    Modifier
                        .fillMaxWidth(1f)
                        .testTag(tag = "providerDetailOverviewFaqItemComponent_${faq.id}"),
            )
        }
        Spacer(modifier = Modifier.height(TravelTheme.spacing.medium2))
        // The click handler copies the whole list, not the truncated one, into a new ArrayList for
        // the navigation argument. With five entries, the section shows two and the list screen
        // receives all five.
        TravelGhostButton(
            textString = stringResource(R.string.provider_detail_pr_detail_popup_see_more_button_label),
            onClick = {
                navigateTo(
                    FaqListScreenDestination(
                        FaqList(ArrayList(faqList)),
                    ),
                )
            },
            modifier = Modifier.testTag("providerDetailOverviewFaqInfoSectionSeeMoreButton"),
            trailingIcon =
                IconResource.ImageVector(
                    Icons.Outlined.ChevronRight,
                ),
        )
    }
}

@Composable
fun PreviewFaqInfoSection() {
    TravelTheme {
        // The empty list exercises the no-entry layout. Both callbacks are no-ops, so tapping the
        // see-more button in preview does nothing.
        FaqInfoSection(
            faqList = persistentListOf(),
            navigateTo = {},
            toDefaultWebView = {},
        )
    }
}
