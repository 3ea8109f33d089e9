/*
 * Routes view clicks to one of several actions chosen by the kind number, and casts the target to
 * the type that action expects, so a target of any other type throws ClassCastException. The
 * actions include closing the fullscreen player, running stored callbacks, rewriting player
 * parameters from a menu, picking a menu row, starting q or r on a popup, flipping state on a date
 * picker, clearing a text field, and toggling password masking.
 */
package app.dispatch3

import P2.i_2
import P2.j
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import jp.co.valvilio.rvideoplatform.FullscreenPlayerActivity
import s2.g_2
import app.model2.y_2

class ClickHandler(
    private val target: Any,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val activity = target as FullscreenPlayerActivity
                activity.finish()
            }
            1 -> {
                // Any no-argument function works here, including a FullscreenActions instance.
                val retryAction = target as () -> Any?
                retryAction.invoke()
            }
            2 -> D3.t_2.a(target as D3.t_2)
            3 -> {
                val menuPlayerView = (target as D3.h_2).g
                val player = menuPlayerView.O0
                // Nothing changes unless a player exists and c(29) passes. The current parameters
                // are copied into a builder, adjusted, rebuilt and set back on the same player;
                // only then does slot 1 of i.e get a resource string and n get dismissed.
                if (player != null && (player as g_2).c(29)) {
                    val currentParameters = (menuPlayerView.O0 as y_2).F()
                    val currentPlayer = menuPlayerView.O0
                    val builder = i_2(currentParameters)
                    builder.a(1)
                    builder.e(1)
                    val updatedParameters = j(builder)
                    (currentPlayer as y_2).R(updatedParameters)
                    menuPlayerView.i.e[1] = menuPlayerView.resources.getString(2131888192)
                    menuPlayerView.n.dismiss()
                }
            }
            4 -> {
                val holder = target as D3.n_2
                // The selection stays NO_POSITION unless the holder's s is the very adapter the
                // RecyclerView now shows and G returns a valid position.
                var selectedOption = RecyclerView.NO_POSITION
                if (holder.s != null) {
                    val recyclerView = holder.r
                    if (recyclerView != null) {
                        val currentAdapter = recyclerView.adapter
                        if (currentAdapter != null) {
                            val position = holder.r.G(holder)
                            if (position != RecyclerView.NO_POSITION && holder.s === currentAdapter) {
                                selectedOption = position
                            }
                        }
                    }
                }
                val hostPlayerView = holder.x
                val anchorView = hostPlayerView.C
                // Row 0 passes j and row 1 passes l to e with anchor C; any other value, including
                // NO_POSITION, only dismisses n.
                when (selectedOption) {
                    0 -> hostPlayerView.e(hostPlayerView.j, anchorView)
                    1 -> hostPlayerView.e(hostPlayerView.l, anchorView)
                    else -> hostPlayerView.n.dismiss()
                }
            }
            5 -> {
                val menuPlayerView = (target as D3.h_2).g
                val player = menuPlayerView.O0
                // This is the same guarded copy, adjust and apply sequence as kind 3, with
                // different builder settings and no text update.
                if (player != null && (player as g_2).c(29)) {
                    val currentParameters = (menuPlayerView.O0 as y_2).F()
                    val currentPlayer = menuPlayerView.O0
                    val builder = i_2(currentParameters)
                    builder.a(3)
                    builder.p = -3
                    val updatedParameters = j(builder)
                    (currentPlayer as y_2).R(updatedParameters)
                    menuPlayerView.n.dismiss()
                }
            }
            6 -> {
                val menuPopupAnimation = target as D3.y_2
                // g() always runs first. Only the two listed view ids then start q or r, and any
                // other id starts neither.
                menuPopupAnimation.g()
                if (view.id == 2131362028) {
                    menuPopupAnimation.q.start()
                } else if (view.id == 2131362027) {
                    menuPopupAnimation.r.start()
                }
            }
            7 -> {
                val closeAction = target as FullscreenActions
                closeAction.invoke()
            }
            8 -> {
                val picker = target as com.google.android.material.datepicker.t_2
                picker.T.setEnabled(picker.h().h0())
                picker.R.toggle()
                // G flips between 0 and 1, and any value other than 1 becomes 1.
                picker.G = if (picker.G == 1) 0 else 1
                picker.l(picker.R)
                picker.k()
            }
            9 -> {
                val delegate = target as com.google.android.material.textfield.d_2
                val editText = delegate.i
                // With no edit text the click does nothing, and q() is not called.
                if (editText != null) {
                    editText.text?.clear()
                    delegate.q()
                }
            }
            10 -> (target as com.google.android.material.textfield.j).u()
            else -> {
                val delegate = target as com.google.android.material.textfield.t_2
                val editText = delegate.f
                if (editText != null) {
                    // The selection end is read before the transformation swap and restored
                    // afterwards. It is -1 when there is no selection, and then nothing is
                    // restored.
                    val selectionEnd = editText.selectionEnd
                    val currentEditText = delegate.f
                    // Masked text becomes plain, and anything else, including no transformation at
                    // all, becomes masked.
                    if (currentEditText != null && currentEditText.transformationMethod is PasswordTransformationMethod) {
                        delegate.f.transformationMethod = null
                    } else {
                        delegate.f.transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                    if (selectionEnd >= 0) {
                        delegate.f.setSelection(selectionEnd)
                    }
                    delegate.q()
                }
            }
        }
    }
}
