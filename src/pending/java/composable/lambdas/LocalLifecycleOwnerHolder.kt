/*
 * Supplies one composition local for LifecycleOwner, chosen once when the object initializes. It
 * is either the local obtained by reflection below or a new static local whose default throws when
 * read without a provider.
 */
package composable.lambdas

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.lifecycle.LifecycleOwner

object LocalLifecycleOwnerHolder {
    // Uses the LocalLifecycleOwner of androidx.compose.ui when it exists and is not deprecated.
    val localLifecycleOwner: ProvidableCompositionLocal<LifecycleOwner> =
        reflectedLocalLifecycleOwner
            ?: staticCompositionLocalOf { error("No LifecycleOwner provided") }

    private val reflectedLocalLifecycleOwner
        get() = try {
            val classLoader = LifecycleOwner::class.java.classLoader
            classLoader!!.loadClass("androidx.compose.ui.platform.AndroidCompositionLocals_androidKt")
                .getMethod("getLocalLifecycleOwner").let {
                    // A deprecated getter, or a result that isn't a ProvidableCompositionLocal,
                    // yields null and selects the fallback.
                    if (it.isAnnotationPresent(Deprecated::class.java)) null else
                        it.invoke(null) as? ProvidableCompositionLocal<LifecycleOwner>
                }
        } catch (t: Throwable) {
            // Any failure, such as a missing class, loader or method, also selects the fallback.
            null
        }
}
