/*
 * Says whether a ribbon has a triangular piece under it, and if so gives its color and its side
 * length, which is 8 dp unless set. WithBottom writes out equals, hashCode and toString by hand
 * over exactly its two fields, so two instances with the same color and side compare equal and
 * hash alike.
 */
package jp.co.valvilio.travel.andro.design.foundation.component.shapes

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

sealed class RibbonBottom {
    data object WithoutBottom : RibbonBottom()
    data class WithBottom(val bottomTriangleColor: Color, val bottomTriangleSide: Dp = 8.dp) : RibbonBottom() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is WithBottom) return false

            if (bottomTriangleColor != other.bottomTriangleColor) return false
            if (bottomTriangleSide != other.bottomTriangleSide) return false

            return true
        }

        override fun hashCode(): Int {
            var result = bottomTriangleColor.hashCode()
            result = 31 * result + bottomTriangleSide.hashCode()
            return result
        }

        override fun toString(): String {
            return "WithBottom(bottomTriangleColor=$bottomTriangleColor, bottomTriangleSide=$bottomTriangleSide)"
        }
    }
}
