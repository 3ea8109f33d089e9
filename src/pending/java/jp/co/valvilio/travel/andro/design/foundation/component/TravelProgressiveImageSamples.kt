/*
 * Stacks four TravelProgressiveImage samples in a column with 16.dp gaps, one per image source
 * kind: drawable, painter, vector and network. Each pairs its source with a Loading or Error state
 * and gets the same modifier chain: a plain Modifier clipped with the theme's medium radius and
 * then passed with 114.dp to d_2.o. Every call also passes true and two empty lambdas.
 */
package jp.co.valvilio.travel.andro.design.foundation.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.common.utils.annotations.MessageConstructable
import jp.co.valvilio.travel.andro.design.foundation.R
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.filled.Home
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import androidx.compose.foundation.layout.d_2
import com.google.android.gms.internal.measurement.D1_2
import shape.roundedClip

/**
 * Must run inside composition, since painterResource below only works there.
 */
@Composable
fun travelProgressiveImageSamples() {
    val modifier = Modifier
    Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
        // Drawable resource given by id, shown in a Loading state with 0L.
        TravelProgressiveImage(
            TravelImageSource.DrawableSource(R.drawable.no_image),
            TravelProgressiveImageState.Loading(0L),
            d_2.o(roundedClip(modifier, TravelTheme.radius.medium), 114.dp),
            true,
            {},
            {}
        )
        // The painter is resolved here at composition, so TravelProgressiveImage receives an
        // already loaded painter rather than an id; Loading gets 10L.
        TravelProgressiveImage(
            TravelImageSource.PainterSource(painterResource(R.drawable.no_image)),
            TravelProgressiveImageState.Loading(10L),
            d_2.o(roundedClip(modifier, TravelTheme.radius.medium), 114.dp),
            true,
            {},
            {}
        )
        // Vector source in an Error state, which carries its own icon and a string resource
        // message.
        TravelProgressiveImage(
            TravelImageSource.VectorSource(Icons.Default.Home),
            TravelProgressiveImageState.Error(
                IconResource.ImageVector(D1_2.m()),
                MessageConstructable.Resource.StringResource(R.string.noResultImageLoadFailed)
            ),
            d_2.o(roundedClip(modifier, TravelTheme.radius.medium), 114.dp),
            true,
            {},
            {}
        )
        // Uses the same Error arguments as the vector sample, so only the source kind differs
        // between the two.
        TravelProgressiveImage(
            TravelImageSource.NetworkSource(
                "https://images.example/com/img/sample-banner_1890x300.jpg"
            ),
            TravelProgressiveImageState.Error(
                IconResource.ImageVector(
                    D1_2.m()
                ),
                MessageConstructable.Resource.StringResource(
                    R.string.noResultImageLoadFailed
                )
            ),
            d_2.o(roundedClip(modifier, TravelTheme.radius.medium), 114.dp),
            true,
            {},
            {}
        )
    }
}
