package testsupport

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest

/** The first Compose root under [view] (a window's decor view), for a measure and layout pass or its semantics. */
fun root(view: View): ViewRootForTest? =
    view as? ViewRootForTest ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { root(g.getChildAt(it)) } }
