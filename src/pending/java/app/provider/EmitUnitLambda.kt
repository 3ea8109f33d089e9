/*
 * Suspend callback that, each time it runs, emits Unit on the view model's reloadEvents.
 */
package app.provider

public class EmitUnitLambda(
    public val viewModel: ProviderDetailViewModel
) : suspend (we.E_2) -> Unit {
    public override suspend operator fun invoke(scope: we.E_2): Unit {
        viewModel.reloadEvents.emit(Unit)
    }
}
