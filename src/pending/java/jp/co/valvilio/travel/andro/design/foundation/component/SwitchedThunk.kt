/*
 * Wraps one Int and a receiver as a no-argument function: built from N.m_2 it calls
 * handleTextFieldEvent, built from MutableIntState it stores the Int there.
 */
package jp.co.valvilio.travel.andro.design.foundation.component

import androidx.compose.runtime.MutableIntState

class SwitchedThunk private constructor(
    private val branch: Int,
    private val argument: Any,
    private val receiver: Any,
) : () -> Any {
    constructor(receiver: N.m_2, value: Int) : this(
        branch = 0,
        argument = value,
        receiver = receiver,
    )

    constructor(receiver: MutableIntState, value: Int) : this(
        branch = 1,
        argument = value,
        receiver = receiver,
    )

    /**
     * The branch tag is set only by the public constructors, so each cast matches the receiver
     * type that was passed in.
     */
    override fun invoke(): Any = when (branch) {
        0 -> handleTextFieldEvent(receiver as N.m_2, argument as Int)
        else -> {
            (receiver as MutableIntState).intValue = argument as Int
            Unit
        }
    }
}
