/*
 * One node of a record chain, linked through next and tagged with the id of a snapshot.
 */
package snapshot;

public abstract class StateRecord {
    public StateRecord next;
    public long snapshotId;

    public StateRecord(long snapshotId) {
        this.snapshotId = snapshotId;
    }

    public abstract void setNext(StateRecord stateRecord);

    public abstract StateRecord newRecord();

    /**
     * newRecord supplies the record, and the given id then overwrites its snapshotId.
     */
    public StateRecord newRecordWithId(long snapshotId) {
        StateRecord stateRecord = this.newRecord();
        stateRecord.snapshotId = snapshotId;
        return stateRecord;
    }
}
