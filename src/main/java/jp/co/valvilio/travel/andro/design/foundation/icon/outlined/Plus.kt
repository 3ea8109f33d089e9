/*
 * Builds a 32 by 32 plus-sign vector as an extension property on Icons.Outlined and caches it in a
 * file-private variable. The first read runs the builder and stores the result, and every later
 * read returns that same ImageVector.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons

private var _plus: ImageVector? = null

public val Icons.Outlined.Plus: ImageVector get() {
  if (_plus != null) return _plus!!
  _plus = Builder(name = "Plus", defaultWidth = 32.0.dp, defaultHeight =
      32.0.dp, viewportWidth = 32.0f, viewportHeight = 32.0f).apply {
    path(
      fill = SolidColor(Color(0xFF333333)),
      strokeLineMiter = 4.0f,
      pathFillType = EvenOdd
    ) {
      // One closed outline of twelve edges traces both bars at once. Each bar is 2 units thick (15
      // to 17) and spans 4 to 28, so there is no inner subpath and EvenOdd fills the whole cross.
      moveTo(28.0f, 15.0f)
      horizontalLineTo(17.0f)
      verticalLineTo(4.0f)
      horizontalLineTo(15.0f)
      verticalLineTo(15.0f)
      horizontalLineTo(4.0f)
      verticalLineTo(17.0f)
      horizontalLineTo(15.0f)
      verticalLineTo(28.0f)
      horizontalLineTo(17.0f)
      verticalLineTo(17.0f)
      horizontalLineTo(28.0f)
      verticalLineTo(15.0f)
      close()
    }
  }.build()
  return _plus!!
}
