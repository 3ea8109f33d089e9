package app.provider

import androidx.compose.runtime.MutableIntState

// Kind 0 reads the page count; any other kind sets the range end to 3.
internal class DialogHostState(
    private val state: MutableIntState,
    private val kind: Int,
) : Function0<Any> {
    /**
     * The return type is Any so the read Int and the Unit after the write share one signature.
     */
    override fun invoke(): Any = when (kind) {
        0 -> state.intValue
        else -> {
            state.intValue = 3
            Unit
        }
    }
}
