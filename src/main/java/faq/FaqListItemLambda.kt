/*
 * Builds the indexed lazy-list item body for one FAQ entry and sends that entry's link taps to the
 * search navigation.
 */
package faq

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import jp.co.valvilio.travel.andro.provider.data.ProviderFaq
import app.rpc.args.SearchNavigation

/**
 * The index must lie within faqs, or faqs[index] throws. Link taps call navigateToHotelDetail. The
 * test tag appends the id, so id "1" gives "faqListScreenListItem1".
 */
internal fun FaqListItemLambda(
    faqs: List<ProviderFaq>,
    navigation: SearchNavigation,
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val item = faqs[index]
    FaqItemComponent(
        item = item,
        toDefaultWebView = { navigation.navigateToHotelDetail(it) },
        modifier =
            Modifier
                .fillMaxWidth()
                .testTag("faqListScreenListItem" + item.id),
    )
}
