/*
 * Renders the travel guide article section of the detail screen from a UiMarker state. The public
 * entry point draws nothing for the none and hidden states. For a loaded state it converts the
 * articles to an immutable list and passes them to a private layout. That layout places a bold
 * title above a horizontally scrolling row of article cards.
 */
package app.preview

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import app.common.SpacerSize
import app.common.VerticalSpacer
import app.provider.ArticleStateHidden
import app.provider.ArticleStateLoaded
import app.provider.ArticleStateNone
import app.provider.TravelGuideArticle
import app.provider.UiMarker
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

object TravelGuideArticleSections {
    @Composable
    fun TravelGuideArticleSection(
        travelGuideArticleState: UiMarker,
        modifier: Modifier = Modifier,
        onTravelArticleClick: (String, Int) -> Unit,
    ) {
        // This when is a statement, so the none and hidden states and any other UiMarker subtype
        // add nothing to the layout and take up no space.
        when (travelGuideArticleState) {
            ArticleStateNone -> {}
            ArticleStateHidden -> {}
            is ArticleStateLoaded -> {
                // Converting to ImmutableList lets the Compose compiler treat the parameter as
                // stable. The conversion runs again on each recomposition of the loaded branch.
                val articles = travelGuideArticleState.articles.toImmutableList()
                TravelGuideArticleUI(
                    articleList = articles,
                    onTravelArticleClick = onTravelArticleClick,
                    modifier = modifier,
                )
            }
        }
    }

    @Composable
    private fun TravelGuideArticleUI(
        articleList: ImmutableList<TravelGuideArticle>,
        modifier: Modifier = Modifier,
        onTravelArticleClick: (String, Int) -> Unit,
    ) {
        val theme = TravelTheme
        val spacing = theme.spacing
        Column(modifier = modifier.padding(vertical = spacing.medium3)) {
            TravelText(
                text = stringResource(R.string.hotel_detail_travel_guide_article_title),
                modifier = Modifier.padding(horizontal = spacing.medium2),
                color = theme.colors.onCanvasPrimary,
                style = theme.typography.bodyMedium.copy(fontWeight = FontWeight.Bold),
            )

            VerticalSpacer(SpacerSize(spacing.medium2))

            // The horizontal content padding insets only the first and last cards while letting
            // the row scroll edge to edge, and spacedBy puts medium1 between neighbouring cards.
            LazyRow(
                contentPadding = PaddingValues(horizontal = spacing.medium2),
                horizontalArrangement = Arrangement.spacedBy(spacing.medium1),
            ) {
                // Each card receives its zero-based position along with the click callback, so the
                // third article gets index 2.
                itemsIndexed(articleList) { index, article ->
                    TravelGuideArticleCard(article, index, onTravelArticleClick)
                }
            }
        }
    }
}
