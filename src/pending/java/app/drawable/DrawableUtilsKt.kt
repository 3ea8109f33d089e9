/*
 * Chooses a Painter for a possibly null Drawable and computes a drawable's intrinsic size,
 * treating negative dimensions as unspecified.
 */
package app.drawable

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.graphics.painter.Painter

/**
 * Main-looper handler for drawable frame scheduling, created on first use without locking.
 */
internal val mainHandler = lazy(LazyThreadSafetyMode.NONE) { Handler(Looper.getMainLooper()) }

@Composable
fun rememberDrawablePainter(drawable: Drawable?): Painter = remember(drawable) {
    when (drawable) {
        null -> EmptyPainter
        is BitmapDrawable -> BitmapPainter(drawable.bitmap.asImageBitmap())
        is ColorDrawable -> ColorPainter(Color(drawable.color))
        else -> DrawablePainter(drawable.mutate())
    }
}

fun Drawable.intrinsicSizeOf() = when {
    // A 48x24 drawable gives Size(48f, 24f); a width of -1 gives Size.Unspecified.
    intrinsicWidth >= 0 && intrinsicHeight >= 0 -> Size(
        intrinsicWidth.toFloat(),
        intrinsicHeight.toFloat()
    )
    else -> Size.Unspecified
}
