package app.provider

import provider.data.ProviderToShow

/**
 * A row's booking callback with the row's accommodation put first (written from its caller, ProviderListItemLambda;
 * [kind] tells the merged callers apart).
 */
class BookingItemInvoker(
    private val onPlanSelected: (Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?) -> Unit,
    private val item: ProviderToShow,
    private val kind: Int,
) : (Any?, Any?, Any?, Any?, Any?, Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?, p6: Any?, p7: Any?) =
        onPlanSelected(item, p1, p2, p3, p4, p5, p6, p7, null)
}
