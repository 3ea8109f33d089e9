/*
 * Ignores its argument and calls F.S_2.j with the stored scope and 0.
 */
package app.provider

class ScopeStartLambda(
    val scope: F.S_2
) : suspend (we.E_2) -> Unit {
    override suspend fun invoke(coroutineScope: we.E_2) {
        F.S_2.j(scope, 0)
    }
}
