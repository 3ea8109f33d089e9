/*
 * Describes an object backed by a chain of state records. Implementations may reconcile three
 * records, which the default declines by returning null.
 */
package snapshot;

public interface StateObject {
    StateRecord firstRecord();

    default StateRecord mergeRecords(StateRecord stateRecord, StateRecord stateRecord2, StateRecord stateRecord3) {
        return null;
    }

    void prependRecord(StateRecord stateRecord);
}
