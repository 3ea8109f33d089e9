package app.reservation.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import app.ui2.SizeValue
import app.ui2.VerticalSpacer
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * Renders a two-line labeled block with a subheader, optional description, and optional trailing content.
 *
 * The function lays out the header text using secondary text styling, and shows the description text
 * (with optional leading icon) and the spacer above it only when [description] is non-empty. Trailing UI
 * can be supplied via [content], which is invoked within the description row scope.
 *
 * @param headerText Main header label displayed above the description.
 * @param description Secondary body text; when empty, the description text and its spacer are omitted.
 * @param modifier Compose modifier used for layout and styling of the root column.
 * @param leadingIcon Optional icon shown before the description text when [description] is present.
 * @param content Optional composable lambda rendered at the end of the description row with
 *   [RowScope] as receiver.
 */
@Composable
fun SubHeaderDescription(
    headerText: String,
    description: String,
    modifier: Modifier = Modifier,
    leadingIcon: IconResource? = null,
    content: (@Composable RowScope.() -> Unit)? = null
) {
    Column(modifier = modifier) {
        TravelText(
            text = headerText,
            modifier = Modifier.testTag("rsvDetailSubHeaderLabel"),
            color = TravelTheme.colors.onCanvasSecondary,
            style = TravelTheme.typography.labelMedium
        )

        // The spacer and the description appear together, so an empty description leaves the
        // header with no gap below it.
        if (description.isNotEmpty()) {
            VerticalSpacer(SizeValue(TravelTheme.spacing.small3))
        }

        // The row is always emitted, so trailing content such as the booking ID copy button still
        // shows when the description is empty.
        Row {
            if (description.isNotEmpty()) {
                TravelText(
                    text = description,
                    modifier = Modifier.testTag("rsvDetailSubDescriptionLabel"),
                    color = TravelTheme.colors.onCanvasPrimary,
                    style = TravelTheme.typography.bodySmall,
                    iconColor = Color.Unspecified,
                    icon = leadingIcon,
                    iconPadding = TravelTheme.spacing.small1,
                    alignment = Alignment.CenterVertically
                )
            }

            // content runs with this row as receiver, so it can use RowScope modifiers such as
            // weight.
            content?.invoke(this)
        }
    }
}

