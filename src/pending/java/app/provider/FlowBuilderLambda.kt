/*
 * Wraps fetchList, called with the Plan, repository, view model and a null last argument, in a
 * flow builder.
 */
package app.provider

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

public class FlowBuilderLambda(

    private val repository: PlanRepository,

    private val viewModel: RoomDetailPlanViewModel,

) {

    public suspend operator fun invoke(value: Plan): Flow<*> {
        return flow(fetchList(value, repository, viewModel, null))
    }

}
