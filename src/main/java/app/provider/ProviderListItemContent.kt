/*
 * Builds the content of a provider list item as a composable lambda. A Box stacks a media pager of
 * the provider's non-video media, an optional tag in the bottom-start corner and an optional
 * favorite toggle in the top-end corner. The Box lays its children in order, so the tag and toggle
 * draw over the pager.
 */
package app.provider

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.gallery.ui.CounterType
import app.gallery.ui.MediaPager
import app.gallery.ui.PlaceholderType
import app.util.toPagerList
import jp.co.valvilio.travel.andro.R
import jp.co.valvilio.travel.andro.design.foundation.component.TravelFavoriteLottieToggle
import jp.co.valvilio.travel.andro.design.foundation.tags.TravelGalleryTag
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.provider.data.Provider
import provider.data.toMedia

/**
 * Nothing is drawn when this is called; the returned lambda captures the arguments and draws only
 * when a caller invokes it within composition.
 */
internal fun ProviderListItemContent(
    provider: Provider,
    showFavorite: Boolean,
    hideFavorite: Boolean,
    isFavorite: Boolean,
    onFavoriteToggle: (Boolean) -> Unit
): @Composable () -> Unit = {
    Box(
        modifier = Modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // Entries with a non-null videoId are skipped, so the pager gets only the remaining items,
        // each converted by toMedia.
        val mediaList = provider.media
            .filter { it.videoId == null }
            .map { it.toMedia() }

        MediaPager(
            toPagerList(mediaList),
            counterType = CounterType.SLIDER,
            placeholderType = PlaceholderType.WITH_PLACEHOLDER
        )

        // A null or empty listingAdCode leaves the tag out.
        if (!provider.listingAdCode.isNullOrEmpty()) {
            val adText = stringResource(R.string.maybe_ad_room)
            val alignedModifier = Modifier.align(Alignment.BottomStart)
            TravelGalleryTag(
                adText,
                alignedModifier.padding(
                    start = TravelTheme.spacing.small3,
                    bottom = TravelTheme.spacing.small3
                )
            )
        }

        // The toggle needs showFavorite true and hideFavorite false, so hideFavorite wins when
        // both are true.
        if (showFavorite && !hideFavorite) {
            val toggleModifier = Modifier
                .padding(TravelTheme.spacing.small2)
                .align(Alignment.TopEnd)
                .testTag("providerListSimpleItemFavoriteToggle")

            TravelFavoriteLottieToggle(
                isFavorite,
                onFavoriteToggle,
                toggleModifier
            )
        }
    }
}
