/*
 * Builds a 36×36 dp multi-colored symbol on the first read of its Icons.Colored extension property
 * and caches it in a file-private var, so later reads return the same ImageVector. All six paths
 * are added inside one group, opened by addGroup and closed by clearGroup before build. Two paths
 * are filled with linear gradients that share the same three color stops but run along different
 * lines; the other four use solid colors. A preview draws the symbol with Image inside a padded
 * Box.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.colored

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons

val Icons.Colored.RakutenAISymbol: ImageVector
    get() {
        // A local copy lets the null check smart-cast, which a mutable top-level var does not
        // allow.
        val current = _rakutenAISymbol
        if (current != null) {
            return current
        }
        val builder = ImageVector.Builder(
            name = "RakutenAISymbol",
            defaultWidth = 36.dp,
            defaultHeight = 36.dp,
            viewportWidth = 36f,
            viewportHeight = 36f
        )
        // With no arguments, addGroup keeps rotation 0, scale 1 and no translation or clip, so the
        // group only nests the paths and does not move them. It must be closed by the clearGroup
        // call below.
        builder.addGroup()
        // Stops are fractions along the line from start to end, in viewport units. For example,
        // the first stop lies 0.11 × (18.826 − 10.974) ≈ 0.86 units right of start and 0.11 ×
        // (28.948 − 15.355) ≈ 1.50 units down, near (11.84, 16.85). Points before 0.11 keep the
        // first color and points past 0.99 keep the last.
        val gradient = Brush.linearGradient(
            colorStops = arrayOf(
                0.11f to Color(0xFF00A0F0),
                0.84f to Color(0xFFEF0AA1),
                0.99f to Color(0xFFFF008C)
            ),
            start = Offset(10.974f, 15.355f),
            end = Offset(18.826f, 28.948f)
        )
        // This is a triangle with corners (10.309, 32.504), (6.776, 29.542) and (31.551, 29.542).
        // It sits below the larger shape, which ends at y 27.316.
        run {
            val path = PathBuilder().apply {
                moveTo(10.309f, 32.504f)
                lineTo(6.776f, 29.542f)
                horizontalLineTo(31.551f)
                lineTo(10.309f, 32.504f)
                close()
            }
            builder.addPath(
                pathData = path.nodes,
                fill = gradient,
                strokeLineMiter = 4f
            )
        }
        // It uses the same stops as gradient, but its line runs from (9.622, 6.126) to (20.674,
        // 25.265), close to the vertical span (6.137 to 27.316) of the shape it fills.
        val gradient1 = Brush.linearGradient(
            colorStops = arrayOf(
                0.11f to Color(0xFF00A0F0),
                0.84f to Color(0xFFEF0AA1),
                0.99f to Color(0xFFFF008C)
            ),
            start = Offset(9.622f, 6.126f),
            end = Offset(20.674f, 25.265f)
        )
        // The outer contour is traced counter-clockwise on screen. The inner contour (x 14.332 to
        // about 20.24, y 10.16–16.723) is traced clockwise, so with the default non-zero rule that
        // inner area is left unfilled.
        run {
            val path = PathBuilder().apply {
                moveTo(14.332f, 27.316f)
                verticalLineTo(20.749f)
                horizontalLineTo(17.178f)
                lineTo(22.105f, 27.316f)
                horizontalLineTo(27.144f)
                lineTo(21.19f, 19.389f)
                curveTo(23.046f, 18.056f, 24.264f, 15.893f, 24.264f, 13.439f)
                curveTo(24.264f, 9.409f, 20.988f, 6.137f, 16.958f, 6.137f)
                horizontalLineTo(10.309f)
                verticalLineTo(27.312f)
                lineTo(14.332f, 27.316f)
                close()
                moveTo(14.332f, 10.16f)
                horizontalLineTo(16.958f)
                curveTo(18.766f, 10.16f, 20.241f, 11.632f, 20.241f, 13.439f)
                curveTo(20.241f, 15.247f, 18.762f, 16.723f, 16.958f, 16.723f)
                horizontalLineTo(14.332f)
                verticalLineTo(10.16f)
                close()
            }
            builder.addPath(
                pathData = path.nodes,
                fill = gradient1,
                strokeLineMiter = 4f
            )
        }
        // The four small solid pieces surround an empty square from x 27.233 to 27.992 and y 5.902
        // to 6.66. This one lies above, then come pieces to the left, below and to the right, each
        // about 4.57 units long (for example 5.902 − 1.326).
        run {
            val path = PathBuilder().apply {
                moveTo(27.992f, 1.326f)
                horizontalLineTo(28.376f)
                lineTo(29.983f, 5.902f)
                horizontalLineTo(27.992f)
                verticalLineTo(1.326f)
                close()
            }
            builder.addPath(
                pathData = path.nodes,
                fill = SolidColor(androidx.compose.ui.graphics.Color(0xFF874BC3)),
                strokeLineMiter = 4f
            )
        }
        run {
            val path = PathBuilder().apply {
                moveTo(22.662f, 5.902f)
                verticalLineTo(5.513f)
                lineTo(27.233f, 3.911f)
                verticalLineTo(5.902f)
                horizontalLineTo(22.662f)
                close()
            }
            builder.addPath(
                pathData = path.nodes,
                fill = SolidColor(androidx.compose.ui.graphics.Color(0xFF0E98EC)),
                strokeLineMiter = 4f
            )
        }
        run {
            val path = PathBuilder().apply {
                moveTo(27.233f, 11.232f)
                horizontalLineTo(26.849f)
                lineTo(25.243f, 6.66f)
                horizontalLineTo(27.233f)
                verticalLineTo(11.232f)
                close()
            }
            builder.addPath(
                pathData = path.nodes,
                fill = SolidColor(androidx.compose.ui.graphics.Color(0xFFF60497)),
                strokeLineMiter = 4f
            )
        }
        run {
            val path = PathBuilder().apply {
                moveTo(32.567f, 6.66f)
                verticalLineTo(7.045f)
                lineTo(27.992f, 8.651f)
                verticalLineTo(6.66f)
                horizontalLineTo(32.567f)
                close()
            }
            builder.addPath(
                pathData = path.nodes,
                fill = SolidColor(androidx.compose.ui.graphics.Color(0xFFC027B0)),
                strokeLineMiter = 4f
            )
        }
        // This closes the group opened by addGroup, so the builder is back at its root group when
        // build() runs.
        builder.clearGroup()
        // The result is stored before it is returned, so the group and all six paths are built
        // only once.
        return builder.build().also { _rakutenAISymbol = it }
    }

@Composable
@Preview(showBackground = true)
private fun Preview() {
    // Image draws the vector at its default 36 dp with no color filter, so the gradients and solid
    // fills appear as set, with 12 dp of padding around them.
    Box(modifier = Modifier.padding(12.dp)) {
        Image(
            imageVector = Icons.Colored.RakutenAISymbol,
            contentDescription = ""
        )
    }
}

/**
 * This stays null until the first read of the symbol's getter, which is the only place that
 * assigns it.
 */
private var _rakutenAISymbol: ImageVector? = null
