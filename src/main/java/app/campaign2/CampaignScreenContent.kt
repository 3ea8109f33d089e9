/*
 * Wraps the campaign content in a full-screen surface and supplies the shared padding used by
 * section headings; every other argument is forwarded unchanged to CampaignContent.
 */
package app.campaign2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import navargs.DefaultWebViewData
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

@Composable
fun CampaignScreenContent(
    innerPadding: PaddingValues,
    openWebView: (DefaultWebViewData) -> Unit,
    onSeeMoreClick: () -> Unit,
    campaignStates: State<CampaignStates>,
    viewModel: CampaignViewModel,
    campaignUnitStates: State<CampaignStates>,
    categoryStates: State<CategoryContentStates>,
) {
    // Built once here and passed down, so every heading in CampaignContent gets the same insets:
    // medium2 on start, end and bottom, medium3 on top.
    val contentPadding = PaddingValues(
        start = TravelTheme.spacing.medium2,
        end = TravelTheme.spacing.medium2,
        top = TravelTheme.spacing.medium3,
        bottom = TravelTheme.spacing.medium2
    )
    // fillMaxSize makes the surface cover the whole screen even when the scrolling column is
    // shorter.
    TravelSurface(Modifier.fillMaxSize()) {
        CampaignContent(
            innerPadding = innerPadding,
            contentPadding = contentPadding,
            openWebView = openWebView,
            onSeeMoreClick = onSeeMoreClick,
            campaignStates = campaignStates,
            viewModel = viewModel,
            campaignUnitStates = campaignUnitStates,
            categoryStates = categoryStates
        )
    }
}
