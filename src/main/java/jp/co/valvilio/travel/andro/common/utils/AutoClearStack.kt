package jp.co.valvilio.travel.andro.common.utils

import java.util.Stack

/**
 * A stack that automatically clears itself when push() an element that already exists at the
 * bottom.
 */
class AutoClearStack<E> {

    val stack = Stack<E>()

    fun clear() = stack.clear()

    fun firstOrNull(): E? = stack.firstOrNull()

    fun popOrNull(): E? {
        if (stack.isEmpty()) return null
        return stack.pop()
    }

    /**
     * Pushing the element already at the bottom empties the stack first, leaving only that
     * element.
     */
    fun push(element: E) {
        if (stack.firstOrNull() == element) {
            stack.clear()
        }

        stack.push(element)
    }
}
