/*
 * Composable lambda that, unless the skip check applies, passes offset and content to
 * provideContent with changed 0.
 */
package app.compose.ui

import androidx.compose.runtime.o_2
import androidx.compose.runtime.t_2
import kotlin.jvm.internal.Lambda

class ContentWrapperLambda(
    val offset: Long,
    val content: Function2<o_2, Int, Unit>
) : Lambda<Unit>(2), Function2<o_2, Int, Unit> {

    override fun invoke(composer: o_2, changed: Int) {
        if ((changed and 3) == 2) {
            val impl = composer as t_2
            if (impl.F()) {
                impl.V()
                return
            }
        }
        provideContent(offset, content, composer, 0)
    }
}
