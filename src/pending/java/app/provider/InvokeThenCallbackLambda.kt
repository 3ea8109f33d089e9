/*
 * Calls sow on the view model's reSearchUtil, then runs the callback after it returns.
 */
package app.provider

internal class InvokeThenCallbackLambda(
    private val holder: SearchViewModel,
    private val callback: () -> Unit,
) {
    suspend operator fun invoke() {
        holder.reSearchUtil.sow()
        callback()
    }
}
