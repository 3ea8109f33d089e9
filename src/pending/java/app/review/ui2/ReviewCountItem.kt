/*
 * Shows the review total in a lazy list as one full-width line of small text in the secondary
 * colour. The same count both selects the plural form and supplies the number shown in the text.
 */
package app.review.ui2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.resources.pluralStringResource
import jp.co.valvilio.travel.andro.common.extension.replace
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import kotlin.jvm.functions.Function3

/**
 * Only reviewCount shapes the output; the lazy-list scope and the change flags are not read.
 */
class ReviewCountItem(val reviewCount: Int) : Function3<LazyItemScope, Composer?, Int, Unit> {

    override fun invoke(item: LazyItemScope, composer: Composer?, changed: Int) {
        // For reviewCount 12, pluralStringResource picks the form for 12 and "12" is paired with
        // the NumberOfReviews key. Padding is set on the start, top and end only, so no space is
        // added below the line.
        TravelText(
            // Plural text for the number of reviews; its placeholder is filled in below
            text = pluralStringResource(2131755041, reviewCount)
                .replace("NumberOfReviews" to reviewCount.toString()),
            modifier = Modifier.fillMaxWidth().padding(
                start = TravelTheme.spacing.medium2,
                top = TravelTheme.spacing.medium1,
                end = TravelTheme.spacing.medium2
            ),
            color = TravelTheme.colors.onCanvasSecondary,
            style = TravelTheme.typography.bodySmall
        )
    }
}
