/*
 * Suspends on one call to b on the held sheetState.
 */
package app.provider

internal class DelegateInvokeLambda(
    private val sheetState: X.s5_2,
) {
    suspend operator fun invoke() {
        sheetState.b()
    }
}
