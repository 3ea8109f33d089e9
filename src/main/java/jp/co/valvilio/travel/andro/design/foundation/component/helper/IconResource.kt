/*
 * Holds an icon as either an Android drawable resource ID or an in-memory ImageVector, and turns
 * either form into a Compose Painter during composition.
 */
package jp.co.valvilio.travel.andro.design.foundation.component.helper

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.painterResource
import kotlinx.serialization.Serializable

@Serializable
sealed class IconResource {
    data class DrawableResource(
        val resID: Int
    ) : IconResource()

    data class ImageVector(
        val image: androidx.compose.ui.graphics.vector.ImageVector
    ) : IconResource()
}

/**
 * The when needs no else branch because the sealed class has just these two subclasses. Each
 * branch calls a painter helper that must run inside a composable.
 */
@Composable
fun IconResource.toPainter(): Painter = when (this) {
    is IconResource.DrawableResource -> painterResource(resID)
    is IconResource.ImageVector -> rememberVectorPainter(image)
}
