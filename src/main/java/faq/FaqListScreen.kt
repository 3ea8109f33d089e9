package faq

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.rpc.args.FaqList
import app.rpc.args.SearchNavigation
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import jp.co.valvilio.travel.andro.R
import jp.co.valvilio.travel.andro.design.foundation.component.TravelNavigatorHeader
import jp.co.valvilio.travel.andro.design.foundation.component.TravelScaffold
import jp.co.valvilio.travel.andro.design.foundation.component.helper.HeaderNavigationIcon
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * The accommodation's FAQ as a list of collapsible entries, divided by lines, under a header with a
 * back arrow (written from its callers: FaqListScreenDestination, and its items FaqListItemLambda,
 * SpacerItemLambda and DividerItemLambda). A link in an answer opens the default web view.
 */
@Composable
fun FaqListScreen(
    navigator: DestinationsNavigator,
    faqList: FaqList,
    externalNavigator: SearchNavigation,
    modifier: Modifier = Modifier,
) {
    val faqs = faqList.faqList
    TravelScaffold(
        modifier = modifier,
        topBar = {
            TravelNavigatorHeader(
                stringResource(R.string.heading_faqs),
                TravelTheme.colors.onCanvasPrimary,
                HeaderNavigationIcon.Back(),
                navigator::navigateUp,
            )
        },
    ) { padding ->
        LazyColumn(modifier = Modifier.padding(padding).padding(horizontal = TravelTheme.spacing.medium2).testTag("faqListScreenList")) {
            item(content = SpacerItemLambda)
            // Each entry draws the line below itself; this one goes above the first.
            item(content = DividerItemLambda)
            val itemContent = FaqListItemLambda(faqs, externalNavigator)
            for (index in faqs.indices) {
                item { itemContent(index) }
            }
            item(content = SpacerItemLambda)
        }
    }
}
