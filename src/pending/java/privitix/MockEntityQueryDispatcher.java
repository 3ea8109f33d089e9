/*
 * Adapts two query bodies to one Function1 type. The dispatcher stores a query and a case number,
 * and invoke casts its argument to MockNetworkContinuation and calls the body for that case with
 * the stored query.
 */
package privitix;

import driver.MockNetworkContinuation;

import kotlin.jvm.functions.Function1;

import query.ListenableTask;

// Routes a statement to the binder of the wrapped query, chosen by caseId.
public final class MockEntityQueryDispatcher implements Function1 {
    public final int caseId;
    public final ListenableTask query;

    public MockEntityQueryDispatcher(ListenableTask query, int caseId) {
        this.caseId = caseId;
        this.query = query;
    }

    @Override
    public final Object invoke(Object obj) {
        // Case 0 requires the stored query to be an IsActiveAndExistsQuery, and every other case a
        // SelectByKeyQuery. A mismatch ends in ClassCastException.
        switch (this.caseId) {
            case 0:
                return MockNetworkEntityQueries.IsActiveAndExistsQuery.executeLambda((MockNetworkEntityQueries.IsActiveAndExistsQuery) this.query, (MockNetworkContinuation) obj);
            default:
                return MockNetworkEntityQueries.SelectByKeyQuery.executeLambda((MockNetworkEntityQueries.SelectByKeyQuery) this.query, (MockNetworkContinuation) obj);
        }
    }
}
