/*
 * Renders a general-conditions block: a list header followed by up to two labelled rows, one for
 * the cancellation-policy notes and one for the other policy notes. Each row pairs a label on the
 * left with a vertical stack of the given note strings on the right. A row is emitted only when
 * its list has at least one note, so with both lists empty only the header remains.
 */
package app.preview

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import jp.co.valvilio.travel.andro.design.foundation.component.TravelListHeader
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.R

/**
 * Emits the header and the column as two sibling nodes, so how they are stacked depends on the
 * layout the caller places this in.
 */
@Composable
fun ConditionsSection(
    padding: PaddingValues,
    primaryNotes: List<String>,
    secondaryNotes: List<String>
) {
    TravelListHeader(label = stringResource(id = R.string.provider_hotel_detail_general_conditions))
    // The given padding applies only to the note rows, not to the header above them.
    Column(
        modifier = Modifier
            .padding(padding),
        verticalArrangement = Arrangement.spacedBy(TravelTheme.spacing.medium2),
        horizontalAlignment = Alignment.Start
    ) {
        if (primaryNotes.isNotEmpty()) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(TravelTheme.spacing.medium2),
                verticalAlignment = Alignment.Top
            ) {
                // widthIn sets only a minimum, so a long label widens this column and narrows the
                // notes beside it; the second row uses a fixed width instead.
                TravelText(
                    text = stringResource(id = R.string.provider_case_detail_cancellation_policy),
                    modifier = Modifier.widthIn(min = 80.dp),
                    color = TravelTheme.colors.onCanvasPrimary,
                    style = TravelTheme.typography.bodyMedium
                )
                // weight(1f) gives the notes all the width left after the label and the medium2
                // gap, so long notes wrap rather than push past the row.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.spacedBy(TravelTheme.spacing.small1),
                    horizontalAlignment = Alignment.Start
                ) {
                    primaryNotes.forEach { note ->
                        TravelText(
                            text = note,
                            color = TravelTheme.colors.onCanvasSecondary,
                            style = TravelTheme.typography.bodySmall
                        )
                    }
                }
            }
        }
        if (secondaryNotes.isNotEmpty()) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(TravelTheme.spacing.medium2),
                verticalAlignment = Alignment.Top
            ) {
                // Fixed at 80.dp, so a label longer than that wraps onto more lines instead of
                // widening, and the notes column keeps the same start position.
                TravelText(
                    text = stringResource(id = R.string.provider_case_detail_policy),
                    modifier = Modifier.width(width = 80.dp),
                    color = TravelTheme.colors.onCanvasPrimary,
                    style = TravelTheme.typography.bodyMedium
                )
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.spacedBy(TravelTheme.spacing.small1),
                    horizontalAlignment = Alignment.Start
                ) {
                    secondaryNotes.forEach { note ->
                        TravelText(
                            text = note,
                            color = TravelTheme.colors.onCanvasSecondary,
                            style = TravelTheme.typography.bodySmall
                        )
                    }
                }
            }
        }
    }
}
