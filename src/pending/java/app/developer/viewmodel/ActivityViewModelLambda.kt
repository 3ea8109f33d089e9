/*
 * Returns one of three view-model plumbing objects from the activity: kind 0 gives the provider
 * factory, 1 gives the store, and any other value gives the creation extras.
 */
package app.developer.viewmodel

import jp.co.valvilio.travel.andro.developeroptions.DeveloperOptionsActivity

internal class ActivityViewModelLambda(
    private val activity: DeveloperOptionsActivity,
    private val kind: Int,
) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> activity.defaultViewModelProviderFactory
        1 -> activity.viewModelStore
        else -> activity.defaultViewModelCreationExtras
    }
}
