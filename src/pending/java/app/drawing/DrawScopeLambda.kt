/*
 * A DrawScope callback chosen by an integer kind: NOOP_KIND draws nothing, and any other kind,
 * including DRAW_DEFAULT_KIND, calls S on the scope with a fixed argument.
 */
package app.drawing

import androidx.compose.ui.graphics.drawscope.DrawScope

class DrawScopeLambda(val kind: Int) : (DrawScope) -> Unit {

  override fun invoke(drawScope: DrawScope) {
    when (kind) {
      NOOP_KIND -> {}

      else -> drawScope.S(t0.t_2.l)
    }
  }

  companion object {
    val NOOP = DrawScopeLambda(NOOP_KIND)
    val DRAW_DEFAULT =
      DrawScopeLambda(DRAW_DEFAULT_KIND)

    private const val NOOP_KIND: Int = 0

    private const val DRAW_DEFAULT_KIND: Int = 1
  }
}
