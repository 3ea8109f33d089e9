/*
 * Lets one Function1 class stand for five cursor mappers. It stores a six-argument function and a
 * case number, and invoke casts its argument to SqlCursor and passes both to the mapper for that
 * case.
 */
package privitix;

import driver.SqlCursor;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function6;

// Routes a cursor to one of the query mappers, chosen by caseId.
public final class MockQueryDispatcher implements Function1 {
    public final int caseId;
    /**
     * The six-argument function is handed unchanged to whichever mapper is selected.
     */
    public final Function6 function;

    public MockQueryDispatcher(Function6 function, int caseId) {
        this.caseId = caseId;
        this.function = function;
    }

    @Override
    public final Object invoke(Object obj) {
        // Case 0 maps active rows, 1 inactive, 2 grouped and 3 all. Every other value, including
        // negatives, falls to the by-key mapper.
        switch (this.caseId) {
            case 0:
                return MockNetworkEntityQueries.mapActiveCursorLambda(this.function, (SqlCursor) obj);
            case 1:
                return MockNetworkEntityQueries.mapInactiveCursorLambda(this.function, (SqlCursor) obj);
            case 2:
                return MockNetworkEntityQueries.mapGroupedCursorLambda(this.function, (SqlCursor) obj);
            case 3:
                return MockNetworkEntityQueries.mapAllCursorLambda(this.function, (SqlCursor) obj);
            default:
                return MockNetworkEntityQueries.mapByKeyCursorLambda(this.function, (SqlCursor) obj);
        }
    }
}
