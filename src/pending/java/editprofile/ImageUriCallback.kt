/*
 * A single callback class serves image picker results and an effect body, with the branch fixed by
 * the mode given at construction; each picked image becomes an UpdateMediaAction dispatched to the
 * view model.
 */
package editprofile

import android.net.Uri
import androidx.compose.runtime.DisposableEffectScope
import app.overlay.Disposer
import profile.edit.UpdateMediaAction

// mode 0 and 2 receive a picked image Uri (cover or profile slot); mode 1 is a DisposableEffect body.
class ImageUriCallback(
    val picker: ProfileImageViewModel,
    val mode: Int,
) : (Any?) -> Any {

    override fun invoke(arg: Any?): Any {
        when (mode) {
            0 -> {
                // A null Uri dispatches no action, and the callback still returns Unit.
                val uri = arg as Uri?
                uri?.let { picker.dispatch(UpdateMediaAction(it, ImageCategory.COVER)) }
                return Unit
            }
            1 -> {
                arg as DisposableEffectScope
                return Disposer(picker, 4)
            }
            else -> {
                val uri = arg as Uri?
                uri?.let { picker.dispatch(UpdateMediaAction(it, ImageCategory.PROFILE)) }
                return Unit
            }
        }
    }
}
