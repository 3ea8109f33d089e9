/*
 * Draws the bundled no_image drawable over all available space, inset by imagePadding and scaled
 * by contentScale, with an empty content description.
 */
package pc

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import jp.co.valvilio.travel.andro.design.foundation.R

@Composable
fun NoImagePlaceholder(
    imagePadding: Dp,
    contentScale: ContentScale,
) {
    // Padding comes after fillMaxSize, so the image is inset inside the full area rather than
    // enlarging it.
    Image(
        painter = painterResource(id = R.drawable.no_image),
        contentDescription = "",
        modifier = Modifier.fillMaxSize().padding(imagePadding),
        contentScale = contentScale
    )
}
