package app.provider

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import jp.co.valvilio.travel.andro.design.foundation.tags.TravelProviderMembershipTag

/**
 * The body of a result card: the gallery above its content (written from its caller, ProviderCard; the
 * content starts with its own spacer below the gallery).
 */
@Composable
fun ProviderCardContent(
    gallery: @Composable () -> Unit,
    content: @Composable () -> Unit,
) {
    Column(Modifier.fillMaxWidth()) {
        gallery()
        content()
    }
}

/**
 * The tag that ends the accommodation's tag row: its membership programme by name (written from its caller,
 * ProviderSimpleItemContent, which passes the card's rank label); nothing when the accommodation has none.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun SelectableProviderCategoryTag(
    isMember: Boolean,
    categoryName: String?,
) {
    categoryName?.let { TravelProviderMembershipTag(it) }
}
