/*
 * Adds one to value and ignores other; Int.MAX_VALUE wraps to Int.MIN_VALUE.
 */
package app.provider

class IncrementLambda {
    suspend operator fun invoke(value: Int, other: Any?): Int = value + 1
}
