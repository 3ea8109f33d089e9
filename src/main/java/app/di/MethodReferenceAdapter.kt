package app.di

import app.rpc.args.SearchNavigation

/**
 * A navigator's method as a function (written from its caller, the home top bar's compiled form HomeTopBarBinder):
 * kind 1 is the bell's, the navigator's refresh, which opens the notices (AppNavigator).
 */
class MethodReferenceAdapter(private val navigator: SearchNavigation, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            1 -> navigator.refresh()
        }
    }
}
