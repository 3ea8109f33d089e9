package app.provider

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage
import provider.data.HometownTaxBanner

/**
 * The overview's hometown-tax banner: its image across the width; a tap opens the landing sheet (written from its
 * caller, HometownTaxBannerItem, like the results list's HometownTaxPromoItem).
 */
@Composable
fun HometownTaxPromoBanner(taxPromo: HometownTaxBanner, onClick: () -> Unit, modifier: Modifier = Modifier) {
    AsyncImage(
        model = taxPromo.imagePath,
        contentDescription = null,
        contentScale = ContentScale.FillWidth,
        modifier = modifier.fillMaxWidth().clickable(onClick = onClick),
    )
}
