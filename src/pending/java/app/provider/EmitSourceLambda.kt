/*
 * Holds a source, and its private suspend invoke calls b on it once.
 */
package app.provider

import X.s5_2

internal class EmitSourceLambda(
    val source: s5_2,
)

private suspend fun EmitSourceLambda.invoke() {
    source.b()
}
