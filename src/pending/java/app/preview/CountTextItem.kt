/*
 * Shows a small secondary-colour caption with a result count, indented by medium1 at the start, as
 * a lazy-list item that holds only that count.
 */
package app.preview

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import jp.co.valvilio.travel.andro.common.extension.replace
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

private class CountTextItem(
    private val count: Int,
) : @Composable LazyItemScope.() -> Unit {

    @Composable
    override fun invoke(p1: LazyItemScope) {
        // The count picks the plural form of the string resource under the locale's rules, and it
        // is then given to replace with the key "Count".
        TravelText(
            text = pluralStringResource(R.plurals.result_header_general_listing, count)
                .replace("Count" to count),
            modifier = Modifier.padding(
                start = TravelTheme.spacing.medium1
            ),
            textColor = TravelTheme.colors.onCanvasSecondary,
            textStyle = TravelTheme.typography.bodySmall,
        )
    }
}
