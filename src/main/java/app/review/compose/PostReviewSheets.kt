/*
 * Builds the post-stay review prompt as a Material 3 modal bottom sheet, plus two previews of it.
 * The caller owns the SheetState and every callback, and the sheet stores nothing itself: the
 * chosen score leaves only through updateOverallScore, and dismissal goes through onDismiss.
 * Whether reviewImageUrl is null or empty decides the layout. If so, a fixed illustration appears
 * above the provider card; if not, a clickable network banner appears below the stars.
 */
package app.review.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import app.ui2.ImageLoader
import app.ui2.NetworkImage
import app.ui2.SizeValue
import app.ui2.VerticalSpacer
import jp.co.valvilio.travel.andro.R
import java.time.LocalDate
import jp.co.valvilio.travel.andro.design.foundation.component.TravelModalHeader
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.image.PostReviewNormal
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import kotlinx.collections.immutable.toImmutableList

/**
 * Presents a ModalBottomSheet asking for an overall rating of a stay, with the provider card
 * and, when an image URL is given, a clickable banner instead of the default illustration.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Suppress("LongParameterList")
@Composable
fun PostReviewBottomSheet(
    sheetState: SheetState,
    providerName: String,
    providerImage: String,
    checkInDate: LocalDate,
    checkOutDate: LocalDate,
    reviewImageUrl: String?,
    onBannerClicked: () -> Unit,
    onDismiss: () -> Unit,
    updateOverallScore: (Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier is chained after full width and status bar padding, so it adds to them
    // rather than replacing them. No drag handle is drawn, and the header is given the same
    // onDismiss callback as the sheet's dismiss request.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        modifier = Modifier.fillMaxWidth().statusBarsPadding().then(modifier),
        sheetState = sheetState,
        containerColor = TravelTheme.colors.canvasLow,
        dragHandle = null,
    ) {
        TravelModalHeader(onDismiss, stringResource(R.string.deeplink_caption))

        // The outer column pads all the content, and the inner column adds a further horizontal
        // inset. The illustration, card and description therefore sit narrower than the stars and
        // the banner.
        Column(
            modifier = Modifier
                .padding(horizontal = TravelTheme.spacing.medium2)
                .padding(bottom = TravelTheme.spacing.medium3),
        ) {
            Column(
                modifier = Modifier
                    .padding(horizontal = TravelTheme.spacing.medium1)
                    .padding(top = TravelTheme.spacing.small3),
            ) {
                // Null and empty URLs both take this branch, so only one of this illustration and
                // the bottom banner is ever shown; for example, "" shows the illustration and no
                // banner.
                if (reviewImageUrl.isNullOrEmpty()) {
                    Image(
                        imageVector = PostReviewNormal,
                        contentDescription = null,
                        modifier = Modifier.align(Alignment.CenterHorizontally),
                    )
                }
                // The provider card is not clickable here and shows the name and dates only (the built card's
                // PlainCardData, for the other card version's Simple style).
                ReviewProviderCard(
                    type = PlainCardData,
                    providerName = providerName,
                    providerImage = providerImage,
                    checkInDate = checkInDate,
                    checkOutDate = checkOutDate,
                )
                VerticalSpacer(SizeValue(TravelTheme.spacing.medium1))
                // The description is capped at three lines.
                TravelText(
                    stringResource(R.string.deeplink_description),
                    style = TravelTheme.typography.bodySmall,
                    maxLines = 3,
                )
            }
            // The star selection below forwards each value it reports plus one, so 0 arrives at
            // updateOverallScore as 1 and 4 as 5. Its rating is the constant 0 on every
            // composition, because this sheet does not keep the chosen score.
            VerticalSpacer(SizeValue(TravelTheme.spacing.medium3))
            // Labels run in order from one to five stars. Selection starts at a score of 0, and
            // every change is passed to updateOverallScore (the built stars report a star's index).
            RatingStarSelection(
                labelList = listOf(
                    stringResource(R.string.common_1star_rating),
                    stringResource(R.string.common_2star_rating),
                    stringResource(R.string.common_3star_rating),
                    stringResource(R.string.common_4star_rating),
                    stringResource(R.string.common_5star_rating),
                ).toImmutableList(),
                starSize = TravelTheme.iconSize.extraLarge3.value,
                rating = 0,
                onClick = { updateOverallScore(it + 1) },
                readOnly = false,
            )
            // isNullOrEmpty also smart casts reviewImageUrl to a non-null String inside this
            // branch, which is what lets it be passed as the url.
            if (!reviewImageUrl.isNullOrEmpty()) {
                VerticalSpacer(SizeValue(TravelTheme.spacing.medium2))
                // The banner fills the width and is the only element that calls onBannerClicked,
                // and Coil is chosen as its loading library.
                NetworkImage(
                    url = reviewImageUrl,
                    library = ImageLoader.COIL,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable(onClick = onBannerClicked),
                )
            }
        }
    }
}

/**
 * Uses empty provider fields, today's date for both dates and no review image, so the illustration
 * branch renders and the banner does not.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Preview
@Composable
internal fun PreviewPostReviewBottomSheet() {
    TravelTheme {
        PostReviewBottomSheet(
            sheetState = rememberModalBottomSheetState(),
            providerName = "",
            providerImage = "",
            checkInDate = LocalDate.now(),
            checkOutDate = LocalDate.now(),
            reviewImageUrl = null,
            onBannerClicked = {},
            onDismiss = {},
            updateOverallScore = {},
        )
    }
}

/**
 * Renders the same no-image case as the preview above, with every callback a no-op.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Preview
@Composable
internal fun PreviewPostReviewBottomSheetNotCampaign() {
    TravelTheme {
        PostReviewBottomSheet(
            sheetState = rememberModalBottomSheetState(),
            providerName = "", providerImage = "", checkInDate = LocalDate.now(),
            checkOutDate = LocalDate.now(), reviewImageUrl = null, onBannerClicked = {}, onDismiss = {},
            updateOverallScore = {},
        )
    }
}
