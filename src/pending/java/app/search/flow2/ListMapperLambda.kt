/*
 * Wraps a list in Success and converts it with PlanConverters.toResultState.
 */
package app.search.flow2

import app.result.ApiResults.Success
import provider.data.PlanConverters

fun listMapper(updatedData: List<Any?>) = PlanConverters.toResultState(Success(updatedData))
