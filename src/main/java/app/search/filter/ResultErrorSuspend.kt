/*
 * Deletes one provider history entry. On failure it stores the error in the view model's
 * nullableStateFlow, and success leaves that state untouched.
 */
package app.search.filter

import app.result.ApiResults
import provider.data.ProviderHistoryItem

internal suspend fun SearchViewModel.erroneousLogout(history: ProviderHistoryItem) {
                // Suspends until the deletion returns its ApiResults.
                when (val result = deleteProviderHistoryUseCase.deleteHistory(history)) {
                    is ApiResults.Success -> Unit
                    is ApiResults.Failure -> {
                        val error = result.error
                        // Keeps the first error that was reported.
                        if (nullableStateFlow.value == null) {
                            nullableStateFlow.value = error
                        }
                    }
                }
            }
