/*
 * Captures an id and a key with a case number, so that either update body can run as a Function1
 * on a MockNetworkContinuation.
 */
package privitix;

import driver.MockNetworkContinuation;

import kotlin.jvm.functions.Function1;

// Routes a statement to one of the update binders, chosen by caseId.
public final class MockIdKeyDispatcher implements Function1 {
    public final int caseId;
    public final Long id;
    public final String key;

    /**
     * The constructor takes key before id, while both called lambdas receive id before key.
     */
    public MockIdKeyDispatcher(String key, Long id, int caseId) {
        this.caseId = caseId;
        this.id = id;
        this.key = key;
    }

    @Override
    public final Object invoke(Object obj) {
        // Case 0 updates the status code; any other case number updates the effective date.
        switch (this.caseId) {
            case 0:
                return MockNetworkEntityQueries.updateStatusCodeLambda(this.id, this.key, (MockNetworkContinuation) obj);
            default:
                return MockNetworkEntityQueries.updateEffectiveDateLambda(this.id, this.key, (MockNetworkContinuation) obj);
        }
    }
}
