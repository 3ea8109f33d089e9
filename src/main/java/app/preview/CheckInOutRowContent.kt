/*
 * Draws a single row with the check-in time range on the left and the check-out time on the right,
 * separated by a vertical divider. The class is itself a composable function value, so an instance
 * can be passed wherever a no-argument composable content slot is expected.
 */
package app.preview

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.R
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * The three strings are fixed when the object is built. Each time it is invoked, the row is
 * composed from those same values.
 */
class CheckInOutRowContent(
    private val primaryText: String,
    private val secondaryText: String,
    private val checkOutText: String
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val theme = TravelTheme
        Row(
            modifier = Modifier.padding(
                horizontal = theme.spacing.medium1,
                vertical = theme.spacing.small3
            ),
            horizontalArrangement = Arrangement.spacedBy(theme.spacing.medium1),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Both halves use weight(1f), so they split the width equally around the divider, and
            // each label is centred inside its half.
            Box(modifier = Modifier.weight(1f)) {
                // Joins the two check-in parts with "~" only when both are non-empty. For example,
                // "15:00" and "18:00" give "15:00~18:00". If either part is empty, the result is
                // just the other part, and if both are empty it is "".
                val checkinRange = buildString {
                    append(primaryText)
                    if (primaryText.isNotEmpty() && secondaryText.isNotEmpty()) {
                        append("~")
                    }
                    append(secondaryText)
                }

                // IntrinsicSize.Min shrinks the title and time block to its narrowest content,
                // which lets align(Center) actually centre it.
                CheckInAndOutTime(
                    time = checkinRange,
                    title = stringResource(R.string.text_check_in),
                    modifier = Modifier
                        .width(IntrinsicSize.Min)
                        .align(Alignment.Center)
                )
            }

            // The divider has a fixed height of 40dp, so it does not grow with the content.
            VerticalDivider(modifier = Modifier.height(40.dp))

            Box(modifier = Modifier.weight(1f)) {
                CheckInAndOutTime(
                    time = checkOutText,
                    title = stringResource(R.string.text_check_out),
                    modifier = Modifier
                        .width(IntrinsicSize.Min)
                        .align(Alignment.Center)
                )
            }
        }
    }
}
