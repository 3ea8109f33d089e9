/*
 * Gathers eighteen reassignable composable lambdas in one object, each initialised from the
 * content of a holder object, and defines five of those holders. Two holders draw the no_image
 * drawable cropped, two lay out a MapProviderCard with fixed arguments in a padded column, and one
 * wraps a card column in TravelSurface. The card holders read their trailing lambda's target
 * through the shared fields when composed rather than naming a holder, so the chain lambda_15 →
 * Kt7 → lambda_14 → Kt6 → lambda_13 → Kt5 follows whatever the fields hold at that moment.
 */
package jp.co.valvilio.travel.andro.design.foundation.map

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.R
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface

// Shared composable lambdas for the map provider card
object ComposableSingletonsMapProviderCardKt {

    internal var lambda_1: @Composable () -> Unit = ComposableSingletonsMapProviderCardKt1.content

    /**
     * Field numbers do not follow holder suffixes: lambda_2 to lambda_9 take holders 11 to 18,
     * lambda_10 to lambda_17 take holders 2 to 9, and lambda_18 takes holder 10, so check this
     * table before wiring a new holder.
     */
    internal var lambda_2: @Composable () -> Unit = ComposableSingletonsMapProviderCardKt11.content

    internal var lambda_3: @Composable () -> Unit = ComposableSingletonsMapProviderCardKt12.content

    internal var lambda_4: @Composable () -> Unit = ComposableSingletonsMapProviderCardKt13.content

    internal var lambda_5: @Composable () -> Unit = ComposableSingletonsMapProviderCardKt14.content

    internal var lambda_6: @Composable () -> Unit = ComposableSingletonsMapProviderCardKt15.content

    internal var lambda_7: @Composable () -> Unit = ComposableSingletonsMapProviderCardKt16.content

    internal var lambda_8: @Composable () -> Unit = ComposableSingletonsMapProviderCardKt17.content

    internal var lambda_9: @Composable () -> Unit = ComposableSingletonsMapProviderCardKt18.content

    internal var lambda_10: @Composable () -> Unit = ComposableSingletonsMapProviderCardKt2.content

    internal var lambda_11: @Composable () -> Unit = ComposableSingletonsMapProviderCardKt3.content

    internal var lambda_12: @Composable () -> Unit = ComposableSingletonsMapProviderCardKt4.content

    /**
     * Read by Kt6 inside its card's trailing lambda; assigning another lambda here changes what
     * that card draws when it is next composed.
     */
    internal var lambda_13: @Composable () -> Unit = ComposableSingletonsMapProviderCardKt5.content

    internal var lambda_14: @Composable () -> Unit = ComposableSingletonsMapProviderCardKt6.content

    internal var lambda_15: @Composable () -> Unit = ComposableSingletonsMapProviderCardKt7.content

    internal var lambda_16: @Composable () -> Unit = ComposableSingletonsMapProviderCardKt8.content

    internal var lambda_17: @Composable () -> Unit = ComposableSingletonsMapProviderCardKt9.content

    internal var lambda_18: @Composable () -> Unit = ComposableSingletonsMapProviderCardKt10.content
}

/**
 * Decorative placeholder: a null contentDescription keeps it out of accessibility output, and Crop
 * fills the slot while trimming any overflow.
 */
internal object ComposableSingletonsMapProviderCardKt5 {

    val content: @Composable () -> Unit = {
        Image(
            painter = painterResource(R.drawable.no_image),
            contentDescription = null,
            contentScale = ContentScale.Crop,
        )
    }
}

internal object ComposableSingletonsMapProviderCardKt6 {

    /**
     * Padding insets the card by 16dp on every side; spacedBy only adds gaps between children, so
     * with the single card here it adds no space.
     */
    val content: @Composable () -> Unit = {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // The trailing lambda reads lambda_13 at composition time, so it draws Kt5's
            // placeholder unless that field has been reassigned.
            MapProviderCard(
                "Supercalifragilisticexpialidocious Tokyo",
                3.55,
                "\u5927\u4eba2\u4eba\u30fb\u5b50\u4f9b1\u4eba / 3\u6cca / 1\u5ba4",
                null,
                null,
                1,
                false,
                false,
                {},
                false,
            ) {
                ComposableSingletonsMapProviderCardKt.lambda_13()
            }
        }
    }
}

/**
 * Puts Kt6's padded card column on a TravelSurface by way of lambda_14, and is itself exposed as
 * lambda_15.
 */
internal object ComposableSingletonsMapProviderCardKt7 {

    val content: @Composable () -> Unit = {
        TravelSurface {
            ComposableSingletonsMapProviderCardKt.lambda_14()
        }
    }
}

internal object ComposableSingletonsMapProviderCardKt8 {

    val content: @Composable () -> Unit = {
        Image(
            painter = painterResource(R.drawable.no_image),
            contentDescription = null,
            contentScale = ContentScale.Crop,
        )
    }
}

internal object ComposableSingletonsMapProviderCardKt9 {

    val content: @Composable () -> Unit = {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // Same arguments as Kt6, but the trailing lambda reads lambda_16, so it shows Kt8's
            // placeholder instead of Kt5's.
            MapProviderCard(
                "Supercalifragilisticexpialidocious Tokyo",
                3.55,
                "\u5927\u4eba2\u4eba\u30fb\u5b50\u4f9b1\u4eba / 3\u6cca / 1\u5ba4",
                null,
                null,
                1,
                false,
                false,
                {},
                false,
            ) {
                ComposableSingletonsMapProviderCardKt.lambda_16()
            }
        }
    }
}
