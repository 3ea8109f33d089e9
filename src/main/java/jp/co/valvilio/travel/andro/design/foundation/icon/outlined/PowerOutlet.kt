/*
 * Defines the PowerOutlet outlined icon as a cached ImageVector extension on Icons.Outlined, with
 * an IDE preview. The first read builds the vector and stores it in a private file-level variable,
 * and later reads return that stored instance. Everything is one EvenOdd path of nested closed
 * outlines on a 32-unit viewport: a body frame holding two identical sockets, one above the other,
 * each a frame around two slots. Nesting depth decides what shows: odd depths fill and even depths
 * stay empty.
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

private var _powerOutlet: ImageVector? = null

public val Icons.Outlined.PowerOutlet: ImageVector get() {
  if (_powerOutlet != null) return _powerOutlet!!
  _powerOutlet = Builder(name = "PowerOutlet", defaultWidth = 32.0.dp,
      defaultHeight = 32.0.dp, viewportWidth = 32.0f, viewportHeight = 32.0f).apply {
    path(
      fill = SolidColor(Color(0xFF333333)),
      strokeLineMiter = 4.0f,
      pathFillType = EvenOdd
    ) {
      // Body inner edge, 7.999 to 23.937 across and 4 to 27.881 down. It sits inside the outer
      // edge below, so the space between them (depth 1) fills as a frame about 2 units wide, and
      // the space inside it (depth 2) stays empty.
      moveTo(7.999f, 27.881f)
      horizontalLineTo(23.937f)
      verticalLineTo(4.0f)
      horizontalLineTo(7.999f)
      verticalLineTo(27.881f)
      close()
      // Body outer edge with corners of radius 1. Control points 0.553 from each corner end
      // approximate a quarter circle.
      moveTo(24.937f, 2.0f)
      horizontalLineTo(7.0f)
      curveTo(6.447f, 2.0f, 6.0f, 2.448f, 6.0f, 3.0f)
      verticalLineTo(28.881f)
      curveTo(6.0f, 29.433f, 6.447f, 29.881f, 7.0f, 29.881f)
      horizontalLineTo(24.937f)
      curveTo(25.49f, 29.881f, 25.937f, 29.433f, 25.937f, 28.881f)
      verticalLineTo(3.0f)
      curveTo(25.937f, 2.448f, 25.49f, 2.0f, 24.937f, 2.0f)
      close()
      // Right slot of the upper socket: a pill 2 wide, straight from y 9.89 to 10.98, with round
      // caps. It lies inside both socket edges and both body edges, which makes it depth 5, so it
      // fills.
      moveTo(17.3182f, 8.8938f)
      curveTo(16.7652f, 8.8938f, 16.3182f, 9.3418f, 16.3182f, 9.8938f)
      verticalLineTo(10.9818f)
      curveTo(16.3182f, 11.5348f, 16.7652f, 11.9818f, 17.3182f, 11.9818f)
      curveTo(17.8712f, 11.9818f, 18.3182f, 11.5348f, 18.3182f, 10.9818f)
      verticalLineTo(9.8938f)
      curveTo(18.3182f, 9.3418f, 17.8712f, 8.8938f, 17.3182f, 8.8938f)
      close()
      moveTo(13.2049f, 9.8938f)
      curveTo(13.2049f, 9.3418f, 13.6519f, 8.8938f, 14.2049f, 8.8938f)
      curveTo(14.7579f, 8.8938f, 15.2049f, 9.3418f, 15.2049f, 9.8938f)
      verticalLineTo(10.9818f)
      curveTo(15.2049f, 11.5348f, 14.7579f, 11.9818f, 14.2049f, 11.9818f)
      curveTo(13.6519f, 11.9818f, 13.2049f, 11.5348f, 13.2049f, 10.9818f)
      verticalLineTo(9.8938f)
      close()
      // Upper socket inner edge at depth 4, so its interior is empty around the slots.
      moveTo(12.0f, 12.876f)
      horizontalLineTo(19.937f)
      verticalLineTo(8.0f)
      horizontalLineTo(12.0f)
      verticalLineTo(12.876f)
      close()
      // Upper socket outer edge, 10 to 21.937 across and 6 to 14.876 down. The band between it and
      // the inner edge is depth 3 and fills.
      moveTo(11.0f, 14.876f)
      horizontalLineTo(20.937f)
      curveTo(21.49f, 14.876f, 21.937f, 14.428f, 21.937f, 13.876f)
      verticalLineTo(7.0f)
      curveTo(21.937f, 6.448f, 21.49f, 6.0f, 20.937f, 6.0f)
      horizontalLineTo(11.0f)
      curveTo(10.447f, 6.0f, 10.0f, 6.448f, 10.0f, 7.0f)
      verticalLineTo(13.876f)
      curveTo(10.0f, 14.428f, 10.447f, 14.876f, 11.0f, 14.876f)
      close()
      // Lower socket: the upper one moved down by about 11 (its outer edge top goes from 6.0 to
      // 17.005). Its outlines come in the same order, so their depths and fills match the upper
      // socket.
      moveTo(17.3182f, 19.8982f)
      curveTo(16.7652f, 19.8982f, 16.3182f, 20.3462f, 16.3182f, 20.8982f)
      verticalLineTo(21.9862f)
      curveTo(16.3182f, 22.5392f, 16.7652f, 22.9862f, 17.3182f, 22.9862f)
      curveTo(17.8712f, 22.9862f, 18.3182f, 22.5392f, 18.3182f, 21.9862f)
      verticalLineTo(20.8982f)
      curveTo(18.3182f, 20.3462f, 17.8712f, 19.8982f, 17.3182f, 19.8982f)
      close()
      moveTo(13.2049f, 20.8982f)
      curveTo(13.2049f, 20.3462f, 13.6519f, 19.8982f, 14.2049f, 19.8982f)
      curveTo(14.7579f, 19.8982f, 15.2049f, 20.3462f, 15.2049f, 20.8982f)
      verticalLineTo(21.9862f)
      curveTo(15.2049f, 22.5392f, 14.7579f, 22.9862f, 14.2049f, 22.9862f)
      curveTo(13.6519f, 22.9862f, 13.2049f, 22.5392f, 13.2049f, 21.9862f)
      verticalLineTo(20.8982f)
      close()
      moveTo(12.0f, 23.881f)
      horizontalLineTo(19.937f)
      verticalLineTo(19.005f)
      horizontalLineTo(12.0f)
      verticalLineTo(23.881f)
      close()
      moveTo(11.0f, 25.881f)
      horizontalLineTo(20.937f)
      curveTo(21.49f, 25.881f, 21.937f, 25.433f, 21.937f, 24.881f)
      verticalLineTo(18.005f)
      curveTo(21.937f, 17.452f, 21.49f, 17.005f, 20.937f, 17.005f)
      horizontalLineTo(11.0f)
      curveTo(10.447f, 17.005f, 10.0f, 17.452f, 10.0f, 18.005f)
      verticalLineTo(24.881f)
      curveTo(10.0f, 25.433f, 10.447f, 25.881f, 11.0f, 25.881f)
      close()
    }
  }.build()
  return _powerOutlet!!
}

/**
 * The preview wraps the icon in TravelTheme, so the shape is drawn with that theme's content color
 * and sizing defaults.
 */
@Composable
@Preview
private fun IconPreview() {
  TravelTheme {
    Icon(imageVector = Icons.Outlined.PowerOutlet, contentDescription = null)
  }
}
