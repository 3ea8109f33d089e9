/*
 * Implements ProviderHistoryItem by wrapping one ProviderHistory; only its type distinguishes it.
 */
package provider.data

data class Local(override val providerHistory: ProviderHistory) : ProviderHistoryItem
