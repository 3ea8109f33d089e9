/*
 * Lazily builds and caches the 32×32 `Icons.Outlined.Edit` vector in a private variable, so only
 * the first read runs the builder. The icon is a single `NonZero` path with five closed subpaths:
 * a bottom bar, a slanted body outline, two inner shapes wound the opposite way so they become
 * holes, and a separate rounded band near the top-right corner. A preview draws it with padding
 * and no theme wrapper.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathData
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons

/**
 * Null until the first getter call; after that it holds the vector returned by every read.
 */
private var _edit: ImageVector? = null

val Icons.Outlined.Edit: ImageVector
    get() {
        if (_edit != null) {
            return _edit!!
        }
        _edit = ImageVector.Builder(
            name = "Edit",
            defaultWidth = 32.dp,
            defaultHeight = 32.dp,
            viewportWidth = 32f,
            viewportHeight = 32f
        ).apply {
            // Under `NonZero`, whether a subpath fills or cuts depends on its direction. A
            // shoelace sum over the body outline gives about +394, while the tip triangle (about
            // −19) and the inner strip (about −143) run the other way. A point inside both the
            // body and one of these shapes therefore winds to +1 − 1 = 0 and stays empty.
            addPath(
                pathData = PathData {
                    // The bottom bar spans x 4–28 at y 28–30 and does not touch the body outline,
                    // which ends at y=26.
                    moveTo(28f, 28f)
                    verticalLineTo(30f)
                    horizontalLineTo(4f)
                    verticalLineTo(28f)
                    horizontalLineTo(28f)
                    close()
                    moveTo(17.746f, 5.447f)
                    lineTo(23.143f, 10.845f)
                    lineTo(24.557f, 12.259f)
                    lineTo(12.763f, 24.053f)
                    lineTo(4f, 26f)
                    lineTo(5.947f, 17.237f)
                    lineTo(17.741f, 5.445f)
                    lineTo(17.746f, 5.447f)
                    close()
                    // This tip triangle is wound opposite to the body, so it is cut out near the
                    // body's (4, 26) corner.
                    moveTo(6.634f, 23.366f)
                    lineTo(11.075f, 22.379f)
                    lineTo(7.621f, 18.926f)
                    lineTo(6.634f, 23.366f)
                    close()
                    // This inner strip is also wound opposite to the body, so it hollows out the
                    // middle of the body and leaves a thin outline.
                    moveTo(8.769f, 17.244f)
                    lineTo(12.756f, 21.232f)
                    lineTo(21.729f, 12.259f)
                    lineTo(17.74f, 8.272f)
                    lineTo(8.769f, 17.244f)
                    close()
                    // This band is its own closed region with rounded ends at the top. Its fill
                    // does not depend on the body's winding.
                    moveTo(20.598f, 2.587f)
                    curveTo(21.38f, 1.804f, 22.648f, 1.804f, 23.43f, 2.587f)
                    lineTo(27.414f, 6.57f)
                    curveTo(28.196f, 7.352f, 28.196f, 8.621f, 27.414f, 9.403f)
                    lineTo(25.972f, 10.845f)
                    lineTo(24.557f, 9.431f)
                    lineTo(25.999f, 7.988f)
                    lineTo(22.012f, 4.001f)
                    lineTo(20.569f, 5.444f)
                    lineTo(19.155f, 4.029f)
                    lineTo(20.598f, 2.587f)
                    close()
                },
                pathFillType = PathFillType.NonZero,
                fill = SolidColor(Color(0xFF333333))
            )
        }.build()
        return _edit!!
    }

@Composable
@PreviewLightDark
private fun Preview() {
    // The 12dp padding gives the preview some margin.
    Box(Modifier.padding(12.dp)) {
        // The arguments are positional: the vector first, then the content description.
        Image(Icons.Outlined.Edit, "")
    }
}
