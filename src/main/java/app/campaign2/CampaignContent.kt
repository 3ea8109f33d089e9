/*
 * Lays out the campaign screen as one vertically scrolling column: a heading and unit A, a heading
 * and unit B, a see-more button, then the category list. The three states are read independently,
 * so each section can be loading or finished on its own. A section shows a fixed-height loading
 * placeholder while loading and its items once finished. A finished but empty unit shows nothing
 * beneath its heading. Web links from every section are routed through openWebView.
 */
package app.campaign2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.component.ButtonSize
import jp.co.valvilio.travel.andro.design.foundation.component.SectionDivider
import jp.co.valvilio.travel.andro.design.foundation.component.TravelOutlinedButton
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import app.R
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import kotlinx.collections.immutable.toImmutableList
import navargs.DefaultWebViewData

// The outlined button's default ripple configuration is an experimental material API.
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CampaignContent(
    innerPadding: PaddingValues,
    contentPadding: PaddingValues,
    openWebView: (DefaultWebViewData) -> Unit,
    onSeeMoreClick: () -> Unit,
    campaignStates: State<CampaignStates>,
    viewModel: CampaignViewModel,
    campaignUnitStates: State<CampaignStates>,
    categoryStates: State<CategoryContentStates>,
) {
    // Padding is applied before verticalScroll, so innerPadding stays outside the scrolling area
    // and the content scrolls inside it.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(innerPadding)
            .verticalScroll(rememberScrollState())
            .onGloballyPositioned { }
    ) {
        // The heading is drawn in every state, including loading and an empty finished list.
        TravelText(
            text = stringResource(R.string.campaign_display_area_a),
            style = TravelTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Normal),
            modifier = Modifier.padding(contentPadding),
            color = TravelTheme.colors.onCanvasPrimary
        )

        //campaignUnitA
        when (campaignStates.value) {
            is Finished -> {
                // State.value is a property of an interface, so the is-check does not smart-cast
                // it; the value is read again and cast explicitly. An empty list skips the unit
                // rather than rendering it.
                if ((campaignStates.value as Finished).campaign.isNotEmpty()) {
                    CampaignUnitA(
                        campaigns = (campaignStates.value as Finished).campaign.toImmutableList(),
                        onDotClick = { openWebView.openUrl(it) },
                        openWebView = openWebView
                    )
                }
            }

            CampaignStates.Loading -> {
                // 214.dp matches the card height used in CampaignListItems, so the placeholder
                // takes about the same space as the loaded unit.
                CampaignLoadingView(214.dp)
            }
        }

        TravelText(
            text = stringResource(R.string.campaign_display_area_b),
            style = TravelTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Normal),
            modifier = Modifier.padding(contentPadding),
            color = TravelTheme.colors.onCanvasPrimary
        )

        //campaignUnitB
        when (campaignUnitStates.value) {
            is Finished -> {
                // Same pattern as unit A: cast after the type check, and an empty list shows no
                // unit.
                if ((campaignUnitStates.value as Finished).campaign.isNotEmpty()) {
                    CampaignUnitB(
                        campaigns = (campaignUnitStates.value as Finished).campaign.toImmutableList(),
                        openWebView = openWebView
                    )
                }
            }

            CampaignStates.Loading -> {
                CampaignLoadingView(202.dp)
            }
        }

        //campaignCategory
        TravelOutlinedButton(
            onClick = { onSeeMoreClick() },
            modifier = Modifier.padding(
                horizontal = TravelTheme.spacing.medium2,
                vertical = TravelTheme.spacing.medium3
            ),
            size = ButtonSize.Large,
            text = {
                TravelText(text = stringResource(R.string.campaign2_category_see_more))
            }
        )
        // The see-more button above is drawn regardless of category state; here a finished state
        // renders each category preceded by a divider, so n categories give n dividers.
        when (categoryStates.value) {
            is FinishedState -> {
                (categoryStates.value as FinishedState).data.forEach { category ->
                    SectionDivider()
                    CategoryItem(
                        category = category,
                        onClick = { openWebView.openUrl(it) },
                        modifier = Modifier.padding(
                            horizontal = TravelTheme.spacing.medium2,
                            vertical = TravelTheme.spacing.medium3
                        ),
                        openWebView = openWebView
                    )
                }
            }

            CategoryContentStates.Loading -> {
                SectionDivider()
                // While loading, a single divider and placeholder stand in for the whole list.
                CampaignLoadingView(150.dp)
            }
        }
    }
}
