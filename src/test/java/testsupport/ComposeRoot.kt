@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package testsupport

import org.robolectric.Shadows.shadowOf
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.semantics.SemanticsProperties
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getAllSemanticsNodes
import org.robolectric.util.ReflectionHelpers

/** The first Compose root under [view] (a window's decor view), for a measure and layout pass or its semantics. */
fun root(view: View): ViewRootForTest? =
    view as? ViewRootForTest ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { root(g.getChildAt(it)) } }

/** The merged semantics of [decor]'s window and of every window shown above it (dialogs, sheets, menus), after a layout pass. */
fun windowNodes(decor: View): List<SemanticsNode> =
    windowViews(decor).filterIsInstance<ViewRootForTest>()
        .onEach { it.measureAndLayoutForTest() }
        .flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }

/** [decor]'s views and those of every window shown above it. */
fun windowViews(decor: View): List<View> = (listOf(decor) + ReflectionHelpers.getField<List<View>>(
    ReflectionHelpers.callStaticMethod(Class.forName("android.view.WindowManagerGlobal"), "getInstance"), "mViews"
).filter { it !== decor && it.isShown }).flatMap { views(it) }

private fun views(view: View): List<View> =
    listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

/** The semantics of [decor]'s Compose root once the main looper's due tasks have run, after a layout pass. */
fun laidOutNodes(decor: View, merged: Boolean = true): List<SemanticsNode> {
    shadowOf(Looper.getMainLooper()).idle()
    val root = root(decor)!!
    root.measureAndLayoutForTest()
    return root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = merged)
}

/** The texts these nodes show. */
fun List<SemanticsNode>.shownTexts(): List<String> = flatMap { node -> node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList() }
