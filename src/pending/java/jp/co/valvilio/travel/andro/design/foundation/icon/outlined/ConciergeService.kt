/*
 * Builds the outlined ConciergeService icon as a g_2 value on its first read and caches it in a
 * private top-level variable for later reads. The getter makes builder and fill, then feeds one
 * long run of coordinates into path through its own calls and the PathShapes, PathSteps and
 * PathHelpers helpers. It then hands path and fill to e_2.b and keeps builder.c() as the result. A
 * private preview renders the icon.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import app.provider.PathShapes
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.colored.PathHelpers
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import shapes.PathSteps
import t0.Q_2
import t0.X_2
import androidx.compose.ui.graphics.Color
import z0.e_2
import z0.g_2

/**
 * Null until the getter's first build finishes; it sits at top level because an extension property
 * cannot have a backing field.
 */
private var _conciergeService: g_2? = null

val Icons.Outlined.ConciergeService: g_2
    get() {
        // Once a value is stored, reads return it here and skip every building step below.
        if (_conciergeService != null) {
            return _conciergeService!!
        }
        val builder = e_2("ConciergeService", 32.0f, 32.0f, 32.0f, 32.0f)
        val fill = X_2(Q_2.d(0xFF333333))
        // The helper calls each append several path commands at once.
        val path = PathShapes.newPath(22.863f, 12.3928f, 24.863f, 8.6978f, 22.863f)
        PathShapes.appendSegments(path, 12.3928f, 18.7897f, 10.5969f)
        path.x(21.6197f, 12.9719f)
        path.x(20.3347f, 14.5039f)
        // Ends on (18.7897, 10.5969), the pair that appendSegments received last.
        PathSteps.append(path, 17.5047f, 12.1289f, 18.7897f, 10.5969f)
        path.z(23.8627f, 21.8546f)
        path.p(22.4737f, 21.8546f, 21.2907f, 22.7576f, 20.8707f, 24.0076f)
        path.v(26.8537f)
        path.p(26.4337f, 22.7576f, 25.2527f, 21.8546f, 23.8627f, 21.8546f)
        path.o()
        path.z(24.8627f, 18.1586f)
        path.D(19.9556f)
        path.p(26.9027f, 20.3586f, 28.5117f, 21.9676f, 28.9157f, 24.0076f)
        PathShapes.appendRun(path, 29.7797f, 26.0076f, 1.7797f, 24.0076f)
        path.v(2.8317f)
        // This call and the next three mirror the four calls after path.v(15.4637) about x ≈
        // 10.146, in reverse order; for example, 3.0837 + 17.2077 ≈ 2 × 10.146.
        path.p(3.0837f, 20.8496f, 4.5007f, 18.0456f, 6.6757f, 16.5406f)
        path.p(7.1297f, 16.2256f, 7.7517f, 16.3386f, 8.0667f, 16.7936f)
        path.p(8.3817f, 17.2476f, 8.2677f, 17.8706f, 7.8137f, 18.1846f)
        path.p(6.1867f, 19.3106f, 5.0677f, 21.5286f, 4.8277f, 24.0076f)
        path.v(15.4637f)
        path.p(15.2237f, 21.5286f, 14.1037f, 19.3106f, 12.4767f, 18.1846f)
        path.p(12.0227f, 17.8706f, 11.9097f, 17.2476f, 12.2247f, 16.7936f)
        path.p(12.5387f, 16.3386f, 13.1607f, 16.2256f, 13.6157f, 16.5406f)
        path.p(15.7907f, 18.0456f, 17.2077f, 20.8496f, 17.4587f, 24.0076f)
        path.v(18.8097f)
        path.p(19.2137f, 21.9676f, 20.8227f, 20.3586f, 22.8627f, 19.9556f)
        PathShapes.appendSpan(path, 18.1586f, 20.8627f, 16.1586f, 26.8627f)
        PathHelpers.append(path, 18.1586f, 24.8627f, 28.9353f, 10.5972f)
        path.x(30.2203f, 12.1292f)
        path.x(27.3903f, 14.5042f)
        PathSteps.append(path, 26.1053f, 12.9722f, 28.9353f, 10.5972f)
        // The next four calls end at (13.0601, 10.9064), (10.1461, 13.8204), (7.2321, 10.9064) and
        // (10.1461, 7.9924), each 2.914 from (10.1461, 10.9064).
        path.z(10.1461f, 7.9924f)
        path.p(11.7521f, 7.9924f, 13.0601f, 9.2994f, 13.0601f, 10.9064f)
        path.p(13.0601f, 12.5134f, 11.7521f, 13.8204f, 10.1461f, 13.8204f)
        path.p(8.5401f, 13.8204f, 7.2321f, 12.5134f, 7.2321f, 10.9064f)
        path.p(7.2321f, 9.2994f, 8.5401f, 7.9924f, 10.1461f, 7.9924f)
        path.o()
        // This run has the same centre as the run above, with end points 4.914 away; for example,
        // 15.0601 − 10.1461 = 4.914.
        path.z(10.1461f, 15.8204f)
        path.p(12.8561f, 15.8204f, 15.0601f, 13.6164f, 15.0601f, 10.9064f)
        path.p(15.0601f, 8.1974f, 12.8561f, 5.9924f, 10.1461f, 5.9924f)
        path.p(7.4361f, 5.9924f, 5.2321f, 8.1974f, 5.2321f, 10.9064f)
        path.p(5.2321f, 13.6164f, 7.4361f, 15.8204f, 10.1461f, 15.8204f)
        path.o()
        // path.e is read only here, after every call on path, and before builder.c() makes the
        // value cached next.
        e_2.b(builder, path.e, 1, fill, null, 0.0f, 0, 0, 4.0f)
        // Later reads take the early return above.
        _conciergeService = builder.c()
        return _conciergeService!!
    }

@Preview
@Composable
private fun IconPreview() {
    TravelTheme {
        TravelSurface {
            TravelIcon(
                IconResource.ImageVector(Icons.Outlined.ConciergeService),
                tint = Color.Unspecified,
            )
        }
    }
}
