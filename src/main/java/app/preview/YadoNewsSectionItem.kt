/*
 * Renders the news block of an overview list from a YadoNewsState. A Loaded state shows at most
 * its first three items with a divider, a title and click handlers. An empty Loaded list draws
 * nothing, not even the divider. A loading state shows a centred indicator that fills the space
 * instead.
 */
package app.preview

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.provider.YadoNewsLoadingState
import kotlinx.collections.immutable.toImmutableList
import yadonews.Loaded
import yadonews.YadoNewsState
import jp.co.valvilio.travel.andro.R
import jp.co.valvilio.travel.andro.design.foundation.component.SectionDivider
import jp.co.valvilio.travel.andro.design.foundation.component.TravelLoading
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.provider.data.YadoNewsListItem

/**
 * All fields are val, so showing a different state requires a new instance.
 */
internal class YadoNewsSectionItem(
    private val section: YadoNewsState,
    private val onNewsClick: (YadoNewsListItem) -> Unit,
    private val onMoreClick: () -> Unit
) {

    @Composable
    fun invoke(
        scope: LazyItemScope
    ) {

        // The state is bound to a local name so that the is-check smart-casts it and content.data
        // can be read.
        when (val content = section) {
            is Loaded -> {
                // At most three news items are shown in the overview
                val newsItems = content.data.take(3)
                // For example, five loaded items show three, and zero items skip both the divider
                // and the section.
                if (newsItems.isNotEmpty()) {
                    SectionDivider()
                    // Both click lambdas forward to the constructor callbacks, and
                    // isGroupedAudience is fixed at true.
                    YadoNewsSection(
                        modifier = Modifier.padding(
                            horizontal = TravelTheme.spacing.medium2,
                            vertical = TravelTheme.spacing.medium3
                        )
                            .testTag("providerDetailOverviewBasicInformationYadoNewsSection"),
                        items = newsItems.toImmutableList(),
                        title = stringResource(R.string.provider_detail_overview_title_news),
                        onItemClick = { onNewsClick(it) },
                        onSeeMoreClick = { onMoreClick() },
                        isGroupedAudience = true,
                    )
                }
            }

            // This branch has no is, so it matches by equality, not by type.
            YadoNewsLoadingState -> {
                Box(
                    modifier = Modifier.fillMaxSize()
                ) {
                    // Modifier.align is only available inside the Box scope, which is why the
                    // indicator sits in a full-size Box.
                    TravelLoading(
                        modifier = Modifier.align(Alignment.Center)
                    )
                }
            }
        }
    }
}
