/*
 * Draws a plan modal's feature section as one centered, full-width column on the canvas color. The
 * column holds the title image and then, for each feature, its image, each description line and
 * each non-empty note. Spacing is taken from TravelTheme. Spacers separate features but do not
 * follow the last one, and a medium3 spacer closes the column.
 */
package app.provider

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui2.ImageLoader
import app.component.NetworkImage
import app.ui2.SizeValue
import app.component.VerticalSpacer
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import provider.data.Modal

@Composable
internal fun LazyItemScope.PlanSectionItem(modal: Modal) {
    // タイトル
    Column(
        modifier = Modifier
            .background(color = TravelTheme.colors.canvas)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        VerticalSpacer(SizeValue(TravelTheme.spacing.medium3))
        // The title image has a fixed 306dp width. ContentScale.Fit scales it into that width
        // without cropping.
        NetworkImage(
            url = modal.features.titleImg,
            loader = ImageLoader.COIL,
            modifier = Modifier
                .width(306.dp)
                .align(Alignment.CenterHorizontally),
            contentScale = ContentScale.Fit,
        )
        VerticalSpacer(SizeValue(TravelTheme.spacing.medium3))

        // If featureList is empty, the title image is followed directly by two medium3 spacers.
        modal.features.featureList.forEachIndexed { index, feature ->
            NetworkImage(
                url = feature.spFeatureImg, loader = ImageLoader.COIL,
                modifier = Modifier
                    .height(148.dp)
                    .padding(horizontal = TravelTheme.spacing.large1)
                    .align(Alignment.CenterHorizontally),
                contentScale = ContentScale.Fit,

                )
            VerticalSpacer(SizeValue(TravelTheme.spacing.medium2))
            // Each description string becomes its own centered text, with no spacer between lines.
            feature.description.forEach {
                TravelText(
                    text = it,
                    modifier = Modifier.padding(horizontal = TravelTheme.spacing.large1),
                    color = TravelTheme.colors.onCanvasPrimary,
                    style = TravelTheme.typography.bodySmall,
                    textAlign = TextAlign.Center
                )
            }
            // The small2 gap before the notes appears only when at least one note is non-empty. A
            // feature whose notes are all blank gets no stray gap.
            if (feature.note.any { it.isNotEmpty() }) {
                VerticalSpacer(SizeValue(TravelTheme.spacing.small2))
            }
            // This uses the same non-empty test as the check above, so the gap and the notes
            // appear or are skipped together.
            feature.note.filter { it.isNotEmpty() }.forEach {
                TravelText(
                    text = it,
                    modifier = Modifier.padding(horizontal = TravelTheme.spacing.large1),
                    color = TravelTheme.colors.onCanvasSecondary,
                    style = TravelTheme.typography.labelMedium,
                    textAlign = TextAlign.Center
                )
            }
            // 最後の項目の後には余白を入れない
            if (index + 1 < modal.features.featureList.size) {
                // With three features, the large1 spacer follows indexes 0 and 1 only.
                VerticalSpacer(SizeValue(TravelTheme.spacing.large1))
            }
        }
        // This matches the medium3 spacer above the title image.
        VerticalSpacer(SizeValue(TravelTheme.spacing.medium3))
    }
}
