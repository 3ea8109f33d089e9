/*
 * Holds an ItemListState as providerRepository; the class adds no behavior.
 */
package app.search.flow2

import provider.data.ItemListState

class ProviderRepositoryHolder(
    val providerRepository: ItemListState,
)
