package app.preview

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import kotlinx.collections.immutable.ImmutableList
import app.provider.review.ProviderTopicAnnouncementItem

class ModalSheetContent(
    private val onDismiss: () -> Unit,
    private val announcements: ImmutableList<ProviderTopicAnnouncementItem>
) : @Composable ColumnScope.() -> Unit {
    /**
     * sheetScope is ignored. The body is laid out by the Scaffold on the canvasLow colour, not by
     * the sheet's column.
     */
    @Composable
    override fun invoke(sheetScope: ColumnScope) {
        Scaffold(
            containerColor = TravelTheme.colors.canvasLow,
            content = ModalSheetBody(
                onDismiss = onDismiss,
                announcements = announcements
            )
        )
    }
}
