/*
 * Builds a vector icon on the first read of its extension property, caches it in a file-private
 * variable and renders it in a preview. Every shape lives in one EvenOdd path made of many
 * subpaths. These are five slanted or upright bars fanned above, an arch on a full-width
 * horizontal bar, and three staggered horizontal bars below, all 2 units thick. Because the shapes
 * share one EvenOdd path, their placement relative to each other decides what is filled.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * Null until the getter first runs; later reads reuse the built vector.
 */
private var _oceanfront: ImageVector? = null

/**
 * The receiver only scopes the name and is never read, hence the suppressed warnings.
 */
@Suppress("ObjectPropertyName", "unused", "UnusedReceiverParameter")
val Icons.Outlined.Oceanfront: ImageVector
    get() {
        if (_oceanfront != null) {
            return _oceanfront!!
        }
        // Same 32 viewport and 32.dp default size as the sibling icons, so at 24.dp each unit
        // becomes 0.75dp and the 2-unit bars draw 1.5dp thick.
        _oceanfront = ImageVector.Builder(
            name = "Oceanfront",
            defaultWidth = 32.0.dp,
            defaultHeight = 32.0.dp,
            viewportWidth = 32f,
            viewportHeight = 32f,
        ).apply {
            // With EvenOdd, any area enclosed by an even number of subpaths is left empty. That is
            // how the arch's inner subpath, with its top at y 12.93 and its base at y 16.80, cuts
            // the hollow out of the outer arch, whose top is at y 10.93. The same rule means
            // separate shapes must stay apart: moving a bar so it overlaps another subpath would
            // erase the overlap rather than fill it. The horizon spans x 1.88 to 30.119 between y
            // 16.80 and 18.80, and the three lower bars sit at y 19.83, 22.83 and 25.83.
            path(
                fill = SolidColor(Color(0xFF333333)),
                pathFillType = PathFillType.EvenOdd,
                pathBuilder = {
                    moveTo(5.437f, 7.6304f)
                    curveTo(5.437f, 7.6294f, 5.436f, 7.6294f, 5.435f, 7.6294f)
                    lineTo(5.437f, 7.6304f)
                    close()
                    moveTo(5.437f, 7.6304f)
                    lineTo(9.079f, 10.6874f)
                    lineTo(7.794f, 12.2184f)
                    horizontalLineTo(7.793f)
                    lineTo(4.153f, 9.1614f)
                    lineTo(5.437f, 7.6304f)
                    close()
                    moveTo(17f, 7.925f)
                    horizontalLineTo(15f)
                    verticalLineTo(3.171f)
                    horizontalLineTo(17f)
                    verticalLineTo(7.925f)
                    close()
                    moveTo(21.2754f, 4.1184f)
                    lineTo(23.0874f, 4.9644f)
                    lineTo(21.0784f, 9.2734f)
                    lineTo(19.2664f, 8.4274f)
                    lineTo(21.2754f, 4.1184f)
                    close()
                    moveTo(21.0784f, 9.2734f)
                    lineTo(21.0774f, 9.2754f)
                    curveTo(21.0774f, 9.2749f, 21.0776f, 9.2745f, 21.0778f, 9.2741f)
                    lineTo(21.0784f, 9.2734f)
                    close()
                    moveTo(24.2054f, 12.2181f)
                    lineTo(22.9214f, 10.6871f)
                    lineTo(26.5624f, 7.6301f)
                    lineTo(27.8474f, 9.1621f)
                    lineTo(24.2054f, 12.2181f)
                    close()
                    moveTo(20.722f, 27.83f)
                    horizontalLineTo(14.277f)
                    verticalLineTo(25.83f)
                    horizontalLineTo(20.722f)
                    verticalLineTo(27.83f)
                    close()
                    moveTo(12.553f, 14.3534f)
                    curveTo(11.874f, 15.0324f, 11.419f, 15.8784f, 11.229f, 16.7984f)
                    horizontalLineTo(20.771f)
                    curveTo(20.581f, 15.8784f, 20.125f, 15.0334f, 19.446f, 14.3534f)
                    curveTo(18.526f, 13.4324f, 17.302f, 12.9254f, 16f, 12.9254f)
                    curveTo(14.698f, 12.9254f, 13.474f, 13.4324f, 12.553f, 14.3534f)
                    close()
                    moveTo(20.86f, 12.9394f)
                    curveTo(21.919f, 13.9974f, 22.583f, 15.3434f, 22.793f, 16.7984f)
                    horizontalLineTo(30.119f)
                    verticalLineTo(18.7984f)
                    horizontalLineTo(21.874f)
                    horizontalLineTo(10.126f)
                    horizontalLineTo(1.88f)
                    verticalLineTo(16.7984f)
                    horizontalLineTo(9.207f)
                    curveTo(9.418f, 15.3424f, 10.081f, 13.9974f, 11.139f, 12.9394f)
                    curveTo(12.438f, 11.6404f, 14.164f, 10.9254f, 16f, 10.9254f)
                    curveTo(17.836f, 10.9254f, 19.563f, 11.6404f, 20.86f, 12.9394f)
                    close()
                    moveTo(23.871f, 21.826f)
                    horizontalLineTo(12.128f)
                    verticalLineTo(19.826f)
                    horizontalLineTo(23.871f)
                    verticalLineTo(21.826f)
                    close()
                    moveTo(8.277f, 24.83f)
                    horizontalLineTo(18.722f)
                    verticalLineTo(22.83f)
                    horizontalLineTo(8.277f)
                    verticalLineTo(24.83f)
                    close()
                    moveTo(10.7239f, 4.1183f)
                    lineTo(12.7329f, 8.4273f)
                    lineTo(10.9209f, 9.2723f)
                    verticalLineTo(9.2733f)
                    lineTo(8.9119f, 4.9643f)
                    verticalLineTo(4.9633f)
                    lineTo(10.7239f, 4.1183f)
                    close()
                }
            )
        }.build()
        // Non-null, as the builder result was assigned just above.
        return _oceanfront!!
    }

@Preview
@Composable
private fun IconPreview() {
    TravelTheme {
        // Material3 Icon tints with LocalContentColor by default, so the preview shows that colour
        // instead of the path's opaque dark fill, sized to the vector's 32.dp default.
        Icon(
            imageVector = Icons.Outlined.Oceanfront,
            contentDescription = null,
        )
    }
}
