/*
 * Stores the given search in a field and returns it, ignoring the other two arguments; only the
 * latest value is kept.
 */
package app.provider

import jp.co.valvilio.travel.andro.search.data.ProviderDetailSearch

internal class ProviderDetailSearchLambda2 {
    private var search: ProviderDetailSearch? = null

    suspend operator fun invoke(
        freeWiFi: ProviderDetailSearch?,
        unit: Unit,
        flow: List<*>,
    ): ProviderDetailSearch? {
        search = freeWiFi
        return search
    }
}
