/*
 * Defines the Pool outlined icon, a cached ImageVector extension on Icons.Outlined, together with
 * an IDE preview. The getter builds the vector on the first read, keeps it in a private file-level
 * variable and returns that instance on every later read. All shapes sit in one EvenOdd path on a
 * 32-unit viewport: two wavy bands near the bottom and a ladder-like figure above them. EvenOdd
 * fills by crossing parity, so a subpath placed inside another one becomes a hole, and that is how
 * the ladder gets its gap between rungs.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

private var _pool: ImageVector? = null

public val Icons.Outlined.Pool: ImageVector get() {
  if (_pool != null) return _pool!!
  _pool = Builder(name = "Pool", defaultWidth = 32.0.dp, defaultHeight =
      32.0.dp, viewportWidth = 32.0f, viewportHeight = 32.0f).apply {
    path(
      fill = SolidColor(Color(0xFF333333)),
      strokeLineMiter = 4.0f,
      pathFillType = EvenOdd
    ) {
      // Upper wave band, 2.353 units deep at its straight ends (x 5.04 and x 26.83). The bottom
      // edge starts here, and the outline then runs its top edge left to right through crests at y
      // 20.28 before returning along the bottom.
      moveTo(11.2947f, 24.2053f)
      curveTo(10.1507f, 24.2053f, 9.0757f, 23.7593f, 8.2667f, 22.9503f)
      curveTo(7.4047f, 22.0873f, 5.9017f, 22.0873f, 5.0387f, 22.9503f)
      verticalLineTo(20.5973f)
      curveTo(5.5447f, 20.3913f, 6.0907f, 20.2813f, 6.6527f, 20.2813f)
      curveTo(7.7967f, 20.2813f, 8.8717f, 20.7273f, 9.6807f, 21.5363f)
      curveTo(10.5437f, 22.4003f, 12.0467f, 22.3993f, 12.9087f, 21.5363f)
      curveTo(13.7177f, 20.7273f, 14.7927f, 20.2813f, 15.9367f, 20.2813f)
      curveTo(17.0807f, 20.2813f, 18.1557f, 20.7273f, 18.9647f, 21.5363f)
      curveTo(19.8267f, 22.3993f, 21.3297f, 22.3993f, 22.1917f, 21.5363f)
      curveTo(23.0007f, 20.7273f, 24.0757f, 20.2813f, 25.2197f, 20.2813f)
      curveTo(25.7827f, 20.2813f, 26.3277f, 20.3913f, 26.8337f, 20.5973f)
      verticalLineTo(22.9503f)
      curveTo(25.9717f, 22.0873f, 24.4687f, 22.0873f, 23.6057f, 22.9503f)
      curveTo(22.7977f, 23.7593f, 21.7227f, 24.2053f, 20.5787f, 24.2053f)
      curveTo(19.4337f, 24.2053f, 18.3587f, 23.7593f, 17.5507f, 22.9503f)
      curveTo(16.6877f, 22.0873f, 15.1847f, 22.0873f, 14.3227f, 22.9503f)
      curveTo(13.5147f, 23.7593f, 12.4387f, 24.2053f, 11.2947f, 24.2053f)
      close()
      // Lower wave band: the same shape moved down by 5.7051 (crest y 20.2813 becomes 25.9864),
      // but started on its top edge instead of its bottom edge.
      moveTo(22.1918f, 27.2414f)
      curveTo(23.0008f, 26.4324f, 24.0758f, 25.9864f, 25.2198f, 25.9864f)
      curveTo(25.7828f, 25.9864f, 26.3278f, 26.0964f, 26.8338f, 26.3024f)
      verticalLineTo(28.6554f)
      curveTo(25.9708f, 27.7924f, 24.4688f, 27.7924f, 23.6058f, 28.6554f)
      curveTo(22.7978f, 29.4644f, 21.7218f, 29.9104f, 20.5778f, 29.9104f)
      curveTo(19.4338f, 29.9104f, 18.3588f, 29.4644f, 17.5508f, 28.6554f)
      curveTo(16.6878f, 27.7924f, 15.1848f, 27.7924f, 14.3228f, 28.6554f)
      curveTo(13.5138f, 29.4644f, 12.4388f, 29.9104f, 11.2948f, 29.9104f)
      curveTo(10.1508f, 29.9104f, 9.0748f, 29.4644f, 8.2668f, 28.6554f)
      curveTo(7.4048f, 27.7924f, 5.9018f, 27.7924f, 5.0388f, 28.6554f)
      verticalLineTo(26.3024f)
      curveTo(5.5448f, 26.0964f, 6.0908f, 25.9864f, 6.6528f, 25.9864f)
      curveTo(7.7968f, 25.9864f, 8.8718f, 26.4324f, 9.6808f, 27.2414f)
      curveTo(10.5438f, 28.1054f, 12.0468f, 28.1044f, 12.9088f, 27.2414f)
      curveTo(13.7178f, 26.4324f, 14.7928f, 25.9864f, 15.9368f, 25.9864f)
      curveTo(17.0808f, 25.9864f, 18.1558f, 26.4324f, 18.9648f, 27.2414f)
      curveTo(19.8268f, 28.1044f, 21.3298f, 28.1044f, 22.1918f, 27.2414f)
      close()
      // Rectangle from y 10.843 to 12.584, lying inside the ladder outline below. Under EvenOdd
      // the overlap has a crossing count of two and stays empty, which splits the solid band
      // between the rails into two rungs, 8.843 to 10.843 and 12.584 to 14.584, each 2 units
      // thick.
      moveTo(11.7915f, 12.584f)
      horizontalLineTo(20.0815f)
      verticalLineTo(10.843f)
      horizontalLineTo(11.7915f)
      verticalLineTo(12.584f)
      close()
      // Ladder outline: rails 2 units wide at x 9.79 to 11.79 and 20.08 to 22.08, running from y
      // 16.844 up to hooked tops and joined by a solid band from y 8.843 to 14.584.
      moveTo(11.7915f, 14.584f)
      horizontalLineTo(20.0815f)
      verticalLineTo(16.844f)
      horizontalLineTo(22.0815f)
      verticalLineTo(5.739f)
      curveTo(22.0815f, 5.299f, 22.2525f, 4.885f, 22.5645f, 4.573f)
      curveTo(23.1885f, 3.95f, 24.2725f, 3.95f, 24.8965f, 4.573f)
      // Straight cut closing the hook's tip. It moves 1.414 along each axis, a length of 2, which
      // matches the rail width; the left hook repeats it at x 16.02.
      lineTo(26.3105f, 3.159f)
      curveTo(24.9315f, 1.78f, 22.5295f, 1.78f, 21.1495f, 3.159f)
      curveTo(20.4605f, 3.85f, 20.0815f, 4.766f, 20.0815f, 5.739f)
      verticalLineTo(8.843f)
      horizontalLineTo(11.7915f)
      verticalLineTo(5.739f)
      curveTo(11.7915f, 5.299f, 11.9625f, 4.885f, 12.2745f, 4.573f)
      curveTo(12.8985f, 3.95f, 13.9825f, 3.95f, 14.6065f, 4.573f)
      lineTo(16.0205f, 3.159f)
      curveTo(14.6415f, 1.78f, 12.2395f, 1.78f, 10.8605f, 3.159f)
      curveTo(10.1705f, 3.849f, 9.7915f, 4.765f, 9.7915f, 5.739f)
      verticalLineTo(16.844f)
      horizontalLineTo(11.7915f)
      verticalLineTo(14.584f)
      close()
    }
  }.build()
  return _pool!!
}

/**
 * The null contentDescription marks the previewed icon as decorative for accessibility services.
 */
@Composable
@Preview
private fun IconPreview() {
  TravelTheme {
    Icon(imageVector = Icons.Outlined.Pool, contentDescription = null)
  }
}
