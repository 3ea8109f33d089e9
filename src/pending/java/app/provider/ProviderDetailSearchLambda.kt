/*
 * Returns the search it receives unchanged; the Unit and list arguments are ignored, and nothing
 * suspends.
 */
package app.provider

import jp.co.valvilio.travel.andro.search.data.ProviderDetailSearch

class ProviderDetailSearchLambda : suspend (ProviderDetailSearch, Unit, List<*>) -> ProviderDetailSearch {
    override suspend fun invoke(p1: ProviderDetailSearch, p2: Unit, p3: List<*>): ProviderDetailSearch {
        return p1
    }
}
