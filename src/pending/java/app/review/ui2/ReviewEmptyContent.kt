/*
 * Lazy-list item that shows the no-review view with a medium spacer above it and horizontal
 * padding, forwarding taps to onClick.
 */
package app.review.ui2

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui2.SizeValue
import app.ui2.VerticalSpacer
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

class ReviewEmptyContent(
    private val onClick: () -> Unit,
) : @Composable LazyItemScope.() -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // The spacer comes first so the view sits below the item above.
        VerticalSpacer(newHeight = SizeValue(TravelTheme.spacing.medium1))
        NoReviewView(
            modifier = Modifier.padding(horizontal = TravelTheme.spacing.medium3, vertical = 0.dp),
            onClick = onClick,
        )
    }
}
